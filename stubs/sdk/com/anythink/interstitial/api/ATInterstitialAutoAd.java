/* Stand-in for the TopOn (AnyThink) SDK, which Maven Central does not serve: ads load at once, show nothing, and report shown, rewarded (rewarded video) and closed. */
package com.anythink.interstitial.api;

public class ATInterstitialAutoAd {
    public static void addPlacementId(String... placementIds) {}
}
