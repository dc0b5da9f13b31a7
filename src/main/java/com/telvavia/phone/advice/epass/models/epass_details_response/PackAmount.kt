/*
 * PackAmount has the same keys and types as Amount but is a separate class bound to Data's
 * "PackAmount" key.
 */
package com.telvavia.phone.advice.epass.models.epass_details_response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills it the same way, leaving missing keys null.
 */
data class PackAmount(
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
