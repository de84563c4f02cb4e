/*
 * Two-axis counterpart of FloatValueTween: applyEase computes an x and a y from the same easing
 * factor and passes both to applyValue. The lead and end hooks pass the stored start and end
 * points unchanged to applyStart and applyEnd. Both axes share one duration, wait and easing, so
 * they move on the same factor.
 */
package animation.tween;

import app.easing.Easing;
import app.easing.LinearEasing;
import game.animation.InterpolatedTween;
import game.entity.AbstractEntity;

/**
 * Abstract tween that interpolates between two 2D points. Sub-classes decide
 * which pair of properties the values are written to — {@link PositionTween}
 * writes a sprite's offset, {@link SizeTween} writes its scale.
 *
 * <p>The start/end range is mutable through {@link #setRange}.
 */
public abstract class PathTween extends InterpolatedTween {
	public float startX;
	public float startY;

	public float endX;
	public float endY;

	/**
	 * Cached end minus start per axis; constructors and setRange recompute them, so direct writes
	 * to the start or end fields leave them stale.
	 */
	public float deltaX;
	public float deltaY;

	public PathTween(float pStartX, float pEndX, float pStartY, float pEndY, long pDuration) {
		// Linear easing with no wait.
		super(pDuration, 0L, LinearEasing.getInstance());

		this.startX = pStartX;
		this.startY = pStartY;

		this.endX = pEndX;
		this.endY = pEndY;

		this.deltaX = pEndX - pStartX;
		this.deltaY = pEndY - pStartY;
	}

	@Override
	public final void applyEase(AbstractEntity pAbstractEntity, float pFactor) {
		// Example: startX 1, endX 2.75, factor 0.5 gives 1 + 1.75 × 0.5 = 1.875; y is computed the
		// same way from its own delta.
		this.applyValue(pAbstractEntity, this.startX + this.deltaX * pFactor, this.startY + this.deltaY * pFactor);
	}

	/** Replace the tween's start/end range. */
	public final void setRange(float pStartX, float pEndX, float pStartY, float pEndY) {
		this.startX = pStartX;
		this.startY = pStartY;

		this.endX = pEndX;
		this.endY = pEndY;

		this.deltaX = pEndX - pStartX;
		this.deltaY = pEndY - pStartY;
	}

	public PathTween(float pStartX, float pEndX, float pStartY, float pEndY,
			long pDuration, long pWaitDuration) {
		// Same as the five-argument constructor but with the caller's wait duration.
		super(pDuration, pWaitDuration, LinearEasing.getInstance());

		this.startX = pStartX;
		this.startY = pStartY;

		this.endX = pEndX;
		this.endY = pEndY;

		this.deltaX = pEndX - pStartX;
		this.deltaY = pEndY - pStartY;
	}

	/** Tweens from the given start point towards (1, 1). */
	public PathTween(float pStartX, float pStartY, long pDuration, long pWaitDuration, Easing pEasing) {
		super(pDuration, pWaitDuration, pEasing);

		this.startX = pStartX;
		this.startY = pStartY;

		this.endX = 1.0F;
		this.endY = 1.0F;

		// Example: a start of (0.5, 0) gives deltas (0.5, 1).
		this.deltaX = 1.0F - pStartX;
		this.deltaY = 1.0F - pStartY;
	}

	public PathTween(float pStartX, float pEndX, float pStartY, float pEndY, long pDuration, Easing pEase) {
		// Caller's easing with no wait.
		super(pDuration, 0L, pEase);

		this.startX = pStartX;
		this.startY = pStartY;

		this.endX = pEndX;
		this.endY = pEndY;

		this.deltaX = pEndX - pStartX;
		this.deltaY = pEndY - pStartY;
	}

	@Override
	public final void onEnded(AbstractEntity pAbstractEntity) {
		this.applyEnd(pAbstractEntity, this.endX, this.endY);
	}

	@Override
	public final void onLeadHook(AbstractEntity pAbstractEntity) {
		this.applyStart(pAbstractEntity, this.startX, this.startY);
	}

	public abstract void applyEnd(AbstractEntity pAbstractEntity, float pEndX, float pEndY);

	public abstract void applyStart(AbstractEntity pAbstractEntity, float pStartX, float pStartY);

	public abstract void applyValue(AbstractEntity pAbstractEntity, float x, float pY);
}
