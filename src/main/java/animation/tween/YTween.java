/*
 * Writes the tweened float to the sprite's y only; both default ranges are 0 to 0, so setRange
 * must supply real values.
 */
package animation.tween;

import app.easing.Easing;
import app.sprite.BitmapSprite;
import game.entity.AbstractEntity;

/** Tweens only {@link BitmapSprite#y}. Mirror of {@link XTween}. */
public final class YTween extends FloatValueTween {
	public YTween() {
		// 500 ms, linear, no wait.
		super(0.0F, 0.0F, 500L);
	}

	@Override
	public final void applyEnd(AbstractEntity pAbstractEntity, float pEndValue) {
		((BitmapSprite) pAbstractEntity).y = pEndValue;
	}

	@Override
	public final void applyStart(AbstractEntity pAbstractEntity, float pStartValue) {
		((BitmapSprite) pAbstractEntity).y = pStartValue;
	}

	@Override
	public final void applyValue(AbstractEntity pAbstractEntity, float value) {
		((BitmapSprite) pAbstractEntity).y = value;
	}

	public YTween(long pDuration, long pWaitDuration) {
		super(0.0F, 0.0F, pDuration, pWaitDuration);
	}

	public YTween(Easing pEasing) {
		// Goes through FloatValueTween's easing constructor: start 0, end 0, fixed 500 ms
		// duration, 1000 ms wait.
		super(0.0F, 1000L, pEasing);
	}
}
