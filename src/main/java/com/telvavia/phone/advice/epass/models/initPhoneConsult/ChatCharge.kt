/*
 * Holds a chat price that Gson parses from JSON, keyed exactly like CallCharge, so the same JSON
 * shape fills either class.
 */
package com.telvavia.phone.advice.epass.models.initPhoneConsult

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable, so partial JSON still parses and absent keys come back as null.
 */
data class ChatCharge(
    @SerializedName("CommissionPercentage")
    val commissionPercentage: Int?,
    @SerializedName("Currency")
    val currency: String?,
    @SerializedName("CurrencySign")
    val currencySign: String?,
    @SerializedName("Value")
    val value: Int?,
    @SerializedName("ValueStr")
    val valueStr: String?
)
