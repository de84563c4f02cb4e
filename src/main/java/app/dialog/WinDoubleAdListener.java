/*
 * Video-manager callback for the win popup's bonus ad. Success logs and credits three times the
 * score through collectDoubleReward, failure only closes the popup, and closing does nothing.
 */
package app.dialog;

import adcallback.AdActionCallback;
import app.analytics.AnalyticsLogger;

public final class WinDoubleAdListener implements AdActionCallback {
    public final WinDialog dialog;

    public WinDoubleAdListener(WinDialog winDialog) {
        this.dialog = winDialog;
    }

    @Override
    public final void onFailed() {
        dialog.dismiss();
    }

    @Override
    public final void onSuccess() {
        AnalyticsLogger.logShowConnectReward();
        dialog.collectDoubleReward();
    }

    @Override
    public final void onClosed() {
    }
}
