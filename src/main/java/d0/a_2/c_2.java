package d0.a_2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** The drawable lookup by resource id (an outlined function kept under this name). */
public final class c_2 {
    private c_2() {}

    public static Drawable b(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
