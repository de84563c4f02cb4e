/*
 * Keeps one shared rewarded ad. loadAd fetches it, or reports success at once when one is cached.
 * showAd displays it and relays the earned reward, dismissal and failure to the listener in the
 * interstitialListener field. The load listener and the show listener are separate fields, each
 * read when its callback fires, so whichever was set last receives the event. A shown ad leaves
 * the slot on dismissal or failure and must be loaded again.
 */
package app.ads2;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.analytics.AnalyticsLogger;

import com.applovin.exoplayer2.listeners.c0_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.puzzle.lucky.match.R;

/**
 * 激励广告单例管理器（不销毁）
 */
public final class RewardedAdManager {
    public static RewardedAdManager instance;
    public RewardedAd rewardedAd;
    public boolean loading = false;
    public RewardedLoadListener loadListener;
    public RewardedListener interstitialListener;

    /**
     * Created on the first call and returned by each later call while the static field stays set.
     */
    public static RewardedAdManager getInstance() {
        if (instance == null) {
            instance = new RewardedAdManager();
        }
        return instance;
    }

    // 加载广告
    public void loadAd(Activity activity, RewardedLoadListener listener) {
        // Stored before the checks, so a caller arriving during a pending load replaces the
        // earlier listener and gets that load's result. A null activity stores the listener but
        // starts nothing.
        loadListener = listener;
        if (activity == null || loading) return;
        // A cached ad counts as a finished load: the listener hears of success synchronously and
        // no request is made.
        if (rewardedAd != null) {
            loading = false;
            if (loadListener != null) loadListener.onAdLoadSuccess();
            return;
        }
        loading = true;
        AdRequest request = new AdRequest.Builder().build();
        String adUnitId = activity.getString(R.string.reward_id);
        AnalyticsLogger.logEvent("ad_reward_load");
        RewardedAd.load(activity, adUnitId, request, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                AnalyticsLogger.logEvent("ad_reward_load_fail");
                // Clearing both fields lets the next loadAd start a fresh request.
                rewardedAd = null;
                loading = false;
                // Load failure is reported through onAdLoadFailed.
                if (loadListener != null) loadListener.onAdLoadFailed();
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                super.onAdLoaded(ad);
                AnalyticsLogger.logEvent("ad_reward_load_succeed");
                rewardedAd = ad;
                loading = false;
                if (loadListener != null) loadListener.onAdLoadSuccess();
            }
        });
    }

    // 展示广告
    public boolean showAd(Activity activity) {
        if (rewardedAd != null) {
            AnalyticsLogger.logEvent("reward_ad_start_show");
            // The reward lambda calls onCompleted when the user earns the reward, and onDismissed
            // arrives separately on close, so one show can produce both calls.
            rewardedAd.show(activity, rewardItem -> {
                if (interstitialListener != null) interstitialListener.onCompleted();
            });
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    AnalyticsLogger.logEvent("ad_reward_show_dismiss");
                    // The used ad is discarded, and showAd fails until loadAd succeeds again.
                    rewardedAd = null;
                    if (interstitialListener != null) interstitialListener.onDismissed();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    AnalyticsLogger.logEvent("ad_reward_show_fail");
                    rewardedAd = null;
                    if (interstitialListener != null) interstitialListener.onFailed();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    AnalyticsLogger.logEvent("ad_reward_show");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
            rewardedAd.setOnPaidEventListener(new c0_2(this, activity, 2));
            return true;
        } else {
            // With no cached ad, onFailed fires right away and false is returned.
            if (interstitialListener != null) {
                interstitialListener.onFailed();
            }
            return false;
        }
    }


    /**
     * 激励广告展示回调接口
     */
    public interface RewardedListener {
        void onDismissed();  // 广告关闭/用户跳过

        void onCompleted();

        void onFailed();     // 广告展示失败/未命中
    }


    /**
     * 激励广告加载完成回调接口
     */
    public interface RewardedLoadListener {
        void onAdLoadSuccess();

        void onAdLoadFailed();
    }

}
