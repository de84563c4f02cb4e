/*
 * Contract for anything that can display an ad over a given Activity.
 */
package app.ads;

import android.app.Activity;

public interface AdShower {
    void show(Activity activity);
}
