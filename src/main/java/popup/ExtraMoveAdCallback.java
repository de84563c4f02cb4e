package popup;

import app.ads2.RewardedAdManager;
import app.analytics.AnalyticsLogger;
import app.game.session.ControllerPanel;
import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.game.MyGameEvent;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;

/**
 * Only onCompleted acts. Failure and dismissal are empty, so no move is granted without a
 * completed view.
 */
public final class ExtraMoveAdCallback implements RewardedAdManager.RewardedListener {
    public final ExtraMoveAdDialog dialog;

    public ExtraMoveAdCallback(ExtraMoveAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCompleted() {
        AnalyticsLogger.logShowBubbleReward();
        dialog.dismiss();

        MyApplication.instance.adLoadManager.play(MySoundEvent.SWEEP_IN);

        // the dialog is only ever shown as a ControllerPanel
        ControllerPanel panel = (ControllerPanel) dialog;
        // The retry flag is set before resume, so play continues with
        // the flag in place. ADD_EXTRA_MOVE is queued last.
        panel.controller.retryAvailable = true;
        panel.controller.host.resume();
        panel.controller.schedule(MyGameEvent.ADD_EXTRA_MOVE);
    }

    @Override
    public final void onFailed() {

    }

    @Override
    public final void onDismissed() {

    }
}
