/*
 * Holds a price as Gson reads it from JSON, keeping the raw value beside ready-formatted strings
 * and currency details.
 */
package com.telvavia.phone.advice.epass.models.epass_valid_expire_pass

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson leaves any key missing from the JSON as null, so callers must check each field before use.
 */
data class Amount(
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
) : Serializable
