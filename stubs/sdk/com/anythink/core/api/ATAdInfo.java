/* Stand-in for the TopOn (AnyThink) SDK, which Maven Central does not serve: ads load at once, show nothing, and report shown, rewarded (rewarded video) and closed. */
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) { this.placementId = placementId; }
    public String getChannel() { return "stand-in"; }
    public Double getPublisherRevenue() { return 0d; }
    public String getAdsourceId() { return "stand-in"; }
    public String getTopOnPlacementId() { return placementId; }
    public String getCurrency() { return "USD"; }
    public int getNetworkFirmId() { return 0; }
}
