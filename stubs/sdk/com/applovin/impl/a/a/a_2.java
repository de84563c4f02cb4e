/* Stand-in for an obfuscated AppLovin SDK class (com.applovin.impl.a.a.a_2) whose click handler the shared dispatcher b_2 (kind 0) calls; the app never creates one. */
package com.applovin.impl.a.a;

import android.view.View;

public class a_2 {
    public static void e(a_2 target, View view) {}
}
