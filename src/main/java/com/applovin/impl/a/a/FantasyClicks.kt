package com.applovin.impl.a.a

import android.view.View
import app.ads2.RewardedAdManager
import app.binding.FrameProgressBinding
import app.game.StatusListener
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.puzzle.activity.FantasyGetCoinActivity
import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.GameEngineBaseActivity
import dialog3.LevelFailedDialog
import dialog3.SettingDialog
import dialog3.SettingDialog2

/**
 * The match-3 game's kinds of b_2, moved out of it so that it builds without that game.
 */
class FantasyClicks(@JvmField val target: Any?, @JvmField val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            8 -> {
                // Before the ad is shown, the loading view is made visible and the icon and
                // message are cleared.
                val activity = target as FantasyGetCoinActivity
                (activity.binding as FrameProgressBinding?)?.progressBar!!.visibility = View.VISIBLE
                (activity.binding as FrameProgressBinding?)?.image!!.visibility = View.GONE
                (activity.binding as FrameProgressBinding?)?.thirdText!!.text = ""
                // The AdLoadCallback bound to this activity shows the ad and receives its outcome.
                RewardedAdManager.getInstance().loadAd(activity, FantasyGetCoinActivity.AdLoadCallback(activity))
            }
            9 -> {
                val dialog = target as SettingDialog
                dialog.dismiss()
            }
            10 -> {
                val dialog = target as LevelFailedDialog
                // Without a listener the click does nothing, and this dialog is not dismissed.
                if(dialog.listener != null){
                    (dialog.listener as StatusListener).activity.board.restart()
                }
            }
            11 -> {
                val dialog = target as SettingDialog2
                val activity = dialog.activity as GameEngineBaseActivity
                MyApplication.instance.adLoadManager.playClick()
                dialog.onSoundClick()
            }
        }
    }
}
