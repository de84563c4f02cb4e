/*
 * Interstitial callback for the win popup's rush button. After the ad is dismissed, the shared
 * show count is incremented, saved and logged, while a failure skips that step. Either way,
 * closeWithMode moves the game view to mode 15.
 */
package app.dialog;

import app.ads2.InterstitialAdManager;
import app.analytics.AnalyticsLogger;
import prefs.PrefsStore;

public final class WinInterstitialListener implements InterstitialAdManager.InterstitialCallback {
    public final WinDialog dialog;

    public WinInterstitialListener(WinDialog winDialog) {
        this.dialog = winDialog;
    }

    @Override
    public final void onDismissed() {

        int showCount = ++dialog.adShowCount;
        PrefsStore prefsHolder = PrefsStore.Holder.instance;
        PrefsStore.Holder.instance.putInt("club_admob_ad_today_show_times", showCount, false);
        AnalyticsLogger.logShowConnectInter();
        WinDialog.closeWithMode(this.dialog);
    }

    @Override
    public final void onFailed() {
        WinDialog.closeWithMode(this.dialog);
    }
}
