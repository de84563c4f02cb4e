/*
 * Does the same removal as the other flash listeners, attached to the third flash bar of the star
 * burst: at animation end the faded view is removed from the owner's winLayout.
 */
package popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

public final class FlashRemoveListenerThird extends AnimatorListenerAdapter {

    public final ImageView view;
    public final WinDialog owner;

    public FlashRemoveListenerThird(
            final WinDialog owner,
            final ImageView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        owner.winLayout.removeView(view);
    }
}
