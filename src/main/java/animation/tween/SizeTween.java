/*
 * Writes the tweened point to scaleX and scaleY, with x driving scaleX and y driving scaleY.
 * Constructors differ in how they fill the four range values, duration, wait and easing.
 */
package animation.tween;

import app.easing.Easing;
import app.sprite.BitmapSprite;
import game.entity.AbstractEntity;

/**
 * Interpolates scale, driving {@link BitmapSprite#scaleX} and
 * {@link BitmapSprite#scaleY}. Most constructors use the same start and end
 * value on both axes.
 */
public class SizeTween extends PathTween {

	/**
	 * All-zero range: every frame writes scale 0 until setRange replaces it.
	 */
	public SizeTween(long pDuration) {
		super(0.0F, 0.0F, 0.0F, 0.0F, pDuration);
	}

	@Override
	public final void applyEnd(AbstractEntity pAbstractEntity, float pEndX, float pEndY) {
		BitmapSprite bitmapSprite = (BitmapSprite) pAbstractEntity;
		bitmapSprite.scaleX = pEndX;
		bitmapSprite.scaleY = pEndY;
	}

	@Override
	public final void applyStart(AbstractEntity pAbstractEntity, float pStartX, float pStartY) {
		BitmapSprite bitmapSprite = (BitmapSprite) pAbstractEntity;
		bitmapSprite.scaleX = pStartX;
		bitmapSprite.scaleY = pStartY;
	}

	@Override
	public final void applyValue(AbstractEntity pAbstractEntity, float pX, float pY) {
		BitmapSprite bitmapSprite = (BitmapSprite) pAbstractEntity;
		bitmapSprite.scaleX = pX;
		bitmapSprite.scaleY = pY;
	}

	/**
	 * pStartEnd becomes the start and pEndStart the end on both axes, so (1, 2, 300) scales
	 * uniformly from 1 to 2.
	 */
	public SizeTween(float pStartEnd, float pEndStart, long pDuration) {
		super(pStartEnd, pEndStart, pStartEnd, pEndStart, pDuration);
	}

	public SizeTween(float pStartEnd, float pEndStart, long pDuration, long pWaitDuration) {
		super(pStartEnd, pEndStart, pStartEnd, pEndStart, pDuration, pWaitDuration);
	}

	public SizeTween(float pStartEnd, float pEndStart, long pDuration, Easing pEasing) {
		super(pStartEnd, pEndStart, pStartEnd, pEndStart, pDuration, pEasing);
	}

	public SizeTween(float pStartEnd, long pDuration, long pWaitDuration, Easing pEasing) {
		// Uses PathTween's fixed end of (1, 1): a pStartEnd of 2 scales from 2 down to 1 on both
		// axes.
		super(pStartEnd, pStartEnd, pDuration, pWaitDuration, pEasing);
	}

	public SizeTween() {
		// Only the y axis moves, from 1 to 0.8 over 200 ms; x stays at 1.
		super(1.0F, 1.0F, 1.0F, 0.8F, 200L);
	}

	public SizeTween(float pEndX, float pStartY, float pEndY, long pDuration, long pWaitDuration) {
		// The x axis starts at 1.
		super(1.0F, pEndX, pStartY, pEndY, pDuration, pWaitDuration);
	}
}
