/*
 * Writes the outcome of one rewarded interstitial load into the manager: the loaded ad or null,
 * and loading cleared so the next loadAd can run. The load listener the manager holds when the
 * callback fires is then told of success or failure.
 */
package app.ads2;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/**
 * 插屏激励广告加载回调实现。
 */
public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    /**
     * 将回调绑定到管理器。
     */
    public final RewardedInterstitialManager manager;

    public RewardedInterstitialLoadCallback(RewardedInterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        manager.rewardedInterstitialAd = null;
        manager.loading = false;
        if (manager.loadListener != null) {
            manager.loadListener.onLoadFailed();
        }
    }

    @Override
    public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
        super.onAdLoaded(ad);
        manager.rewardedInterstitialAd = ad;
        manager.loading = false;
        if (manager.loadListener != null) {
            manager.loadListener.onAdLoadSuccess();
        }
    }
}
