/*
 * Animator listener for a guide step. When the animation starts, it makes a view visible. When it
 * ends, it hides guideImg1, guideImg4 and that view, then starts the finger animation on the
 * GameMainView.
 */
package app.gift.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.cyrenex.animal.game.lianlian.view.GameMainView;

public final class ViewFadeAdapter extends AnimatorListenerAdapter {
    private final GameMainView gameView;
    private final View view;

    public ViewFadeAdapter(GameMainView gameView, View view) {
        this.gameView = gameView;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.gameView.guideImg1.setVisibility(View.GONE);
        this.gameView.guideImg4.setVisibility(View.GONE);
        this.view.setVisibility(View.GONE);
        this.gameView.startFingerAnimation();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.view.setVisibility(View.VISIBLE);
    }
}
