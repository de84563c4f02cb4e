package app.gift.callback;

import app.analytics.AnalyticsLogger;
import com.cyrenex.animal.game.lianlian.view.GameMainView;
import reward.AdActionCallback;

public final class GameMainCallback implements AdActionCallback {
    private final GameMainView gameView;

    public GameMainCallback(GameMainView gameView) {
        this.gameView = gameView;
    }

    @Override
    public final void onDismissed() {
    }

    @Override
    public final void onLevelComplete() {
        this.gameView.lastAdTime = System.currentTimeMillis();
        AnalyticsLogger.logShowConnectInter();
        this.gameView.showGiftAd();
    }

    @Override
    public final void onRetry() {
        GameMainView gameMainView = this.gameView;
        gameMainView.showResultDialog();
    }
}
