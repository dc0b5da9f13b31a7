/*
 * Holds a payable amount from an epass details response: a numeric value, its currency and
 * preformatted string forms.
 */
package com.telvavia.phone.advice.epass.models.epass_details_response

import com.google.gson.annotations.SerializedName

/**
 * Gson maps each annotated JSON key to its property; a key missing from the JSON leaves that
 * property null.
 */
data class PaybleAmount(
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
