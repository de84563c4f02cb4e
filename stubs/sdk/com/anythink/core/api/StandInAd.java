/* Stand-in for the TopOn (AnyThink) SDK, which Maven Central does not serve: ads load at once, show nothing, and report shown, rewarded (rewarded video) and closed. */
package com.anythink.core.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/** What the stand-in interstitial and rewarded video share: a placement that loads at once. */
public abstract class StandInAd {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final String placementId;
    private boolean ready;

    protected StandInAd(String placementId) { this.placementId = placementId; }

    public void setLocalExtra(Map<String, Object> extra) {}

    public void load() {
        MAIN.post(() -> { ready = true; onLoaded(); });
    }

    public boolean isAdReady() { return ready; }

    public void show(Activity activity) {
        ready = false;
        MAIN.post(() -> onShown(new ATAdInfo(placementId)));
    }

    protected abstract void onLoaded();

    protected abstract void onShown(ATAdInfo info);
}
