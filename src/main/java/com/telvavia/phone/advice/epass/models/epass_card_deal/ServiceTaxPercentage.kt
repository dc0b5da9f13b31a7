/*
 * Gson model of a service tax percentage: the commission percentage, the currency code and sign,
 * and the value as an integer plus preformatted display strings.
 */
package com.telvavia.phone.advice.epass.models.epass_card_deal

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so any key absent from the JSON simply stays null.
 */
data class ServiceTaxPercentage(
    @SerializedName("CommissionPercentage")
    val commissionPercentage: Int?,
    @SerializedName("Currency")
    val currency: String?,
    @SerializedName("CurrencySign")
    val currencySign: String?,
    @SerializedName("Value")
    val value: Int?,
    @SerializedName("ValueCurrencyStr")
    val valueCurrencyStr: String?,
    @SerializedName("ValueStr")
    val valueStr: String?,
    @SerializedName("ValueWholeStr")
    val valueWholeStr: String?
): Serializable
