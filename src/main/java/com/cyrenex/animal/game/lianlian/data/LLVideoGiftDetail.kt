package com.cyrenex.animal.game.lianlian.data

/**
 * giftObtainStatus and obtainMethod can change; giftType and giftCount are fixed once created.
 */
data class LLVideoGiftDetail(
    /**
     * 奖品类型 钻石
     */
    val giftType: String,
    /**
     * 奖品领取状态 待领取/已领取
     */
    var giftObtainStatus: String,
    /**
     * 奖品数量
     */
    val giftCount: Int,
    /**
     * 奖品的领取方式 免费 看广告
     */
    var obtainMethod: String
){
    /**
     * Constants match by text; changing one breaks equality with values holding the old text.
     */
    companion object{
        //宝箱状态 已经开启
        const val LL_GIFT_STATUS_HAS_OPEN = "ll_gift_status_has_open"
        //宝箱状态 未开启
        const val LL_GIFT_STATUS_NO_OPEN = "ll_gift_status_no_open"

        //奖品状态 等待领取
        const val LL_GIFT_OBTAIN_STATUS_NO_RECEIVE = "ll_gift_obtain_status_no_receive"
        //奖品状态 已经领取
        const val LL_GIFT_OBTAIN_STATUS_RECEIVED = "ll_gift_obtain_status_received"

        //奖品领取方式：免费领取
        const val LL_GIFT_OBTAIN_METHOD_FREE = "ll_gift_obtain_method_free"
        //奖品领取方式：看广告领取
        const val LL_GIFT_OBTAIN_METHOD_REWARD_AD = "ll_gift_obtain_method_reward_ad"

        //奖品类型：获取钻石
        const val LL_GIFT_TYPE_DIAMOND = "ll_gift_type_diamond"
    }
}
