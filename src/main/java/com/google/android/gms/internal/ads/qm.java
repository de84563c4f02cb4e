package com.google.android.gms.internal.ads;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.cyrenex.animal.game.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's attribution listener, and the ad revenue it hands to attribution.
 */
public final class qm implements AppsFlyerConversionListener {
    /**
     * Sends one ad's revenue (in micros of currency) to attribution.
     */
    public static void b(double micros, String currency, String adUnitId, String placement) {
        Map<String, Object> values = new HashMap<>();
        values.put("af_revenue", micros / 1000000.0d);
        values.put("af_currency", currency);
        values.put("ad_unit", adUnitId);
        values.put("placement", placement);
        AppsFlyerLib.getInstance().logEvent(MyApplication.instance, "af_ad_revenue", values);
    }

    /**
     * Sends the revenue of a shown TopOn ad to attribution.
     */
    public static void r(ATAdInfo info) {
        b(info.getPublisherRevenue() * 1000000.0d, info.getCurrency(), info.getTopOnPlacementId(), info.getChannel());
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> data) {
        Log.d("AppsFlyer", "conversion " + data);
    }

    @Override
    public void onConversionDataFail(String error) {
        Log.d("AppsFlyer", "conversion failed: " + error);
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> data) {
        Log.d("AppsFlyer", "open attribution " + data);
    }

    @Override
    public void onAttributionFailure(String error) {
        Log.d("AppsFlyer", "attribution failed: " + error);
    }
}
