/*
 * Holds ad settings read from a config response. @Keep stops code shrinking from renaming or
 * removing it, and every field is nullable, so absent keys come out as null.
 */
package com.cyrenex.animal.game.http.bean

import androidx.annotation.Keep

@Keep
data class LPAdTypeData(
    val pageType: Int?,
    val showOpenAd: Int?,
    val countryAdType: Int?,
    val admobCount: Int?,
    val controlType: String?,
    val timeGap: Long?
) {
    companion object {
        const val LP_AD_TYPE_DATA = "lp_ad_type_data"
        const val LP_AD_CONTROL_TYPE_TIME = "lp_ad_control_type_time"
        const val LP_AD_CONTROL_TYPE_FREQUENCY = "lp_ad_control_type_frequency"
    }
}
