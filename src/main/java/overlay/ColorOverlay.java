/*
 * Tints whatever is already drawn with one color. It never asks to be skipped, and drawContent
 * fills the canvas using SRC_ATOP.
 */
package overlay;

import android.graphics.Canvas;
import android.graphics.PorterDuff;

import game.entity.VisualEntity;
import app.render.CoordinateMapper;
import engine.GameContext;

public class ColorOverlay extends VisualEntity {

	public int color;
	
	public ColorOverlay(GameContext gameContext, int color) {
		super(gameContext);
		this.color = color;
	}

	@Override
	public final boolean shouldSkipDraw(CoordinateMapper coordinateMapper) {
		return false;
	}

	@Override
	public void drawContent(Canvas canvas, CoordinateMapper coordinateMapper) {
		// SRC_ATOP paints only where the canvas already has alpha, so transparent areas stay
		// clear.
		canvas.drawColor(color, PorterDuff.Mode.SRC_ATOP);	
	}
}
