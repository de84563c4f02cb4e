/*
 * Packs one shown ad's details into a Bundle under fixed keys and hands it, with the name
 * ad_revenue, to the activity's analytics instance. All six values travel as strings, the amount
 * included.
 */
package app.ads2;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Reports the revenue of a shown ad as an "ad_revenue" analytics event.
 */
public final class AdRevenueReporter {
    public static void report(Activity activity, String value, String adUnitId, String currency, String placement, String source) {
        Bundle params = new Bundle();
        params.putString("value", value);
        params.putString("ad_unit_id", adUnitId);
        params.putString("currency", currency);
        params.putString("placement", placement);
        params.putString("source", source);
        FirebaseAnalytics.getInstance(activity).a.zzy("ad_revenue", params);
    }

    /**
     * Only forwards to report with the same arguments.
     */
    public static void reportRevenue(Activity activity, String value, String adUnitId, String currency, String placement, String source) {
        report(activity, value, adUnitId, currency, placement, source);
    }
}
