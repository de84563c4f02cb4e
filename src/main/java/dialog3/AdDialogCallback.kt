/*
 * Handles a rewarded ad's outcome for a LevelFailedDialog. On completion it logs a reward event,
 * revives the game through the dialog's listener if one is set, and dismisses the dialog. Failure
 * only dismisses, and a dismissed ad is ignored.
 */
package dialog3

import app.ads2.RewardedAdManager
import app.analytics.AnalyticsLogger
import app.game.StatusListener

class AdDialogCallback(val dialog: LevelFailedDialog) : RewardedAdManager.RewardedListener {
    override fun onCompleted() {
        AnalyticsLogger.logShowFruitReward()
        val listener = dialog.listener
        if (listener != null) {
            (listener as StatusListener).controller.game.revive()
        }
        dialog.dismiss()
    }

    override fun onDismissed() {
        //Ignored
    }

    override fun onFailed() {
        dialog.dismiss()
    }
}
