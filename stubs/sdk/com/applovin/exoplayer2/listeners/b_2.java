/* Stand-in for an obfuscated AppLovin SDK listener type named by the merged listener v_2; the AppLovin SDK isn't part of this build. */
package com.applovin.exoplayer2.listeners;

public class b_2 {
    public interface a_2 {}
}
