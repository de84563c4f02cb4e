/* Stand-in for the Facebook SDK's crash logger (named image.decode.CrashLogger in this tree): logs the throwable. */
package image.decode;

import android.util.Log;

public final class CrashLogger {
    public static void log(Throwable error) { Log.w("StandInFacebook", "crash shield", error); }
}
