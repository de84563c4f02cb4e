package popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

/**
 * Triggers a second scale animation when the first animation ends.
 * Used to create an overshooting impact of a View.
 */
public final class ScaleOvershootListener extends AnimatorListenerAdapter {

	public final ImageView view;

	public ScaleOvershootListener(final ImageView view) {
		this.view = view;
	}

	@Override public final void onAnimationEnd(final Animator animation) {
		// Returns the view to normal size in 100 ms. The overshoot interpolator swings it past 1
		// briefly before it settles.
		view.animate()
				.setDuration(100)
				.scaleX(1f)
				.scaleY(1f)
				.setInterpolator(new OvershootInterpolator());
	}
}
