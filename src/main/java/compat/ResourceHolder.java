/*
 * Static pass-throughs to ContextCompat that look up a colour and a drawable by resource id; the
 * nested DrawableLoader holds the drawable lookup.
 */
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** The board's resource lookups: colour and drawable by id, through ContextCompat. */
public final class ResourceHolder {
    /**
     * No instances; both classes offer only static methods.
     */
    private ResourceHolder() {}

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static final class DrawableLoader {
        private DrawableLoader() {}

        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
