/*
 * Handles the rewarded ad for one level gift. On completion it marks the gift received, saves the
 * menu's gift list, refreshes the adapter and applies the reward, then increments and stores the
 * menu's videoGiftLevel. On failure it only shows a toast, and the gift stays unclaimed.
 */
package app.gift.callback

import android.widget.Toast
import com.google.gson.Gson
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.lianlian.data.LLLevelGiftData
import com.cyrenex.animal.game.lianlian.view.MapMenuView
import com.puzzle.lucky.match.R
import app.ads2.RewardedAdManager
import prefs.PrefsStore

class LevelGiftAdListener(
    val mapMenu: MapMenuView,
    val giftData: LLLevelGiftData
) : RewardedAdManager.RewardedListener {
    override fun onCompleted() {
        // The status must change before serialization, and giftData must be an element of
        // mapMenu.levelGifts, or the saved JSON will not contain the change.
        giftData.status = "ll_level_gift_status_received"
        PrefsStore.Holder.instance.putString(
            "ll_level_gift_data",
            Gson().toJson(mapMenu.levelGifts),
            false
        )
        mapMenu.levelAdapter.notifyDataSetChanged()
        MapMenuView.applyLevelGift(mapMenu, giftData)

        mapMenu.videoGiftLevel++
        PrefsStore.Holder.instance.putInt(
            "club_admob_ad_today_show_times",
            mapMenu.videoGiftLevel,
            false
        )
    }

    override fun onDismissed() {}

    override fun onFailed() {
        val string = mapMenu.context.getString(R.string.ll_reward_ad_show_failed)
        Toast.makeText(MyApplication.Companion.instance, string, Toast.LENGTH_SHORT).show()
    }

}
