package delay;

import com.cyrenex.animal.game.UrlMainActivity;

/** A delayed step of a screen, by kind (a merged lambda kept under this name). */
public final class DelayedRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 26) {
            // The web game's countdown: one tick a second; at 0 the close button and back work.
            UrlMainActivity activity = (UrlMainActivity) target;
            activity.countdown--;
            activity.timeView.setText(String.valueOf(activity.countdown));
            if (activity.countdown > 0) {
                ((android.os.Handler) activity.handler).sendEmptyMessage(0);
            } else {
                activity.backEnabled = true;
            }
        }
    }
}
