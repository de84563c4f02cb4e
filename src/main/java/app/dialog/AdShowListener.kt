/*
 * Handles loading of a rewarded ad started by a gift tap in VideoGiftDialog. On success it hands
 * the show to an AdShowCallback and shows the ad; on failure it toasts and counts one show. Either
 * way it closes the loading dialog.
 */
package app.dialog

import android.widget.Toast
import app.ads2.RewardedAdManager
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.lianlian.data.LLVideoGiftDetail
import com.puzzle.lucky.match.R
import dialog2.LoadRewardDialog

class AdShowListener(private val dialog: VideoGiftDialog, private val loadingDialog: LoadRewardDialog,
                     private val detail: LLVideoGiftDetail, private val obtainMethod: String) :
    RewardedAdManager.RewardedLoadListener {
    override fun onAdLoadSuccess() {
        // Set before showAd so this gift's callback is in place when the show reports back.
        RewardedAdManager.getInstance().interstitialListener = (
            AdShowCallback(dialog, detail, obtainMethod)
        )
        RewardedAdManager.getInstance().showAd(dialog.activity)
        loadingDialog.dismiss()
    }

    override fun onAdLoadFailed() {
        val string = dialog.activity.getString(R.string.ll_reward_video_show_failed)
        Toast.makeText(MyApplication.instance, string, Toast.LENGTH_SHORT).show()
        dialog.countAdShow()
        loadingDialog.dismiss()
    }

}
