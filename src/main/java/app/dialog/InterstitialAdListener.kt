/*
 * Handles ad outcomes for an UnlockedGiftDialog: success applies its gift and closes it, failure
 * shows a toast and leaves it open, and closing the ad does nothing.
 */
package app.dialog

import android.widget.Toast
import adcallback.AdActionCallback
import com.cyrenex.animal.game.MyApplication
import com.puzzle.lucky.match.R

class InterstitialAdListener(
    val dialog: UnlockedGiftDialog
) : AdActionCallback {
    override fun onSuccess() {
        UnlockedGiftDialog.applyGift(dialog)
        dialog.dismiss()
    }

    override fun onFailed() {
        Toast.makeText(
            MyApplication.instance,
            dialog.activity.getString(R.string.ll_reward_ad_show_failed),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onClosed() {
    }
}
