/*
 * Reacts to the rewarded ad that the shop's exit prompt asked to load. On success it registers a
 * ShopRewardListener on the shared ad manager before calling showAd, so the reward outcome reaches
 * the shop, and then closes the loading dialog; on failure it shows a toast and closes the loading
 * dialog.
 */
package app.dialog

import android.widget.Toast
import app.ads2.RewardedAdManager
import com.cyrenex.animal.game.MyApplication
import com.puzzle.lucky.match.R
import dialog2.LoadRewardDialog

class RewardAdListener(private val shopDialog: ShopDialog, private val loadingDialog: LoadRewardDialog) :
    RewardedAdManager.RewardedLoadListener {

    override fun onAdLoadSuccess() {
        val listener = ShopRewardListener(shopDialog)
        RewardedAdManager.getInstance().interstitialListener = listener
        val activity = shopDialog.activity
        RewardedAdManager.getInstance().showAd(activity)
        loadingDialog.dismiss()
    }

    override fun onAdLoadFailed() {
        val msg = shopDialog.activity.getString(R.string.ll_reward_video_show_failed)
        Toast.makeText(
            MyApplication.instance,
            msg,
            Toast.LENGTH_SHORT
        ).show()
        loadingDialog.dismiss()
    }
}
