/*
 * Handles a rewarded ad requested from SignInDialog. If the ad fails to load, it closes the
 * loading dialog and shows a toast, and the sign-in dialog stays open. If the ad loads, it sets a
 * playback callback on the shared manager and shows the ad. When the ad is closed, the callback
 * advances the sign-in day and, while that day is seven or less, credits coins, saves the day and
 * time, opens SignInResultDialog and closes the sign-in dialog.
 */
package app.signin

import android.widget.Toast
import app.ads2.RewardedAdManager
import prefs.PrefsStore
import com.cyrenex.animal.game.MyApplication
import dialog2.LoadRewardDialog

class SignInRewardListener(val loadingDialog: LoadRewardDialog, val signInDialog: SignInDialog) :
    RewardedAdManager.RewardedLoadListener {

    override fun onAdLoadFailed() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        Toast.makeText(MyApplication.instance, "Reward Video load failed", Toast.LENGTH_SHORT).show()
    }

    override fun onAdLoadSuccess() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        RewardedAdManager.getInstance().interstitialListener = SignInRewardCallback(signInDialog)
        RewardedAdManager.getInstance().showAd(signInDialog.activity)
    }

    class SignInRewardCallback(private val signInDialog: SignInDialog) : RewardedAdManager.RewardedListener {
        /**
         * A playback failure only shows a toast; no coins are added and no dialog is closed.
         */
        override fun onFailed() {
            Toast.makeText(MyApplication.instance, "Reward Video play failed", Toast.LENGTH_SHORT).show()
        }

        override fun onCompleted() {
        }

        override fun onDismissed() {
            val signInDay = signInDialog.signInDay
            // The day is increased on the dialog before the check. Going from 3 to 4 passes the
            // check, while going from 7 to 8 skips every step below, and 8 stays in signInDay.
            signInDialog.signInDay = signInDay + 1
            if (signInDialog.signInDay <= 7) {
                val prefsStore = PrefsStore.Holder.instance
                prefsStore.put("coin_count", prefsStore.getInt("coin_count", 0) + 50, false)
                prefsStore.put("sign_in_day", signInDialog.signInDay, false)
                // Stores the current time in milliseconds since the epoch.
                prefsStore.put("sing_in_date", System.currentTimeMillis(), false)
                // The result dialog uses the sign-in dialog's activity and is shown before the
                // sign-in dialog is dismissed.
                SignInResultDialog(signInDialog.activity).show()
                signInDialog.dismiss()
            }
        }
    }
}
