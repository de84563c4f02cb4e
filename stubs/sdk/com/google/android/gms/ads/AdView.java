/* Stand-in for Google Mobile Ads (not served on Maven Central): ads load at once, show nothing, and report shown, rewarded and closed.
 * A banner: an empty view that takes its place in the layout and shows no ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) { super(context); }

    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public void loadAd(AdRequest request) { }
    public void setOnPaidEventListener(OnPaidEventListener listener) { }
    public void pause() { }
    public void resume() { }
    public void destroy() { }
    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }
}
