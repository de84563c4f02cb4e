/*
 * Passes a progress value through one shared Android OvershootInterpolator, which goes past the
 * end value and then settles back. getInstance hands out a single lazily created wrapper.
 */
package app.easing;

import android.view.animation.OvershootInterpolator;

public final class OvershootEasing implements Easing {

    public static OvershootEasing instance;
    public static final OvershootInterpolator interpolator = new OvershootInterpolator();

    /**
     * Creates the wrapper on the first call and returns that same object on every later call.
     */
    public static OvershootEasing getInstance() {
        if (instance == null) {
            instance = new OvershootEasing();
        }
        return instance;
    }

    @Override // app.easing.Easing
    public final float ease(float f) {
        return interpolator.getInterpolation(f);
    }
}
