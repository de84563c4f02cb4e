/*
 * Click handler for a level gift's claim button that picks which rewarded-ad manager shows an ad
 * for the gift. It reads today's AdMob show count from prefs into the menu view. It uses
 * RewardVideoAdManager when the ad-type data has country type 1 or the count is above the AdMob
 * limit. Otherwise it shows a loading dialog and loads an ad through RewardedAdManager, whose
 * callback gets the adapter, the dialog and the gift.
 */
package game.lianlian.ui;

import android.view.View;

import app.gift.callback.AdShowCallback;
import app.gift.callback.LevelGiftClaimListener;
import app.gift.callback.MapMenuListAdapter;

import app.ads2.RewardedAdManager;
import app.ads3.RewardVideoAdManager;

import com.cyrenex.animal.game.http.bean.LPAdTypeData;
import com.cyrenex.animal.game.lianlian.data.LLLevelGiftData;
import com.cyrenex.animal.game.lianlian.view.MapMenuView;

import dialog2.LoadRewardDialog;

import prefs.PrefsStore;

public final class GiftClickListener implements View.OnClickListener {
    public final LLLevelGiftData giftData;

    public final LevelGiftAdapter host;

    public GiftClickListener(LevelGiftAdapter levelGiftAdapter, LLLevelGiftData giftData) {
        this.host = levelGiftAdapter;
        this.giftData = giftData;
    }

    @Override
    public void onClick(View view) {
        // The cast requires the host to be a MapMenuListAdapter; any other LevelGiftAdapter throws
        // ClassCastException here.
        MapMenuListAdapter adapter = (MapMenuListAdapter) this.host;
        LLLevelGiftData giftData = this.giftData;
        MapMenuView menuView = adapter.view;
        PrefsStore shared = PrefsStore.Holder.instance;
        // With a count of 5 and a limit of 3, 5 > 3 selects RewardVideoAdManager; with a count of
        // 3 the test fails, so the dialog path runs unless the country type is 1.
        menuView.videoGiftLevel = PrefsStore.Holder.instance.getInt("club_admob_ad_today_show_times", 0);
        // A null adInfo always leads to the dialog path.
        LPAdTypeData adTypeData = menuView.adInfo;
        // Country ad type 1, or more AdMob shows today than allowed
        if (adTypeData != null
                && ((adTypeData.getCountryAdType() != null && adTypeData.getCountryAdType().intValue() == 1)
                || (adTypeData.getAdmobCount() != null && menuView.videoGiftLevel > adTypeData.getAdmobCount().intValue()))) {
            RewardVideoAdManager.getInstance(menuView.context).showAd(menuView.activity, new LevelGiftClaimListener(menuView, giftData));
            return;
        }
        LoadRewardDialog dialog = new LoadRewardDialog(menuView.activity);
        // The dialog is shown before the load starts, and the same dialog instance is passed to
        // AdShowCallback.
        dialog.show();
        RewardedAdManager.getInstance().loadAd(menuView.activity, new AdShowCallback(adapter, dialog, giftData));
    }
}
