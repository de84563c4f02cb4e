package com.appsflyer.internal;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;

import java.util.List;

import app.analytics.BillingHelper;
import billing.PurchasesListener;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.internal.ads.qm;
import com.puzzle.lucky.match.R;

/**
 * Paid event of a banner (the sheep game's): reports the revenue with the banner's ad unit id.
 * Also BillingHelper's purchases listener: a paid purchase ends in its callback's onSuccess.
 */
public final class a_2 implements OnPaidEventListener, PurchasesListener {
    public final Object owner;

    public a_2(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<String> purchasedProductIds) {
        BillingHelper.PurchaseCallback callback = ((BillingHelper) owner).getListener();
        if (callback == null) {
            return;
        }
        if (result.getResponseCode() == 0 && !purchasedProductIds.isEmpty()) {
            callback.onSuccess();
        } else {
            callback.onError();
        }
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        AdView adView = (AdView) owner;
        qm.b(adValue.getValueMicros(), adValue.getCurrencyCode(), adView.getAdUnitId(),
                adView.getContext().getString(R.string.banner_id));
    }
}
