package app.dialog;

import app.ads2.RewardedAdManager;
import app.analytics.AnalyticsLogger;
import prefs.PrefsStore;

/**
 * Callback for a paid spin through the rewarded manager. Dismissing the ad without a reward leaves
 * the wheel unspun.
 */
public final class WheelInterstitialListener implements RewardedAdManager.RewardedListener {
    public final WheelDialog dialog;

    public WheelInterstitialListener(WheelDialog wheelDialog) {
        this.dialog = wheelDialog;
    }

    @Override
    public final void onFailed() {
    }

    @Override
    public final void onDismissed() {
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
