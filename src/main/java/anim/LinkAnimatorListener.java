package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.cyrenex.animal.game.lianlian.view.GameMainView;

/**
 * The link game guide's last link: the link shows while it fades in, then the last guide images,
 * the link and the pointing finger go away.
 */
public final class LinkAnimatorListener extends AnimatorListenerAdapter {
    private final GameMainView gameView;
    private final View view;

    public LinkAnimatorListener(GameMainView gameView, View view) {
        this.gameView = gameView;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        gameView.guideImg2.setVisibility(View.GONE);
        gameView.guideImg3.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        gameView.stopFingerAnimation();
    }
}
