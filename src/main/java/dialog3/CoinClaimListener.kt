/*
 * Handles the outcome of a rewarded ad for a LevelPassDialog. On completion it adds the dialog's
 * bonusScore to the stored coin_count, plays the coin effect and dismisses. On failure it only
 * dismisses.
 */
package dialog3

import app.ads2.RewardedAdManager
import app.analytics.AnalyticsLogger
import app.game.ScoreListener
import prefs.PrefsStore

class CoinClaimListener(
    val dialog: LevelPassDialog
) : RewardedAdManager.RewardedListener {

    override fun onCompleted() {
        AnalyticsLogger.logShowFruitReward()
        // Without a game listener, no coins are granted and the dialog just closes.
        val gameListener = dialog.listener ?: run {
            dialog.dismiss()
            return
        }
        val bonus = dialog.bonusScore
        val scoreListener = gameListener as ScoreListener
        val prefs = PrefsStore.Holder.instance
        prefs.putInt("coin_count", prefs.getInt("coin_count", 0) + bonus, true)
        scoreListener.controller.coinEffect.play()
        dialog.dismiss()
    }

    override fun onFailed() {
        dialog.dismiss()
    }

    override fun onDismissed() {
        // intentionally empty
    }
}
