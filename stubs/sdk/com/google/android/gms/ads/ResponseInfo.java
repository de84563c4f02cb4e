/* Stand-in for Google Mobile Ads (not served on Maven Central): ads load at once, show nothing, and report shown, rewarded and closed. */
package com.google.android.gms.ads;

public final class ResponseInfo {
    public AdapterResponseInfo getLoadedAdapterResponseInfo() { return new AdapterResponseInfo(); }
}
