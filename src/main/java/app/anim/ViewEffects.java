/*
 * Static helpers for button feedback: a press that shrinks and darkens the view, and entrances
 * that pop it in from scale 0. Each effect uses the view's ViewPropertyAnimator, which starts by
 * itself on the next frame without a start() call.
 */
package app.anim;

import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;

public final class ViewEffects {

    public static final BounceInterpolator bounceInterpolator = new BounceInterpolator();
    public static final OvershootInterpolator overshootInterpolator = new OvershootInterpolator();

    public static void clearPressEffect(View v) {
        if (v.getBackground() != null) {
            // Removes the darkening that applyPressEffect adds; invalidate redraws even when there
            // is no background.
            v.getBackground().clearColorFilter();
        }
        v.invalidate();
    }

    public static void applyPressEffect(View v) {
        try {
            // SRC_ATOP tints only the pixels the background actually draws, so transparent areas
            // stay clear. Alpha 0x77 gives roughly 47% black.
            if (v.getBackground() != null) {
                // Semi-transparent black
                v.getBackground().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                v.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Pop in
    public static void popIn(View v) {
        // Scale 0 hides the view until the delay ends; the overshoot carries it past full size
        // before it settles at 1.
        v.setScaleX(0);
        v.setScaleY(0);
        v.animate()
                .setStartDelay(300)
                .setDuration(200)
                .scaleX(1)
                .scaleY(1)
                .setInterpolator(overshootInterpolator);
    }

    public static void popInDelayed(View v, long delay) {
        v.setScaleX(0);
        v.setScaleY(0);
        // Each step adds 75 ms to the base 300 ms, so passing indices 0, 1, 2 makes items pop one
        // after another; delay 4 gives 600 ms.
        v.animate()
                .setStartDelay(300 + delay * 75)
                .setDuration(200)
                .scaleX(1)
                .scaleY(1)
                .setInterpolator(overshootInterpolator);
    }

    public static void popInLate(final View v) {
        v.setScaleX(0);
        v.setScaleY(0);
        v.animate()
                .setStartDelay(3000)
                .setDuration(200)
                .scaleX(1)
                .scaleY(1)
                .setInterpolator(overshootInterpolator);
    }

    public static void attachPressListener(final View target) {
        target.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Shrinks the view to 80% over 300 ms with a bounce. A new animate() call
                        // on the same properties replaces any scale animation still running.
                        target.animate()
                                .setStartDelay(0)
                                .setDuration(300)
                                .scaleX(0.8f)
                                .scaleY(0.8f)
                                .setInterpolator(bounceInterpolator);
                        applyPressEffect(v);
                        break;

                    // A move also restores full size, so the pressed look ends as soon as the
                    // finger moves, even if it stays on the view.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_MOVE:
                        target.animate()
                                .setStartDelay(0)
                                .setDuration(300)
                                .scaleX(1)
                                .scaleY(1)
                                .setInterpolator(bounceInterpolator);
                        clearPressEffect(v);
                        break;
                }
                // Returning false leaves the touch unconsumed, so the view's own click handling
                // still runs after these effects.
                return false;
            }
        });
    }
}
