/*
 * Holds a required minimum amount as an Int value and a preformatted string. It also carries the
 * currency code, the currency sign and a commission percentage.
 */
package com.telvavia.phone.advice.epass.models.initPhoneConsult

import com.google.gson.annotations.SerializedName

data class MinAmountRequired(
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
