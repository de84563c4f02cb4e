package engine;

import android.graphics.Canvas;

import app.render.CoordinateMapper;

/**
 * Drawn by the engine view each frame, lower layers first, while visible.
 */
public interface Drawable {
    void draw(Canvas canvas, CoordinateMapper mapper);

    int getLayer();

    boolean isVisible();
}
