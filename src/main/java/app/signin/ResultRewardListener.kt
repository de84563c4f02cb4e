/*
 * Handles a rewarded ad requested from the sign-in result dialog. If the ad fails to load, it
 * shows a toast and closes both the loading dialog and the result dialog. If the ad loads, it
 * closes the loading dialog, sets a playback callback on the shared RewardedAdManager instance and
 * shows the ad in the result dialog's activity. The callback closes the result dialog when
 * playback fails or when the ad is closed.
 */
package app.signin

import android.widget.Toast
import app.ads2.RewardedAdManager
import prefs.PrefsStore
import com.cyrenex.animal.game.MyApplication
import dialog2.LoadRewardDialog

class ResultRewardListener(
    val loadingDialog: LoadRewardDialog,
    val resultDialog: SignInResultDialog
) : RewardedAdManager.RewardedLoadListener {

    override fun onAdLoadFailed() {
        Toast.makeText(MyApplication.instance, "Reward Video load failed", Toast.LENGTH_SHORT).show()
        // The isShowing check means dismiss is called only on a loading dialog that is still on
        // screen.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        resultDialog.dismiss()
    }

    override fun onAdLoadSuccess() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        // The callback is set before showAd so that this playback reports to it; it replaces any
        // listener already stored on the singleton.
        RewardedAdManager.getInstance().interstitialListener = ResultRewardCallback(resultDialog)
        RewardedAdManager.getInstance().showAd(resultDialog.activity)
    }

    class ResultRewardCallback(private val resultDialog: SignInResultDialog) : RewardedAdManager.RewardedListener {
        override fun onFailed() {
            Toast.makeText(MyApplication.instance, "Reward Video play failed", Toast.LENGTH_SHORT).show()
            resultDialog.dismiss()
        }

        override fun onCompleted() {
        }

        /**
         * Adds 50 to coin_count whether or not onCompleted was called.
         */
        override fun onDismissed() {
            val prefsStore = PrefsStore.Holder.instance
            val coinCount = 50
            // A missing key reads as 0, so the first reward stores 50; a stored 120 becomes 170.
            prefsStore.put("coin_count", prefsStore.getInt("coin_count", 0) + coinCount, false)
            resultDialog.dismiss()
        }
    }
}
