/*
 * Keeps one shared rewarded interstitial ad. It loads the ad through
 * RewardedInterstitialLoadCallback, which writes the ad and loading fields back here, and shows it
 * with dismissal and failure passed to the listener field. Unlike the other managers, it logs no
 * analytics events.
 */
package app.ads2;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.applovin.exoplayer2.listeners.z_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.puzzle.lucky.match.R;

import host.GameMainHost;

public final class RewardedInterstitialManager {
    public static RewardedInterstitialManager instance;
    public RewardedInterstitialAd rewardedInterstitialAd;
    public boolean loading = false;
    public RewardedInterstitialLoadListener loadListener;
    public RewardedInterstitialListener listener;

    public static RewardedInterstitialManager getInstance() {
        if (instance == null) {
            instance = new RewardedInterstitialManager();
        }
        return instance;
    }

    public void loadAd(Activity activity) {
        // Clears the load listener first, so results reach only a listener assigned after this
        // call and before the load finishes. A cached ad returns without notifying anyone.
        loadListener = null;
        if (activity == null || loading) return;

        if (rewardedInterstitialAd != null) {
            loading = false;
            return;
        }

        loading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = activity.getString(R.string.reward_inter_id);

        RewardedInterstitialAd.load(activity, adUnitId, adRequest, new RewardedInterstitialLoadCallback(this));
    }

    public boolean showAd(Activity activity) {
        if (rewardedInterstitialAd != null) {
            // The reward callback object is built from this manager, not from the activity.
            rewardedInterstitialAd.show(activity, new GameMainHost(this));
            rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Clearing the slot makes the next loadAd fetch a new ad.
                    rewardedInterstitialAd = null;
                    if (listener != null) listener.onDismissed();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    rewardedInterstitialAd = null;
                    if (listener != null) listener.onFailed();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();

                }
            });
            rewardedInterstitialAd.setOnPaidEventListener(new z_2(this, activity, 3));
            return true;
        } else {
            // With nothing cached, the listener hears onFailed at once and the call returns false.
            if (listener != null) {
                listener.onFailed();
            }
            return false;
        }
    }

    /**
     * 插屏激励广告展示回调接口
     */
    public interface RewardedInterstitialListener {
        void onCompleted();

        void onDismissed();

        void onFailed();
    }

    /**
     * 插屏激励广告加载回调接口
     */
    public interface RewardedInterstitialLoadListener {
        void onAdLoadSuccess();

        void onLoadFailed();
    }
}
