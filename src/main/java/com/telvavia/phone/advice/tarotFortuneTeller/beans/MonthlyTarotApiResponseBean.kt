/*
 * Wraps an API reply whose Data, Message and Status keys fill the three fields.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.beans

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so the class can be built with no arguments and each field may be
 * null when read.
 */
data class MonthlyTarotApiResponseBean(
	@SerializedName("Data") var data: MonthlyTarotDataApiResponseBean? = null,
	@SerializedName("Message") val message: String? = null,
	@SerializedName("Status") var status: String? = null,
)
