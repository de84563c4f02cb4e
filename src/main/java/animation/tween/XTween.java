/*
 * Writes the tweened float to the sprite's x only.
 */
package animation.tween;

import app.sprite.BitmapSprite;
import game.entity.AbstractEntity;

/** Tweens only {@link BitmapSprite#x}. */
public final class XTween extends FloatValueTween {
	@Override
	public final void applyEnd(AbstractEntity pAbstractEntity, float pEndValue) {
		((BitmapSprite) pAbstractEntity).x = pEndValue;
	}

	@Override
	public final void applyStart(AbstractEntity pAbstractEntity, float pStartValue) {
		((BitmapSprite) pAbstractEntity).x = pStartValue;
	}

	@Override
	public final void applyValue(AbstractEntity pAbstractEntity, float value) {
		((BitmapSprite) pAbstractEntity).x = value;
	}

	public XTween() {
		// Start and end both 0, 300 ms duration and 300 ms wait, linear; x is written as 0 until
		// setRange sets a real range.
		super(0.0F, 0.0F, 300L, 300L);
	}
}
