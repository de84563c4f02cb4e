package app.boosters;

import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.GameEngineBaseActivity;

/** One tutorial: shows its overlay, lit cells and hand on the board of {@code activity}. */
public interface BoosterAction {
    void activate(GameEngineBaseActivity activity);
}
