/* Stand-in for Google Mobile Ads (not served on Maven Central): ads load at once, show nothing, and report shown, rewarded and closed. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) { super(code, message); }
}
