/* Stand-in for an obfuscated InMobi SDK class whose click handler the shared dispatcher l_2 (kind 1) calls; the app never creates one. */
package com.inmobi.media;

import android.view.View;

public class s7_2 {
    public static void a(s7_2 target, View view) {}
}
