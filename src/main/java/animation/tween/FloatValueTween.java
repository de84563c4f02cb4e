/*
 * Turns an easing factor into one float between startValue and endValue and hands it to the
 * sub-class's three write methods. applyStart is called from the lead hook, applyValue from
 * applyEase, and applyEnd from the end hook, which writes endValue exactly rather than an
 * interpolated value. Sub-classes choose only which property receives the float.
 */
package animation.tween;

import app.easing.Easing;
import app.easing.LinearEasing;
import game.animation.InterpolatedTween;
import game.entity.AbstractEntity;

/**
 * Interpolates a single float between a start and an end value and asks the
 * sub-class to write it to whatever property the tween drives.
 */
public abstract class FloatValueTween extends InterpolatedTween {
	public float startValue;
	public float endValue;

	/**
	 * Cached endValue minus startValue; every constructor and setRange recompute it, so writing
	 * startValue or endValue directly leaves it stale.
	 */
	public float delta;

	public FloatValueTween(float pStartValue, float pEndValue, long pDuration) {
		super(pDuration, 0L, LinearEasing.getInstance());

		this.startValue = pStartValue;
		this.endValue = pEndValue;

		this.delta = pEndValue - pStartValue;
	}

	@Override
	public final void applyEase(AbstractEntity pAbstractEntity, float pFactor) {
		// Example: start 255, end 0, factor 0.25 gives 255 + (-255 × 0.25) = 191.25.
		this.applyValue(pAbstractEntity, this.startValue + this.delta * pFactor);
	}

	/** Update the start/end range. */
	public final void setRange(float pStartValue, float pEndValue) {
		this.startValue = pStartValue;
		this.endValue = pEndValue;

		this.delta = pEndValue - pStartValue;
	}

	/**
	 * Fixed 500 ms duration and a start of 0, so only the end value, wait and easing vary.
	 */
	public FloatValueTween(float pEndValue, long pWaitDuration, Easing pEasing) {
		super(500L, pWaitDuration, pEasing);

		this.startValue = 0.0F;
		this.endValue = pEndValue;

		this.delta = pEndValue - 0.0F;
	}

	public FloatValueTween(float pStartValue, float pEndValue, long pDuration, long pWaitDuration) {
		super(pDuration, pWaitDuration, LinearEasing.getInstance());

		this.startValue = pStartValue;
		this.endValue = pEndValue;

		this.delta = pEndValue - pStartValue;
	}

	@Override
	public final void onEnded(AbstractEntity pAbstractEntity) {
		this.applyEnd(pAbstractEntity, this.endValue);
	}

	@Override
	public final void onLeadHook(AbstractEntity pAbstractEntity) {
		this.applyStart(pAbstractEntity, this.startValue);
	}

	public abstract void applyEnd(AbstractEntity pAbstractEntity, float pEndValue);

	public abstract void applyStart(AbstractEntity pAbstractEntity, float pStartValue);

	public abstract void applyValue(AbstractEntity pAbstractEntity, float value);
}
