package app.dialog;

import android.view.View;

import app.ads2.RewardedAdManager;
import app.analytics.AnalyticsLogger;
import prefs.PrefsStore;

/**
 * Callback for a paid spin through the rewarded manager. Dismissing the ad without a reward leaves
 * the wheel unspun, and sets the play button back to idle, as a failed show does.
 */
public final class WheelInterstitialListener implements RewardedAdManager.RewardedListener {
    public final WheelDialog dialog;

    public WheelInterstitialListener(WheelDialog wheelDialog) {
        this.dialog = wheelDialog;
    }

    @Override
    public final void onFailed() {
        // The video was not shown: the play button goes back to its idle state, so the player can
        // tap it again.
        dialog.showPlayIdle();
    }

    @Override
    public final void onDismissed() {
        // The spin hides the spinner; still showing, it means the ad closed without a reward.
        if (dialog.progressBar.getVisibility() == View.VISIBLE) onFailed();
    }

    @Override
    public final void onCompleted() {
        // Raised on the dialog, then persisted, before the spin starts.
        int showCount = ++dialog.adShowCount;
        PrefsStore prefsHolder = PrefsStore.Holder.instance;
        PrefsStore.Holder.instance.putInt("club_admob_ad_today_show_times", showCount, false);
        AnalyticsLogger.logShowConnectReward();
        dialog.spinWheel();
    }
}
