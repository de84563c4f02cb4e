package asset;

import android.content.Context;

import decoder.ImageDecoder;

import java.util.ArrayList;

/**
 * Base for loaders that hold a context and a list of image sources.
 */
public abstract class ImageLoader<T extends ImageSource, S extends ImageDecoder> {
    public final Context context;
    /**
     * 图片容器
     */
    public final ArrayList<T> items = new ArrayList<>();

    public ImageLoader(Context context) {
        this.context = context;
    }

}
