/*
 * Runs one round of a number puzzle at a size passed in by the launching intent. initData reads
 * the size and loads ads; setupViews then calls resetGame, which checks the stored unlock flags,
 * fills the board in order, starts a background solver and shows an interstitial. The game view's
 * listener starts GameCountDownTimer on the first move, and when the puzzle is finished it cancels
 * the timer and shows PassDialog with the elapsed time. timerRunning and elapsedMillis are the
 * state shared between these paths.
 */
package com.cyrenex.animal.game.syberen.activity

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ads2.InterstitialAdManager
import app.binding.GameLayoutBinding
import app.dialog2.RateUsDialog
import app.syberen.model.PuzzleSolver
import com.applovin.impl.mediation.debugger.ui.testmode.d_2
import com.applovin.impl.mediation.debugger.ui.testmode.e_2
import com.cyrenex.animal.game.syberen.customview.syberen.SyberenGameView
import com.cyrenex.animal.game.lianlian.view.StrokeTextView
import com.puzzle.lucky.match.R
import dialog2.PassDialog
import host.GameMainHost
import prefs.LevelProgressStore
import task.SolverRunnable
import timer.GameCountDownTimer

class SyberenGameActivity : SyberenBaseActivity<GameLayoutBinding>() {

    /**
     * Board size. It stays 3 until initData copies the intent extras.
     */
    var rowCount: Int = 3
    var columnCount: Int = 3

    /**
     * Set in resetGame and handed to each new GameCountDownTimer.
     */
    var timeLimitMillis: Long = 0

    /**
     * False until the first move of a round. onMoved checks it so that only the first move starts
     * a timer, and resetGame clears it again.
     */
    var timerRunning: Boolean = false
    var elapsedMillis: Long = 0

    var countDownTimer: GameCountDownTimer? = null

    override fun onViewsReady() {
    }

