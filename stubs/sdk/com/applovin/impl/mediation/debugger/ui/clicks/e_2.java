/* Stand-in for an obfuscated AppLovin mediation-debugger class whose click handler the shared dispatcher b_2 (kind 2) calls; the app never creates one. */
package com.applovin.impl.mediation.debugger.ui.clicks;

import android.view.View;

public class e_2 {
    public static void b(e_2 target, View view) {}
}
