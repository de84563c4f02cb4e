package animation.tween;

/**
 * Ramps a sprite's {@code alpha} from 0 to 255 over the given duration.
 */
public final class FadeInTween extends IntTween {
	public FadeInTween(long pDuration) {
		super(0.0F, 255.0F, pDuration);
	}

	/**
	 * Zero-length fade to 255 that runs after an 800 ms wait.
	 */
	public FadeInTween() {
		super(0.0F, 255.0F, 0, 800);
	}
}
