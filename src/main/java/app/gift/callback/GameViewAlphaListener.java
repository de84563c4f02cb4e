/*
 * Copies each Float value of a ValueAnimator onto the alpha of the GameMainView's guideLayout, so
 * the guide's opacity follows the animator. A non-Float value makes the cast throw.
 */
package app.gift.callback;

import android.animation.ValueAnimator;

import com.cyrenex.animal.game.lianlian.view.GameMainView;

import java.util.Objects;

public final class GameViewAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    private final GameMainView gameView;

    public GameViewAlphaListener(GameMainView gameView) {
        this.gameView = gameView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        GameMainView gameMainView = this.gameView;
        Objects.requireNonNull(gameMainView);
        float floatValue = (Float) animator.getAnimatedValue();
        gameMainView.guideLayout.setAlpha(floatValue);
    }
}
