/*
 * Holds one ad revenue report as an immutable request body. Gson writes each nullable property
 * under the key given in its SerializedName annotation, so the annotations, not the property
 * names, fix the JSON key set.
 */
package com.cyrenex.animal.game.http.bean.req

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a caller may leave any value unset. Renaming a Kotlin property keeps
 * the wire format, but editing an annotation string changes the key the receiver sees.
 */
data class LPRevenueReq(
    @SerializedName("d0236abd")
    val adChannel: String?,
    @SerializedName("887c08c7")
    val adValue: String?,
    @SerializedName("78ebf624")
    val adunitId: String?,
    @SerializedName("f9b29f35")
    val apv: String?,
    @SerializedName("b9f45faa")
    val clientPubicIp: String?,
    @SerializedName("57119832")
    val clientTime: Long?,
    @SerializedName("56c6ff64")
    val country: String?,
    @SerializedName("efe7f74b")
    val currency: String?,
    @SerializedName("749ee9c4")
    val firstOpenTime: Long?,
    @SerializedName("6d2a48f7")
    val os: String?,
    @SerializedName("1ec48366")
    val osv: String?,
    @SerializedName("70702c49")
    val placement: String?,
    @SerializedName("f37d4b15")
    val precision: String?,
    @SerializedName("817e5d3b")
    val product: String?,
    @SerializedName("633ddfdb")
    val siteIp: String?,
    @SerializedName("18cde066")
    val storeId: String?,
    @SerializedName("43cb293f")
    val uid: String?,
    @SerializedName("f721c405")
    val revenueType: String?
)
