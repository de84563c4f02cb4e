/*
 * On every paid event, takes the unit id from the manager's rewardedInterstitialAd and passes the
 * value in micros to qm.b tagged REWARD_INTER_PAGE. It then reports to AdRevenueReporter the value
 * as a decimal string of currency units, with unit id, currency, the same tag and the loaded
 * adapter's source name.
 */
package com.applovin.exoplayer2.listeners;

import android.app.Activity;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.internal.ads.qm;

import app.ads2.AdRevenueReporter;
import app.ads2.RewardedInterstitialManager;

/**
 * Reports the revenue of a shown rewarded interstitial.
 */
public final class z_2 implements OnPaidEventListener {
    public final RewardedInterstitialManager manager;
    public final Activity activity;

    public z_2(RewardedInterstitialManager manager, Activity activity, int kind) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Looked up per event, not at construction.
        String adUnitId = manager.rewardedInterstitialAd.getAdUnitId();
        qm.b(adValue.getValueMicros(), adValue.getCurrencyCode(), adUnitId, "REWARD_INTER_PAGE");
        // String.valueOf of a double always keeps a decimal point, so 1,000,000 micros gives
        // "1.0".
        AdRevenueReporter.report(activity, String.valueOf(adValue.getValueMicros() / 1000000.0d), adUnitId,
                adValue.getCurrencyCode(), "REWARD_INTER_PAGE", manager.rewardedInterstitialAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName());
    }
}
