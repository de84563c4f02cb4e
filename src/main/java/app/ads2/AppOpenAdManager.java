/*
 * Keeps one cached app open ad, its load time and an in-flight flag. A new ad is loaded only when
 * none is loading and the cached one is missing or at least 24 hours old. Each successful load's
 * duration is logged in one of four time buckets. The load callback fills the fields that
 * isAdAvailable reads, and AppOpenFullScreenCallback clears them before it asks for the next load.
 */
package app.ads2;

import android.content.Context;

import androidx.annotation.NonNull;

import app.analytics.AnalyticsLogger;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.puzzle.lucky.match.R;

import java.util.Objects;

/**
 * Loads app open ads and reports how long loading took.
 */
public final class AppOpenAdManager {

    /**
     * The loaded app open ad, or null.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * Set when a load starts and cleared in both load callbacks, so a second loadAd call while a
     * request is pending does nothing.
     */
    public boolean loading = false;
    public boolean isShowingAd = false;
    /**
     * Set from the same call that isAdAvailable compares against, and stays 0 until the first
     * successful load.
     */
    public long loadTime = 0;

    /**
     * Buckets milliseconds with inclusive upper bounds: 6000 logs the under-6s event, 7000 the
     * 6-8s event and 12000 the over-10s event. A negative time, which a failed load passes, logs
     * nothing. The manager argument is only null-checked.
     */
    public static void reportLoadTime(AppOpenAdManager appOpenAdManager, long time) {
        Objects.requireNonNull(appOpenAdManager);
        long duration = time;
        if (duration >= 0) {
            if (duration <= 6000) {
                AnalyticsLogger.logEvent("loading_less6S_adfinish");
            } else if (duration <= 8000) {
                AnalyticsLogger.logEvent("loading_6-8S_adfinish");
            } else if (duration <= 10000) {
                AnalyticsLogger.logEvent("loading_8-10S_adfinish");
            } else {
                AnalyticsLogger.logEvent("loading_more10S_ad_finish");
            }
        }
    }

    /**
     * Checks whether an ad is loaded and was loaded less than 24 hours ago.
     */
    public boolean isAdAvailable() {
        // 86400000 ms is 24 hours; a null ad is unavailable whatever its age.
        return appOpenAd != null && android.support.v4.media.e_2.c() - loadTime < 86400000L;
    }

    /**
     * Loads an app open ad unless one is loading or still available.
     */
    public void loadAd(Context context) {
        // Do not load ads if they are loading/loaded
        if (!loading && !isAdAvailable()) {
            loading = true;
            AdRequest request = new AdRequest.Builder().build();
            String adUnitId = context.getString(R.string.open_id);
            // Start time for the load duration reported from onAdLoaded.
            long millis = System.currentTimeMillis();
            AnalyticsLogger.logEvent("ad_openad_load");
            AppOpenAd.load(
                    context, adUnitId, request, new AppOpenAd.AppOpenAdLoadCallback() {


                        @Override
                        public void onAdLoaded(@NonNull AppOpenAd ad) {
                            super.onAdLoaded(ad);
                            AnalyticsLogger.logEvent("ad_openad_load_succeed");
                            long currentTimeMillis = System.currentTimeMillis();
                            // Clearing loading and storing the ad together make isAdAvailable
                            // true, so later loadAd calls skip until the ad is cleared or expires.
                            loading = false;
                            appOpenAd = ad;
                            loadTime = android.support.v4.media.e_2.c();
                            reportLoadTime(AppOpenAdManager.this, currentTimeMillis - millis);
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            AnalyticsLogger.logEvent("ad_openad_load_fail");
                            loading = false;
                            // Passing -1 keeps failures out of the duration buckets.
                            reportLoadTime(AppOpenAdManager.this, -1);
                        }
                    });
        }
    }

    /**
     * Listener told when an app open ad has finished.
     */
    public abstract static class AppOpenAdListener {
        public void onAdShowing() {
        }

        public void onAdUnavailable() {
        }
    }
}
