/*
 * Shows the launch screen. It starts the app-open ad load, the music and the remote config
 * requests, then runs a timed progress loop on a Handler that ends by offering the app-open ad.
 * Message 0 schedules one tick, message 1 copies progressValue to the bar, and message 2 logs an
 * event and asks the application to show the ad. When the ad manager reports no ad, the nested
 * listener calls goToGamePage, which opens LianMainActivity and finishes the splash.
 */
package com.cyrenex.animal.game

import app.ads2.AppOpenAdManager
import app.analytics.AnalyticsLogger
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.click.AdTypeCallback
import app.click.ClientIpCallback
import app.click.FunGameLinkCallback
import app.click.LianLianConfigCallback
import com.cyrenex.animal.game.lianlian.LianMainActivity
import com.puzzle.lucky.match.R
import network.ApiClient
import prefs.PrefsStore
import textutil.TextCleaner

class SplashActivity : BaseActivity() {

    /**
     * Tick counter shared by the handler and the start-up delay. It runs from 1 to 100, and at 62
     * ms per tick a full run takes about 99 × 62 ≈ 6.1 s after the 1200 ms start delay.
     */
    var progressValue = 1
    lateinit var progressBar: ProgressBar
    lateinit var progressText: TextView

    /**
     * Built while the activity is constructed, so it binds to that thread's looper and throws if
     * that thread has none.
     */
    val progressHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override  fun handleMessage(message: Message) {
            when (message.what) {
                0 -> progressHandler.postDelayed({
                    progressValue++
                    if (MyApplication.instance.appOpenAdManager.isAdAvailable()) {
                        progressHandler.sendEmptyMessage(2)
                        return@postDelayed
                    }
                    // Label bands by tick: 2–5 is white, and 6–25, 26–50 and 51–75 each get their
                    // own color. From 76 on, the text and color stay as last set.
                    if (progressValue <= 5) {
                        progressText.setText(R.string.loading)
                        progressText.setTextColor(Color.WHITE)
                    } else if (progressValue <= 25) {
                        progressText.setText(R.string.loading1)
                        progressText.setTextColor(Color.parseColor("#FFEB3B"))
                    } else if (progressValue <= 50) {
                        progressText.setText(R.string.loading2)
                        progressText.setTextColor(Color.parseColor("#00FF2F"))
                    } else if (progressValue <= 75) {
                        progressText.setText(R.string.loading3)
                        progressText.setTextColor(Color.parseColor("#FF30B7"))
                    }
                    // Message 1 is queued ahead of message 0, so the bar updates before the next
                    // tick is scheduled. Once progressValue reaches 100, the loop stops and
                    // message 2 fires.
                    if (progressValue <= 99) {
                        progressHandler.sendEmptyMessage(1)
                        progressHandler.sendEmptyMessage(0)
                    } else {
                        progressHandler.sendEmptyMessage(2)
                    }
                }, 62)

                1 -> progressBar.setProgress(progressValue)

                2 -> {
                    AnalyticsLogger.logEvent("loading_2_game_page")
                    MyApplication.instance.showAppOpenAd(
                        this@SplashActivity,
                        LoadingTask.OpenAdListener(LoadingTask(this@SplashActivity)))
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_splash)
        System.currentTimeMillis()
        progressBar = findViewById<View>(R.id.progressBar) as ProgressBar
        progressText = findViewById<View>(R.id.progressBarTx) as TextView
        // Both views stay hidden until the 1200 ms delay below restarts the count at 1 and shows
        // them.
        progressBar.visibility = View.INVISIBLE
        progressText.visibility = View.INVISIBLE

        MyApplication.instance.appOpenAdManager.loadAd(this)


        MyApplication.instance.adLoadManager.playMusic(R.raw.bgm)
        progressHandler.postDelayed({
            progressBar.visibility = View.VISIBLE
            progressText.visibility = View.VISIBLE
            progressValue = 1
            progressBar.setProgress(1)
            progressHandler.sendEmptyMessage(0)
        }, 1200)

        AnalyticsLogger.logEvent("loading_start")

        ApiClient.apiService.getGameConfig(TextCleaner.clean("747f8942/lp/link/api/game/config"))
            .enqueue(LianLianConfigCallback(this@SplashActivity))

        // 请求广告数据
        ApiClient.apiService.getAdConfig(TextCleaner.clean("747f8942/lp/api/ad/config"))
            .enqueue(AdTypeCallback(this))

        ApiClient.configApi.fetchConfig("").enqueue(ClientIpCallback())
        // The H5 game links the hub and the dialogs open.
        FunGameLinkCallback.fetch(this)
        // The flag is written after the event is logged, so first_loading_start is sent only while
        // the stored flag is unset.
        if (!PrefsStore.Holder.instance.getBoolean("report_first_loading_start", false)) {
            AnalyticsLogger.logEvent("first_loading_start")
            PrefsStore.Holder.instance.putBoolean("report_first_loading_start", true, false)
        }
    }

    override fun onDestroy() {
        // Drops pending ticks and the delayed start, so a destroyed splash never runs the loop or
        // shows the ad.
        progressHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /** The splash's part in the app-open ad: with no ad to show, it moves on to the game. */
    class LoadingTask(@JvmField val splashActivity: SplashActivity) {
        class OpenAdListener(@JvmField val loadingTask: LoadingTask) : AppOpenAdManager.AppOpenAdListener() {
            override fun onAdUnavailable() {
                goToGamePage(loadingTask.splashActivity)
            }
        }
    }

    companion object {
        @JvmField
        var defaultValue = 0

        @JvmStatic
        fun goToGamePage(activity: SplashActivity) {
            activity.run {
                startActivity(Intent(this, LianMainActivity::class.java))
                finish()
                AnalyticsLogger.logEvent("loading_finish")
                if (!PrefsStore.Holder.instance.getBoolean("report_first_loading_finish", false)) {
                    AnalyticsLogger.logEvent("first_loading_complete")
                    PrefsStore.Holder.instance.putBoolean("report_first_loading_finish", true, false)
                }
            }
        }
    }
}
