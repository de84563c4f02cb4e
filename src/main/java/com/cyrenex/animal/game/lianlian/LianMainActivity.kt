/*
 * Runs the game screen: it inflates a layout holding a map menu view and a game view, links them
 * to each other and to this activity, requests a shop list asynchronously, starts background music
 * and logs an open event. The lives timer owned by the map menu is the shared state, and onPause
 * and consumeLife both write its lives, remaining millis and end time to preferences under the
 * same three keys. onResume refreshes lives and restarts play unless the map menu is showing a
 * level title. onBackPressed picks finish, a one-time rate prompt or an exit dialog by which view
 * is visible.
 */
package com.cyrenex.animal.game.lianlian

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import app.dialog.ExitDialog
import app.dialog2.RateUsDialog
import app.db.GameDatabaseHelper
import app.analytics.AnalyticsLogger
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.lianlian.data.LLShopData
import com.cyrenex.animal.game.lianlian.view.GameMainView
import com.cyrenex.animal.game.lianlian.view.MapMenuView
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity
import com.puzzle.lucky.match.R
import game.lianlian.ui.AutoOpenRunnable
import game.lianlian.ui.ShopDataCallback
import game.lives.LivesManager
import game.lives.PlayTimeTracker
import sound.GameSounds
import textutil.TextCleaner
import prefs.LevelProgressStore
import network.ApiProvider

class LianMainActivity : GameActivity() {
    lateinit var progressHelper: GameDatabaseHelper
    lateinit var gameMainView: GameMainView

    var shopItems = arrayListOf<LLShopData>()
    lateinit var mapMenuView: MapMenuView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lian_main_lian)

        // db
        progressHelper = GameDatabaseHelper(this)

        // view
        gameMainView = findViewById(R.id.myGameView)
        // Gives the game view a reference back to this activity.
        gameMainView.activity = this

        mapMenuView = findViewById(R.id.myMapMenuView)

        // Must run after both views are found, since it writes fields on each.
        bindingViews()

        // data
        val shopListUrl = TextCleaner.encrypt("api/nl/inner/purchase/lp")
        ApiProvider.api.getShopList(shopListUrl).enqueue(ShopDataCallback(this))

        //sound
        MyApplication.instance.adLoadManager = GameSounds(this)
        MyApplication.instance.adLoadManager.playMusic(R.raw.bg)

        AnalyticsLogger.logEvent("open_connect_game")
    }

    override fun onDestroy() {
        super.onDestroy()
        gameMainView.gameView.paused = true
        gameMainView.gameView.setMode(5)
        // Each cleanup group has its own try, so a failure cancelling the game view's animators
        // does not skip the map menu's cleanup.
        try {
            gameMainView.nextGiftAnimator.cancel()
            gameMainView.timeAnimator.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            mapMenuView.levelAnimator?.cancel()
            for (animator in mapMenuView.animators) {
                (animator as android.animation.Animator).cancel()
            }
            mapMenuView.animation?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        gameMainView.gameView.setMode(3)
        val livesTimer = mapMenuView.livesTimer
        // Uses the same keys as consumeLife, so whichever runs last leaves the current lives and
        // countdown in preferences.
        livesTimer.preferences.edit().putInt("livess", livesTimer.lives).putLong("millis_lefts", livesTimer.remainingMillis)
            .putLong("end_times", livesTimer.endTime).apply()
        // The safe call skips cancelling when no countdown has been created.
        livesTimer.countDownTimer?.cancel()
        gameMainView.gameView.paused = true
    }

    override fun onResume() {
        super.onResume()
        MyApplication.instance.adLoadManager?.resumeMusic()
        mapMenuView.livesTimer.refreshLives()
        mapMenuView.hideAdsIfRemoved()
        // showLevelTitle is a static flag on MapMenuView, so its value is shared by every
        // instance.
        if (!MapMenuView.showLevelTitle) {
            gameMainView.gameView.startGame()
        }
    }

    private fun bindingViews() {
        mapMenuView.activity = this
        mapMenuView.gameView = gameMainView.gameView
        mapMenuView.livesTimer = LivesManager(this)
        mapMenuView.wheelTimer = PlayTimeTracker(this)
        gameMainView.visibility = View.GONE
        val trans_in = AnimationUtils.loadAnimation(this, R.anim.trans_in)
        // Starts on the map with the game view hidden, which onBackPressed reads as the state that
        // should finish the activity.
        mapMenuView.visibility = View.VISIBLE
        gameMainView.visibility = View.GONE
        gameMainView.gameView.startAnimation(trans_in)
        mapMenuView.refresh()
        // AutoOpenRunnable runs on the game view's handler 600 ms after binding.
        gameMainView.gameView.postDelayed(AutoOpenRunnable(this), 600)
    }

    /**
     * Kept so that pressing back while the exit dialog is already showing does not open a second
     * one.
     */
    var gameDialog: ExitDialog? = null

    fun consumeLife() {
        val livesTimer = mapMenuView.livesTimer
        livesTimer.lives--
        // start a new refill countdown when none is running
        if (livesTimer.remainingMillis == 0L) {
            // 600000 ms is ten minutes; at a current time of 1,000,000 ms the end time becomes
            // 1,600,000 ms. A countdown that is already running keeps its values.
            livesTimer.remainingMillis = 600000L
            livesTimer.endTime = System.currentTimeMillis() + livesTimer.remainingMillis
        }
        livesTimer.preferences.edit().putInt("livess", livesTimer.lives).putLong("millis_lefts", livesTimer.remainingMillis)
            .putLong("end_times", livesTimer.endTime).apply()
        // Called on every consumed life, even when the countdown was already running.
        livesTimer.startCountdown()
    }

    override fun onBackPressed() {
        val rateUs = LevelProgressStore.getInt(this, "GAME_LIAN_LIAN_OPEN_RATE_US")
        // From the map, back finishes. During play, the first press shows the rate dialog and
        // stores 1, so later presses open the exit dialog instead.
        if (gameMainView.visibility == View.GONE) {
            finish()
        } else if (rateUs == 0) {

            LevelProgressStore.putInt(this, "GAME_LIAN_LIAN_OPEN_RATE_US", 1)
            RateUsDialog(this).show()
        } else {
            if (gameDialog == null || !gameDialog!!.isShowing) {
                gameDialog = ExitDialog(this, gameMainView.gameView)
                gameDialog!!.show()
                mapMenuView.livesTimer.refreshLives()
            }
        }
    }
}
