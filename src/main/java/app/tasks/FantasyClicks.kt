package app.tasks

import android.view.View
import app.ads2.RewardedAdManager
import app.binding.LevelPassDialogBinding
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.popnew.sound.MySoundEvent
import com.cyrenex.animal.game.puzzle.activity.FantasyGetCoinActivity
import dialog3.LevelPassDialog
import dialog3.SettingDialog
import dialog3.TurntableDialog

/**
 * The match-3 game's kinds of ClickDispatcher, moved out of it so that it builds without that game.
 */
class FantasyClicks(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            10 -> {
                val activity2 = target as FantasyGetCoinActivity
                activity2.exchangeCoins(500, 10)
            }
            11 -> {
                val dialog4 = target as SettingDialog
                // The listener is optional. The dialog closes whether or not it is set.
                val listener = dialog4.listener
                if (listener != null) {
                    listener.onAction()
                }
                dialog4.dismiss()
            }
            12 -> {
                val dialog5 = target as LevelPassDialog
                MyApplication.instance.adLoadManager.play(MySoundEvent.BUTTON_CLICK)
                // Only start a rewarded ad when none is loading yet
                if ((dialog5.binding as LevelPassDialogBinding?)?.progressBar?.visibility == View.GONE) {
                    // With a null binding the check above is false, so no ad starts. The loading
                    // view is made visible right after the request, so repeat clicks are ignored
                    // until it is hidden again.
                    RewardedAdManager.getInstance().loadAd(dialog5.activity, LevelPassDialog.PassWatchAdListener(dialog5))
                    (dialog5.binding as LevelPassDialogBinding?)?.progressBar?.visibility = View.VISIBLE
                    (dialog5.binding as LevelPassDialogBinding?)?.imageVideo?.visibility = View.GONE
                    (dialog5.binding as LevelPassDialogBinding?)?.playTvFree?.text = ""
                }
            }
            13 -> {
                val dialog6 = target as TurntableDialog
                dialog6.dismiss()
            }
        }
    }
}
