/*
 * Holds game-wide settings: level count, highest playable level, per-level details and gift
 * refresh time.
 */
package com.cyrenex.animal.game.lianlian.data

data class LLGameConfig(
    val totalLevel: Int?,
    var playMaxLevel: Int?,
    val levelData: List<LLLevelDetail>?,
    val giftRefreshTime: Long?
) {
    companion object {
        const val LL_GAME_CONFIG_DATA = "ll_game_config_data"
    }
}
