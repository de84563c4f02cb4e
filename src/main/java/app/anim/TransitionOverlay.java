/*
 * Plays a two-phase transition over the activity. show() adds an overlay to the content view and
 * slides two images in. When the slide-in ends, onAnimationEnd starts the slide-out and calls the
 * listener. When the slide-out ends, it removes the overlay. The showing flag is the only thing
 * that tells the two phases apart, so one callback drives both.
 */
package app.anim;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.puzzle.lucky.match.R;

public final class TransitionOverlay implements
        View.OnTouchListener,
        Animation.AnimationListener {

    public interface TransitionListener {
        void onHidden();
    }

    public final Activity activity;
    public ViewGroup overlayRoot;
    /**
     * True from show() until the slide-in ends; onAnimationEnd reads it to choose between starting
     * the slide-out and removing the overlay.
     */
    public boolean showing;
    /**
     * Must be set before the slide-in ends, because onAnimationEnd calls it unconditionally.
     */
    public TransitionListener listener;

    public TransitionOverlay(Activity activity) {
        this.activity = activity;
    }

    public final void show() {
        showing = true;
        ViewGroup root = (ViewGroup) findView(android.R.id.content);
        overlayRoot = (ViewGroup) LayoutInflater.from(activity)
                .inflate(R.layout.view_transition, root, false);

        // Consuming every touch on the overlay keeps taps from reaching the views underneath while
        // the transition runs.
        overlayRoot.setOnTouchListener(this);
        root.addView(overlayRoot);

        Animation leftIn  = AnimationUtils.loadAnimation(activity, R.anim.transition_show_left);
        Animation rightIn = AnimationUtils.loadAnimation(activity, R.anim.transition_show_right);
        // Only the right-hand animation reports its end, so each phase advances once rather than
        // twice.
        rightIn.setAnimationListener(this);

        findView(R.id.image_translate_left).startAnimation(leftIn);
        findView(R.id.image_translate_right).startAnimation(rightIn);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        return true;
    }

    @Override
    public final void onAnimationStart(Animation a) {}

    @Override
    public final void onAnimationRepeat(Animation a) {}

    @Override
    public final void onAnimationEnd(Animation a) {
        if (showing) {
            // Animation show done → next move: hide
            Animation leftOut  = AnimationUtils.loadAnimation(activity, R.anim.transition_hide_left);
            Animation rightOut = AnimationUtils.loadAnimation(activity, R.anim.transition_hide_right);
            rightOut.setAnimationListener(this);

            findView(R.id.image_translate_left).startAnimation(leftOut);
            findView(R.id.image_translate_right).startAnimation(rightOut);

            // This fires as the slide-out begins, not after the overlay is removed; clearing
            // showing makes the next end remove the overlay.
            listener.onHidden();
            showing = false;
        } else {
            // Animation hide done → remove overlay
            ViewGroup root = (ViewGroup) findView(android.R.id.content);
            root.removeView(overlayRoot);
        }
    }

    public final View findView(int id) {
        return activity.findViewById(id);
    }
}
