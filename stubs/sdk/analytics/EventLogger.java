/* Stand-in for Firebase's analytics connector (an SDK internal named by the merged listener v_2); this build has no Firebase analytics: it logs. */
package analytics;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String origin, String name, Bundle params);
}
