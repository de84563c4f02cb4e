/*
 * Handles the outcome of a rewarded video shown from the shop's exit prompt: completion grants the
 * 100-coin bonus and closes the stored exit dialog if there is one, failure shows a toast, and
 * dismissal does nothing.
 */
package app.dialog

import android.widget.Toast
import app.ads2.RewardedAdManager
import com.cyrenex.animal.game.MyApplication
import com.puzzle.lucky.match.R

class ShopRewardListener(private val shopDialog: ShopDialog) : RewardedAdManager.RewardedListener {

    override fun onCompleted() {
        shopDialog.grantCoinBonus()
        if (shopDialog.exitDialog != null) {
            shopDialog.exitDialog!!.dismiss()
        }
    }

    override fun onDismissed() {

    }

    override fun onFailed() {
        val msg = shopDialog.activity.getString(R.string.ll_reward_video_show_failed)
        Toast.makeText(
            MyApplication.instance,
            msg,
            Toast.LENGTH_SHORT
        ).show()
    }

}
