/*
 * Holds one offer chat charge read by Gson, with the same four JSON keys as ChatCharge.
 */
package com.telvavia.phone.advice.main.model.homeExpo2

import com.google.gson.annotations.SerializedName

data class OfferChatCharge(
	@SerializedName("Currency") val currency: String,
	@SerializedName("CurrencySign") val currencySign: String,
	@SerializedName("Value") val value: Double,
	@SerializedName("ValueStr") val valueStr: String
)
