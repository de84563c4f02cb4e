/* Stand-in for an obfuscated AppLovin SDK internal (its black-view detection callback), named by the merged listener h_2;
 * the AppLovin SDK isn't part of this build. */
package com.applovin.impl.sdk;

import android.view.View;

public final class j_2 {
    public interface a_2 {
        void onBlackViewDetected(View view);
    }
}
