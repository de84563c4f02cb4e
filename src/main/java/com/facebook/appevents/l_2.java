package com.facebook.appevents;

import android.app.Activity;

import level.ScreenInfo;

/**
 * An empty entry the map's milestone list builds fifty of and then drops. R8 merged the match-3
 * game's static level holder into this name as well: r2 is the level the map last picked.
 */
public final class l_2 {
    public static ScreenInfo r2 = new ScreenInfo(1);

    /**
     * Makes level {@code level} the current one. The levels' board layouts, moves and targets
     * are not in this tree, so the level comes with no targets.
     */
    public static void p(Activity activity, int level) {
        r2 = new ScreenInfo(level);
    }
}
