package com.applovin.exoplayer2.h;

import androidx.annotation.NonNull;

import com.cyrenex.animal.game.lianlian.view.MapMenuView;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import app.analytics.AnalyticsLogger;

/** The map banner's paid event, logged as the board's banner logs its own (a lambda kept under this name). */
public final class l0_2 implements OnPaidEventListener {
    public final MapMenuView view;

    public l0_2(MapMenuView view) {
        this.view = view;
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        AnalyticsLogger.logAdEvent("AD_LIAN_BANNER", adValue);
    }
}
