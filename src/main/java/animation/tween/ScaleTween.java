/*
 * Writes the tweened float to the sprite's rotation field; both constructors start at 0 and take
 * the end rotation from the caller.
 */
package animation.tween;

import app.easing.Easing;
import app.sprite.BitmapSprite;
import game.entity.AbstractEntity;

/**
 * Tweens {@link BitmapSprite#rotation} from 0 to the given end value.
 */
public final class ScaleTween extends FloatValueTween {
	public ScaleTween(float pEndRotation) {
		// 500 ms, linear, no wait.
		super(0.0F, pEndRotation, 500L);
	}

	@Override
	public final void applyEnd(AbstractEntity pAbstractEntity, float pEndValue) {
		((BitmapSprite) pAbstractEntity).rotation = pEndValue;
	}

	@Override
	public final void applyStart(AbstractEntity pAbstractEntity, float pStartValue) {
		((BitmapSprite) pAbstractEntity).rotation = pStartValue;
	}

	@Override
	public final void applyValue(AbstractEntity pAbstractEntity, float value) {
		((BitmapSprite) pAbstractEntity).rotation = value;
	}

	/**
	 * Routed to the FloatValueTween constructor with a fixed 500 ms duration, so only wait and
	 * easing differ from the one-argument form.
	 */
	public ScaleTween(float pEndRotation, long pWaitDuration, Easing pEasing) {
		super(pEndRotation, pWaitDuration, pEasing);
	}
}
