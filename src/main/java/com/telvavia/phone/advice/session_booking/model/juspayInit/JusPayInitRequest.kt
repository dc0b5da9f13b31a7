/*
 * Gson model that maps each property to a capitalized JSON key; every property defaults to null.
 */
package com.telvavia.phone.advice.session_booking.model.juspayInit

import com.google.gson.annotations.SerializedName

/**
 * astrologerUpSellId is the only var, so it alone can be reassigned after construction.
 */
data class JusPayInitRequest(
    @SerializedName("AstrologerUpSellId")
    var astrologerUpSellId: Int? = null,
    @SerializedName("DeviceType")
    val deviceType: String? = null,
    @SerializedName("JusPayCallBackUrl")
    val jusPayCallBackUrl: String? = null,
    @SerializedName("UserToken")
    val userToken: String? = null,
    @SerializedName("UtmParam")
    val utmParam: UtmParam? = null
)
