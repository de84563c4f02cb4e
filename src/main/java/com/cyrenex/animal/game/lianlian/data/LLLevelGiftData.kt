/*
 * Describes a reward tied to one level, with a type string, a display name and a status that stays
 * mutable while the other fields are fixed. The companion holds the string constants for status
 * and type values. Status and type are plain Strings, so nothing in this class limits them to
 * these constants.
 */
package com.cyrenex.animal.game.lianlian.data

data class LLLevelGiftData(
    val level: Int,
    val giftType: String,
    val giftName: String,
    var status: String
) {
    companion object {
        const val LL_LEVEL_GIFT_DATA = "ll_level_gift_data"
        /**
         * Status values for the status field; callers compare them as exact strings.
         */
        const val LL_LEVEL_GIFT_STATUS_LOCKED = "ll_level_gift_status_locked"
        const val LL_LEVEL_GIFT_STATUS_UNLOCK = "ll_level_gift_status_unlock"
        const val LL_LEVEL_GIFT_STATUS_RECEIVED = "ll_level_gift_status_received"
        /**
         * Every type constant has a distinct value, so a type string matches at most one constant.
         */
        const val LL_LEVEL_GIFT_TYPE_ADD_COIN_50 = "ll_level_gift_type_add_coin_50"
        const val LL_LEVEL_GIFT_TYPE_ADD_COIN_30 = "ll_level_gift_type_add_coin_30"
        const val LL_LEVEL_GIFT_TYPE_THEME_1 = "ll_level_gift_type_theme_1"
        const val LL_LEVEL_GIFT_TYPE_THEME_2 = "ll_level_gift_type_theme_2"
        const val LL_LEVEL_GIFT_TYPE_THEME_3 = "ll_level_gift_type_theme_3"
        const val LL_LEVEL_GIFT_TYPE_THEME_4 = "ll_level_gift_type_theme_4"
        const val LL_LEVEL_GIFT_TYPE_THEME_5 = "ll_level_gift_type_theme_5"
        const val LL_LEVEL_GIFT_TYPE_THEME_6 = "ll_level_gift_type_theme_6"
        const val LL_LEVEL_GIFT_TYPE_THEME_7 = "ll_level_gift_type_theme_7"
        const val LL_LEVEL_GIFT_TYPE_THEME_8 = "ll_level_gift_type_theme_8"
        const val LL_LEVEL_GIFT_TYPE_THEME_9 = "ll_level_gift_type_theme_9"
        const val LL_LEVEL_GIFT_TYPE_THEME_10 = "ll_level_gift_type_theme_10"
        const val LL_LEVEL_GIFT_TYPE_PATH_1 = "ll_level_gift_type_path_1"
        const val LL_LEVEL_GIFT_TYPE_PATH_2 = "ll_level_gift_type_path_2"
        const val LL_LEVEL_GIFT_TYPE_PATH_3 = "ll_level_gift_type_path_3"
        const val LL_LEVEL_GIFT_TYPE_PATH_4 = "ll_level_gift_type_path_4"
        const val LL_LEVEL_GIFT_TYPE_PATH_5 = "ll_level_gift_type_path_5"
        const val LL_LEVEL_GIFT_TYPE_PATH_6 = "ll_level_gift_type_path_6"
        /**
         * The BG values have no bg segment, so match them through the constants rather than by
         * spelling a literal.
         */
        const val LL_LEVEL_GIFT_TYPE_BG_1 = "ll_level_gift_type_1"
        const val LL_LEVEL_GIFT_TYPE_BG_2 = "ll_level_gift_type_2"
        const val LL_LEVEL_GIFT_TYPE_BG_3 = "ll_level_gift_type_3"
        const val LL_LEVEL_GIFT_TYPE_BG_4 = "ll_level_gift_type_4"
        const val LL_LEVEL_GIFT_TYPE_BG_5 = "ll_level_gift_type_5"
        /**
         * These values end in uppercase, and string comparison is case-sensitive, so a lowercase
         * literal will not match them.
         */
        const val LL_LEVEL_GIFT_TYPE_LIGHT= "ll_level_gift_type_LIGHT"
        const val LL_LEVEL_GIFT_TYPE_REFRESH= "ll_level_gift_type_REFRESH"
        //ll_level_gift_type_theme_11 12
        const val LL_LEVEL_GIFT_TYPE_THEME_11 = "ll_level_gift_type_theme_11"
        const val LL_LEVEL_GIFT_TYPE_THEME_12 = "ll_level_gift_type_theme_12"
    }
}
