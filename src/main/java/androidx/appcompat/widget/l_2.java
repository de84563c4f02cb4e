package androidx.appcompat.widget;

import android.content.Context;

/** The app's dp-to-pixel helper (an outlined function kept under this name). */
public final class l_2 {
    private l_2() {}

    /** The pixel size of dp density-independent pixels, rounded. */
    public static int d(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
