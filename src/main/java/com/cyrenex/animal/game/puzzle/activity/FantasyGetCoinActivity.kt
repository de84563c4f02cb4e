/*
 * Lets the player trade saved coins for lights at three fixed rates, or start a rewarded ad from a
 * fourth button. The base class's onCreate drives the screen. initData loads both counts from
 * PrefsStore into the two fields, updateViews shows and animates them, and setupListeners wires
 * the four frames. exchangeCoins checks the balance, changes both fields, writes both keys back
 * and refreshes the labels. The ad button stays disabled with a spinner until AdLoadCallback
 * either passes control to CoinAdCallback and shows the ad, or restores the button when loading
 * fails.
 */
package com.cyrenex.animal.game.puzzle.activity

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ads2.RewardedAdManager
import app.binding.FrameProgressBinding
import com.cyrenex.animal.game.MyApplication
import com.puzzle.lucky.match.R
import prefs.PrefsStore
import rewards.CoinAdCallback
import app.anim.ViewEffects

/**
 * The two count fields are the screen's working copy; prefs are read into them only in initData,
 * so labels change only when code updates these fields and calls refreshCountViews.
 */
class FantasyGetCoinActivity : FantasyGirlBaseActivity<FrameProgressBinding>() {
    override fun setupListeners() {
        binding?.fourthFrame?.setOnClickListener {
            // Disabling the button first stops repeated taps from starting several loads; in this
            // file only onAdLoadFailed turns it back on.
            binding?.fourthFrame?.isEnabled = false
            binding?.image?.visibility = View.GONE
            binding?.progressBar?.visibility = View.VISIBLE
            RewardedAdManager.getInstance().loadAd(this, AdLoadCallback(this))
        }

        // The rates work out to 50 coins per light here and for firstFrame (500 for 10), but 60
        // per light for thirdFrame (300 for 5).
        binding?.secondFrame?.setOnClickListener {
            // ✅ Exchange coins for LIGHT
            exchangeCoins(cost = 150, reward = 3)
        }

        binding?.thirdFrame?.setOnClickListener {
            exchangeCoins(cost = 300, reward = 5)
        }

        binding?.firstFrame?.setOnClickListener{
            exchangeCoins(cost = 500, reward = 10)
        }
    }

