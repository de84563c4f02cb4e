/* Stand-in for Firebase Remote Config's fetched values (an SDK internal named by the merged listener v_2); this build fetches no config. */
package personalization;

import org.json.JSONObject;

public class ConfigSnapshot {
    public final JSONObject personalizationMetadata = new JSONObject();
    public final JSONObject configValues = new JSONObject();
}
