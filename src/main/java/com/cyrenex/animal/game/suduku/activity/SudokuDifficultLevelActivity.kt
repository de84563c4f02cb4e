/*
 * Shows the Sudoku difficulty picker. createBinding inflates the layout and binds its views,
 * throwing with the resource name of the first view it cannot find. bindListeners then maps the
 * easy, medium and hard labels to the numbers 1, 2 and 3. openLevel starts SudokuLevelActivity
 * with that number as an extra.
 */
package com.cyrenex.animal.game.suduku.activity

import android.content.Intent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.SudokuDifficultBinding
import com.cyrenex.animal.game.syberen.activity.SyberenBaseActivity
import com.puzzle.lucky.match.R

class SudokuDifficultLevelActivity : SyberenBaseActivity<SudokuDifficultBinding>() {
    override fun createBinding(): SudokuDifficultBinding {
        val view = layoutInflater.inflate(R.layout.sudoku_difficult_layout, null, false)
        // id is updated before each lookup, so when a lookup fails and the run block is left
        // early, the code after the block reports exactly the ID that was missing.
        var id = R.id.easy_tv
        run missingId@{
            val easyTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.fl_ad
            val flAd = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@missingId
            id = R.id.hard_tv
            val hardTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.imageView
            // This view must be present for the layout to count as valid, but it is not passed to
            // the binding.
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) return@missingId
            id = R.id.medium_tv
            val mediumTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            return SudokuDifficultBinding(view as ConstraintLayout, easyTv, flAd, hardTv, mediumTv)
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
    }

    override fun bindListeners() {
        binding?.easyTv?.setOnClickListener {
            openLevel(1)
        }

        binding?.mediumTv?.setOnClickListener {
            openLevel(2)
        }
        binding?.hardTv?.setOnClickListener {
            openLevel(3)
        }
    }

    fun openLevel(difficultLevel: Int) {
        val intent = Intent(this, SudokuLevelActivity::class.java)
        // The difficulty is passed under this key: 1 is easy, 2 is medium and 3 is hard.
        intent.putExtra("game_difficult_level", difficultLevel)
        startActivity(intent)
    }
    override fun initData() {
    }

    override fun onViewsReady() {
    }
}
