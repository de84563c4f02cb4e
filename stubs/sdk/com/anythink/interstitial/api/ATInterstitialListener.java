/* Stand-in for the TopOn (AnyThink) SDK, which Maven Central does not serve: ads load at once, show nothing, and report shown, rewarded (rewarded video) and closed. */
package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATInterstitialListener {
    void onInterstitialAdLoaded();
    void onInterstitialAdLoadFail(AdError adError);
    void onInterstitialAdClicked(ATAdInfo info);
    void onInterstitialAdShow(ATAdInfo info);
    void onInterstitialAdClose(ATAdInfo info);
    void onInterstitialAdVideoStart(ATAdInfo info);
    void onInterstitialAdVideoEnd(ATAdInfo info);
    void onInterstitialAdVideoError(AdError adError);
}
