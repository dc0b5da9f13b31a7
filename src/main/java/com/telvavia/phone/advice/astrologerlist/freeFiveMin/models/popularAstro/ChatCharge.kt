/*
 * Gson maps a chat charge's currency code, sign, numeric amount and display text here; every field
 * may be null.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.models.popularAstro

import com.google.gson.annotations.SerializedName

data class ChatCharge(
    @SerializedName("Currency")
    val currency: String?,
    @SerializedName("CurrencySign")
    val currencySign: String?,
    @SerializedName("Value")
    val value: Double?,
    @SerializedName("ValueStr")
    val valueStr: String?
)
