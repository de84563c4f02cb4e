package storage

import android.content.SharedPreferences

/**
 * Holds the "sp_popss" preferences that MyApplication opens at start.
 */
object PrefsManager {
    @JvmStatic
    lateinit var sp: SharedPreferences

    @JvmStatic
    fun getString(key: String): String? = sp.getString(key, null)

    @JvmStatic
    fun getInt(key: String): Int = sp.getInt(key, 0)

    @JvmStatic
    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()
}
