/*
 * Animator listener tied to a WinDialog and one ImageView. When the animation ends, it removes
 * that view from the dialog's winLayout.
 */
package popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

// end-removal listener
public final class RemoveViewOnEndTwo extends AnimatorListenerAdapter {
    public final WinDialog host;
    public final ImageView animatedView;

    public RemoveViewOnEndTwo(WinDialog host, ImageView animatedView) {
        this.host = host;
        this.animatedView = animatedView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // This also runs after cancel(), since a cancelled Animator still reports its end.
        host.winLayout.removeView(animatedView);
    }
}
