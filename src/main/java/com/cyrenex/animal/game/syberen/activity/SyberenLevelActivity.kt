/*
 * Shows the board-size selection screen and starts a game at the chosen size. createBinding
 * inflates the layout and requires every listed view to exist. initData shows or hides the lock
 * tiles for sizes 7 and 8 based on stored progress, and bindListeners attaches a separate click
 * handler to each tile. startGame logs the choice and opens SyberenGameActivity with the size in
 * intent extras. That activity reads the same stored unlock keys again before it builds a board.
 */
package com.cyrenex.animal.game.syberen.activity

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import app.binding.ScoreBoardBinding
import app.click.ClickDispatcher
import app.util.ClickHandler
import com.applovin.impl.a.a.b.a.d_2
import com.applovin.impl.a.a.b_2
import com.applovin.impl.mediation.debugger.ui.a.l_2
import com.applovin.impl.mediation.debugger.ui.testmode.f_2
import com.facebook.internal.t0_2
import com.cyrenex.animal.game.lianlian.view.StrokeTextView
import com.puzzle.lucky.match.R
import app.tasks.ClickDispatcher as LevelClickListener
import prefs.LevelProgressStore

class SyberenLevelActivity : SyberenBaseActivity<ScoreBoardBinding>() {

    /**
     * Nothing happens here or in setupViews; the work is done in createBinding, initData and
     * bindListeners.
     */
    override fun onViewsReady() {
    }

    override fun setupViews() {
    }

    /**
     * Every tile, locked or unlocked, gets its own handler built around this activity. Because
     * updateLockState sets one tile of each pair to GONE, visibility decides which of the two
     * handlers a tap on that size reaches.
     */
    override fun bindListeners() {
        binding?.rankText?.setOnClickListener(
            b_2(
                this@SyberenLevelActivity, 5))
        binding?.hintText?.setOnClickListener(
            l_2(
                this@SyberenLevelActivity, 2))
        binding?.moveText?.setOnClickListener(t0_2(this@SyberenLevelActivity, 3))
        binding?.comboText?.setOnClickListener(
            LevelClickListener(
                this@SyberenLevelActivity, 3))
        binding?.resultText?.setOnClickListener(
            ClickDispatcher(
                this@SyberenLevelActivity, 3))
        binding?.bonusText?.setOnClickListener(
            d_2(
                this@SyberenLevelActivity, 5))
        binding?.titleText?.setOnClickListener(
            ClickHandler(this@SyberenLevelActivity, 3))
        binding?.stepText?.setOnClickListener(
            f_2(
                this@SyberenLevelActivity, 5))

    }

    override fun createBinding(): ScoreBoardBinding {
        val view = layoutInflater.inflate(R.layout.syberen_level_layout, null, false)
        // Tracks the id of the view being looked up so a missing one can be reported
        var id = R.id.eight_x_eight_lock
        // This follows the same chain as the game screen. Each required child is looked up in
        // order, id names the current one, and the first missing view ends in the exception below.
        // imageView2 and setting_img only need to exist, and the root must be a RelativeLayout for
        // the cast to succeed.
        val eightXEightLock = ViewBindings.findChildViewById<StrokeTextView>(view, R.id.eight_x_eight_lock)
        if (eightXEightLock != null) {
            id = R.id.eight_x_eight_tv
            val eightXEightTv = ViewBindings.findChildViewById<StrokeTextView>(view, R.id.eight_x_eight_tv)
            if (eightXEightTv != null) {
                id = R.id.five_x_five_tv
                val fiveXFiveTv = ViewBindings.findChildViewById<StrokeTextView>(view, R.id.five_x_five_tv)
                if (fiveXFiveTv != null) {
                    id = R.id.fl_ad
                    val flAd = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_ad)
                    if (flAd != null) {
                        id = R.id.four_x_four_tv
                        val fourXFourTv = ViewBindings.findChildViewById<StrokeTextView>(view, R.id.four_x_four_tv)
                        if (fourXFourTv != null) {
                            id = R.id.imageView2
                            if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageView2) != null) {
                                id = R.id.setting_img
                                if (ViewBindings.findChildViewById<ImageView>(view, R.id.setting_img) != null) {
                                    id = R.id.seven_x_lock_seven_tv
                                    val sevenXLockSevenTv =
                                        ViewBindings.findChildViewById<StrokeTextView>(view, R.id.seven_x_lock_seven_tv)
                                    if (sevenXLockSevenTv != null) {
                                        id = R.id.seven_x_seven_tv
                                        val sevenXSevenTv =
                                            ViewBindings.findChildViewById<StrokeTextView>(view, R.id.seven_x_seven_tv)
                                        if (sevenXSevenTv != null) {
                                            id = R.id.six_x_six_tv
                                            val sixXSixTv =
                                                ViewBindings.findChildViewById<StrokeTextView>(view, R.id.six_x_six_tv)
                                            if (sixXSixTv != null) {
                                                id = R.id.three_x_three_tv
                                                val threeXThreeTv = ViewBindings.findChildViewById<StrokeTextView>(view,
                                                    R.id.three_x_three_tv)
                                                if (threeXThreeTv != null) {
                                                    return ScoreBoardBinding(view as RelativeLayout, eightXEightLock,
                                                        eightXEightTv, fiveXFiveTv, flAd, fourXFourTv,
                                                        sevenXLockSevenTv, sevenXSevenTv, sixXSixTv, threeXThreeTv)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last assigned id into its resource name for the exception
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {
        // Called once per creation, after the binding exists; the binding!! calls in
        // updateLockState depend on that.
        updateLockState()
    }

    /**
     * A stored value of 0 means locked and any other value means unlocked. When level 7 is locked,
     * bonusText (the lock tile) shows in place of resultText. When level 8 is locked, titleText
     * shows in place of stepText.
     */
    fun updateLockState() {
        // Both keys are shared with SyberenGameActivity.resetGame, which refuses 7-row or 8-row
        // boards while the matching value is 0.
        val level7 = LevelProgressStore.getInt(this, "GAME_Klotsk_LEVEL_07")
        val level8 = LevelProgressStore.getInt(this, "GAME_Klotsk_LEVEL_08")
        if (level7 != 0) {
            binding!!.bonusText.visibility = View.GONE
            binding!!.resultText.visibility = View.VISIBLE
        } else {
            binding!!.bonusText.visibility = View.VISIBLE
            binding!!.resultText.visibility = View.GONE
        }
        // The level 8 test puts its branches the other way round from level 7, but it follows the
        // same rule that 0 means locked.
        if (level8 == 0) {
            binding!!.titleText.visibility = View.VISIBLE
            binding!!.stepText.visibility = View.GONE
        } else {
            binding!!.titleText.visibility = View.GONE
            binding!!.stepText.visibility = View.VISIBLE
        }
    }

    fun startGame(row: Int, column: Int) {
        // Records the chosen size in the event label; for example, row 4 and column 4 give
        // "Class:4x4".
        LevelProgressStore.logEvent(this,
            "number_puzzle_level",
            "Class:$row" + "x" + column
        )
        val intent = Intent(this@SyberenLevelActivity, SyberenGameActivity::class.java)
        // These extra keys must match the ones SyberenGameActivity.initData reads. If either is
        // absent there, it falls back to 3.
        intent.putExtra("row_count", row)
        intent.putExtra("column_count", column)
        // This activity is not finished here, so it stays below the game screen.
        startActivity(intent)
    }
    companion object {
        const val DEFAULT_FLAG3 = 0
    }
}
