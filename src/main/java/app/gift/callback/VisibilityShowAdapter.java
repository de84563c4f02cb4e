/*
 * Makes the GameMainView's guideLayout visible when its animation starts, so the layout shows
 * while the animator runs; nothing happens when the animation ends.
 */
package app.gift.callback;

import android.view.View;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.cyrenex.animal.game.lianlian.view.GameMainView;

public final class VisibilityShowAdapter extends AnimatorListenerAdapter {
    private final GameMainView gameView;

    public VisibilityShowAdapter(GameMainView gameView) {
        this.gameView = gameView;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.gameView.guideLayout.setVisibility(View.VISIBLE);
    }
}
