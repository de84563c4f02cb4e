package scene;

import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.GameEngineBaseActivity;
import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.widget.GameEngineView;

import engine.GameContext;

/**
 * The base of a match-3 scene: the engine its parts run in, drawn by the screen's engine view.
 * onEnter and onExit mark the scene coming to the front and leaving it.
 */
public abstract class AdFlags {
    public final GameContext context = new GameContext();

    public AdFlags(GameEngineBaseActivity activity, GameEngineView view) {
        view.setListener(context);
        context.view = view;
    }

    public abstract void onEnter();

    public abstract void onExit();
}
