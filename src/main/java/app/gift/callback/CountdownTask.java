/*
 * Refreshes the countdown label of a GameMainView for a given number of remaining seconds. When
 * the level index is below 6, it instead sets gameOver on the game view, clears the label and
 * shows the no-limit background. Otherwise it formats minutes and seconds, updates the stars, and
 * at one third of the total time sends message 5 to the view's handler.
 */
package app.gift.callback;

import com.cyrenex.animal.game.lianlian.view.GameMainView;
import com.puzzle.lucky.match.R;

public final class CountdownTask implements Runnable {
    private final GameMainView gameView;
    private final int seconds;

    public CountdownTask(GameMainView gameView, int n) {
        this.gameView = gameView;
        this.seconds = n;
    }

    @Override
    public final void run() {
        String secondText;
        String minuteText;
        if (this.gameView.activity.mapMenuView.getLevelIndexz() < 6) {
            this.gameView.activity.gameMainView.getGameView().gameOver = true;
            this.gameView.timeBgText.setText("");
            this.gameView.timeBgText.setBackgroundResource(R.mipmap.game_time_bg_no_limit);
            return;
        }
        long millis = ((long) this.seconds) * 1000;
        // Example: 125 seconds gives 125000 ms, so minutePart is 2 and secondPart is 5. Minutes
        // wrap back to 0 at each full hour.
        long minutePart = (millis % 3600000) / 60000;
        long secondPart = (millis % 60000) / 1000;
        // Below 10, the value goes to a helper together with a "0" string; at 10 or more, it is
        // turned into text directly.
        if (secondPart < 10) {
            secondText = androidx.appcompat.widget.d_2.d("0", secondPart, "");
        } else {
            secondText = "" + secondPart;
        }
        if (minutePart < 10) {
            minuteText = androidx.appcompat.widget.d_2.d("0", minutePart, "");
        } else {
            minuteText = "" + minutePart;
        }
        this.gameView.timeBgText.setText(minuteText + ":" + secondText);
        this.gameView.timeBgText.setBackgroundResource(R.mipmap.game_time_bg);
        this.gameView.updateStars();
        // This matches only on the exact tick where seconds equals getAlltimesss() divided by 3
        // with integer division. With 600, that is second 200.
        if (this.seconds == this.gameView.getGameView().getAlltimesss() / 3) {
            this.gameView.messageHandler.sendEmptyMessage(5);
        }
    }
}
