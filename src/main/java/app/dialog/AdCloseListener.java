package app.dialog;

import android.view.View;

import adcallback.AdActionCallback;
import app.analytics.AnalyticsLogger;

/**
 * 激励视频回调：展示完成后记录日志并继续游戏；否则 {@link LossDialog} 保留，观看按钮恢复原状。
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
        // An unshown video adds no time. The dialog stays, its watch button back in its idle
        // state, so the player can try again or take another way on. Posted, as the manager fails
        // at once when no video is ready, before the tap has shown the spinner.
        dialog.watchAdButton.post(dialog::showWatchIdle);
    }

    @Override
    public void onClosed() {
        // A spinner still showing means the video closed without a reward.
        if (dialog.loadingBar.getVisibility() == View.VISIBLE) onFailed();
    }
}
