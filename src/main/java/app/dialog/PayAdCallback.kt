/*
 * Handles a rewarded-ad result for the shop: success grants the 100-coin bonus and closes the
 * loading dialog and any exit dialog the shop still holds, failure shows a toast and closes only
 * the loading dialog, and closing without a result does nothing.
 */
package app.dialog

import android.widget.Toast
import adcallback.AdActionCallback
import com.cyrenex.animal.game.MyApplication
import com.puzzle.lucky.match.R
import dialog2.LoadRewardDialog

class PayAdCallback(private val shopDialog: ShopDialog, private val loadingDialog: LoadRewardDialog) :
    AdActionCallback {

    override fun onSuccess() {
        shopDialog.grantCoinBonus()
        loadingDialog.dismiss()
        if (shopDialog.exitDialog != null) {
            shopDialog.exitDialog!!.dismiss()
        }
    }

    override fun onClosed() {
    }

    override fun onFailed() {
        val msg = shopDialog.activity.getString(R.string.ll_reward_video_show_failed)
        Toast.makeText(
            MyApplication.instance,
            msg,
            Toast.LENGTH_SHORT
        ).show()
        loadingDialog.dismiss()
    }

}
