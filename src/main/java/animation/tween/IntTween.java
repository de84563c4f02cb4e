/*
 * Writes each tweened float to the sprite's alpha, casting to int, which truncates toward zero;
 * the entity passed in must be a BitmapSprite or the cast throws ClassCastException.
 */
package animation.tween;

import app.sprite.BitmapSprite;
import game.entity.AbstractEntity;

/**
 * Tween that casts the interpolated float to {@code int} before writing it
 * to {@link BitmapSprite#alpha}.
 */
public class IntTween extends FloatValueTween {

	public IntTween(float pStartValue, float pEndValue, long pDuration) {
		super(pStartValue, pEndValue, pDuration);
	}

	@Override
	public final void applyEnd(AbstractEntity pAbstractEntity, float pEndValue) {
		((BitmapSprite) pAbstractEntity).alpha = (int) pEndValue;
	}

	@Override
	public final void applyStart(AbstractEntity pAbstractEntity, float pStartValue) {
		((BitmapSprite) pAbstractEntity).alpha = (int) pStartValue;
	}

	/**
	 * Because of truncation, a fade from 255 to 0 at factor 0.25 writes 191, not 191.25 or 192.
	 */
	@Override
	public final void applyValue(AbstractEntity pAbstractEntity, float value) {
		((BitmapSprite) pAbstractEntity).alpha = (int) value;
	}

	public IntTween(float pStartValue, float pEndValue, long pDuration, long pWaitDuration) {
		super(pStartValue, pEndValue, pDuration, pWaitDuration);
	}
}
