package com.appsflyer.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.internal.ads.qm;
import com.puzzle.lucky.match.R;

/**
 * Paid event of a banner (the sheep game's): reports the revenue with the banner's ad unit id.
 */
public final class a_2 implements OnPaidEventListener {
    public final Object owner;

    public a_2(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        AdView adView = (AdView) owner;
        qm.b(adValue.getValueMicros(), adValue.getCurrencyCode(), adView.getAdUnitId(),
                adView.getContext().getString(R.string.banner_id));
    }
}
