package app.gift.callback;

import com.cyrenex.animal.game.lianlian.view.GameMainView;
import reward.AdActionCallback;

public final class LevelRetryListener implements AdActionCallback {
    private final GameMainView gameView;
    private final int level;

    public LevelRetryListener(GameMainView gameView, int n) {
        this.gameView = gameView;
        this.level = n;
    }

    @Override
    public final void onDismissed() {
    }

    @Override
    public final void onLevelComplete() {
        this.gameView.gameView.startGame();
        this.gameView.useToolByCoin(this.level);
    }

    @Override
    public final void onRetry() {
        this.gameView.gameView.startGame();
    }
}
