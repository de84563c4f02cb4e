/*
 * Holds a chest's refresh time, last open time, status and prize list; only refreshTime cannot be
 * reassigned after construction.
 */
package com.cyrenex.animal.game.lianlian.data

data class LLVideoGiftData(
    /**
     * 刷新时间
     */
    val refreshTime: Long?,
    /**
     * 上次开启时间
     */
    var lastOpenTime: Long?,
    /**
     * 宝箱状态
     */
    var status: String,
    /**
     * 宝箱内的奖品数据
     */
    var giftData: List<LLVideoGiftDetail>?
){

}
