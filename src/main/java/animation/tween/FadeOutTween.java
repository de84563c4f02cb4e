package animation.tween;

/**
 * Ramps a sprite's {@code alpha} from 255 to 0 over the given duration.
 */
public final class FadeOutTween extends IntTween {
	public FadeOutTween(long pDuration) {
		super(255.0F, 0.0F, pDuration);
	}

	/**
	 * Same 255 to 0 ramp, started after pWaitDuration.
	 */
	public FadeOutTween(long pDuration, long pWaitDuration) {
		super(255.0F, 0.0F, pDuration, pWaitDuration);
	}
}
