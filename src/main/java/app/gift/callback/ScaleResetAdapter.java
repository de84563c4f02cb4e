/*
 * When its animation ends, restores the GameMainView's nextGiftImg to full scale on both axes,
 * whatever scale the animator left it at.
 */
package app.gift.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.cyrenex.animal.game.lianlian.view.GameMainView;

public final class ScaleResetAdapter extends AnimatorListenerAdapter {
    private final GameMainView gameView;

    public ScaleResetAdapter(GameMainView gameView) {
        this.gameView = gameView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.gameView.nextGiftImg.setScaleX(1.0f);
        this.gameView.nextGiftImg.setScaleY(1.0f);
    }
}
