/*
 * Carries one shop product record; every field is nullable, so readers must handle missing values.
 */
package com.cyrenex.animal.game.lianlian.data

/**
 * Equality and hashing cover all twelve fields.
 */
data class LLShopData(
    val productType: Int?,
    val payType: Int?,
    val title: String?,
    val coinCount: Int?,
    val changeThemeCount: Int?,
    val lightCount: Int?,
    val refreshCount: Int?,
    val payAmount: String?,
    val payCoinCount: Int?,
    val sale: String?,
    val content: String?,
    val productId: String?
){
}
