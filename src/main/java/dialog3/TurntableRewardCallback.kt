/*
 * Handles the rewarded-ad outcome for the wheel: only completion acts, by logging the reward event
 * and calling spinWheel, while dismissal and failure do nothing.
 */
package dialog3

import app.ads2.RewardedAdManager
import app.analytics.AnalyticsLogger

class TurntableRewardCallback(private val turntable: TurntableDialog) :
    RewardedAdManager.RewardedListener {
    override fun onDismissed() {
    }

    override fun onFailed() {
    }

    override fun onCompleted() {
        AnalyticsLogger.logShowFruitReward()
        //广告看完。
        //转动转轮。
        turntable.spinWheel()
    }
}
