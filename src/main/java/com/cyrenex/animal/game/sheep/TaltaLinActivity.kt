/*
 * Hosts one level of the sheep game. It builds a TaltaLinView for the saved level, adds it to the
 * layout, and hands the settings button, level title and view events to helper listener classes.
 * It plays background music through the application-wide player that the start screen set up, and
 * loads a banner ad. The first back press can show a rate-us dialog instead of the exit dialog.
 * Static companion methods show the failure and pass dialogs for a given activity.
 */
package com.cyrenex.animal.game.sheep

import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import com.applovin.exoplayer2.h.l0_2
import com.appsflyer.internal.a_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.lianlian.view.StrokeTextView
import com.cyrenex.animal.game.popnew.nattery.ui.GameActivity
import com.cyrenex.animal.game.sheep.view.TaltaLinView
import com.puzzle.lucky.match.R
import sheep.dialog.AppSettingDialog
import sheep.dialog.GameFailedDialog
import sheep.dialog.GamePassDialog
import taltalin.SheepCounterAction
import taltalin.SheepEventListener
import taltalin.SheepExitAction
import taltalin.SheepStateListener
import taltalin.SheepViewCallback
import storage.PrefsManager
import app.dialog2.RateUsDialog
import app.anim.ViewEffects

open class TaltaLinActivity : GameActivity() {

    //游戏背景
    @JvmField
    var gameContainer: RelativeLayout? = null

    @JvmField
    var settingsButton: ImageView? = null
    //游戏view
    @JvmField
    var gameView: TaltaLinView? = null

    @JvmField
    var levelTitleView: StrokeTextView? = null
    //当前第几关
    @JvmField
    var level = sheepdata.SheepStore.prefs.getInt("level", 1)
    //游戏等级
    @JvmField
    var levelNumber = level
    @JvmField
    var pendingIndex = 0
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.sheep_game_layout)
        //把游戏view加入到布局里面
        gameContainer = findViewById(R.id.rel_main)
        //设置按钮
        settingsButton = findViewById(R.id.iv_settings)
        settingsButton?.setOnClickListener(SheepExitAction(this))
        ViewEffects.popIn(settingsButton)
        ViewEffects.attachPressListener(settingsButton)

        // level was read from SheepStore.prefs while the object was being constructed, before
        // onCreate, so the preference store must already be bound, as the start screen does; a
        // missing key gives level 1.
        gameView = TaltaLinView(this, level)
        gameContainer?.addView(gameView)
        gameView?.setMySheepListener(SheepViewCallback(this))

        levelTitleView = findViewById(R.id.level_title_tv)
        // levelNumber is copied from level at construction, so the title matches the level the
        // view was built with; for example, saved level 4 fills play_level with 4.
        levelTitleView?.setContent(getString(R.string.play_level, levelNumber))
        levelTitleView?.setOnClickListener(SheepCounterAction(this))
        // This is the player SheepStartGameActivity stored; its preferences are loaded before the
        // level music starts.
        MyApplication.instance.adLoadManager.loadPreferences()
        MyApplication.instance.adLoadManager.playMusic(R.raw.bg)
        // Ad setup is wrapped so that an exception here only prints a trace and the level still
        // runs.
        try {
            val adView = findViewById<AdView>(R.id.adView)
            val adRequest: AdRequest =
                AdRequest.Builder().build()
            adView.loadAd(adRequest)
            adView.setOnPaidEventListener(a_2(adView))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Errors while building or showing the dialog are printed and swallowed; the listener comes
     * from l0_2 rather than from an inline object.
     */
    fun showExitDialog() {
        try {
            val closeDialog = AppSettingDialog(this)
            closeDialog.listener = l0_2(this)
            closeDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Music is paused here unless the activity is finishing. onResume on either sheep screen resumes it.
     */
    public override fun onDestroy() {
        super.onDestroy()
        val soundPlayer = MyApplication.instance.adLoadManager
        if (soundPlayer != null && !isFinishing) {
            soundPlayer.pauseMusic()
        }
    }

    public override fun onPause() {
        super.onPause()
        val soundPlayer = MyApplication.instance.adLoadManager
        if (soundPlayer != null) {
            soundPlayer.pauseMusic()
        }
    }

    public override fun onResume() {
        super.onResume()
        val soundPlayer = MyApplication.instance.adLoadManager
        if (soundPlayer != null) {
            soundPlayer.resumeMusic()
        }
    }

    override fun onBackPressed() {
        // While the stored value is 0, a back press stores 1 and shows the rate dialog instead of
        // the exit dialog; once the value is 1, every back press opens the exit dialog.
        if (PrefsManager.getInt("GAME_SHEEP_OPEN_RATE_US") == 0) {
            PrefsManager.putInt("GAME_SHEEP_OPEN_RATE_US", 1)
            RateUsDialog(this).show()
        } else {
            showExitDialog()
        }
    }

    /**
     * Static helpers that take the activity explicitly. Each one builds a dialog, gives it a
     * listener that holds that activity, and swallows any exception so the level screen is not
     * brought down.
     */
    companion object {
        @JvmStatic
        fun showGameOverDialog(activity: TaltaLinActivity) {
            try {
                // Shows the failure dialog, with a SheepEventListener for this activity as its
                // callback.
                val dialog = GameFailedDialog(activity)
                dialog.callback = SheepEventListener(activity)
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun showRestartDialog(activity: TaltaLinActivity) {
            try {
                // Shows the pass dialog, with a SheepStateListener for this activity as its
                // callback.
                val dialog = GamePassDialog(activity)
                dialog.callback = SheepStateListener(activity)
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
