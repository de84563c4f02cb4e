/*
 * Runnable that clicks one stored button when run, so the click can be handed to the UI thread.
 */
package app.boosters;

import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.widget.GameEnginButton;

final class HammerClickTask implements Runnable {
    private final GameEnginButton button;

    HammerClickTask(GameEnginButton b) {
        button = b;
    }

    @Override
    public void run() {
        button.performClick();
    }
}
