package sheepdata

import android.content.Context
import android.content.SharedPreferences
import com.cyrenex.animal.game.MyApplication

/**
 * The sheep game's "sp_sheep" preferences: the tool counts and the first-open flag.
 */
object SheepStore {
    @JvmField
    var prefs: SharedPreferences = MyApplication.instance.getSharedPreferences("sp_sheep", Context.MODE_PRIVATE)

    @JvmStatic
    fun save(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }
}
