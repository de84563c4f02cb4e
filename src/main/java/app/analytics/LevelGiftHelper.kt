/*
 * Stores the game's tuning config and its level-gift milestones in the shared preference store as
 * Gson JSON, seeding hard-coded defaults the first time either key is read. getGameConfig and
 * levelGiftList each read their key; when the stored string is null or empty they build a default,
 * write it back and return it, and otherwise they parse the stored text. levelGiftMap re-reads
 * that list and indexes it by level. Callers change the returned gift objects and persist them
 * through saveLevelGiftList. The remaining functions are pure lookups that turn a gift type string
 * into a display name, an icon resource or a theme index.
 */
package app.analytics

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyrenex.animal.game.MyApplication
import com.cyrenex.animal.game.lianlian.data.LLGameConfig
import com.cyrenex.animal.game.lianlian.data.LLLevelDetail
import com.cyrenex.animal.game.lianlian.data.LLLevelGiftData
import com.puzzle.lucky.match.R
import prefs.PrefsStore
import java.lang.reflect.Type
import java.util.ArrayList

/**
 * Holds no fields, so nothing is cached: every call re-reads the preference store and creates new
 * Gson and data objects.
 */
object LevelGiftHelper {
    // Loads the saved game config, or creates and stores the default one.
    @JvmStatic
    fun getGameConfig(): LLGameConfig {
        val config: LLGameConfig
        val stringConfig =
            PrefsStore.Holder.instance.getString("ll_game_config_data", null)
        // TextUtils.isEmpty is true both for a missing key (the null default) and for a stored
        // empty string, so either case falls through to the defaults.
        if (TextUtils.isEmpty(stringConfig)) {
            // Default table of thirty entries: the first ten carry 1 through 10 as their first
            // argument, the remaining twenty all carry 11, and every entry passes -1L as its
            // second argument.
            val configs: ArrayList<LLLevelDetail> = ArrayList()
            configs.add(LLLevelDetail(1, -1L, 4, 3))
            configs.add(LLLevelDetail(2, -1L, 4, 4))
            configs.add(LLLevelDetail(3, -1L, 4, 5))
            configs.add(LLLevelDetail(4, -1L, 4, 5))
            configs.add(LLLevelDetail(5, -1L, 4, 6))
            configs.add(LLLevelDetail(6, -1L, 5, 6))
            configs.add(LLLevelDetail(7, -1L, 6, 6))
            configs.add(LLLevelDetail(8, -1L, 6, 6))
            configs.add(LLLevelDetail(9, -1L, 5, 8))
            configs.add(LLLevelDetail(10, -1L, 6, 7))

            configs.add(LLLevelDetail(11, -1L, 6, 8))
            configs.add(LLLevelDetail(11, -1L, 6, 6))
            configs.add(LLLevelDetail(11, -1L, 5, 8))
            configs.add(LLLevelDetail(11, -1L, 6, 7))
            configs.add(LLLevelDetail(11, -1L, 6, 8))
            configs.add(LLLevelDetail(11, -1L, 6, 6))
            configs.add(LLLevelDetail(11, -1L, 5, 8))
            configs.add(LLLevelDetail(11, -1L, 6, 7))
            configs.add(LLLevelDetail(11, -1L, 6, 8))
            configs.add(LLLevelDetail(11, -1L, 6, 8))
            configs.add(LLLevelDetail(11, -1L, 6, 8))
            configs.add(LLLevelDetail(11, -1L, 6, 8))
            configs.add(LLLevelDetail(11, -1L, 6, 8))
            configs.add(LLLevelDetail(11, -1L, 6, 8))
            configs.add(LLLevelDetail(11, -1L, 6, 8))
            configs.add(LLLevelDetail(11, -1L, 6, 8))
            configs.add(LLLevelDetail(11, -1L, 6, 8))
            configs.add(LLLevelDetail(11, -1L, 6, 8))
            configs.add(LLLevelDetail(11, -1L, 6, 8))
            configs.add(LLLevelDetail(11, -1L, 6, 8))
            // The last argument multiplies out to 86,400,000 (1000 × 60 × 60 × 24), the number of
            // milliseconds in a day.
            config = LLGameConfig(
                1000,
                1,
                configs,
                1000L * 60 * 60 * 24
            )
            // Writing the default back sends later calls down the parse branch instead of
            // rebuilding, although each call still returns a separate object.
            PrefsStore.Holder.instance.putString(
                "ll_game_config_data",
                Gson().toJson(config),
                false
            )
        } else {
            // Malformed stored text makes Gson's fromJson throw JsonSyntaxException, and nothing
            // here catches it.
            config = Gson().fromJson(stringConfig, LLGameConfig::class.java)
        }
        return config
    }

