package util;

import android.graphics.Bitmap;

/** Pixel reads for the pixel-exact collision test. */
public final class FruitPicker {
    /** The pixel's alpha: 0 where it is transparent or outside the bitmap. */
    public static int getPixel(Bitmap bitmap, int x, int y) {
        if (x < 0 || y < 0 || x >= bitmap.getWidth() || y >= bitmap.getHeight()) {
            return 0;
        }
        return bitmap.getPixel(x, y) >>> 24;
    }
}
