/*
 * Full-screen, non-cancelable dialog whose buttons can dismiss it, finish the activity, open other
 * dialogs or start a rewarded ad. An ad load reports to WatchAdListener. On failure it resets the
 * button; on success it shows the ad while the dialog is still showing and routes the outcome to
 * AdDialogCallback, which may revive the game through listener.
 */
package dialog3

import android.view.View
import app.ads2.RewardedAdManager
import app.anim.ViewEffects
import app.binding.LevelFailedDialogBinding
import com.cyrenex.animal.game.BaseActivity
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.popnew.sound.MySoundEvent
import com.puzzle.lucky.match.R

class LevelFailedDialog(activity: BaseActivity) :
    AnimatedDialog<LevelFailedDialogBinding>(activity) {
    /**
     * Read by AdDialogCallback after a completed ad; while it is null, the ad still dismisses the
     * dialog but no revive happens.
     */
    var listener: Listener? = null
    override fun createBinding(): LevelFailedDialogBinding {
        return LevelFailedDialogBinding.inflate(layoutInflater)
    }

    override fun onDismiss() {
        MyApplication.instance.adLoadManager.play(MySoundEvent.SWEEP_OUT)
    }

    override fun onShow() {
        MyApplication.instance.adLoadManager.play(MySoundEvent.SWEEP_IN)
    }

    override fun bindListeners() {
        binding?.let {
            it.closeImg.setOnClickListener {
                InfinityDialog(activity).show()
            }
            it.playTv.setOnClickListener {
                dismiss()
            }
            it.playTvFree.setOnClickListener {
                // Each tap starts a new load, and WatchAdListener holds this dialog so the result
                // can update its views or show the ad.
                RewardedAdManager.getInstance()
                    .loadAd(activity, WatchAdListener(this@LevelFailedDialog))
            }
            it.imageViewHome.setOnClickListener {
                activity.finish()
            }
            it.imageViewRush.setOnClickListener(com.applovin.impl.a.a.b_2(this, 10))
            it.imageViewGame.setOnClickListener {
                val alertDialog = QuitConfirmDialog(activity)
                alertDialog.show()
            }
        }

    }

    override fun setupViews() {
        // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
        window?.setLayout(-1, -1)
        showAnim = R.anim.enter_from_center
        dismissAnim = R.anim.exit_to_center
        ViewEffects.popIn(binding?.closeImg)
        ViewEffects.popIn(binding?.imageView)
        ViewEffects.popIn(binding?.levelTitleTv)
        ViewEffects.popIn(binding?.targetScoreTv)
        ViewEffects.popIn(binding?.playTv)
        ViewEffects.popIn(binding?.playTvFree)
        ViewEffects.popIn(binding?.imageVideo)
        ViewEffects.popIn(binding?.imageViewHome)
        ViewEffects.popIn(binding?.imageViewRush)
        ViewEffects.popIn(binding?.imageViewGame)
        ViewEffects.attachPressListener(binding?.closeImg)
        ViewEffects.attachPressListener(binding?.playTv)
        ViewEffects.attachPressListener(binding?.playTvFree)
        ViewEffects.attachPressListener(binding?.imageViewHome)
        ViewEffects.attachPressListener(binding?.imageViewRush)
        ViewEffects.attachPressListener(binding?.imageViewGame)
    }

    override fun configure() {
        // Non-cancelable, so closing the dialog relies on its buttons and the ad callbacks.
        setCancelable(false)
    }


    class WatchAdListener(val dialog: LevelFailedDialog) : RewardedAdManager.RewardedLoadListener {
        override fun onAdLoadFailed() {
            // Puts the free-play button back in its watch state, hiding the progress bar and
            // showing the video icon.
            dialog.binding?.progressBar?.visibility = View.GONE
            dialog.binding?.imageVideo?.visibility = View.VISIBLE
            dialog.binding?.playTvFree?.setBackgroundResource(R.mipmap.puzzle_next)
            dialog.binding?.playTvFree?.setText(R.string.dialog_txt_watch)
        }

        override fun onAdLoadSuccess() {
            // The load finishes later, so the dialog may have closed in the meantime; in that case
            // the ad is not shown.
            if (dialog.showing) {
                // Set before showAd so the ad's completion or failure reaches this dialog.
                RewardedAdManager.getInstance().interstitialListener =
                    AdDialogCallback(dialog)
                RewardedAdManager.getInstance().showAd(dialog.activity)
            }
        }
    }

    interface Listener {
    }

    companion object {
        const val UNSET_VALUE: Int = 0
    }
}
