package rewards

import android.view.View
import app.ads2.RewardedAdManager
import com.cyrenex.animal.game.puzzle.activity.FantasyGetCoinActivity
import com.puzzle.lucky.match.R
import prefs.PrefsStore

/**
 * The coin shop's rewarded ad: a watched ad adds 100 coins; however the ad ends, the watch-ad
 * tile comes back (icon and label in place of the spinner) for the next one.
 */
class CoinAdCallback(private val activity: FantasyGetCoinActivity) : RewardedAdManager.RewardedListener {
    override fun onCompleted() {
        activity.coinCount += 100
        PrefsStore.Holder.instance.put("coin_count", activity.coinCount, false)
        activity.refreshCountViews()
    }

    override fun onDismissed() = restoreTile()

    override fun onFailed() = restoreTile()

    private fun restoreTile() {
        val binding = activity.binding ?: return
        binding.progressBar.visibility = View.GONE
        binding.image.visibility = View.VISIBLE
        binding.thirdText.text = activity.getText(R.string.watch_txt)
        binding.fourthFrame.isEnabled = true
    }
}
