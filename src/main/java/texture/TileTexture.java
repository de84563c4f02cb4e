package texture;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import asset.ImageSource;

/** A texture of the match-3 engine: one bitmap from the app's drawables, drawn at its pixel size. */
public final class TileTexture implements ImageSource {
    public Bitmap bitmap;

    public TileTexture(Resources resources, int drawableId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        bitmap = BitmapFactory.decodeResource(resources, drawableId, options);
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void release() {
        bitmap.recycle();
    }
}
