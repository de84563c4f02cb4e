/* Stand-in for Google Mobile Ads (not served on Maven Central): ads load at once, show nothing, and report shown, rewarded and closed. */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** What every full-screen kind shares: loads at once, and a show reports shown, rewarded (rewarded kinds) and closed. */
public abstract class FullScreenAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private FullScreenContentCallback contentCallback;

    protected FullScreenAd(String adUnitId) { this.adUnitId = adUnitId; }

    protected static <T> void deliver(T ad, AdLoadCallback<T> callback) {
        MAIN.post(() -> callback.onAdLoaded(ad));
    }

    protected final void present(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Log.i("StandInAds", "show " + getClass().getSimpleName() + " " + adUnitId);
        // Posted, so a callback set right after show() still hears this showing.
        MAIN.post(() -> {
            if (contentCallback != null) contentCallback.onAdShowedFullScreenContent();
            if (contentCallback != null) contentCallback.onAdImpression();
            if (rewardListener != null) rewardListener.onUserEarnedReward(new com.google.android.gms.ads.rewarded.RewardItem());
            if (contentCallback != null) contentCallback.onAdDismissedFullScreenContent();
        });
    }

    public String getAdUnitId() { return adUnitId; }
    public ResponseInfo getResponseInfo() { return new ResponseInfo(); }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { contentCallback = callback; }
    public void setOnPaidEventListener(OnPaidEventListener listener) {}
}
