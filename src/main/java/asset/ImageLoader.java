/*
 * Abstract base holding the Android Context it was built with and an initially empty list of image
 * sources.
 */
package asset;

import android.content.Context;

import config.EffectConfig;

import java.util.ArrayList;

public abstract class ImageLoader<T extends ImageSource, S extends EffectConfig> {
    public final Context context;
    /**
     * 图片容器
     */
    public final ArrayList<T> items = new ArrayList<>();

    public ImageLoader(Context context) {
        this.context = context;
    }

}
