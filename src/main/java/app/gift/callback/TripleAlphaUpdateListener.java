/*
 * Fades three views together by writing each Float value of a ValueAnimator to all three alphas.
 * The value is read once per frame and shared, so the three alphas always match.
 */
package app.gift.callback;

import android.animation.ValueAnimator;
import android.view.View;

public final class TripleAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final View firstView;
    private final View secondView;
    private final View thirdView;

    public TripleAlphaUpdateListener(View firstView, View secondView, View thirdView) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        View firstView = this.firstView;
        View secondView = this.secondView;
        View thirdView = this.thirdView;
        // A non-Float animated value makes this cast throw before any alpha changes.
        float floatValue = ((Float) animator.getAnimatedValue()).floatValue();
        firstView.setAlpha(floatValue);
        secondView.setAlpha(floatValue);
        thirdView.setAlpha(floatValue);
    }
}
