/*
 * Describes a money amount as a raw Value, a currency and its sign, and preformatted strings, all
 * mapped by Gson; it is Serializable for Java serialization.
 */
package com.telvavia.phone.advice.epass.models.epass_card_deal

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The null default for value applies only when Kotlin code builds the object; Gson skips Kotlin
 * defaults.
 */
data class Amount(
    @SerializedName("CommissionPercentage")
    val commissionPercentage: Int?,
    @SerializedName("Currency")
    val currency: String?,
    @SerializedName("CurrencySign")
    val currencySign: String?,
    @SerializedName("Value")
    val value: Double? = null,
    @SerializedName("ValueCurrencyStr")
    val valueCurrencyStr: String?,
    @SerializedName("ValueStr")
    val valueStr: String?,
    @SerializedName("ValueWholeStr")
    val valueWholeStr: String?
) : Serializable
