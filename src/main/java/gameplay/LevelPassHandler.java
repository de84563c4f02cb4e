package gameplay;

import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.GameEngineBaseActivity;

import dialog3.LevelPassDialog;

/** The pass dialog's listener as its next-level click reads it: the screen the level was won on. */
public interface LevelPassHandler extends LevelPassDialog.Listener {
    GameEngineBaseActivity getHost();
}
