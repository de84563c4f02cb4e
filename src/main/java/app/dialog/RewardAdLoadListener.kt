/*
 * Reacts to loading a rewarded ad for an UnlockedGiftDialog; both outcomes close the progress
 * dialog, and a failure also shows a toast.
 */
package app.dialog

import android.widget.Toast
import app.ads2.RewardedAdManager
import dialog2.LoadRewardDialog
import com.cyrenex.animal.game.MyApplication
import com.puzzle.lucky.match.R

class RewardAdLoadListener(
    val dialog: UnlockedGiftDialog,
    val progressDialog: LoadRewardDialog
) : RewardedAdManager.RewardedLoadListener {
    override fun onAdLoadFailed() {
        Toast.makeText(
            MyApplication.instance,
            dialog.activity.getString(R.string.ll_reward_ad_show_failed),
            Toast.LENGTH_SHORT
        ).show()
        progressDialog.dismiss()
    }

    override fun onAdLoadSuccess() {
        // The show listener is registered on the shared manager before showAd, so the ad's
        // callbacks reach this dialog.
        RewardedAdManager.getInstance().interstitialListener =
            RewardAdShowListener(dialog)
        RewardedAdManager.getInstance()
            .showAd(dialog.activity)
        progressDialog.dismiss()
    }
}
