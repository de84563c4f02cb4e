/*
 * Each paid event reads the unit id from the manager's rewardedAd and hands the raw micros to qm.b
 * under the tag REWARD_PAGE. It then sends AdRevenueReporter the value in whole currency units,
 * plus unit id, currency, tag and the loaded adapter's source name.
 */
package com.applovin.exoplayer2.listeners;

import android.app.Activity;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.internal.ads.qm;

import app.ads2.AdRevenueReporter;
import app.ads2.RewardedAdManager;

/**
 * Reports the revenue of a shown rewarded ad.
 */
public final class c0_2 implements OnPaidEventListener {
    public final RewardedAdManager manager;
    public final Activity activity;

    public c0_2(RewardedAdManager manager, Activity activity, int kind) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // The id is read when the event arrives, from whatever ad the manager holds then.
        String adUnitId = manager.rewardedAd.getAdUnitId();
        qm.b(adValue.getValueMicros(), adValue.getCurrencyCode(), adUnitId, "REWARD_PAGE");
        // Dividing by 1,000,000.0 as a double turns 2,500,000 micros into "2.5".
        AdRevenueReporter.report(activity, String.valueOf(adValue.getValueMicros() / 1000000.0d), adUnitId,
                adValue.getCurrencyCode(), "REWARD_PAGE", manager.rewardedAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName());
    }
}
