package com.applovin.impl.a.a.b.a

import android.view.View
import app.ads2.RewardedAdManager
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.popnew.sound.MySoundEvent
import com.cyrenex.animal.game.puzzle.activity.FantasyGameMapActivity
import com.cyrenex.animal.game.puzzle.activity.FantasyPolicyWebViewActivity
import dialog3.FailedVideoDialog
import dialog3.ItemRewardDialog
import dialog3.LevelPassDialog
import gameplay.LevelPassHandler

/**
 * The match-3 game's kinds of d_2, moved out of it so that it builds without that game.
 */
class FantasyClicks(@JvmField val target: Any, @JvmField val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            10 -> (target as FantasyGameMapActivity).openSmartClear()
            11 -> (target as FantasyPolicyWebViewActivity).finish()
            12 -> {
                val dialog = target as FailedVideoDialog
                MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK)
                // A GONE loading view means no ad load is in progress. Showing it and hiding the
                // watch button keeps repeat taps from starting a second load.
                if (dialog.binding?.progressBar?.visibility == View.GONE) {
                    RewardedAdManager.getInstance().loadAd(dialog.activity, FailedVideoDialog.AdCallback(dialog))
                    dialog.binding?.progressBar?.visibility = View.VISIBLE
                    dialog.binding?.title?.visibility = View.GONE
                }
            }
            13 -> {
                val dialog = target as LevelPassDialog
                val listener = dialog.listener
                // The dialog is dismissed even when no listener is set. The next level starts only
                // through a listener.
                if (listener != null) {
                    (listener as LevelPassHandler).host.levelController.startNextLevel()
                }
                dialog.dismiss()
            }
            14 -> (target as ItemRewardDialog).dismiss()
        }
    }
}
