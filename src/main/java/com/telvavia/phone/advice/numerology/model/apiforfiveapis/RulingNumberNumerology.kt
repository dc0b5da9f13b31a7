/*
 * Holds one ruling-number reading as Gson builds it from JSON, with @field:SerializedName binding
 * each key to the matching backing field.
 */
package com.telvavia.phone.advice.numerology.model.apiforfiveapis

import com.google.gson.annotations.SerializedName

/**
 * All eleven properties are nullable, so a missing key yields null; dayOfBirth and rulingNumberId
 * are integers, while the lucky color, day, element and gemstone and both prediction texts arrive
 * as strings.
 */
data class RulingNumberNumerology(

	@field:SerializedName("DayOfBirth")
	val dayOfBirth: Int?,

	@field:SerializedName("LanguageId")
	val languageId: String?,

	@field:SerializedName("NumerologyLuckyColor")
	val numerologyLuckyColor: String?,

	@field:SerializedName("NumerologyLuckyDay")
	val numerologyLuckyDay: String?,

	@field:SerializedName("NumerologyLuckyElement")
	val numerologyLuckyElement: String?,

	@field:SerializedName("NumerologyLuckyGemstone")
	val numerologyLuckyGemstone: String?,

	@field:SerializedName("Prediction")
	val prediction: String?,

	@field:SerializedName("RulingBirthPrediction")
	val rulingBirthPrediction: String?,

	@field:SerializedName("RulingNumberEnName")
	val rulingNumberEnName: String?,

	@field:SerializedName("RulingNumberId")
	val rulingNumberId: Int?,

	@field:SerializedName("RulingNumberName")
	val rulingNumberName: String?
)
