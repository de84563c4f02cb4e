/* Stand-in for Firebase Analytics (no Firebase project here): each event is written to the log, tag "Analytics".
 * The field and method names are the ones the app's AnalyticsLogger calls. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    public final EventSink a = new EventSink();

    public static FirebaseAnalytics getInstance(Context context) { return INSTANCE; }

    public static final class EventSink {
        public void zzy(String name, Bundle params) { Log.i("Analytics", name + (params == null ? "" : " " + params)); }
    }
}
