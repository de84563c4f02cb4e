/*
 * Tracks up to five lives that refill at one every ten minutes. refreshLives reads the stored
 * count and end time, credits lives for time that passed while away and starts a countdown for the
 * rest. Each tick writes mm:ss to the timer view, and each finish adds a life and restarts the
 * countdown until five is reached. updateLivesView shows the count and the add-life button.
 * refreshLives looks up the views, so it must run first, because the timer callbacks use timerView
 * without a null check.
 */
package game.lives;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.puzzle.lucky.match.R;

import java.util.Locale;

public final class LivesManager {

    public final Activity activity;
    public final SharedPreferences preferences;

    public CountDownTimer countDownTimer;
    public long remainingMillis;
    public long endTime;
    public int lives;
    public TextView livesCountView;
    public ImageView addLifeButton;
    public TextView timerView;

    public LivesManager(Activity activity) {
        this.activity = activity;
        this.preferences = activity.getSharedPreferences("prefs_livesss", Context.MODE_PRIVATE);
    }

    public final void refreshLives() {
        // Get views from the activity
        if (livesCountView == null)
            livesCountView = activity.findViewById(R.id.txt_lives_count);

        if (addLifeButton == null)
            addLifeButton = activity.findViewById(R.id.btn_add_live);

        if (timerView == null)
            timerView = activity.findViewById(R.id.txt_lives_time);

        // A missing value counts as a full five, and at five no countdown is needed.
        lives = preferences.getInt("livess", 5);
        if (lives == 5) {
            updateLivesView();
            return;
        }

        endTime = preferences.getLong("end_times", 0);
        remainingMillis = endTime - System.currentTimeMillis();

        // If the deadline passed 25 minutes ago, elapsed is 1,500,000 ms: 1,500,000 / 600,000 = 2,
        // plus 1 for the life due at endTime itself, gives 3 lives. The leftover of 300,000 leaves
        // 5 minutes on the next one.
        if (remainingMillis < 0) {
            long elapsedSinceEnd = -remainingMillis;
            int extraLives = (int) (elapsedSinceEnd / (10 * 60 * 1000)) + 1;
            long leftover = elapsedSinceEnd % (10 * 60 * 1000);

            lives += extraLives;
            remainingMillis = 10 * 60 * 1000 - leftover;

            if (lives >= 5) {
                lives = 5;
                remainingMillis = 0;
                endTime = 0;
            } else {
                startCountdown();
            }
        } else {
            startCountdown();
        }

        updateLivesView();
    }

    public final void startCountdown() {
        // endTime is recomputed from now, so it matches the timer that is about to start.
        endTime = System.currentTimeMillis() + remainingMillis;

        // The old timer is cancelled so only one runs, since onFinish calls this method again.
        if (countDownTimer != null) countDownTimer.cancel();

        countDownTimer = new CountDownTimer(remainingMillis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                // 125,000 ms is 125 s, which shows as "02:05".
                int min = (int) (millisUntilFinished / 1000) / 60;
                int sec = (int) (millisUntilFinished / 1000) % 60;
                String timeLeft = String.format(Locale.getDefault(), "%02d:%02d", min, sec);
                timerView.setText(timeLeft);
            }

            @Override
            public void onFinish() {
                if (lives < 5) {
                    lives++;
                    if (lives != 5) {
                        remainingMillis = 10 * 60 * 1000;
                        startCountdown();
                    } else {
                        remainingMillis = 0;
                        endTime = 0;
                        timerView.setText("--:--");
                    }
                }
                updateLivesView();
            }
        };
        countDownTimer.start();

    }

    public final void updateLivesView() {
        // A negative count is clamped to zero. With no views found yet, the method returns before
        // drawing anything.
        if (lives <= 0)
            lives = 0;

        if (livesCountView == null)
            return;

        livesCountView.setText(String.valueOf(lives));
        if (lives == 0) {
            livesCountView.setText("0");
            addLifeButton.setVisibility(View.VISIBLE);
        } else {
            livesCountView.setText(lives + "");
            addLifeButton.setVisibility(View.VISIBLE);
            // The add-life button is hidden only when lives are full.
            if (lives == 5) {
                addLifeButton.setVisibility(View.INVISIBLE);
                timerView.setText("--:--");
            }
        }
    }
}
