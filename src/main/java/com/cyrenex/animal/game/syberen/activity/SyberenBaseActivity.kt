/*
 * Base screen for view-binding activities. onCreate builds the binding, shows its root fullscreen,
 * then calls four subclass hooks in a fixed order. The lifecycle callbacks pause, resume and
 * destroy the one banner AdView that loadBannerAd creates.
 */
package com.cyrenex.animal.game.syberen.activity

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.applovin.impl.adview.activity.b.h_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.puzzle.lucky.match.R

abstract class SyberenBaseActivity<T: ViewBinding>: AppCompatActivity() {

    /**
     * Owned by this activity. loadBannerAd replaces it on each call, and onDestroy destroys it.
     */
    var adView: AdView? = null

    /**
     * Null until onCreate assigns the result of createBinding, so subclass hooks called from
     * onCreate can rely on it being set.
     */
    var binding: T? = null

    /**
     * Final so every subclass gets the same sequence. initData runs before setupViews, so values
     * it reads are ready when the views are set up.
     */
    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = createBinding()
        setContentView(binding?.root)
        // Sticky immersive fullscreen
        window.decorView.setSystemUiVisibility(5380)
        initData()
        setupViews()
        bindListeners()
        onViewsReady()
    }

    override fun onDestroy() {
        super.onDestroy()
        adView?.destroy()
    }

    final override fun onPause() {
        super.onPause()
        adView?.pause()
    }

    final override fun onResume() {
        super.onResume()
        adView?.resume()
    }

    abstract fun onViewsReady()

    abstract fun setupViews()

    abstract fun initData()

    abstract fun bindListeners()

    abstract fun createBinding(): T

    /**
     * Destroys any previous banner first, so repeated calls keep one live AdView. The adaptive
     * size takes a width in dp. A container that is not laid out yet reports width 0, so the
     * screen width is used instead: for example, 1080 px at density 2.75 gives 392 dp.
     */
    fun loadBannerAd(activity: Activity, adContainer: ViewGroup) {
        adView?.destroy()
        adView = AdView(activity)
        adView?.adUnitId = getString(R.string.banner_id)
        adView?.let {
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = adContainer.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            val w = adWidthPixels / density
            it.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, w.toInt()))
        }
        adContainer.removeAllViews()
        adContainer.addView(adView)
        val request = AdRequest.Builder().build()
        adView?.loadAd(request)
        adView?.setOnPaidEventListener(h_2(this))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
