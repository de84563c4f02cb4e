/*
 * Adds drawing to AbstractEntity. draw always runs the optional prepareDraw hook before the
 * subclass's drawContent. The engine can read the draw layer and visibility through getLayer and
 * isVisible.
 */
package game.entity;

import android.graphics.Canvas;

import app.render.CoordinateMapper;
import engine.Drawable;
import engine.GameContext;

public abstract class VisualEntity extends AbstractEntity implements Drawable {

    public int layer;
    public boolean visible;

    public final float baseSize;
    public float offsetX;
    public float offsetY;

    public VisualEntity(GameContext engine) {
        super(engine);
        this.visible = true;
        // baseSize is read once from the mapper's scale here and is final, so later scale changes
        // do not update it.
        this.baseSize = engine.mapper.getScale();
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
    }
    
    public void prepareDraw() {}
    
    public abstract void drawContent(Canvas canvas, CoordinateMapper mapper);

    @Override
    public final void draw(Canvas canvas, CoordinateMapper mapper) {
        prepareDraw();
        drawContent(canvas, mapper);
    }

    @Override
    public final int getLayer() {
        return layer;
    }

    @Override
    public final boolean isVisible() {
        return (visible);
    }
}
