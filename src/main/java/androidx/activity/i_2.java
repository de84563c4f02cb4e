package androidx.activity;

import com.cyrenex.animal.game.lianlian.view.GameMainView;

import app.ads2.InterstitialAdManager;
import app.game.session.GameController;

/** A deferred step of a screen, by kind (a merged lambda kept under this name). */
public final class i_2 implements Runnable {
    private final Object target;
    private final int kind;

    public i_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 19) {
            // After a loss without coins to continue (GameView mode 12), the map opens the coin shop.
            ((GameMainView) target).activity.mapMenuView.coinTv.performClick();
        } else if (kind == 20) {
            // Two bubbles into a bubble level: an interstitial loads for its end.
            InterstitialAdManager.getInstance().loadAd(((GameController) target).activity);
        }
    }
}
