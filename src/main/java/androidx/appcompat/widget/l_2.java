package androidx.appcompat.widget;

import android.content.Context;

/**
 * Screen measures: dp to pixels, and the screen width.
 */
public final class l_2 {

    /** [dp] density-independent pixels in pixels, rounded. */
    public static int d(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The screen width in pixels. */
    public static int g(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
