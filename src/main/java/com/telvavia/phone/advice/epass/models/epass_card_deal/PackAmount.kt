/*
 * Holds one money amount read from JSON by Gson: a numeric value, its currency and ready-made
 * display strings, with each absent key left null.
 */
package com.telvavia.phone.advice.epass.models.epass_card_deal

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PackAmount(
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
