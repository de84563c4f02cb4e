/*
 * Yellow circle sprite: one constructor draws it into a new ARGB_4444 bitmap, and the other wraps
 * an existing bitmap and takes its size.
 */
package game.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class CircleSprite extends BitmapSprite {

    public final Bitmap bitmap;

    public CircleSprite(int w, int h) {
        super(w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint();
        paint.setColor(Color.YELLOW);
        // The radius is half the shorter side, so a 40×20 bitmap gets radius 10 centred at (20,
        // 10).
        canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, paint);
        bitmap = bmp;
    }

    /** A circle already drawn, shared by sprites of one size. */
    public CircleSprite(Bitmap circle) {
        super(circle.getWidth(), circle.getHeight());
        bitmap = circle;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }
}
