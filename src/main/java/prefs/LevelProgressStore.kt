package prefs

import android.content.Context

/** Small per-game flags and progress numbers, kept in their own preferences file. */
object LevelProgressStore {
    private fun prefs(context: Context) = context.getSharedPreferences("level_progress", Context.MODE_PRIVATE)

    @JvmStatic
    fun getInt(context: Context, key: String): Int = prefs(context).getInt(key, 0)

    @JvmStatic
    fun putInt(context: Context, key: String, value: Int) = prefs(context).edit().putInt(key, value).apply()
}
