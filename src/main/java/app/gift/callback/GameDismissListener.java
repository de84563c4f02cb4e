/*
 * When a dialog is dismissed, refreshes the GameMainView from stored state. The score comes from
 * the coin_count preference, which defaults to 0. The tip and refresh counters come from the Light
 * and Rush item counts. It also updates the visibility of the video gift.
 */
package app.gift.callback;

import android.content.DialogInterface;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.lianlian.view.GameMainView;

import java.util.Objects;

import prefs.PrefsStore;

public final class GameDismissListener implements DialogInterface.OnDismissListener {
    private final GameMainView gameView;

    public GameDismissListener(GameMainView gameView) {
        this.gameView = gameView;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        GameMainView gameMainView = this.gameView;
        Objects.requireNonNull(gameMainView);
        gameMainView.setScore(PrefsStore.Holder.instance.getInt("coin_count", 0));
        gameMainView.updateTipView(MyApplication.instance.adRewardManager.queryItemNumber("Light"));
        gameMainView.updateRefreshView(MyApplication.instance.adRewardManager.queryItemNumber("Rush"));
        gameMainView.updateVideoGiftVisibility();
    }
}
