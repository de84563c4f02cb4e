/*
 * Writes the tweened point to the sprite's x and y; the same two assignments serve start,
 * per-frame and end values. Every constructor begins with a zero range, so the sprite is written
 * at (0, 0) until setRange supplies real points.
 */
package animation.tween;

import app.easing.Easing;
import app.sprite.BitmapSprite;
import game.entity.AbstractEntity;

/**
 * Tweens both axes of a {@link BitmapSprite}'s position over the same duration,
 * writing the values to {@link BitmapSprite#x} and
 * {@link BitmapSprite#y}.
 */
public final class PositionTween extends PathTween {
	public PositionTween() {
		super(0.0F, 0.0F, 0.0F, 0.0F, 500L);
	}

	@Override
	public final void applyEnd(AbstractEntity pAbstractEntity, float pEndX, float pEndY) {
		BitmapSprite bitmapSprite = (BitmapSprite) pAbstractEntity;
		bitmapSprite.x = pEndX;
		bitmapSprite.y = pEndY;
	}

	@Override
	public final void applyStart(AbstractEntity pAbstractEntity, float pStartX, float pStartY) {
		BitmapSprite bitmapSprite = (BitmapSprite) pAbstractEntity;
		bitmapSprite.x = pStartX;
		bitmapSprite.y = pStartY;
	}

	@Override
	public final void applyValue(AbstractEntity pAbstractEntity, float pX, float pY) {
		BitmapSprite bitmapSprite = (BitmapSprite) pAbstractEntity;
		bitmapSprite.x = pX;
		bitmapSprite.y = pY;
	}

	/**
	 * Linear easing with the caller's duration and wait.
	 */
	public PositionTween(long pDuration, long pWaitDuration) {
		super(0.0F, 0.0F, 0.0F, 0.0F, pDuration, pWaitDuration);
	}

	/**
	 * 300 ms duration, no wait, caller's easing.
	 */
	public PositionTween(Easing pEasing) {
		super(0.0F, 0.0F, 0.0F, 0.0F, 300L, pEasing);
	}
}
