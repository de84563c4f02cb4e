/* Stand-in for a Unity Ads SDK internal that the merged task DeferredTask (its last kind) calls; the Unity Ads SDK isn't part of this build: it does nothing. */
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    public static void c(ShowOperationState state) {}
}
