/*
 * Rewarded-ad listener that starts the game again whether the ad is dismissed or fails. On
 * dismissal, it also adds one to the stored daily ad count and calls useToolByCoin with the level
 * given at construction. Completion does nothing.
 */
package app.gift.callback;

import app.ads2.RewardedAdManager;
import com.cyrenex.animal.game.lianlian.view.GameMainView;
import prefs.PrefsStore;

public final class InterstitialRetryListener implements RewardedAdManager.RewardedListener {
    private final GameMainView gameView;
    private final int level;

    public InterstitialRetryListener(GameMainView gameView, int n) {
        this.gameView = gameView;
        this.level = n;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onDismissed() {
        PrefsStore.Holder.instance.put("club_admob_ad_today_show_times", PrefsStore.Holder.instance.getInt("club_admob_ad_today_show_times", 0) + 1, false);
        this.gameView.gameView.startGame();
        this.gameView.useToolByCoin(this.level);
    }

    @Override
    public final void onFailed() {
        this.gameView.gameView.startGame();
    }
}
