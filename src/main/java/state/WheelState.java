package state;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

/**
 * The bubble game's lucky wheel: one free spin a day. WheelDialog stores the time of the free spin
 * as "last_play_time"; later spins that day need an ad.
 */
public final class WheelState {
    public final SharedPreferences prefs;

    public WheelState(Activity activity) {
        prefs = activity.getSharedPreferences("prefs_wheel", Context.MODE_PRIVATE);
    }

    /** True while today's free spin is unused. */
    public boolean isAvailable() {
        return !isToday(prefs.getLong("last_play_time", 0));
    }

    /** Whether a time the game stored (System.currentTimeMillis) falls on today's date. */
    public static boolean isToday(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR) && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
