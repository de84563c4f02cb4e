package geometry;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.render.CoordinateMapper;
import engine.GameContext;
import game.entity.VisualEntity;

/**
 * A sprite's box in board units: position, size and the paint it is drawn with. The plain box
 * draws as a filled rectangle in the paint's colour; sprites draw their own content instead.
 * A pooled sprite goes back to its pool when it leaves the engine.
 */
public class Rect2 extends VisualEntity {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float x;
    public float y;
    public float width;
    public float height;

    public Rect2(GameContext context, float width, float height) {
        super(context);
        this.width = width;
        this.height = height;
    }

    /** Places the box so that its centre is at {@code x}, as its callers pass a centre. */
    public void setX(float x) {
        setCenterX(x);
    }

    public void setY(float y) {
        setCenterY(y);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public float centerX() {
        return x + width / 2;
    }

    public float centerY() {
        return y + height / 2;
    }

    /** Places the box so that its centre is at {@code centerX}. */
    public void setCenterX(float centerX) {
        x = centerX - width / 2;
    }

    public void setCenterY(float centerY) {
        y = centerY - height / 2;
    }

    @Override
    public void drawContent(Canvas canvas, CoordinateMapper mapper) {
        drawSprite(canvas, mapper);
    }

    public void drawSprite(Canvas canvas, CoordinateMapper mapper) {
        canvas.drawRect(mapper.mapX(x), mapper.mapY(y), mapper.mapX(x + width), mapper.mapY(y + height), paint);
    }

    @Override
    public void onDetached() {
        release();
    }

    /** Returns a pooled sprite to its pool; a sprite with no pool keeps nothing to release. */
    public void release() {
    }
}
