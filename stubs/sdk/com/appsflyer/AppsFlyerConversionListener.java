/* Stand-in for the AppsFlyer attribution SDK's conversion listener (the SDK isn't served on Maven Central). */
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> data);
    void onConversionDataFail(String error);
    void onAppOpenAttribution(Map<String, String> data);
    void onAttributionFailure(String error);
}
