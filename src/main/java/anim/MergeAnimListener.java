package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.cyrenex.animal.game.num2048.view.GameView2048;

/**
 * When the merged tiles have pulsed, the tile placed after the move pulses in turn.
 */
public final class MergeAnimListener extends AnimatorListenerAdapter {
    public final GameView2048 view;

    public MergeAnimListener(GameView2048 view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.playPendingBounce();
    }
}
