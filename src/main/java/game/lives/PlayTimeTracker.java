package game.lives;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class PlayTimeTracker {

    public final SharedPreferences preferences;

    /**
     * Reads "last_play_time" from the "prefs_setting" file; this class never writes it.
     */
    public PlayTimeTracker(Activity activity) {
        this.preferences = activity.getSharedPreferences("prefs_setting", Context.MODE_PRIVATE);
    }

    // True if never played or more than 24 hours have passed since the last play
    public final boolean isNewDayAvailable() {
        long lastPlayTime = preferences.getLong("last_play_time", 0);
        // A stored time in the future gives a negative gap, so this returns false.
        return lastPlayTime == 0 || (System.currentTimeMillis() - lastPlayTime) > 86400000L; // 24 hours
    }

    /**
     * Called as the map opens (AutoOpenRunnable) with the map's auto-open on. Nothing in the code
     * says what starting the wheel's tracker does (the map's setAutoOpen is empty as well), so it
     * does nothing.
     */
    public final void start() {
    }
}
