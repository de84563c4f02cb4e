/*
 * Runnable that turns on auto-open for the activity's map menu view and then starts that view's
 * wheel timer.
 */
package game.lianlian.ui;

import com.cyrenex.animal.game.lianlian.LianMainActivity;

public final class AutoOpenRunnable implements Runnable {
    public final LianMainActivity activity;

    public AutoOpenRunnable(LianMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.mapMenuView.setAutoOpen(true);
        this.activity.mapMenuView.getWheelTimer().start();
    }
}
