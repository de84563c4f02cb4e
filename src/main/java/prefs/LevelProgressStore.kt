package prefs

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Small per-app int store for game progress flags (unlocked sizes, rate-us shown), kept in the
 * "level_progress" shared preferences; a missing key reads as 0.
 */
object LevelProgressStore {

    @JvmStatic
    fun getInt(context: Context, key: String): Int =
        context.getSharedPreferences("level_progress", Context.MODE_PRIVATE).getInt(key, 0)

    @JvmStatic
    fun putInt(context: Context, key: String, value: Int) {
        context.getSharedPreferences("level_progress", Context.MODE_PRIVATE).edit().putInt(key, value).apply()
    }

    /** Logs event with value as its parameter of the same name, e.g. number_puzzle_level=Class:3x3. */
    @JvmStatic
    fun logEvent(context: Context, event: String, value: String) {
        FirebaseAnalytics.getInstance(context).a.zzy(event, Bundle().apply { putString(event, value) })
    }
}
