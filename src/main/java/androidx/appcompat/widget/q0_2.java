package androidx.appcompat.widget;

import app.game.session.ControllerOverlay;
import app.game.session.GameController;
import popup.CountdownBoostDialog;

/**
 * Runnable for several owners (a merged lambda kept under this name); kind picks the branch and
 * fixes the type owner must have.
 */
public final class q0_2 implements Runnable {

    public final Object owner;
    public final int kind;

    public q0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 23: {
                // After the win's interstitial: the win dialog.
                GameController controller = (GameController) owner;
                controller.activity.pushScreen(new ControllerOverlay(controller, controller.activity, controller.host.getLevelConfig()));
                break;
            }
            case 24:
                // The extra-moves countdown's first tick.
                ((CountdownBoostDialog) owner).countdownHandler.sendEmptyMessage(0);
                break;
        }
    }
}
