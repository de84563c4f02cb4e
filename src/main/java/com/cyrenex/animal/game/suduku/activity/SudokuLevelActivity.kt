/*
 * Shows the levels of one difficulty as a four-column grid and opens the game screen when a level
 * is tapped. initData reads the difficulty from the launching intent, loads that difficulty's
 * levels from the database into `levels`, and builds the adapter over that same list. setupViews
 * sets the title and grid and attaches the adapter, and bindListeners sets the adapter's click
 * listener. bindListeners has an effect only once initData has created the adapter, because a null
 * adapter skips the assignment.
 */
package com.cyrenex.animal.game.suduku.activity

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads2.InterstitialAdManager
import app.binding.RecyclerTextBinding
import com.cyrenex.animal.game.syberen.activity.SyberenBaseActivity
import com.puzzle.lucky.match.R
import com.puzzle.lucky.match.R.id as Id
import belnenix.LevelRecord
import belnenix.LevelCatalog
import adapters.LevelAdapter
import prefs.LevelProgressStore
import listener.ItemClickListener

class SudokuLevelActivity : SyberenBaseActivity<RecyclerTextBinding>() {

    private var adapter: LevelAdapter? = null
    private val levels = ArrayList<LevelRecord>()
    /**
     * Starts at 1 and is replaced in initData by the "game_difficult_level" extra, then passed on
     * to the game as "difficult_level".
     */
    private var difficultLevel = 1

    override fun createBinding(): RecyclerTextBinding {
        // Inflated with no parent, so the root's own layout params are not resolved against a
        // container here.
        val view = layoutInflater.inflate(R.layout.sudoku_level_layout, null, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var id = Id.difficult_title_tv
        val titleView = ViewBindings.findChildViewById<TextView>(view, Id.difficult_title_tv)
        if (titleView != null) {
            id = Id.level_rv
            val levelView = ViewBindings.findChildViewById<RecyclerView>(view, Id.level_rv)
            if (levelView != null) {
                id = Id.top_divider_view
                val dividerView = ViewBindings.findChildViewById<View>(view, Id.top_divider_view)
                if (dividerView != null) {
                    // Reached only when all three children exist, and it assumes the layout root
                    // is a ConstraintLayout.
                    return RecyclerTextBinding(view as ConstraintLayout, titleView, levelView, dividerView)
                }
            }
        }
        // Because `id` is advanced just before each lookup, it names the first missing view; for
        // example, if only the recycler is absent, `id` holds level_rv and the message reports
        // that name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindListeners() {
        this.adapter?.itemListener = object : ItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                // The position indexes `levels` directly, which is the same list instance handed
                // to the adapter, so rows and records line up.
                val level = levels[position]
                LevelProgressStore.logEvent(view.context, "sudu_level", "Level:${level.level}")
                // Every tap is logged, but only levels whose state is 0 or 2 open the game; for
                // other states the tap does nothing more.
                if (level.state == 0 || level.state == 2) {
                    val playLevel = levels[position].level
                    try {
                        val intent = Intent(this@SudokuLevelActivity, SudokuGameActivity::class.java)
                        intent.putExtra("difficult_level", difficultLevel)
                        intent.putExtra("play_game_level", playLevel)
                        startActivity(intent)
                        // Finishing here removes the level list from the back stack, so leaving
                        // the game does not return to this screen.
                        finish()
                    } catch (throwable: Exception) {
                        throwable.printStackTrace()
                    }
                }
            }
        }
    }

    override fun initData() {
        InterstitialAdManager.getInstance().loadAd(this)
        // Falls back to 1 when the extra is absent.
        difficultLevel = intent.getIntExtra("game_difficult_level", 1)
        val levelData = LevelCatalog.getDatabase().levelDao().getLevelsByDifficulty(difficultLevel)
        // Appends rather than replaces, so `levels` holds exactly this query's rows only on the
        // first call.
        levels.addAll(levelData)
        adapter = LevelAdapter(this, levels!!)
    }

    override fun setupViews() {
        // For example, 1 shows the easy title, 2 the medium title, and any other value, such as 0
        // or 3, the hard title.
        when (difficultLevel) {
            1 -> binding?.text?.setText(getString(R.string.easy_txt))
            2 -> binding?.text?.setText(getString(R.string.medium_txt))
            else -> binding?.text?.setText(getString(R.string.hard_txt))
        }
        binding?.recyclerView?.layoutManager = GridLayoutManager(this, 4)
        binding?.recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Called for every item; it gives left, right and top spacing from dimension resources
            // and leaves the bottom offset at zero.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.left = resources.getDimensionPixelSize(R.dimen.level_horizon_padding)
                outRect.top = resources.getDimensionPixelSize(R.dimen.level_top_margin)
                outRect.right = resources.getDimensionPixelSize(R.dimen.level_horizon_padding)
            }
        })
        binding?.recyclerView?.adapter = adapter
    }

    override fun onViewsReady() {
    }

}
