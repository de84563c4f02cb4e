package delay;

import android.os.Handler;
import android.view.View;

import com.cyrenex.animal.game.UrlMainActivity;

/**
 * A posted tick; kind 26 is the web page's countdown: one second less each tick, and at 0 the page
 * can be closed.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 26) {
            UrlMainActivity activity = (UrlMainActivity) target;
            activity.countdown--;
            activity.timeView.setText(String.valueOf(activity.countdown));
            if (activity.countdown > 0) {
                ((Handler) activity.handler).sendEmptyMessage(0);
            } else {
                activity.backEnabled = true;
                activity.timeView.setVisibility(View.GONE);
            }
        }
    }
}
