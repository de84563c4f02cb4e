/*
 * Grants one level gift when the ad action succeeds, with the same status, save, refresh and apply
 * steps as the rewarded listener but without incrementing videoGiftLevel; failure shows a toast
 * and closing does nothing.
 */
package app.gift.callback

import android.widget.Toast
import com.google.gson.Gson
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.lianlian.data.LLLevelGiftData
import com.cyrenex.animal.game.lianlian.view.MapMenuView
import com.puzzle.lucky.match.R
import prefs.PrefsStore
import adcallback.AdActionCallback

class LevelGiftClaimListener(
    val mapMenu: MapMenuView,
    val giftData: LLLevelGiftData
) : AdActionCallback {
    override fun onClosed() {}

    override fun onFailed() {
        val string = mapMenu.context.getString(R.string.ll_reward_ad_show_failed)
        Toast.makeText(MyApplication.Companion.instance, string, Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess() {
        // The status is set before saving so that the stored list records the gift as received.
        giftData.status = "ll_level_gift_status_received"
        PrefsStore.Holder.instance.putString(
            "ll_level_gift_data",
            Gson().toJson(mapMenu.levelGifts),
            false
        )
        mapMenu.levelAdapter.notifyDataSetChanged()
        MapMenuView.applyLevelGift(mapMenu, giftData)
    }

}
