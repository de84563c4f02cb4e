/* Stand-in for an obfuscated AppLovin ad-view activity class whose click handler the shared dispatcher b_2 (kind 1) calls; the app never creates one. */
package com.applovin.impl.adview.activity.b;

import android.view.View;

public class a_2 {
    public static void f(a_2 target, View view) {}
}
