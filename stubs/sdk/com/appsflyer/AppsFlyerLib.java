/* Stand-in for the AppsFlyer attribution SDK, which Maven Central doesn't serve: it reaches no server, logs what it is
 * given, and on start tells the conversion listener that no attribution data could be had. */
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() { return INSTANCE; }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.listener = listener;
        return this;
    }

    public void start(Context context) {
        if (listener != null) listener.onConversionDataFail("attribution service not reachable");
    }

    public void logEvent(Context context, String eventName, Map<String, Object> values) {
        Log.i("StandInAppsFlyer", eventName + " " + values);
    }
}
