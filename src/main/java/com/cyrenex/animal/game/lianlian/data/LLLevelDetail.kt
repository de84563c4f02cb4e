/*
 * Per-level settings: level number, gameTime, xCount and yCount, all nullable.
 */
package com.cyrenex.animal.game.lianlian.data

data class LLLevelDetail(
    val level: Int?,
    val gameTime: Long?,
    val xCount: Int?,
    val yCount: Int?
)
