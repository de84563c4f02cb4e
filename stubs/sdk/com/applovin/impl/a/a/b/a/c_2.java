/* Stand-in for an obfuscated AppLovin SDK class whose click handler the shared dispatcher d_2 (kind 0) calls; the app never creates one. */
package com.applovin.impl.a.a.b.a;

import android.view.View;

public class c_2 {
    public static void a(c_2 target, View view) {}
}
