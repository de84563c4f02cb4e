/*
 * Static helpers that post named events to Firebase Analytics for the application instance,
 * optionally with a Bundle of ad revenue parameters. Each per-feature method only fixes the event
 * name. The shared INSTANCE also serves as an e5.d_2, whose apply casts its input to zziv and
 * returns zzc().
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.internal.play_billing.zziv;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyrenex.animal.game.MyApplication;

public final class AnalyticsLogger implements e5.d_2 {
    public static final AnalyticsLogger INSTANCE = new AnalyticsLogger();

    @Override
    public final Object apply(Object input) {
        // Any input that is not a zziv throws ClassCastException here.
        return ((zziv) input).zzc();
    }

    public static void logEvent(String name) {
        // Passing null params sends the event with no parameters.
        FirebaseAnalytics.getInstance(MyApplication.instance).a.zzy(name, null);
    }

    /** Logs name with an ad's paid value (micros) and currency. */
    public static void logAdEvent(String name, AdValue adValue) {
        Bundle params = new Bundle();
        // The value stays in micros as AdValue reports it, e.g. 1500000 for 1.5 units of the
        // currency; no scaling is done.
        params.putLong("value_micros", adValue.getValueMicros());
        params.putString("currency", adValue.getCurrencyCode());
        FirebaseAnalytics.getInstance(MyApplication.instance).a.zzy(name, params);
    }

    public static void logDismissInter() {
        logEvent("dismiss_inter");
    }

    public static void logShowBlockInter() {
        logEvent("show_block_inter");
    }

    public static void logShowBubbleInter() {
        logEvent("show_bubble_inter");
    }

    public static void logShowBubbleReward() {
        logEvent("show_bubble_reward");
    }

    public static void logShowConnectInter() {
        logEvent("show_connect_inter");
    }

    public static void logShowConnectReward() {
        logEvent("show_connect_reward");
    }

    public static void logShowFruitInter() {
        logEvent("show_fruit_inter");
    }

    public static void logShowFruitReward() {
        logEvent("show_fruit_reward");
    }

    public static void logUseBubbleProps() {
        logEvent("use_bubble_props");
    }

    public static void logUseFruitProps() {
        logEvent("use_fruit_props");
    }
}
