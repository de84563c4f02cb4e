/*
 * Holds what an image decode step needs: the header parsers, an ImageQuery, a BufferPool and a
 * ContentResolver, all set once in the constructor. The static CrashLogger is created when the
 * class loads and is shared by every instance.
 */
package image.decode;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import f3.BufferPool;

import java.util.List;

public final class ImageDecodeContext {

    public final BufferPool arrayPool;
    public final ImageQuery pool;
    public static final CrashLogger defaultInstance = new CrashLogger();
    public final List<ImageHeaderParser> parsers;
    public final ContentResolver contentResolver;

    public ImageDecodeContext(List<ImageHeaderParser> parsers, ImageQuery pool, BufferPool arrayPool, ContentResolver contentResolver) {
        this.pool =pool;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }
}
