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

    /** Whether this frame's draw is skipped though the object is visible; by default it never is. */
    default boolean shouldSkipDraw(CoordinateMapper mapper) {
        return false;
    }
}
