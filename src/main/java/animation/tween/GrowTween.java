/*
 * Supplies a fixed 0-to-1 range on both scale axes; the constructors vary only duration, wait and
 * easing.
 */
package animation.tween;

import app.easing.Easing;

/** Scales a sprite from 0 to 1. */
public final class GrowTween extends SizeTween {
	public GrowTween() {
		super(0.0F, 1.0F, 200L);
	}

	public GrowTween(long pDuration, long pWaitDuration) {
		super(0.0F, 1.0F, pDuration, pWaitDuration);
	}

	public GrowTween(long pDuration, Easing pEasing) {
		super(0.0F, 1.0F, pDuration, pEasing);
	}
}
