/* Stand-in for the Facebook SDK's internal app-events logger (obfuscated j_2): f(valueToSum, params) logs the button click event. */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class j_2 {
    public j_2(Context context, String applicationId) {}

    public void f(Double valueToSum, Bundle params) { Log.i("StandInFacebook", "button click " + valueToSum); }
}
