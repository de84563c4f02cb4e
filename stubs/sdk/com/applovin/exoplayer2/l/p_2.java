/* Stand-in for an obfuscated ExoPlayer-in-AppLovin listener type that the merged listener v_2 implements; the AppLovin SDK isn't part of this build. */
package com.applovin.exoplayer2.l;

public class p_2 {
    public interface a_2 {
        void invoke(Object listener);
    }
}
