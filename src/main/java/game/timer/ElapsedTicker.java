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
     * Adds a fixed second per tick; ms is the time remaining, so it is ignored.
     */
    @Override public void onTick(long ms) {
        timer.elapsedMillis += 1000L;
        timer.updateText();
    }
    @Override public void onFinish() {}
}
