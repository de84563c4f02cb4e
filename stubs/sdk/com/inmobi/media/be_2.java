package com.inmobi.media;

/** Stand-in for an InMobi SDK internal the app's merged runnable calls; this host runs no InMobi SDK, so it does nothing. */
public final class be_2 {
    public static void b() {
    }
}
