/*
 * Applies a Float-valued animator to a view in one of two ways, chosen by kind. Kind 0 scales the
 * GameMainView's nextGiftImg equally on both axes. Any other kind rotates the target view.
 */
package app.gift.callback;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import com.cyrenex.animal.game.lianlian.view.GameMainView;

import java.util.Objects;

public final class ScaleRotateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Picks the branch; kind 0 needs a GameMainView target, and other kinds need an ImageView.
     */
    private final int kind;
    private final View target;

    public ScaleRotateUpdateListener(View target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.kind) {
            case 0:
                GameMainView gameMainView = (GameMainView) this.target;
                Objects.requireNonNull(gameMainView);
                float floatValue = (Float) animator.getAnimatedValue();
                gameMainView.nextGiftImg.setScaleX(floatValue);
                gameMainView.nextGiftImg.setScaleY(floatValue);
                return;
            default:
                View view = (ImageView) this.target;
                // The value is read as a percentage of a full turn: 25 gives 90 degrees, and 100
                // gives 360.
                view.setRotation(((Float) animator.getAnimatedValue()).floatValue() / 100.0f * 360.0f);
                return;
        }
    }
}
