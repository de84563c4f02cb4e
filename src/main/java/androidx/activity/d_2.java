package androidx.activity;

import android.view.Gravity;

import com.cyrenex.animal.game.syberen.customview.syberen.SyberenBlockView;

import app.game.GameStateMachine;
import app.game.StatusListener;
import dialog3.LevelFailedDialog;
import app.ads2.InterstitialAdManager;
import app.game.session.GameController;
import app.game.session.ResumeListener;

/**
 * Runnable for several owners; kind picks the branch and fixes the type owner must have.
 */
public final class d_2 implements Runnable {

    public final Object owner;
    public final int kind;

    public d_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 24:
                // A sliding-puzzle block shows its number in the middle of its cell.
                ((SyberenBlockView) owner).setGravity(Gravity.CENTER);
                break;
            case 28: {
                // A lost match-3 level: the failed dialog, its listener on the state machine.
                GameStateMachine machine = (GameStateMachine) owner;
                LevelFailedDialog dialog = new LevelFailedDialog(machine.activity);
                dialog.setListener(new StatusListener(machine));
                dialog.show();
                break;
            }
            case 26: {
                // A bubble level is won and its bonus is over: an interstitial, then the win dialog.
                GameController controller = (GameController) owner;
                InterstitialAdManager.getInstance().callback = new ResumeListener(controller);
                InterstitialAdManager.getInstance().showAd(controller.activity);
                break;
            }
        }
    }
}
