/*
 * Gson maps the capitalized keys of a JSON money object onto nullable properties, so any key
 * missing from the reply leaves its property null rather than failing the parse.
 */
package com.telvavia.phone.advice.epass.models.epass_details_response

import com.google.gson.annotations.SerializedName

/**
 * Value holds the number as a Double, while ValueStr, ValueWholeStr and ValueCurrencyStr keep the
 * server's own text forms.
 */
data class Amount(
    @SerializedName("CommissionPercentage")
    val commissionPercentage: Int?,
    @SerializedName("Currency")
    val currency: String?,
    @SerializedName("CurrencySign")
    val currencySign: String?,
    @SerializedName("Value")
    val value: Double?,
    @SerializedName("ValueCurrencyStr")
    val valueCurrencyStr: String?,
    @SerializedName("ValueStr")
    val valueStr: String?,
    @SerializedName("ValueWholeStr")
    val valueWholeStr: String?
)
