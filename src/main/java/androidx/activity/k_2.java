package androidx.activity;

import com.cyrenex.animal.game.lianlian.view.GameMainView;

import app.game.GameStateMachine;
import app.game.session.ControllerPanel;
import app.game.session.GameController;

/**
 * Runnable for several owners; kind picks the branch and fixes the type owner must have.
 */
public final class k_2 implements Runnable {

    public final Object owner;
    public final int kind;

    public k_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 21:
                // The link game's guide: the finger points again, at the next step.
                ((GameMainView) owner).startFingerAnimation();
                break;
            case 23: {
                // A match-3 level starts: its listener, if any, hears it.
                GameStateMachine machine = (GameStateMachine) owner;
                if (machine.listener != null) machine.listener.onPlayStart();
                break;
            }
            case 22: {
                // The free extra moves were turned down or had no ad: the offer of moves for an ad.
                GameController controller = (GameController) owner;
                controller.activity.pushScreen(new ControllerPanel(controller, controller.activity));
                break;
            }
        }
    }
}
