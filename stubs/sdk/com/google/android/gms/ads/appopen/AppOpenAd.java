/* Stand-in for Google Mobile Ads (not served on Maven Central): ads load at once, show nothing, and report shown, rewarded and closed. */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class AppOpenAd extends FullScreenAd {
    private AppOpenAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAd.AppOpenAdLoadCallback callback) {
        deliver(new AppOpenAd(adUnitId), callback);
    }

    public void show(Activity activity) { present(activity, null); }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {}
}