    // Loads the saved level gifts, or creates and stores the default list (highest level first).
    val levelGiftList: ArrayList<LLLevelGiftData>
        get() {
            val list: ArrayList<LLLevelGiftData>
            val gameDataStr = PrefsStore.Holder.instance.getString("ll_level_gift_data", null)
            // Uses the same null-or-empty test as getGameConfig; the default list below is built
            // in ascending level order and reversed before it is saved.
            if (TextUtils.isEmpty(gameDataStr)) {
                list = ArrayList()
                // Twenty-nine defaults, each with an empty third field and locked status, at
                // levels 3 and 6, then every four levels up to 98, then 105, 110, 115 and 125.
                // Types repeat a four-slot cycle (LIGHT or REFRESH alternately, then path_n,
                // type_n and theme_n) up to path_6 at 86, after which only theme_6 through
                // theme_12 follow.
                list.add(
                    LLLevelGiftData(
                        3,
                        "ll_level_gift_type_LIGHT",
                        "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        6,
                        "ll_level_gift_type_path_1",
                        "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        10,
                        "ll_level_gift_type_1",
                        "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        14,
                        "ll_level_gift_type_theme_1",
                        "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        18,
                        "ll_level_gift_type_REFRESH",
                        "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        22,
                        "ll_level_gift_type_path_2",
                        "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        26,
                        "ll_level_gift_type_2",
                        "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        30,
                        "ll_level_gift_type_theme_2",
                        "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        34,
                        "ll_level_gift_type_LIGHT",
                        "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        38,
                        "ll_level_gift_type_path_3",
                        "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        42,
                        "ll_level_gift_type_3",
                        "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        46, "ll_level_gift_type_theme_3", "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        50, "ll_level_gift_type_REFRESH", "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        54, "ll_level_gift_type_path_4", "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        58, "ll_level_gift_type_4", "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        62, "ll_level_gift_type_theme_4", "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        66, "ll_level_gift_type_LIGHT", "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        70, "ll_level_gift_type_path_5", "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        74, "ll_level_gift_type_5", "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        78, "ll_level_gift_type_theme_5", "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        82, "ll_level_gift_type_REFRESH", "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        86, "ll_level_gift_type_path_6", "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        90, "ll_level_gift_type_theme_6", "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        94, "ll_level_gift_type_theme_7", "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        98, "ll_level_gift_type_theme_8", "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        105, "ll_level_gift_type_theme_9", "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        110, "ll_level_gift_type_theme_10", "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        115, "ll_level_gift_type_theme_11", "",
                        "ll_level_gift_status_locked"
                    )
                )
                list.add(
                    LLLevelGiftData(
                        125, "ll_level_gift_type_theme_12", "",
                        "ll_level_gift_status_locked"
                    )
                )
                // After reversal level 125 comes first and level 3 last; this is the order that is
                // stored and that levelGiftMap's insertion order follows.
                list.reverse()
                // Saving the seeded list makes later reads parse it, so status changes written
                // through saveLevelGiftList survive across calls.
                PrefsStore.Holder.instance.putString(
                    "ll_level_gift_data",
                    Gson().toJson(list),
                    false
                )
            } else {
                // The anonymous TypeToken subclass keeps the generic element type that erasure
                // would drop, so Gson builds LLLevelGiftData items rather than maps; for a List
                // type Gson creates an ArrayList, which matches the declared type.
                val type: Type = object : TypeToken<List<LLLevelGiftData?>?>() {
                }.type
                // Parsing yields new objects on every call, so edits made to an earlier result
                // appear here only if they were saved first.
                list = Gson().fromJson(gameDataStr, type)
            }
            return list
        }

    /**
     * Rebuilds from levelGiftList on every access, seeding the defaults if needed, and keys each
     * gift by its level; iteration follows the stored list order, which puts the highest level
     * first for the default list.
     */
    val levelGiftMap: MutableMap<Int, LLLevelGiftData>
        get() {
            val levelGiftDataList = this.levelGiftList
            val map: MutableMap<Int, LLLevelGiftData> =
                LinkedHashMap((levelGiftDataList.size / 0.75f + 1).toInt().coerceAtLeast(16))
            for (levelGiftData in levelGiftDataList) {
                // If two gifts share a level, the later one replaces the value but LinkedHashMap
                // keeps the key in its first position.
                map[levelGiftData.level] = levelGiftData
            }
            return map
        }

    /**
     * Picks a localized label from the application context: LIGHT and REFRESH get their own
     * strings, any path type gets the connect-skin label, and every numbered or theme type gets
     * the new-skin label. A null gift, a null type or an unknown type returns an empty string.
     */
    fun getGiftName(giftData: LLLevelGiftData?): String {
        val instance = MyApplication.instance
        return when (giftData?.giftType) {
            "ll_level_gift_type_LIGHT" -> instance.getString(
                R.string.ll_magic_link
            )

            "ll_level_gift_type_REFRESH" -> instance.getString(
                R.string.ll_shuffle
            )

            "ll_level_gift_type_path_1", "ll_level_gift_type_path_2", "ll_level_gift_type_path_3", "ll_level_gift_type_path_4", "ll_level_gift_type_path_5", "ll_level_gift_type_path_6" -> instance.getString(
                R.string.ll_connect_skin
            )

            "ll_level_gift_type_1", "ll_level_gift_type_2", "ll_level_gift_type_3", "ll_level_gift_type_4", "ll_level_gift_type_5",
            "ll_level_gift_type_theme_1", "ll_level_gift_type_theme_2", "ll_level_gift_type_theme_3", "ll_level_gift_type_theme_4", "ll_level_gift_type_theme_5", "ll_level_gift_type_theme_6",
            "ll_level_gift_type_theme_7", "ll_level_gift_type_theme_8", "ll_level_gift_type_theme_9", "ll_level_gift_type_theme_10", "ll_level_gift_type_theme_11", "ll_level_gift_type_theme_12" -> instance.getString(
                R.string.ll_new_skin
            )

            else -> ""
        }
    }

