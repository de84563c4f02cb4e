package app.dialog;

import android.view.View;

import app.ads2.RewardedAdManager;
import app.analytics.AnalyticsLogger;
import prefs.PrefsStore;

/**
 * The AdMob rewarded video of the loss dialog: watched to its end, the level goes on with more
 * time; not shown, or closed without a reward, the dialog stays with its watch button back in its
 * idle state (as AdCloseListener does for the TopOn video).
 */
public final class RewardedAdShowListener implements RewardedAdManager.RewardedListener {
    public final LossDialog dialog;

    public RewardedAdShowListener(LossDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCompleted() {
        int shown = ++dialog.shownCount;
        PrefsStore.Holder.instance.putInt("club_admob_ad_today_show_times", shown, false);
        AnalyticsLogger.logShowConnectReward();
        dialog.continueGame();
    }

    @Override
    public void onDismissed() {
        // A spinner still showing means the video closed without a reward.
        if (dialog.loadingBar.getVisibility() == View.VISIBLE) onFailed();
    }

    @Override
    public void onFailed() {
        dialog.showWatchIdle();
    }
}
