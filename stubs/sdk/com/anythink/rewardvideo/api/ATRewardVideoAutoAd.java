/* Stand-in for the TopOn (AnyThink) SDK, which Maven Central does not serve: ads load at once, show nothing, and report shown, rewarded (rewarded video) and closed. */
package com.anythink.rewardvideo.api;

public class ATRewardVideoAutoAd {
    public static void addPlacementId(String... placementIds) {}
}