    override fun createBinding(): FrameProgressBinding {
        // The layout is inflated without a parent; the base class then hands its root to
        // setContentView.
        val view = layoutInflater.inflate(R.layout.get_coin_layout, null, false)
        // Every child view is required; the id of the first missing one is reported.
        var id = R.id.coin_count_tv
        // run is inline, so `return@run` leaves only the lambda and falls through to the throw,
        // while the `return` further down leaves createBinding itself; id is set before each
        // lookup so it names the lookup that failed.
        run {
            val firstText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.image_videodd
            val image = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.imageView10
            // Lookups whose result is dropped only check that the view exists.
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.imageView5
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.imageView8
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.imageView9
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.light_count_10_tv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.light_count_3_tv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.light_count_5_tv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.lightning_10_coin_fl
            val firstFrame = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.lightning_10_content_tv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.lightning_10_img
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.lightning_3_coin_fl
            val secondFrame = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.lightning_3_content_tv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.lightning_3_img
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.lightning_5_coin_fl
            val thirdFrame = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.lightning_5_content_tv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.lightning_5_img
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.lightning_coin_10_tv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.lightning_coin_5_tv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.lightning_coin_tv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.lightning_count_tv
            val secondText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.progressBarCoins
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
            id = R.id.shopLayout1
            val firstLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.shopLayout2
            val secondLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.shopLayout3
            val thirdLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.shopLayout4
            val fourthLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.textView10
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.textView11
            val thirdText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.textView12
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.watch_ad_fl
            val fourthFrame = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            // The root must be a FrameLayout or the cast throws. Field mapping: firstFrame is the
            // 10-light offer, secondFrame the 3-light offer, thirdFrame the 5-light offer,
            // fourthFrame the watch-ad button, firstText the coin count and secondText the light
            // count.
            return FrameProgressBinding(
                view as FrameLayout,
                firstText, image, firstFrame, secondFrame, thirdFrame,
                secondText, progressBar, firstLayout, secondLayout, thirdLayout,
                fourthLayout, thirdText, fourthFrame
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    var lightCount:Int = 0

    var coinCount :Int = 0

    /**
     * Missing keys give 0, so a first visit shows zero coins and zero lights.
     */
    override fun initData() {
        getWindow().setStatusBarColor(Color.BLACK)
        val prefs = PrefsStore.Holder.instance
        lightCount =  prefs.getInt("light_count", 0)
        coinCount =  prefs.getInt("coin_count", 0)
    }

    /**
     * Each offer frame pops in together with one shop layout: fourthFrame with firstLayout,
     * secondFrame and thirdFrame with their matching layouts, and firstFrame with fourthLayout.
     */
    override fun updateViews() {
        binding?.secondText?.setText(lightCount.toString())
        binding?.firstText?.setText(coinCount.toString())


        ViewEffects.popIn(binding?.fourthFrame);
        ViewEffects.popIn(binding?.firstLayout );
        ViewEffects.attachPressListener(binding?.fourthFrame);
        
        ViewEffects.popIn(binding?.secondFrame);
        ViewEffects.popIn(binding?.secondLayout );
        ViewEffects.attachPressListener(binding?.secondFrame);
        
        ViewEffects.popIn(binding?.thirdFrame);
        ViewEffects.popIn(binding?.thirdLayout );
        ViewEffects.attachPressListener(binding?.thirdFrame);
        
        ViewEffects.popIn(binding?.firstFrame);
        ViewEffects.popIn(binding?.fourthLayout );
        ViewEffects.attachPressListener(binding?.firstFrame);
    }

    override fun onPostSetup() {}

    /**
     * Returning false sends the base class down its non-immersive branch, which sets only the
     * light status bar flag; initData then paints the bar black.
     */
    override fun isImmersive(): Boolean {
        return false;
    }

    /**
     * ✅ COIN EXCHANGE LOGIC
     * Example:
     * exchangeCoins(cost = 100, reward = 1) => spend 100 coins, receive 1 LIGHT
     */
    fun exchangeCoins(cost: Int, reward: Int) {

        // A balance equal to the cost is enough. With 150 coins and cost 150 the balance drops to
        // 0; with 120 coins only the toast appears and nothing is saved.
        if (coinCount < cost) {
            Toast.makeText(
                MyApplication.instance,
                getString(R.string.txt_no_enough),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // ✅ Deduct coins
        coinCount -= cost

        // ✅ Add LIGHT
        lightCount += reward

        // ✅ Save persistent data
        val prefs = PrefsStore.Holder.instance
        // Both keys are written from the updated fields, so the next initData reads back the same
        // totals.
        prefs.put("coin_count", coinCount, false)
        prefs.put("light_count", lightCount, false)

        // ✅ Update UI
        refreshCountViews()

        // The success toast appears only after the counts are saved and the labels refreshed.
        Toast.makeText(
            MyApplication.instance,
            getString(R.string.txt_getz_success),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * ✅ UPDATE UI COUNTS (LIGHT / COIN)
     */
    fun refreshCountViews() {

        // ✅ LIGHT count
        binding?.secondText?.text = lightCount.toString()

        // ✅ COIN count
        binding?.firstText?.text = coinCount.toString()
    }

    /**
     * A nested, not inner, class, so it reaches the screen only through the activity passed in.
     */
    class AdLoadCallback(private val activity: FantasyGetCoinActivity) :
        RewardedAdManager.RewardedLoadListener {

        /**
         * The listener is set before showAd so events from the shown ad reach CoinAdCallback. On
         * this path the button stays disabled and the spinner stays visible in this file.
         */
        override fun onAdLoadSuccess() {
            // Show the loaded ad right away
            RewardedAdManager.getInstance().interstitialListener = CoinAdCallback(activity)
            RewardedAdManager.getInstance().showAd(activity)
        }

        /**
         * Brings back the icon and label in place of the spinner. The !! calls throw if binding is
         * null. The manager reports a failed load through onAdLoadFailed.
         */
        override fun onAdLoadFailed() {
            // Restore the watch-ad button
            activity.binding?.progressBar!!.visibility = View.GONE
            activity.binding?.thirdText!!.text = activity.getText(R.string.watch_txt)
            activity.binding?.image!!.visibility = View.VISIBLE
            // Re-enabling the button last lets the player tap again to retry the load.
            activity.binding?.fourthFrame?.isEnabled = true
        }

    }
}
