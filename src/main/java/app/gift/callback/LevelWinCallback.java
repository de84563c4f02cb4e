/*
 * Ad-action callback for a GameMainView that leads to the result dialog. On success, it first
 * stamps lastAdTime and logs an analytics event. On failure, it shows the dialog straight away,
 * and closing does nothing.
 */
package app.gift.callback;

import app.analytics.AnalyticsLogger;
import com.cyrenex.animal.game.lianlian.view.GameMainView;
import adcallback.AdActionCallback;

public final class LevelWinCallback implements AdActionCallback {
    private final GameMainView gameView;

    public LevelWinCallback(GameMainView gameView) {
        this.gameView = gameView;
    }

    @Override
    public final void onClosed() {
    }

    @Override
    public final void onSuccess() {
        this.gameView.lastAdTime = System.currentTimeMillis();
        AnalyticsLogger.logShowConnectInter();
        this.gameView.showResultDialog();
    }

    @Override
    public final void onFailed() {
        GameMainView gameMainView = this.gameView;
        gameMainView.showResultDialog();
    }
}
