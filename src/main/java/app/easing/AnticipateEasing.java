/*
 * Passes a progress value through one shared Android AnticipateInterpolator, which dips below zero
 * before rising to the end. getInstance hands out a single lazily created wrapper.
 */
package app.easing;

import android.view.animation.AnticipateInterpolator;

public final class AnticipateEasing implements Easing {

    public static AnticipateEasing instance;
    public static final AnticipateInterpolator interpolator = new AnticipateInterpolator();

    /**
     * Creates the wrapper on the first call and returns that same object on every later call.
     */
    public static AnticipateEasing getInstance() {
        if (instance == null) {
            instance = new AnticipateEasing();
        }
        return instance;
    }

    @Override // app.easing.Easing
    public final float ease(float f) {
        return interpolator.getInterpolation(f);
    }
}
