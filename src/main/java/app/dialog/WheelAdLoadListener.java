package app.dialog;

import adcallback.AdActionCallback;
import app.analytics.AnalyticsLogger;

/**
 * Callback for a paid spin through the video manager. Only completion spins the wheel, and the
 * show count is not changed here.
 */
public final class WheelAdLoadListener implements AdActionCallback {
    public final WheelDialog dialog;

    public WheelAdLoadListener(WheelDialog wheelDialog) {
        this.dialog = wheelDialog;
    }

    @Override
    public final void onFailed() {
    }

    @Override
    public final void onSuccess() {
        AnalyticsLogger.logShowConnectReward();
        this.dialog.spinWheel();
    }

    @Override
    public final void onClosed() {
    }
}
