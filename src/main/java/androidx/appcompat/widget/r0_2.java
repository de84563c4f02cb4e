package androidx.appcompat.widget;

import android.os.Handler;
import android.view.View;

import app.game.GameStateMachine;
import app.gift.callback.FirstOpenAdapter;

import app.ads2.InterstitialAdManager;
import app.game.session.GameController;
import app.game.session.RetryListener;

/**
 * Runnable for several owners (a merged lambda kept under this name); kind picks the branch and
 * fixes the type owner must have.
 */
public final class r0_2 implements Runnable {

    public final Object owner;
    public final int kind;

    public r0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 26:
                // After the reload interstitial the match-3 level starts again.
                ((GameStateMachine) owner).activity.recreate();
                break;
            case 24: {
                // A bubble level is lost for good: an interstitial, then the loss dialog.
                GameController controller = (GameController) owner;
                InterstitialAdManager.getInstance().callback = new RetryListener(controller);
                InterstitialAdManager.getInstance().showAd(controller.activity);
                break;
            }
            case 25:
                // The extra-moves countdown's next tick.
                ((Handler) owner).sendEmptyMessage(0);
                break;
            case 23:
                // The link game's guide is done: half a second after its last link, its overlay goes.
                ((FirstOpenAdapter) owner).gameView.guideLayout.setVisibility(View.GONE);
                break;
        }
    }
}
