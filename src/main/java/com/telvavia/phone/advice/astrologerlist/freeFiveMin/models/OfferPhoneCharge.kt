/*
 * Gson model for an offer phone charge that mirrors the keys of OfferChatCharge, with every field
 * allowed to be null when absent.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.models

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
