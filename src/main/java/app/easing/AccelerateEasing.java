/*
 * Passes an animation progress value through one shared Android AccelerateInterpolator, so output
 * changes slowly at first and then faster.
 */
package app.easing;

import android.view.animation.AccelerateInterpolator;

public final class AccelerateEasing implements Easing {

    public static AccelerateEasing instance;
    public static final AccelerateInterpolator interpolator = new AccelerateInterpolator();

    @Override // app.easing.Easing
    public final float ease(float f) {
        return interpolator.getInterpolation(f);
    }
}
