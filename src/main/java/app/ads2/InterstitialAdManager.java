/*
 * Keeps one shared interstitial ad for the whole app. loadAd fetches it when none is cached or
 * loading, and showAd displays it, reports paid events and passes the outcome to a single shared
 * callback. A dismissed or failed ad empties the slot, and nothing here reloads it, so callers
 * must call loadAd again before the next show. The callback field is shared by every caller, so
 * the last one to set it receives the results.
 */
package app.ads2;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.analytics.AnalyticsLogger;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.qm;
import com.puzzle.lucky.match.R;

/**
 * 插屏广告多页面单例管理器（不销毁）
 */
public final class InterstitialAdManager {
    public static InterstitialAdManager instance;
    public InterstitialAd interstitialAd;
    public boolean loading = false;
    public InterstitialCallback callback;

    /**
     * Creates the instance on the first call; later calls return the same object while the static
     * field stays set.
     */
    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    // 加载广告
    public void loadAd(Activity activity) {
        // Returns silently on a null activity, a pending load or a cached ad, so no callback hears
        // about these cases.
        if (activity == null || loading || interstitialAd != null) return;
        loading = true;

        AdRequest request = new AdRequest.Builder().build();
        String adUnitId = activity.getString(R.string.inter_id);
        AnalyticsLogger.logEvent("ad_inter_load");
        InterstitialAd.load(activity, adUnitId, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AnalyticsLogger.logEvent("ad_inter_load_fail");
                // Clearing the slot and resetting loading let a later loadAd retry.
                interstitialAd = null;
                loading = false;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                super.onAdLoaded(ad);
                AnalyticsLogger.logEvent("ad_inter_load_succeed");
                interstitialAd = ad;
                loading = false;
            }
        });
    }

    // 展示广告
    public boolean showAd(Activity activity) {
        // A true result means show was requested, not that the ad appeared; show failures arrive
        // later through callback.onFailed.
        if (interstitialAd != null) {
            AnalyticsLogger.logEvent("inter_ad_start_show");
            // Captured so the paid-event listener still has the shown ad after the dismiss handler
            // sets interstitialAd to null.
            final InterstitialAd shownAd = interstitialAd;
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    AnalyticsLogger.logEvent("ad_inter_show_dismiss");
                    // Emptying the slot lets the next loadAd fetch a new ad.
                    interstitialAd = null;
                    if (callback != null) {
                        callback.onDismissed();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    AnalyticsLogger.logEvent("ad_inter_show_fail");
                    interstitialAd = null;
                    if (callback != null) {
                        callback.onFailed();
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    AnalyticsLogger.logEvent("ad_inter_show");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();

                }
            });
            interstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull AdValue adValue) {
                    qm.b(adValue.getValueMicros(), adValue.getCurrencyCode(), shownAd.getAdUnitId(), "INTER_PAGE");

                }
            });
            shownAd.show(activity);
            return true;
        } else {
            // With no ad, the caller gets onFailed immediately and also a false return.
            if (callback != null) {
                callback.onFailed();
            }
            return false;
        }
    }


    /**
     * 插屏广告回调接口
     */
    public interface InterstitialCallback {
        void onDismissed();  // 广告关闭/用户跳过

        void onFailed();     // 广告加载失败/未命中
    }
}
