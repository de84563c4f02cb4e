/*
 * Resolves color state lists and drawables for a context. A color lookup first checks a cache
 * shared under one lock and keyed by resources plus theme. On a miss it inflates XML color
 * resources and caches the result. Anything else falls back to the framework call that fits the
 * API level.
 */
package app.compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.f0_2;

import f0.b_2;
import f0.f_2;

import java.util.WeakHashMap;

/**
 * Helpers for resolving framework resources with AndroidX compatibility fallbacks.
 */
@SuppressLint("RestrictedAPI")
public final class ResourcesCompatHelper {

    /**
     * Loads a {@link ColorStateList} for the given color resource id, caching
     * inflated lists per resources and theme.
     */
    public static ColorStateList loadColorStateList(@NonNull Context context, int colorRes) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Resources and theme together form the key, so the same id gets separate entries for each
        // theme.
        f_2.d_2 cacheKey = new f_2.d_2(resources, theme);
        Object lock = f_2.c;
        ColorStateList inflated;
        ColorStateList result;
        // On a valid cache hit, this labeled block is left by a break with result already set,
        // which skips the result = null below.
        cached: {
            synchronized (lock) {
                SparseArray<f_2.c_2> entries = f_2.b.get(cacheKey);
                inflated = null;
                if (entries != null && entries.size() > 0) {
                    f_2.c_2 entry = entries.get(colorRes);
                    if (entry != null) {
                        // Use the cached entry only if configuration and theme still match
                        if (entry.b.equals(resources.getConfiguration())
                                && (theme == null && entry.c == 0 || theme != null && entry.c == theme.hashCode())) {
                            result = entry.a;
                            break cached;
                        }
                        // A stale entry is removed so a freshly inflated list can take its place
                        // below.
                        entries.remove(colorRes);
                    }
                }
                result = null;
            }
        }
        if (result == null) {
            // One TypedValue per thread is reused across calls, so each lookup does not allocate a
            // new one.
            ThreadLocal<TypedValue> tempValue = f_2.a;
            TypedValue value = tempValue.get();
            if (value == null) {
                value = new TypedValue();
                tempValue.set(value);
            }
            // Passing true resolves references, so an id that points at another resource yields
            // the type of the final value.
            resources.getValue(colorRes, value, true);
            int type = value.type;
            // Plain color values are left to the framework; only XML resources are inflated here
            if (type < 28 || type > 31) {
                XmlResourceParser xml = resources.getXml(colorRes);
                try {
                    inflated = b_2.a(resources, xml, theme);
                } catch (Exception e) {
                    // A failed inflation is not rethrown: inflated stays null, and the framework
                    // branch below handles the id.
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
                }
            }
            if (inflated != null) {
                // The lock was released during inflation, so the map is looked up again rather
                // than reusing the entries found in the first block.
                synchronized (f_2.c) {
                    WeakHashMap<f_2.d_2, SparseArray<f_2.c_2>> caches = f_2.b;
                    SparseArray<f_2.c_2> entries = caches.get(cacheKey);
                    if (entries == null) {
                        entries = new SparseArray<>();
                        caches.put(cacheKey, entries);
                    }
                    // The list is stored together with its configuration and theme, so the check
                    // above can reject it after either one changes.
                    entries.append(colorRes, new f_2.c_2(inflated, cacheKey.a.getConfiguration(), theme));
                    result = inflated;
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                result = f_2.b_2.b(resources, colorRes, theme);
            } else {
                // Before API 23 this framework call takes no theme, so theme attributes are not
                // applied on this path.
                result = resources.getColorStateList(colorRes);
            }
        }
        return result;
    }

    /**
     * Loads a {@link Drawable} for the given drawable resource id.
     */
    @Nullable
    public static Drawable loadDrawable(@NonNull Context context, int drawableRes) {
        // No caching or fallback happens here; the result, which may be null, comes straight from
        // the shared f0_2 instance.
        return f0_2.d().f(context, drawableRes);
    }
}