    override fun bindListeners() {
        binding?.iconView?.setOnClickListener (d_2(this@SyberenGameActivity, 4))

        binding?.gameView?.onFinishedListener = object : SyberenGameView.OnFinishedListener {
            override fun onMoved() {
                // Only the first move after a reset starts timing. elapsedMillis goes back to 0,
                // and any earlier timer is cancelled before a new one with the current limit
                // starts.
                if (!timerRunning) {
                    try {
                        elapsedMillis = 0
                        countDownTimer?.cancel()
                        countDownTimer = GameCountDownTimer(this@SyberenGameActivity, timeLimitMillis)
                        countDownTimer?.start()
                        timerRunning = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFinished() {
                // The dialog receives the time already formatted as text; any error from
                // cancelling the timer afterwards is only logged.
                val pass = PassDialog(this@SyberenGameActivity,
                    formatTime(elapsedMillis))
                pass.clickListener = e_2(this@SyberenGameActivity, 3)
                pass.show()
                try {
                    countDownTimer?.cancel()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                binding?.subtitleView?.isEnabled = false
            }
        }
    }

    override fun initData() {
        // The binding!! here relies on onCreate setting binding before it calls initData. Missing
        // extras fall back to a 3x3 board.
        loadBannerAd(this, binding!!.panelFrame)
        rowCount = intent.getIntExtra("row_count", 3)
        columnCount = intent.getIntExtra("column_count", 3)
        InterstitialAdManager.getInstance().loadAd(this)
    }
    override fun setupViews() {
        binding?.gameView?.setPlaySound(false)
        resetGame()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Only the first back press ever shows RateUsDialog instead of closing; the stored flag is
        // set to 1 here to track this. Every later press finishes the activity.
        if (LevelProgressStore.getInt(this, "GAME_Klotsk_OPEN_RATE_US") == 0) {
            LevelProgressStore.putInt(this, "GAME_Klotsk_OPEN_RATE_US", 1)
            val rateUsDialog = RateUsDialog(this)
            rateUsDialog.show()
        } else {
            finish()
        }
    }

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds. For example, 3723000 ms
     * gives 1 h; the remaining 123000 ms give 2 min; and 3723 s mod 60 gives 3 s, so the result is
     * "01:02:03". Hours are not capped at 24.
     */
    fun formatTime(ms: Long): String {
        val hours = ms / 3600000
        val minutes = ms % 3600000 / 60000
        val seconds = ms / 1000 % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * Extends the base cleanup, which destroys the banner, by also cancelling any countdown.
     * Errors from cancel are only logged.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            countDownTimer?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createBinding(): GameLayoutBinding {
        val view = layoutInflater.inflate(R.layout.syberen_game_layout, null, false)
        // Tracks the id of the view being looked up so a missing one can be reported
        var id = R.id.close_img
        // Each required child is looked up in turn, and the chain stops at the first one missing.
        // id is set to each view's id before its lookup, so the exception thrown below names that
        // view. sound_img must be present but is not kept in the binding, and the root must be a
        // FrameLayout for the cast to succeed.
        val closeImg = ViewBindings.findChildViewById<ImageView>(view, R.id.close_img)
        if (closeImg != null) {
            id = R.id.countdown_tv
            val countdownTv = ViewBindings.findChildViewById<TextView>(view, R.id.countdown_tv)
            if (countdownTv != null) {
                id = R.id.fl_ad
                val flAd = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_ad)
                if (flAd != null) {
                    id = R.id.game_kgv
                    val gameKgv = ViewBindings.findChildViewById<SyberenGameView>(view, R.id.game_kgv)
                    if (gameKgv != null) {
                        id = R.id.game_size_tv
                        val gameSizeTv = ViewBindings.findChildViewById<StrokeTextView>(view, R.id.game_size_tv)
                        if (gameSizeTv != null) {
                            id = R.id.reset_tv
                            val resetTv = ViewBindings.findChildViewById<TextView>(view, R.id.reset_tv)
                            if (resetTv != null) {
                                id = R.id.sound_img
                                if (ViewBindings.findChildViewById<ImageView>(view, R.id.sound_img) != null) {
                                    id = R.id.start_tv
                                    val startTv = ViewBindings.findChildViewById<TextView>(view, R.id.start_tv)
                                    if (startTv != null) {
                                        id = R.id.target_tv
                                        val targetTv = ViewBindings.findChildViewById<ImageView>(view, R.id.target_tv)
                                        if (targetTv != null) {
                                            return GameLayoutBinding(view as FrameLayout, closeImg, countdownTv,
                                                flAd, gameKgv, gameSizeTv, resetTv, startTv, targetTv)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun resetGame() {
        // Rows 7 and 8 need a non-zero stored unlock flag, and any row count above 8 is refused;
        // in those cases the screen is closed.
        if (rowCount == 7 && LevelProgressStore.getInt(this, "GAME_Klotsk_LEVEL_07") == 0
            || rowCount == 8 && LevelProgressStore.getInt(this, "GAME_Klotsk_LEVEL_08") == 0
            || rowCount > 8
        ) {
            finish()
        }
        timerRunning = false
        binding?.strokeTitle?.text = "$rowCount" + "X" + columnCount
        binding?.gameView?.rowCount = rowCount
        binding?.gameView?.columnCount = columnCount
        binding?.gameView?.buildBoard()
        binding?.titleView?.text = "00:00:00"
        // Fills the board with 1 through rows times columns in order, for example 1..9 for a 3x3
        // board. The value 4 is only a fallback if the game view is absent.
        val arr = ArrayList<Int>()
        val row = binding?.gameView?.rowCount ?: 4
        val col = binding?.gameView?.columnCount ?: 4
        val count = row * col
        for (i in 1..count) arr.add(i)
        binding?.gameView?.setNumbers(arr, false)
        when (rowCount) {
            3 -> {
                timeLimitMillis = 30000
            }
            4 -> {
                timeLimitMillis = 60000
            }
            5 -> {
                timeLimitMillis = 120000
            }
            6 -> {
                timeLimitMillis = 180000
            }
            7 -> {
                timeLimitMillis = 240000
            }
            8 -> {
                timeLimitMillis = 300000
            }
        }
        timeLimitMillis = 1008 * 10000L
        binding?.closeIcon?.visibility = View.GONE
        binding?.titleView?.visibility = View.VISIBLE
        binding?.footerView?.visibility = View.GONE
        binding?.subtitleView?.visibility = View.GONE
        val rowCt = binding?.gameView?.rowCount?: 4
        val columnCt = binding?.gameView?.columnCount?: 4
        // A solver for the same dimensions runs on its own thread through SolverRunnable, and
        // GameMainHost receives its result.
        val solver = PuzzleSolver(rowCt, columnCt)
        solver.resultListener = GameMainHost(this)
        Thread(SolverRunnable(solver, 10)).start()

        // Clears any callback left from an earlier use of the shared manager before the
        // interstitial is shown.
        InterstitialAdManager.getInstance().callback = null
        InterstitialAdManager.getInstance().showAd(this)
    }

    companion object {
        const val DEFAULT_FLAG2 = 0
    }
}
