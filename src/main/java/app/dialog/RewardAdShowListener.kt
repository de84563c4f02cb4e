/*
 * Reacts to showing a rewarded ad: when the ad is dismissed, it applies the dialog's gift, counts
 * one more ad shown today and closes the dialog.
 */
package app.dialog

import android.widget.Toast
import app.ads2.RewardedAdManager
import prefs.PrefsStore
import com.cyrenex.animal.game.MyApplication
import com.puzzle.lucky.match.R

class RewardAdShowListener(
    val dialog: UnlockedGiftDialog
) : RewardedAdManager.RewardedListener {
    override fun onFailed() {
        Toast.makeText(
            MyApplication.instance,
            dialog.activity.getString(R.string.ll_reward_ad_show_failed),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Nothing happens on completion; the reward is granted only in onDismissed.
     */
    override fun onCompleted() {

    }

    override fun onDismissed() {
        UnlockedGiftDialog.applyGift(dialog)
        PrefsStore.Holder.instance.put(
            "club_admob_ad_today_show_times",
            PrefsStore.Holder.instance.getInt("club_admob_ad_today_show_times", 0) + 1,
            false
        )
        dialog.dismiss()
    }
}
