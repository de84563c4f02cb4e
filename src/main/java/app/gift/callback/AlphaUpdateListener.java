/*
 * Copies each animated value of a ValueAnimator onto the alpha of one view; the animator must
 * produce Float values, or the cast throws ClassCastException.
 */
package app.gift.callback;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final View view;

    public AlphaUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        View view = this.view;
        view.setAlpha(((Float) animator.getAnimatedValue()).floatValue());
    }
}
