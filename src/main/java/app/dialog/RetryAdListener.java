/*
 * Callback for the alternate interstitial path. Success logs the show and failure does not, but
 * both close the dialog through continueAfterAd. A close event alone changes nothing.
 */
package app.dialog;

import adcallback.AdActionCallback;
import app.analytics.AnalyticsLogger;

/**
 * 插屏广告回调：展示后记录日志；无论是否展示，都以 mode 15 关闭 {@link LossDialog}。
 */
public final class RetryAdListener implements AdActionCallback {

    public final LossDialog dialog;

    public RetryAdListener(LossDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        AnalyticsLogger.logShowConnectInter();
        LossDialog.continueAfterAd(dialog);
    }

    @Override
    public void onFailed() {
        LossDialog.continueAfterAd(dialog);
    }

    @Override
    public void onClosed() {
    }
}
