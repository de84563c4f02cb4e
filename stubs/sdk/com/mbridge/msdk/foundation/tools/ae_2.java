package com.mbridge.msdk.foundation.tools;

import android.util.Log;

/** Stand-in for Mintegral's logger, under the name the app's merged code calls: it writes to the log. */
public final class ae_2 {
    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
