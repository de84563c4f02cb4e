/* Stand-in for an obfuscated AppLovin mediation-debugger class whose click handler the shared dispatcher l_2 (kind 0) calls; the app never creates one. */
package com.applovin.impl.mediation.debugger.ui.a;

import android.view.View;

public class e_2 {
    public static void a(e_2 target, View view) {}
}
