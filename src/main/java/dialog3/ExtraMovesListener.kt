/*
 * Handles the rewarded ad result for FailedVideoDialog. On completion it logs the reward, updates
 * the game state and posts ADD_EXTRA_MOVES. On failure it calls onGiveUp. Both paths then dismiss
 * the dialog.
 */
package dialog3

import app.ads2.RewardedAdManager
import app.analytics.AnalyticsLogger
import com.cyrenex.animal.game.puzzle.smartcleargame.product.GamePlayerEvent
import app.game.GameOverListener

class ExtraMovesListener(val dialog: FailedVideoDialog) :
    RewardedAdManager.RewardedListener {

    override fun onCompleted() {
        AnalyticsLogger.logShowFruitReward()
        dialog.listener?.let {
            // The dialog's listener must be a GameOverListener, or this cast throws.
            val gameOverListener = it as GameOverListener
            gameOverListener.controller.state.update()
            gameOverListener.controller.postEvent(GamePlayerEvent.ADD_EXTRA_MOVES)
        }
        dialog.dismiss()
    }

    override fun onDismissed() {
    }

    override fun onFailed() {
        dialog.listener?.let {
            it.onGiveUp()
        }
        dialog.dismiss()
    }
}
