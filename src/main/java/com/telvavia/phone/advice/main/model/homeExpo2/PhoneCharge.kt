/*
 * Holds a phone charge as Gson reads it: a numeric Value with its currency, currency sign and a
 * ready-made text form.
 */
package com.telvavia.phone.advice.main.model.homeExpo2

import com.google.gson.annotations.SerializedName

data class PhoneCharge(
    @SerializedName("Currency")
    val currency: String,
    @SerializedName("CurrencySign")
    val currencySign: String,
    @SerializedName("Value")
    val value: Double,
    @SerializedName("ValueStr")
    val valueStr: String
)
