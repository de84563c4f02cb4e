/* Stand-in for a renamed Firebase Crashlytics internal (a sent crash report), named by the merged listener h_2;
 * no crash reporting runs here. */
package crash;

import java.io.File;

public interface CrashReportResult {
    String getReportId();

    File getReportFile();
}
