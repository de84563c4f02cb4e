/* Stand-in for an obfuscated AppLovin SDK internal (a full-screen ad presenter), named by the merged listeners h_2 and
 * b_2 (kind 1); the AppLovin SDK isn't part of this build: it presents nothing. */
package com.applovin.impl.adview.activity.b;

import android.view.View;

public class a_2 {
    public static void f(a_2 target, View view) {}

    public static void h(a_2 presenter, View view) {
    }
}
