/* Stand-in for an obfuscated AppLovin SDK internal that the merged listener v_2 (its listener kind) calls; the AppLovin SDK isn't part of this build: it does nothing. */
package com.applovin.exoplayer2.listeners;

public class a_2 {
    public static void h(b_2.a_2 owner, b_2 listener) {}
}
