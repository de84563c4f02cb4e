package animation.tween;

/** Scales a sprite from 1 to 0 over the given duration. Inverse of grow. */
public final class ShrinkTween extends SizeTween {
	/**
	 * Both axes go from 1 to 0 over 500 ms.
	 */
	public ShrinkTween() {
		super(1.0F, 0.0F, 500L);
	}

	public ShrinkTween(long pDuration, long pWaitDuration) {
		super(1.0F, 0.0F, pDuration, pWaitDuration);
	}
}
