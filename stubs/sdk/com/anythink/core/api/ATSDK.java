/* Stand-in for the TopOn (AnyThink) SDK, which Maven Central doesn't serve: init only records that it ran. */
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public final class ATSDK {
    public static void integrationChecking(Context context) { Log.i("StandInTopOn", "integration checked"); }
    public static void setPersonalizedAdStatus(int status) { Log.i("StandInTopOn", "personalized status " + status); }
    public static void init(Context context, String appId, String appKey) { Log.i("StandInTopOn", "init " + appId); }
}
