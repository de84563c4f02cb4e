package host

import app.ads2.RewardedInterstitialManager
import app.syberen.model.PuzzleSolver
import com.cyrenex.animal.game.syberen.activity.SyberenGameActivity
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Receives callbacks for owner. As the solver's listener (owner a SyberenGameActivity) it puts
 * the shuffled numbers on the board, on the main thread. As a rewarded interstitial's reward
 * listener (owner the RewardedInterstitialManager) it tells the manager's listener the ad was seen.
 */
class GameMainHost(@JvmField val owner: Any) : PuzzleSolver.ResultListener, OnUserEarnedRewardListener {

    override fun onResult(numbers: List<Int>) {
        val activity = owner as SyberenGameActivity
        activity.runOnUiThread { activity.binding?.gameView?.setNumbers(numbers, true) }
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        (owner as RewardedInterstitialManager).listener?.onCompleted()
    }
}
