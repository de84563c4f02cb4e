/*
 * Runs the sheep game's full-screen start screen, with a pulsing start button, a logo that scales
 * in, and background music. onCreate puts a new sound player in an application-wide field, binds
 * SheepStore to the "sp_sheep" preferences, logs an analytics event and, on first launch only,
 * seeds three counters. The game screen reads that same player and preference store, so this
 * screen's onCreate prepares state that screen depends on. Pressing back never leaves directly; it
 * opens a settings dialog whose action finishes the activity.
 */
package com.cyrenex.animal.game.sheep

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import app.analytics.AnalyticsLogger
import app.util.ClickHandler
import com.applovin.impl.a.a.b.a.d_2
import com.cyrenex.animal.game.BaseActivity
import com.cyrenex.animal.game.MyApplication
import com.puzzle.lucky.match.R
import sheepdata.SheepStore
import sheep.dialog.AppSettingDialog
import sound.GameSounds
import app.anim.ViewEffects
import java.text.DecimalFormat

open class SheepStartGameActivity : BaseActivity() {
    @JvmField
    var startButton: TextView? = null
    @JvmField
    var buttonAnimation: Animation? = null
    @JvmField
    var backPressed = false

    /**
     * Any error while building or showing the dialog is printed and swallowed, so the screen stays
     * open; the dialog's action is the only path here that finishes the activity.
     */
    fun showExitDialog() {
        try {
            val closeDialog =
                AppSettingDialog(
                    this
                )
            closeDialog.listener = object : AppSettingDialog.SettingListener {
                override fun onAction() {
                    finish()
                }
            }
            closeDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.sheep_start_game_layout)
        // Replaces the application-wide player with one bound to this activity; TaltaLinActivity
        // later plays and pauses music through this same field, so this line must run before
        // playMusic below.
        MyApplication.instance.adLoadManager = GameSounds(this)
        // SheepStore.prefs must be assigned before the first-open check below reads it, and before
        // TaltaLinActivity is created, since that class reads the level from it during
        // construction.
        SheepStore.prefs = MyApplication.instance.getSharedPreferences("sp_sheep", Context.MODE_PRIVATE)
        AnalyticsLogger.logEvent("open_block_game")
        //首次安装游戏 这里加点
        val isFirstOpen = SheepStore.prefs.getBoolean("sheep_first_open", false)
        // The flag reads false until it is written, so on the first launch lastStepCount,
        // refreshCount and pinTopCount are each set to 2 and the flag is then stored; later
        // launches leave the saved counts untouched.
        if (!isFirstOpen) {
            SheepStore.save("lastStepCount", 2)
            SheepStore.save("refreshCount", 2)
            SheepStore.save("pinTopCount", 2)
            SheepStore.prefs.edit().putBoolean("sheep_first_open", true).apply()
        }
        MyApplication.instance.adLoadManager
            .playMusic(R.raw.happy_and_joyful_children)
        val decimalFormat = DecimalFormat("#")
        startButton = findViewById(R.id.rel_start)
        startButton?.setVisibility(View.VISIBLE)
        buttonAnimation =
            AnimationUtils.loadAnimation(this@SheepStartGameActivity, R.anim.button_pulse)
        startButton?.startAnimation(buttonAnimation)
        startButton?.setOnClickListener(d_2(this, 15))
        val settingBu = findViewById<View>(R.id.welcom_setting_img) as ImageView
        settingBu.setOnClickListener(ClickHandler(this, 11))
        ViewEffects.attachPressListener(settingBu)
        ViewEffects.attachPressListener(startButton)
        val logo = findViewById<View>(R.id.iv_logo) as ImageView
        // The logo starts at zero scale and, after a 300 ms delay, grows to full size over 1000
        // ms; the overshoot interpolator makes it briefly pass full size before it settles.
        logo.setScaleX(0f)
        logo.setScaleY(0f)
        logo.animate().setStartDelay(300).setDuration(1000).scaleX(1f).scaleY(1f)
            .setInterpolator(OvershootInterpolator())
        val logoBeat = AnimationUtils.loadAnimation(this@SheepStartGameActivity, R.anim.logo_pulse)
        logo.startAnimation(logoBeat) //开始动画
    }

    public override fun onDestroy() {
        super.onDestroy()
        val soundPlayer = MyApplication.instance.adLoadManager
        if (soundPlayer != null) {
            soundPlayer.pauseMusic()
        }
    }

    public override fun onResume() {
        super.onResume()
        backPressed = false
        val soundPlayer = MyApplication.instance.adLoadManager
        if (soundPlayer != null) {
            soundPlayer.resumeMusic()
        }
    }

    /**
     * Music pauses on pause as well as on destroy, and onResume starts it again.
     */
    public override fun onPause() {
        super.onPause()
        val soundPlayer = MyApplication.instance.adLoadManager
        if (soundPlayer != null) {
            soundPlayer.pauseMusic()
        }
    }

    /**
     * Back never finishes the activity directly; it only opens the exit dialog.
     */
    override fun onBackPressed() {
        showExitDialog()
    }
}
