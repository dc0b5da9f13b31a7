/*
 * Gson reads a phone charge here; unlike the other charge classes, value is a non-null Double,
 * while currency, sign and text stay nullable.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.models.popularAstro

import com.google.gson.annotations.SerializedName

data class PhoneCharge(
    @SerializedName("Currency")
    val currency: String?,
    @SerializedName("CurrencySign")
    val currencySign: String?,
    @SerializedName("Value")
    val value: Double,
    @SerializedName("ValueStr")
    val valueStr: String?
)