    /**
     * Overwrites the whole stored list under the key that levelGiftList reads, so pass the full
     * list and not only the changed gifts; Gson writes it in its current order.
     */
    fun saveLevelGiftList(levelGift: ArrayList<LLLevelGiftData>) {
        PrefsStore.Holder.instance.putString("ll_level_gift_data", Gson().toJson(levelGift), false)
    }

    /**
     * Returns a mipmap resource id for each known gift type and 0 for anything else, so check for
     * 0 before using the result as a drawable.
     */
    fun getGiftIconRes(giftType: String): Int {
        // path_n types map to connect-skin images, numbered types to game-detail backgrounds and
        // theme_n types to theme icons.
        when (giftType) {
            "ll_level_gift_type_LIGHT" -> {
                return R.mipmap.ll_gift_light_img
            }

            "ll_level_gift_type_REFRESH" -> {
                return R.mipmap.ll_gift_refresh_img
            }

            "ll_level_gift_type_path_1" -> {
                return R.mipmap.ll_milestone_connect_skin_img_one
            }

            "ll_level_gift_type_1" -> {
                return R.mipmap.ll_game_detail_bg_4
            }

            "ll_level_gift_type_path_2" -> {
                return R.mipmap.ll_milestone_connect_skin_img_two
            }

            "ll_level_gift_type_2" -> {
                return R.mipmap.ll_game_detail_bg_11
            }

            "ll_level_gift_type_path_3" -> {
                return R.mipmap.ll_milestone_connect_skin_img_three
            }

            "ll_level_gift_type_3" -> {
                return R.mipmap.ll_game_detail_bg_5
            }

            "ll_level_gift_type_path_4" -> {
                return R.mipmap.ll_milestone_connect_skin_img_four
            }

            "ll_level_gift_type_4" -> {
                return R.mipmap.ll_game_detail_bg_6
            }

            "ll_level_gift_type_path_5" -> {
                return R.mipmap.ll_milestone_connect_skin_img_five
            }

            "ll_level_gift_type_5" -> {
                return R.mipmap.ll_game_detail_bg_3
            }

            "ll_level_gift_type_path_6" -> {
                return R.mipmap.ll_milestone_connect_skin_img_six
            }

            "ll_level_gift_type_theme_1" -> return R.mipmap.ll_theme_shuiguo_icon
            "ll_level_gift_type_theme_2" -> return R.mipmap.ll_theme_shucai_icon
            "ll_level_gift_type_theme_3" -> return R.mipmap.ll_theme_emoj_icon
            "ll_level_gift_type_theme_4" -> return R.mipmap.ll_theme_dongwu_icon
            "ll_level_gift_type_theme_5" -> return R.mipmap.ll_theme_yuer_icon
            "ll_level_gift_type_theme_6" -> return R.mipmap.ll_theme_drink_icon
            "ll_level_gift_type_theme_7" -> return R.mipmap.ll_theme_yi_icon
            "ll_level_gift_type_theme_8" -> return R.mipmap.ll_theme_taiqiu_icon
            "ll_level_gift_type_theme_9" -> return R.mipmap.ll_theme_fish_icon
            "ll_level_gift_type_theme_10" -> return R.mipmap.ll_theme_card_icon
            "ll_level_gift_type_theme_11" -> return R.mipmap.ll_theme_car_icon
            "ll_level_gift_type_theme_12" -> return R.mipmap.ll_theme_majiang_icon
            else -> return 0
        }
    }

    // Maps a theme gift type to its theme index; other types give 0.
    fun getGiftIndex(giftType: String?): Int {
        // Examples: theme_2 gives 1 and theme_12 gives 11, one less than the theme number, while
        // theme_1 gives 13. Null, path, numbered, LIGHT and REFRESH types all give 0.
        when (giftType) {
            "ll_level_gift_type_theme_2" -> return 1
            "ll_level_gift_type_theme_3" -> return 2
            "ll_level_gift_type_theme_4" -> return 3
            "ll_level_gift_type_theme_5" -> return 4
            "ll_level_gift_type_theme_6" -> return 5
            "ll_level_gift_type_theme_7" -> return 6
            "ll_level_gift_type_theme_8" -> return 7
            "ll_level_gift_type_theme_9" -> return 8
            "ll_level_gift_type_theme_10" -> return 9
            "ll_level_gift_type_theme_11" -> return 10
            "ll_level_gift_type_theme_12" -> return 11
            "ll_level_gift_type_theme_1" -> return 13
            else -> return 0
        }
    }
}
