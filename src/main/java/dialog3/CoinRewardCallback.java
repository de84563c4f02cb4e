/*
 * Handles the rewarded ad's outcome for a WatchAdCoinDialog. On completion it logs the reward,
 * adds 150 to the stored coin_count (40 becomes 190) and closes the dialog. A failure only closes
 * it, and a dismissed ad changes nothing.
 */
package dialog3;

import app.ads2.RewardedAdManager;
import app.analytics.AnalyticsLogger;
import prefs.PrefsStore;

public final class CoinRewardCallback implements RewardedAdManager.RewardedListener {

    public final WatchAdCoinDialog dialog;

    public CoinRewardCallback(WatchAdCoinDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCompleted() {

        AnalyticsLogger.logShowFruitReward();

        PrefsStore prefs = PrefsStore.Holder.instance;
        int count = prefs.getInt("coin_count", 0);
        count += 150;
        prefs.putInt("coin_count", count, true);

        dialog.dismiss();
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onFailed() {
        dialog.dismiss();
    }
}
