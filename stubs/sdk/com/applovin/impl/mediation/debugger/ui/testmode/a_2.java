/* Stand-in for an obfuscated AppLovin mediation-debugger test-mode class whose click handler the shared dispatcher b_2 (kind 3) calls; the app never creates one. */
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

public class a_2 {
    public static void b(a_2 target, View view) {}
}
