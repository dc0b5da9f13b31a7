/*
 * Gson reads the offer phone charge here: currency code, sign, numeric amount and display text,
 * matched by key, all nullable.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.models.popularAstro

import com.google.gson.annotations.SerializedName

data class OfferPhoneCharge(
    @SerializedName("Currency")
    val currency: String?,
    @SerializedName("CurrencySign")
    val currencySign: String?,
    @SerializedName("Value")
    val value: Double?,
    @SerializedName("ValueStr")
    val valueStr: String?
)
