/*
 * Reacts to a rewarded-ad load for a level gift. Either way it first closes the loading dialog. On
 * failure it shows a toast; on success it installs a LevelGiftAdListener for the menu and gift,
 * then shows the ad on the menu's activity.
 */
package app.gift.callback;

import android.widget.Toast;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.lianlian.data.LLLevelGiftData;
import com.cyrenex.animal.game.lianlian.view.MapMenuView;
import com.puzzle.lucky.match.R;

import app.ads2.RewardedAdManager;
import dialog2.LoadRewardDialog;

public final class AdShowCallback implements RewardedAdManager.RewardedLoadListener {
    public final MapMenuListAdapter owner;
    public final LoadRewardDialog dialog;
    public final LLLevelGiftData giftData;

    @Override
    public final void onAdLoadFailed() {
        this.dialog.dismiss();
        // The message text comes from the menu view's context, while the toast itself uses the
        // application context.
        Toast.makeText(MyApplication.instance, this.owner.view.getContext().getString(R.string.ll_reward_ad_show_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onAdLoadSuccess() {
        this.dialog.dismiss();
        MapMenuView view = this.owner.view;
        LLLevelGiftData data = this.giftData;
        boolean showLevelTitle = MapMenuView.showLevelTitle;
        // The listener is set before showAd so that the ad's callbacks reach the listener built
        // for this particular gift.
        RewardedAdManager.getInstance().interstitialListener = new LevelGiftAdListener(view, data);
        RewardedAdManager.getInstance().showAd(view.activity);
    }

    public AdShowCallback(MapMenuListAdapter owner, LoadRewardDialog dialog, LLLevelGiftData giftData) {
        this.owner = owner;
        this.dialog = dialog;
        this.giftData = giftData;
    }
}
