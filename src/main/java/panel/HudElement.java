package panel;

import com.cyrenex.animal.game.puzzle.smartcleargame.foundation.ui.GameEngineBaseActivity;

import engine.GameContext;
import game.entity.AbstractEntity;

/**
 * A HUD view kept in step with the game: it resets when it starts in the engine, and whenever an
 * event marks it dirty it refreshes its views once, on the UI thread, in the next frame.
 */
public abstract class HudElement extends AbstractEntity {
    public final GameEngineBaseActivity activity;
    public boolean dirty;

    public HudElement(GameEngineBaseActivity activity, GameContext context) {
        super(context);
        this.activity = activity;
    }

    public abstract void reset();

    public abstract void refresh();

    @Override
    public void onStarted() {
        reset();
    }

    @Override
    public void onUpdate(long dt) {
        if (dirty) {
            dirty = false;
            activity.runOnUiThread(this::refresh);
        }
    }
}
