package prefs

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

/**
 * Small per-game progress values (unlocked sizes, rate-us shown, best scores, the last level
 * label), kept in the "level_progress" shared preferences; a missing int reads as 0. Also reads
 * the 2048 board that the game's exit writes as JSON under "game_list" in "sp_2048".
 */
object LevelProgressStore {

    @JvmStatic
    fun getInt(context: Context, key: String): Int =
        context.getSharedPreferences("level_progress", Context.MODE_PRIVATE).getInt(key, 0)

    @JvmStatic
    fun putInt(context: Context, key: String, value: Int) {
        context.getSharedPreferences("level_progress", Context.MODE_PRIVATE).edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun putString(context: Context, key: String, value: String) {
        context.getSharedPreferences("level_progress", Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    /** The saved board, one int array per row, or null when none is saved. */
    @JvmStatic
    fun loadBoard(context: Context): MutableList<IntArray>? {
        val json = context.getSharedPreferences("sp_2048", Context.MODE_PRIVATE).getString("game_list", null) ?: return null
        return Gson().fromJson(json, Array<IntArray>::class.java).toMutableList()
    }

    /** Logs event with value as its parameter of the same name, e.g. number_puzzle_level=Class:3x3. */
    @JvmStatic
    fun logEvent(context: Context, event: String, value: String) {
        FirebaseAnalytics.getInstance(context).a.zzy(event, Bundle().apply { putString(event, value) })
    }
}
