/* Stand-in for Firebase Remote Config's personalization logger (an SDK internal named by the merged listener v_2). */
package personalization;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import analytics.EventLogger;

public class PersonalizationTracker {
    public final Supplier<EventLogger> analyticsProvider;
    public final Map<String, String> loggedChoices = new HashMap<>();

    public PersonalizationTracker(Supplier<EventLogger> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }
}
