/*
 * Holds one chat charge that Gson reads from JSON, mapping each capitalised key such as Currency
 * onto a property.
 */
package com.telvavia.phone.advice.main.model.homeExpo2

import com.google.gson.annotations.SerializedName

data class ChatCharge(
	@SerializedName("Currency") val currency: String,
	@SerializedName("CurrencySign") val currencySign: String,
	@SerializedName("Value") val value: Double,
	@SerializedName("ValueStr") val valueStr: String
)
