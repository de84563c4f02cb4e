/*
 * Video-manager interstitial callback for the rush button. Success logs an interstitial show and
 * failure does not, but both end with closeWithMode and mode 15, and closing does nothing.
 */
package app.dialog;

import adcallback.AdActionCallback;
import app.analytics.AnalyticsLogger;

public final class WinRewardAdListener implements AdActionCallback {
    public final WinDialog dialog;

    public WinRewardAdListener(WinDialog winDialog) {
        this.dialog = winDialog;
    }

    @Override
    public final void onFailed() {
        WinDialog.closeWithMode(this.dialog);
    }

    @Override
    public final void onSuccess() {
        AnalyticsLogger.logShowConnectInter();
        WinDialog.closeWithMode(this.dialog);
    }

    @Override
    public final void onClosed() {
    }
}
