/*
 * Nested Gson model for the UTM values of JusPayInitRequest; each maps to a capitalized key and
 * defaults to null.
 */
package com.telvavia.phone.advice.session_booking.model.juspayInit

import com.google.gson.annotations.SerializedName

data class UtmParam(
    @SerializedName("UtmCampaign")
    val utmCampaign: String? = null,
    @SerializedName("UtmContent")
    val utmContent: String? = null,
    @SerializedName("UtmMedium")
    val utmMedium: String? = null,
    @SerializedName("UtmSource")
    val utmSource: String? = null,
    @SerializedName("UtmTerm")
    val utmTerm: String? = null
)
