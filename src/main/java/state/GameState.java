package state;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.puzzle.lucky.match.R;

import java.util.Locale;

/**
 * The bubble game's lives: five at most, and below that one more every ten minutes. They are kept
 * in "prefs_lives" (lives, the time the next one is due, and the millis left to it) and shown on
 * the map's lives button with the time to the next one.
 */
public final class GameState {
    public static final int MAX_LIVES = 5;
    public static final long REFILL_MILLIS = 10 * 60 * 1000L;

    public final Activity activity;
    public final SharedPreferences prefs;
    public int lives;
    /** When the next life is due; 0 while the lives are full. */
    public long endTime;
    public long millisLeft;
    public CountDownTimer timer;

    public GameState(Activity activity) {
        this.activity = activity;
        prefs = activity.getSharedPreferences("prefs_lives", Context.MODE_PRIVATE);
        refresh();
    }

    /**
     * Reads the stored lives, adds those that came due while away, restarts the countdown to the
     * next one and shows the count.
     */
    public void refresh() {
        lives = prefs.getInt("lives", MAX_LIVES);
        endTime = prefs.getLong("end_time", 0);
        long now = System.currentTimeMillis();
        while (lives < MAX_LIVES && endTime <= now) {
            lives++;
            endTime += REFILL_MILLIS;
        }
        if (lives >= MAX_LIVES) {
            lives = MAX_LIVES;
            endTime = 0;
        }
        millisLeft = lives < MAX_LIVES ? endTime - now : 0;
        save();
        if (timer != null) timer.cancel();
        timer = null;
        if (lives < MAX_LIVES) {
            timer = new CountDownTimer(millisLeft, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (activity.isDestroyed()) {
                        cancel();
                        return;
                    }
                    millisLeft = millisUntilFinished;
                    show();
                }

                @Override
                public void onFinish() {
                    if (activity.isDestroyed()) return;
                    lives++;
                    endTime = lives < MAX_LIVES ? System.currentTimeMillis() + REFILL_MILLIS : 0;
                    save();
                    refresh();
                }
            }.start();
        }
        show();
    }

    /** Spends a life; the wait for the next one starts when the lives were full. */
    public void useLife() {
        if (lives <= 0) return;
        if (lives == MAX_LIVES) endTime = System.currentTimeMillis() + REFILL_MILLIS;
        lives--;
        save();
        refresh();
    }

    public void save() {
        prefs.edit().putInt("lives", lives).putLong("millis_left", millisLeft).putLong("end_time", endTime).apply();
    }

    /** The map's lives button, when the map is on screen: "5", or "3 09:59" while one is due. */
    public void show() {
        TextView text = activity.findViewById(R.id.txt_lives);
        if (text == null) return;
        if (lives < MAX_LIVES) {
            long seconds = millisLeft / 1000;
            text.setText(String.format(Locale.getDefault(), "%d  %02d:%02d", lives, seconds / 60, seconds % 60));
        } else {
            text.setText(String.valueOf(lives));
        }
    }
}
