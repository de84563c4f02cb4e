/*
 * Loads one image off the main thread and hands it to the callback on the main thread. The bytes
 * are looked up in the loader's memory cache under the URL's md5 and downloaded on a miss, then
 * decoded as a GIF or a bitmap. An empty URL, a failed download or any exception ends the task
 * without calling the callback.
 */
package net.selviro;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.util2.GifUtils;
import com.cyrenex.animal.game.sheep.view.view.UrlImageView;
import imaging.BitmapUtil;

// ===============================================================
// ImageTask: Runnable for loading and caching an image in background
// ===============================================================
public final class ImageTask implements Runnable {

    public final ImageLoader loader;
    public final String url;
    public final UrlImageView.LoadCallback callback;

    public ImageTask(ImageLoader imageLoader, final String url, UrlImageView.LoadCallback callback) {
        this.loader = imageLoader;
        this.url = url;
        this.callback = callback;
    }

    /**
     * downloadBytes blocks on network I/O, so this must run on a background thread.
     */
    @Override
    public final void run() {
        try {
            if (TextUtils.isEmpty(url)) return;

            // Check if bytes are cached in memory
            final String key = GifUtils.md5(url);
            byte[] imageBytes = loader.memoryCache.get(key);

            // Download if missing
            if (imageBytes == null) {
                imageBytes = ImageLoader.downloadBytes(url);
                if (imageBytes != null) {
                    // Only successful downloads are cached; a non-200 response gives null, and the
                    // next task for that URL tries again.
                    loader.memoryCache.put(key, imageBytes);
                }
            }

            if (imageBytes == null) return;

            // Prepare drawable (GIF or static)
            Drawable drawable;
            // The format is chosen from the URL, not from the bytes.
            if (GifUtils.isGif(url)) {
                drawable = BitmapUtil.decodeGif(imageBytes);
            } else {
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                drawable = new BitmapDrawable(Resources.getSystem(), bitmap);
            }

            // Callback on main thread
            loader.mainHandler.post(new Runnable() {
                public final void run() {
                    callback.onLoaded(drawable);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
