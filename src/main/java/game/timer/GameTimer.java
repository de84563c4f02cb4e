/*
 * Shows elapsed play time as mm:ss in a TextView. start2 finds the view, zeroes the count and
 * starts an ElapsedTicker, which adds a second per tick and refreshes the text; stop cancels that
 * ticker.
 */
package game.timer;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.puzzle.lucky.match.R;

import java.util.Locale;

/**
 * Counts elapsed game time using a CountDownTimer that ticks every second.
 */
public final class GameTimer {

    public final Activity activity;
    public TextView timerText;
    public long elapsedMillis = 0L;
    public CountDownTimer countDown;

    public GameTimer(Activity activity) {
        this.activity = activity;
    }

    public void start2() {
        timerText = activity.findViewById(R.id.game_times);
        elapsedMillis = 0L;
        updateText();

        // Cancelling any earlier ticker keeps a restart from counting each second twice.
        if (countDown != null) countDown.cancel();
        // Count up from 0 until stopped
        countDown = new ElapsedTicker(this).start();
    }

    public void stop() {
        if (countDown != null) countDown.cancel();
    }

    public void updateText() {
        if (elapsedMillis == 0L) {
            timerText.setText("00:00");
        } else {
            // For example, 125000 ms gives 125 s, shown as 02:05.
            int total = (int) (elapsedMillis / 1000);
            int min = total / 60;
            int sec = total % 60;
            timerText.setText(String.format(Locale.getDefault(), "%02d:%02d", min, sec));
        }
    }
}
