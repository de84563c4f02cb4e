/*
 * Callback for the default interstitial path. Whether the ad fails or is dismissed, it switches
 * the game view to mode 15 and closes the dialog, and only a dismissal first counts and logs the
 * show.
 */
package app.dialog;

import app.ads2.InterstitialAdManager;
import app.analytics.AnalyticsLogger;
import prefs.PrefsStore;

/**
 * {@link InterstitialAdManager} 回调：展示后把当日展示次数加 1 并写入
 * {@code club_admob_ad_today_show_times}，记录日志；两种情况都以 mode 15 关闭 {@link LossDialog}。
 */
public final class AdShowListener2 implements InterstitialAdManager.InterstitialCallback {

    public final LossDialog dialog;

    public AdShowListener2(LossDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailed() {
        LossDialog.continueAfterAd(dialog);
    }

    @Override
    public void onDismissed() {
        // The increment lands on the dialog's own count, which began as the caller's daily figure,
        // so the stored value grows by one per dismissed ad.
        int shown = ++dialog.shownCount;
        PrefsStore.Holder.instance.putInt("club_admob_ad_today_show_times", shown, false);
        AnalyticsLogger.logShowConnectInter();
        LossDialog.continueAfterAd(dialog);
    }
}
