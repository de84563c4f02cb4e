/*
 * Passes a progress value through one shared Android LinearInterpolator, so output equals input.
 * getInstance hands out a single lazily created wrapper.
 */
package app.easing;

import android.view.animation.LinearInterpolator;

public final class LinearEasing implements Easing {

    public static LinearEasing instance;
    public static final LinearInterpolator interpolator = new LinearInterpolator();

    /**
     * Creates the wrapper on the first call and returns that same object on every later call.
     */
    public static LinearEasing getInstance() {
        if (instance == null) {
            instance = new LinearEasing();
        }
        return instance;
    }

    @Override // app.easing.Easing
    public final float ease(float f) {
        return interpolator.getInterpolation(f);
    }
}
