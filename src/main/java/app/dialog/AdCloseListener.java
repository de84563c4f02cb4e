package app.dialog;

import adcallback.AdActionCallback;
import app.analytics.AnalyticsLogger;

/**
 * 激励视频回调：展示完成后记录日志并继续游戏；否则仅关闭 {@link LossDialog}。
 */
public final class AdCloseListener implements AdActionCallback {

    public final LossDialog dialog;

    public AdCloseListener(LossDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        AnalyticsLogger.logShowConnectReward();
        dialog.continueGame();
    }

    @Override
    public void onFailed() {
        // An unshown video only closes the dialog; no time is added and this listener sets no
        // mode.
        dialog.dismiss();
    }

    @Override
    public void onClosed() {
    }
}
