/*
 * Rewarded-ad listener for LivesAdDialog. On completion it logs the reward, adds one life up to a
 * cap of 5, saves the count under "lives", closes the dialog and refreshes the map's lives view.
 * On failure it only closes the dialog.
 */
package popup;

import app.ads2.RewardedAdManager;
import app.analytics.AnalyticsLogger;
import state.GameState;
import com.cyrenex.animal.game.popnew.PopMainActivity;
import screens.MapScreen;

public final class LivesAdCallback implements RewardedAdManager.RewardedListener {
    public final LivesAdDialog dialog;

    public LivesAdCallback(LivesAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCompleted() {
        AnalyticsLogger.logShowBubbleReward();

        // Example: 4 lives become 5, but 5 stays 5; the count is saved either way.
        if (((PopMainActivity) dialog.activity).gameHelper.lives < 5) {
            ((PopMainActivity) dialog.activity).gameHelper.lives++;
        }

        ((PopMainActivity) dialog.activity).gameHelper.prefs.edit().putInt("lives", ((PopMainActivity) dialog.activity).gameHelper.lives).apply();

        dialog.dismiss();

        // the dialog is only ever shown as a MapScreen.ResultScreenChildB
        GameState lives = ((MapScreen.ResultScreenChildB) dialog).mapScreen.lives;
        if (lives != null) {
            lives.refresh();
        }

    }

    @Override
    public final void onFailed() {
        dialog.dismiss();
    }

    @Override
    public final void onDismissed() {

    }
}
