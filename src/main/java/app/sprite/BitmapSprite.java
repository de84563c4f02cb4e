/*
 * Draws a bitmap at the sprite's position with scale, alpha and rotation, mapping game coordinates
 * to screen ones through a CoordinateMapper. Scale works about pivotX and pivotY, and rotation
 * works about centerX and centerY. Both pairs are measured from the top-left corner and set to the
 * middle by the constructor and by setBitmap.
 */
package app.sprite;

import android.graphics.Canvas;
import android.graphics.Matrix;

import asset.ImageSource;
import engine.GameContext;
import geometry.Rect2;
import app.render.CoordinateMapper;

public class BitmapSprite extends Rect2 {
    public final Matrix matrix = new Matrix();

    public ImageSource bitmap;
    /**
     * 缩放比例
     */
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float alpha = 255f;
    public float rotation;
    // 缩放中心（相对精灵左上角）
    public float pivotX;
    public float pivotY;
    // 旋转中心（相对精灵左上角）
    public float centerX, centerY;

    public BitmapSprite(GameContext context, float x, float y, ImageSource mBitmap) {
        super(context, mBitmap.getWidth(), mBitmap.getHeight());
        bitmap = mBitmap;
        pivotX = centerX = width / 2.0F;
        pivotY = centerY = height / 2.0F;
    }

    /** Shows {@code texture}, the sprite taking its size, with its pivots in its middle. */
    public final void setBitmap(ImageSource texture) {
        bitmap = texture;
        width = texture.getWidth();
        height = texture.getHeight();
        pivotX = centerX = width / 2f;
        pivotY = centerY = height / 2f;
    }


    @Override
    public final void drawSprite(Canvas canvas, CoordinateMapper mapper) {
        // Shifting by (1 - scale) times the pivot keeps the pivot fixed: width 100, pivotX 50 and
        // scaleX 0.5 give an offset of 25, so the 50-wide image spans x+25 to x+75.
        float offsetX = (1 - scaleX) * pivotX;
        float offsetY = (1 - scaleY) * pivotY;
        matrix.reset();
        // Negative scales clamp to 0 instead of mirroring. The post calls apply scale first, then
        // placement, then rotation about the mapped rotation center.
        matrix.postScale(Math.max(scaleX, 0) * mapper.getScale(), Math.max(scaleY, 0) * mapper.getScale());
        matrix.postTranslate(mapper.mapX(x + offsetX), mapper.mapY(y + offsetY));
        matrix.postRotate(rotation, mapper.mapX(x + centerX), mapper.mapY(y + centerY));
        // Alpha is clamped to 0–255 and truncated, so 300 draws as 255.
        paint.setAlpha(alpha < 0 ? 0 : (alpha > 255 ? 255 : (int) alpha));
        canvas.drawBitmap(bitmap.getBitmap(), matrix, paint);
    }
}
