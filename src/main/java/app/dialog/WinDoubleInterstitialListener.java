package app.dialog;

import app.ads2.RewardedAdManager;
import app.analytics.AnalyticsLogger;
import app.prefs.PrefsStore;

/**
 * Callback for the double reward through the rewarded manager. Dismissal alone closes the popup
 * unpaid, and onRewarded counts the show and pays triple score.
 */
public final class WinDoubleInterstitialListener implements RewardedAdManager.RewardedListener {
    public final WinDialog dialog;

    public WinDoubleInterstitialListener(WinDialog winDialog) {
        this.dialog = winDialog;
    }

    @Override
    public final void onAdShown() {
    }

    @Override
    public final void onAdDismissed() {
        dialog.dismiss();
    }

    @Override
    public final void onRewarded() {

        // Same count update as the rush interstitial, so later provider choices see this show.
        int showCount = ++dialog.adShowCount;
        PrefsStore.PrefsHolder prefsHolder = PrefsStore.PrefsHolder.INSTANCE;
        PrefsStore.PrefsHolder.prefs.putInt("club_admob_ad_today_show_times", showCount, false);
        AnalyticsLogger.logShowConnectReward();
        dialog.collectDoubleReward();
    }
}
