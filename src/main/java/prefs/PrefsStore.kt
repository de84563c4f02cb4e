/*
 * Each read and write goes through sp, which fetches the preferences from the application again on
 * every access. put picks the typed setter from the value's runtime type, so the narrow put
 * helpers only fix the argument type.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import com.cyrenex.animal.game.MyApplication

/**
 * The app's key-value store, in the running application's "lp_prefs" preferences. The last
 * argument of each write says whether to commit at once (true) or write in the background (false).
 */
class PrefsStore {
    private val sp: SharedPreferences
        get() = MyApplication.instance.getSharedPreferences("lp_prefs", Context.MODE_PRIVATE)

    fun put(key: String, value: Any?, commit: Boolean) {
        val editor = sp.edit()
        // Any other type, such as Double or String, is stored as its toString text.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            // A null value deletes the key, so a later get returns its default; for example,
            // putString("name", null, true) removes name.
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        // commit blocks until the change is written, while apply returns at once.
        if (commit) editor.commit() else editor.apply()
    }

    fun putString(key: String, value: String?, commit: Boolean) = put(key, value, commit)
    fun putInt(key: String, value: Int, commit: Boolean) = put(key, value, commit)
    fun putBoolean(key: String, value: Boolean, commit: Boolean) = put(key, value, commit)

    fun getString(key: String, defaultValue: String?): String? = sp.getString(key, defaultValue)
    fun getInt(key: String, defaultValue: Int): Int = sp.getInt(key, defaultValue)
    fun getLong(key: String, defaultValue: Long): Long = sp.getLong(key, defaultValue)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = sp.getBoolean(key, defaultValue)

    /**
     * One shared store, reached from Java as PrefsStore.Holder.instance.
     */
    object Holder {
        @JvmField
        val instance = PrefsStore()
    }
}
