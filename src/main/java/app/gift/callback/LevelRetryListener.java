/*
 * Ad-action callback that starts the game again after an ad. On success, it also calls
 * useToolByCoin with the level given at construction. On failure, it only restarts the game, and
 * closing does nothing.
 */
package app.gift.callback;

import com.cyrenex.animal.game.lianlian.view.GameMainView;
import adcallback.AdActionCallback;

public final class LevelRetryListener implements AdActionCallback {
    private final GameMainView gameView;
    private final int level;

    public LevelRetryListener(GameMainView gameView, int n) {
        this.gameView = gameView;
        this.level = n;
    }

    @Override
    public final void onClosed() {
    }

    @Override
    public final void onSuccess() {
        this.gameView.gameView.startGame();
        this.gameView.useToolByCoin(this.level);
    }

    @Override
    public final void onFailed() {
        this.gameView.gameView.startGame();
    }
}
