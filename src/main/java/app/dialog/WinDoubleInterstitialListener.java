/*
 * Rewarded-manager callback for the win popup's bonus ad. A completed ad increments the shared
 * show count, saves it under the daily show-times key, logs and credits the triple reward.
 * Dismissing the ad closes the popup, and a failed show leaves it open.
 */
package app.dialog;

import app.ads2.RewardedAdManager;
import app.analytics.AnalyticsLogger;
import prefs.PrefsStore;

public final class WinDoubleInterstitialListener implements RewardedAdManager.RewardedListener {
    public final WinDialog dialog;

    public WinDoubleInterstitialListener(WinDialog winDialog) {
        this.dialog = winDialog;
    }

    @Override
    public final void onFailed() {
    }

    @Override
    public final void onDismissed() {
        dialog.dismiss();
    }

    @Override
    public final void onCompleted() {

        int showCount = ++dialog.adShowCount;
        PrefsStore prefsHolder = PrefsStore.Holder.instance;
        PrefsStore.Holder.instance.putInt("club_admob_ad_today_show_times", showCount, false);
        AnalyticsLogger.logShowConnectReward();
        dialog.collectDoubleReward();
    }
}
