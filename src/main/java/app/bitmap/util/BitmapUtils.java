/*
 * Builds ARGB_4444 bitmaps and draws a circle, using the caller's Paint, into a new square one.
 */
package app.bitmap.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class BitmapUtils {

    public static Bitmap createBitmap(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
    }

    // Draws a filled circle of the given radius into a square bitmap
    public static Bitmap createCircle(int radius, Paint paint) {
        int size = radius * 2;
        Bitmap bitmap = createBitmap(size, size);
        Canvas canvas = new Canvas(bitmap);
        float center = radius;
        // The center doubles as the radius, so the circle touches all four edges: radius 10 gives
        // a 20x20 bitmap centered at (10, 10).
        canvas.drawCircle(center, center, center, paint);
        return bitmap;
    }
}
