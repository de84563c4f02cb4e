package app.dialog;

import app.ads2.RewardedAdManager;
import app.analytics.AnalyticsLogger;
import app.prefs.PrefsStore;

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
    public final void onAdShown() {
    }

    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onRewarded() {
        // Raised on the dialog, then persisted, before the spin starts.
        int showCount = ++dialog.adShowCount;
        PrefsStore.PrefsHolder prefsHolder = PrefsStore.PrefsHolder.INSTANCE;
        PrefsStore.PrefsHolder.prefs.putInt("club_admob_ad_today_show_times", showCount, false);
        AnalyticsLogger.logShowConnectReward();
        dialog.spinWheel();
    }
}
