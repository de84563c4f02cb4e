package state;

import app.gift.callback.OnStateListener;

import com.cyrenex.animal.game.lianlian.view.GameMainView;

/** The board's state listener: it carries the main view, through which GameView.setMode reaches the screen. */
public final class GameMainHost implements OnStateListener {
    public final GameMainView owner;

    public GameMainHost(GameMainView owner) {
        this.owner = owner;
    }
}
