/*
 * Interstitial callback whose every outcome ends with showResultDialog on the GameMainView. On
 * dismissal, it first records the time, adds one to the stored daily show count and logs an
 * analytics event.
 */
package app.gift.callback;

import app.ads2.InterstitialAdManager;
import app.analytics.AnalyticsLogger;
import com.cyrenex.animal.game.lianlian.view.GameMainView;
import prefs.PrefsStore;

public final class LevelWinAdCallback implements InterstitialAdManager.InterstitialCallback {
    private final GameMainView gameView;

    public LevelWinAdCallback(GameMainView gameView) {
        this.gameView = gameView;
    }

    @Override
    public final void onDismissed() {
        this.gameView.lastAdTime = System.currentTimeMillis();
        PrefsStore.Holder.instance.put("club_admob_ad_today_show_times", PrefsStore.Holder.instance.getInt("club_admob_ad_today_show_times", 0) + 1, false);
        AnalyticsLogger.logShowConnectInter();
        this.gameView.showResultDialog();
    }

    @Override
    public final void onFailed() {
        GameMainView gameMainView = this.gameView;
        gameMainView.showResultDialog();
    }
}
