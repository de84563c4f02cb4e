package app.dialog;

import android.view.View;

import adcallback.AdActionCallback;
import app.analytics.AnalyticsLogger;

/**
 * Callback for a paid spin through the video manager. Only completion spins the wheel, and the
 * show count is not changed here. A video not shown, or closed before the spin, sets the play
 * button back to idle.
 */
public final class WheelAdLoadListener implements AdActionCallback {
    public final WheelDialog dialog;

    public WheelAdLoadListener(WheelDialog wheelDialog) {
        this.dialog = wheelDialog;
    }

    @Override
    public final void onFailed() {
        // The video was not shown: the play button goes back to its idle state, so the player can
        // tap it again. Posted, as the manager fails at once when no video is ready, before the
        // tap has shown the spinner.
        dialog.playButton.post(dialog::showPlayIdle);
    }

    @Override
    public final void onSuccess() {
        AnalyticsLogger.logShowConnectReward();
        this.dialog.spinWheel();
    }

    @Override
    public final void onClosed() {
        // The spin hides the spinner; still showing, it means the video closed without a reward.
        if (dialog.progressBar.getVisibility() == View.VISIBLE) onFailed();
    }
}
