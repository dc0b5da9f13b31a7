/*
 * Holds a money amount that Gson parses, with the number kept both as a Double in Value and as
 * text in ValueStr.
 */
package com.telvavia.phone.advice.session_booking.model.jusPayInitTransSell

import com.google.gson.annotations.SerializedName

data class Amount(
    @SerializedName("CommissionPercentage")
    val commissionPercentage: Int?,
    @SerializedName("Currency")
    val currency: String?,
    @SerializedName("CurrencySign")
    val currencySign: String?,
    @SerializedName("Value")
    val value: Double?,
    @SerializedName("ValueStr")
    val valueStr: String?
)
