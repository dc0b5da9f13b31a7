/*
 * Gson model for a phone charge; unlike the other charge models, Value is declared as a non-null
 * Double while the rest stay nullable.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.models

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
