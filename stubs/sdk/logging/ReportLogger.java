/* Stand-in for a renamed Firebase Crashlytics internal logger, named by the merged listener h_2: writes to the log. */
package logging;

import android.util.Log;

public final class ReportLogger {
    public static final ReportLogger instance = new ReportLogger();

    public void debug(String message) { Log.d("FirebaseCrashlytics", message); }

    public void warn(String message, Throwable error) { Log.w("FirebaseCrashlytics", message, error); }
}
