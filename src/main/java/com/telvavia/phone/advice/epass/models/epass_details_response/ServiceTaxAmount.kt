/*
 * Holds the service tax amount of an epass details response, using the same JSON keys as the
 * payable amount.
 */
package com.telvavia.phone.advice.epass.models.epass_details_response

import com.google.gson.annotations.SerializedName

/**
 * Value is a Double, which keeps fractional amounts; a key absent from the JSON leaves its field
 * null.
 */
data class ServiceTaxAmount(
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
