/*
 * Reacts to the full-screen events of one shown app open ad. On dismissal or show failure it
 * empties the manager's ad slot, clears its showing flag, moves a waiting splash screen on to the
 * game page and starts the next load. Shows and failures are also logged, with a separate event
 * the first time each happens, remembered through a stored flag.
 */
package app.ads2;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.analytics.AnalyticsLogger;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.cyrenex.animal.game.SplashActivity;

import prefs.PrefsStore;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final Activity activity;
    public final AppOpenAdManager.AppOpenAdListener listener;

    public AppOpenFullScreenCallback(AppOpenAdManager manager, AppOpenAdManager.AppOpenAdListener listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AnalyticsLogger.logEvent("ad_openad_show_dismiss");
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        // Any non-null listener must be a splash OpenAdListener, because it is cast without a
        // check; a null listener means no splash screen is waiting.
        if (listener != null) {
            // The listener belongs to the splash screen: continue to the game page
            SplashActivity.LoadingTask.OpenAdListener splashListener = (SplashActivity.LoadingTask.OpenAdListener) listener;
            AnalyticsLogger.logEvent("loading_2_game_page_ad_success");
            SplashActivity.goToGamePage(splashListener.loadingTask.splashActivity);
        }
        // Runs after appOpenAd is set to null; otherwise isAdAvailable would still be true and
        // loadAd would skip the reload.
        manager.loadAd(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        AnalyticsLogger.logEvent("ad_openad_show_fail");
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        if (listener != null) {
            // The listener belongs to the splash screen: continue to the game page
            SplashActivity.LoadingTask.OpenAdListener splashListener = (SplashActivity.LoadingTask.OpenAdListener) listener;
            AnalyticsLogger.logEvent("loading_2_game_page_ad_fail");
            SplashActivity.goToGamePage(splashListener.loadingTask.splashActivity);
        }
        manager.loadAd(activity);

        // 开屏广告失败
        AnalyticsLogger.logEvent("openad_failed");
        // 开屏广告失败第一次
        PrefsStore store = PrefsStore.Holder.instance;
        // Logs the first-failure event only while the stored flag is unset, then sets it so later
        // failures log only the plain failure events.
        if (!store.getBoolean("report_first_open_ad_show_failed", false)) {
            AnalyticsLogger.logEvent("openad_failed_first");
            store.put("report_first_open_ad_show_failed", Boolean.TRUE, false);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AnalyticsLogger.logEvent("ad_openad_show");
        // 闪屏页开屏广告展示
        AnalyticsLogger.logEvent("splash_first_open_ads");
        // 开屏广告成功第一次
        PrefsStore store = PrefsStore.Holder.instance;
        if (!store.getBoolean("report_first_open_ad_show_success", false)) {
            AnalyticsLogger.logEvent("openad_finish_first");
            store.put("report_first_open_ad_show_success", Boolean.TRUE, false);
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }
}
