/*
 * Gson model for an offer chat charge, using the same JSON keys as ChatCharge: Currency,
 * CurrencySign, Value and ValueStr, each nullable.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.models

import com.google.gson.annotations.SerializedName

data class OfferChatCharge(
    @SerializedName("Currency")
    val currency: String?,
    @SerializedName("CurrencySign")
    val currencySign: String?,
    @SerializedName("Value")
    val value: Double?,
    @SerializedName("ValueStr")
    val valueStr: String?
)
