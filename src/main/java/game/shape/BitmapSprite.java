/*
 * Fixes a sprite's pixel size at construction and leaves getBitmap to subclasses; bounds starts as
 * -1 on all sides.
 */
package game.shape;

import android.graphics.Bitmap;
import android.graphics.Rect;

/** Base for sprites backed by a Bitmap. */
public abstract class BitmapSprite {

    public final int width;
    public final int height;
    public final Rect bounds = new Rect(-1, -1, -1, -1);

    public BitmapSprite(int w, int h) {
        width = w;
        height = h;
    }

    public abstract Bitmap getBitmap();
}
