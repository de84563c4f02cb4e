/*
 * Routes one ValueAnimator's updates to one of three targets, chosen by an integer kind fixed at
 * construction. Kinds 0 and 1 expect an Integer-valued animator and push each value into the
 * nextGiftProgressBar of a GameMainView or a MapMenuView. Any other kind forwards the target and
 * the animator to TaltaLinView.applyAnimatedValue.
 */
package app.gift.callback;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import com.cyrenex.animal.game.lianlian.view.GameMainView;
import com.cyrenex.animal.game.lianlian.view.MapMenuView;
import com.cyrenex.animal.game.sheep.view.TaltaLinView;

import java.util.Objects;

public final class AnimationUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the branch in onAnimationUpdate. The target passed with it must have the type that
     * branch casts to, or the cast throws ClassCastException on the first update.
     */
    private final int kind;
    private final View target;

    public AnimationUpdateHandler(View target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.kind) {
            case 0:
                GameMainView gameMainView = (GameMainView) this.target;
                Objects.requireNonNull(gameMainView);
                int intValue = (Integer) animator.getAnimatedValue();
                gameMainView.nextGiftProgressBar.setProgress(intValue);
                return;
            case 1:
                MapMenuView mapMenuView = (MapMenuView) this.target;
                Objects.requireNonNull(mapMenuView);
                int intValue2 = (Integer) animator.getAnimatedValue();
                mapMenuView.nextGiftProgressBar.setProgress(intValue2);
                return;
            default:
                // Every kind other than 0 or 1 hands the target to TaltaLinView as an ImageView.
                TaltaLinView.applyAnimatedValue((ImageView) this.target, animator);
                return;
        }
    }
}
