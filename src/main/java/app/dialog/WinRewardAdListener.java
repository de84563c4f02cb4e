package app.dialog;

import app.adcallback.AdActionCallback;
import app.analytics.AnalyticsLogger;

/**
 * Callback for the rush button's ad. Failure and completion both close the popup with mode 15;
 * only completion is logged.
 */
public final class WinRewardAdListener implements AdActionCallback {
    public final WinDialog dialog;

    public WinRewardAdListener(WinDialog winDialog) {
        this.dialog = winDialog;
    }

    @Override
    public final void onAdFailed() {
        WinDialog.closeWithMode(this.dialog);
    }

    @Override
    public final void onAdCompleted() {
        AnalyticsLogger.logShowConnectInter();
        WinDialog.closeWithMode(this.dialog);
    }

    @Override
    public final void onAdShown() {
    }
}
