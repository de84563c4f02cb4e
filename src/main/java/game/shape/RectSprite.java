/*
 * Fills a new w×h ARGB_4444 bitmap with solid yellow once at construction; getBitmap returns that
 * same bitmap on every call.
 */
package game.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class RectSprite extends BitmapSprite {

    public final Bitmap bitmap;

    public RectSprite(int w, int h) {
        super(w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint();
        paint.setColor(Color.YELLOW);
        // The rectangle spans the whole bitmap, so every pixel is filled.
        canvas.drawRect(0, 0, w, h, paint);
        bitmap = bmp;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }
}
