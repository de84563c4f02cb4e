/*
 * Animator listener that removes one effect view from the owning WinDialog's winLayout when its
 * animation ends, so finished burst images do not pile up.
 */
package popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

public final class FlashRemoveListener extends AnimatorListenerAdapter {

	public final ImageView view;
	public final WinDialog owner;

	public FlashRemoveListener(
			final WinDialog owner,
			final ImageView view) {

		this.owner = owner;
		this.view = view;
	}

	@Override public final void onAnimationEnd(final Animator animation) {
		owner.winLayout.removeView(view);
	}
}
