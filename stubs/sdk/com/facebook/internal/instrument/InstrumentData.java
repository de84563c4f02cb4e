/* Stand-in for the Facebook SDK's instrument report: d() (save) logs the crash instead of writing a report file. */
package com.facebook.internal.instrument;

import android.util.Log;

public class InstrumentData {
    public enum Type { CrashShield }

    private final Throwable error;
    private final Type type;

    public InstrumentData(Throwable error, Type type) { this.error = error; this.type = type; }

    public void d() { Log.w("StandInFacebook", "instrument " + type, error); }
}
