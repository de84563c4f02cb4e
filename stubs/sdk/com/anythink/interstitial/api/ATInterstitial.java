/* Stand-in for the TopOn (AnyThink) SDK, which Maven Central does not serve: ads load at once, show nothing, and report shown, rewarded (rewarded video) and closed. */
package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandInAd;

public class ATInterstitial extends StandInAd {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) { super(placementId); }

    public void setAdListener(ATInterstitialListener listener) { this.listener = listener; }

    @Override protected void onLoaded() { if (listener != null) listener.onInterstitialAdLoaded(); }

    @Override protected void onShown(ATAdInfo info) {
        if (listener == null) return;
        listener.onInterstitialAdShow(info);
        listener.onInterstitialAdClose(info);
    }
}
