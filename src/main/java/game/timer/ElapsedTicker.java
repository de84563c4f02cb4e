package game.timer;

import android.os.CountDownTimer;

// Custom CountDownTimer that increments elapsedMillis each tick
public final class ElapsedTicker extends CountDownTimer {
    public final GameTimer timer;

    public ElapsedTicker(GameTimer gt) {
        super(999999999999L, 1000); // big duration so it doesn't finish
        timer = gt;
    }
    /**
     * Adds a fixed second per tick; ms is the time remaining, used only to skip the immediate tick at start.
     */
    @Override public void onTick(long ms) {
        if (ms > 999999999999L - 1000L) return; // first tick fires at time zero
        timer.elapsedMillis += 1000L;
        timer.updateText();
    }
    @Override public void onFinish() {}
}
