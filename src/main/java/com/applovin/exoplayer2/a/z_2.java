/*
 * Holds a kind tag and two objects and serves three callbacks. invoke forwards media data (kind 0)
 * or e_2 counters (other kinds) to a_2. onPaidEvent reports the revenue of a rewarded interstitial
 * ad, and onActivityCreated hands a debugger detail activity to a setup helper.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;

import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.impl.mediation.debugger.ui.clicks.d_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.internal.ads.qm;

import java.util.Objects;

import app.ads2.AdRevenueReporter;
import app.ads2.RewardedInterstitialManager;

public final class z_2 implements p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, OnPaidEventListener {
    public final int n;
    public final Object t;
    public final Object u;

    public z_2(Object owner, Object payload, int kind) {
        n = kind;
        t = owner;
        u = payload;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.n) {
            case 0:
                a_2.h0((b_2.a_2) this.t, (m_2) this.u, (b_2) obj);
                return;
            default:
                a_2.j0((b_2.a_2) this.t, (e_2) this.u, (b_2) obj);
                return;
        }
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // t must be the manager and u the activity. Both reports use the same "REWARD_INTER_PAGE"
        // tag and the manager's current ad unit id.
        RewardedInterstitialManager manager = (RewardedInterstitialManager) this.t;
        Activity activity = (Activity) this.u;
        Objects.requireNonNull(manager);
        // qm.b receives the raw micros value as a long, while reportRevenue below receives a
        // decimal string.
        qm.b(adValue.getValueMicros(), adValue.getCurrencyCode(), manager.rewardedInterstitialAd.getAdUnitId(),
                "REWARD_INTER_PAGE");
        // revenue is reported in currency units, converted from micros
        AdRevenueReporter.reportRevenue(activity, String.valueOf(adValue.getValueMicros() / 1000000.0d),
                manager.rewardedInterstitialAd.getAdUnitId(), adValue.getCurrencyCode(), "REWARD_INTER_PAGE",
                manager.rewardedInterstitialAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName());
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        d_2.c((com.applovin.impl.mediation.debugger.b.a.a_2) this.t, (com.applovin.impl.sdk.n_2) this.u,
                (MaxDebuggerAdUnitDetailActivity) activity);
    }
}
