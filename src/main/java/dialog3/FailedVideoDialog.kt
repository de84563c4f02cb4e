/*
 * Offers a way out of a lost game. Closing the dialog dismisses it and calls onGiveUp, while
 * tapping the badge leads to a rewarded ad. If no ad is loaded yet, the badge swaps the title for
 * a progress bar and loads one. AdCallback then either restores the title on failure or, if the
 * dialog is still showing, shows the ad. Ad results go to ExtraMovesListener, which grants extra
 * moves or gives up, and then dismisses. Enter and exit animations and sweep sounds come through
 * the AnimatedDialog hooks.
 */
package dialog3

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ads2.RewardedAdManager
import app.binding.ProgressImageBinding
import com.cyrenex.animal.game.BaseActivity
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.popnew.sound.MySoundEvent
import com.puzzle.lucky.match.R
import app.game.GameOverListener
import app.anim.ViewEffects

class FailedVideoDialog(
    activity: BaseActivity,
    val listener: DialogListener?
) : AnimatedDialog<ProgressImageBinding>(activity) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Receives onGiveUp when the player closes the dialog through icon.
     */
    interface DialogListener {
        /**
         * ExtraMovesListener also calls this when the ad fails, and WatchVideoListener calls it
         * when its ad is dismissed or fails.
         */
        fun onGiveUp()
    }

    // Looks up the required views and fails naming the first one that is missing.
    override fun createBinding(): ProgressImageBinding {
        val view = layoutInflater.inflate(R.layout.failed_watch_video_dialog_layout, null, false)
        var id = R.id.close_img
        val closeImg = ViewBindings.findChildViewById<ImageView>(view, R.id.close_img)
        if (closeImg != null) {
            id = R.id.imageView6
            val imageView6 = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView6)
            if (imageView6 != null) {
                id = R.id.imageView7
                // imageView7 must exist but is not kept in the binding.
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageView7) != null) {
                    id = R.id.progressBar
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                    if (progressBar != null) {
                        id = R.id.textView5
                        val textView5 = ViewBindings.findChildViewById<TextView>(view, R.id.textView5)
                        if (textView5 != null) {
                            id = R.id.textView7
                            val textView7 = ViewBindings.findChildViewById<TextView>(view, R.id.textView7)
                            if (textView7 != null) {
                                id = R.id.watch_txt_bg_img
                                val watchTxtBgImg = ViewBindings.findChildViewById<ImageView>(view, R.id.watch_txt_bg_img)
                                if (watchTxtBgImg != null) {
                                    return ProgressImageBinding(
                                        view as ConstraintLayout, watchTxtBgImg, closeImg, progressBar,
                                        textView5, textView7, imageView6
                                    )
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

    override fun configure() {
        // Back press and outside touches cannot close it, so the player must use the close icon or
        // the ad.
        setCancelable(false)
    }

    override fun setupViews() {
        window?.apply {
            // Replaces the wrapped height set in AnimatedDialog.onCreate so the window fills the
            // screen.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // AnimatedDialog.show and dismiss read these ids.
        showAnim = R.anim.enter_from_center
        dismissAnim = R.anim.exit_to_center
        ViewEffects.popIn(binding?.icon)
        ViewEffects.popIn(binding?.image)
        ViewEffects.popIn(binding?.subtitle)
        ViewEffects.popIn(binding?.badge)
        ViewEffects.popIn(binding?.title)
        ViewEffects.attachPressListener(binding?.icon)
        ViewEffects.attachPressListener(binding?.badge)
    }

    override fun onShow() {
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.SWEEP_IN)
    }

    override fun onDismiss() {
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.SWEEP_OUT)
    }

    override fun bindListeners() {
        binding?.icon?.setOnClickListener {
            // dismiss starts before onGiveUp, so the listener sees the dialog already closing.
            dismiss()
            listener?.let {
                it.onGiveUp()
            }
        }
        binding?.badge?.setOnClickListener {
            // A null rewardedAd means nothing is loaded yet. The progress bar replaces the title
            // until AdCallback reports back.
            if (RewardedAdManager.getInstance().rewardedAd == null) {
                binding?.progressBar?.visibility = View.VISIBLE
                binding?.title?.visibility = View.GONE
                RewardedAdManager.getInstance().loadAd(activity, AdCallback(this))
            } else {
                // The listener is installed before showAd, so the ad's outcome reaches this
                // dialog.
                RewardedAdManager.getInstance().interstitialListener = ExtraMovesListener(this)
                RewardedAdManager.getInstance().showAd(activity)
            }
        }
    }

    class AdCallback(val dialog: FailedVideoDialog) : RewardedAdManager.RewardedLoadListener {

        override fun onAdLoadFailed() {
            // Brings the title back and hides the progress bar, so the badge can be tapped again
            // to retry.
            dialog.binding?.progressBar?.visibility = View.GONE
            dialog.binding?.title?.visibility = View.VISIBLE
        }

        override fun onAdLoadSuccess() {
            // showing stays true during the exit animation, so the ad can still appear then; once
            // the dialog is gone, nothing is shown.
            if (dialog.showing) {
                RewardedAdManager.getInstance().interstitialListener = ExtraMovesListener(dialog)
                RewardedAdManager.getInstance().showAd(dialog.activity)
            }
        }
    }
}
