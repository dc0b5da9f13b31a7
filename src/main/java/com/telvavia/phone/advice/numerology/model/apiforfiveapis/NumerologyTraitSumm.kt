/*
 * Holds one numerology trait record as Gson builds it from JSON, each @field:SerializedName
 * putting the JSON key on the property's backing field, where Gson's reflection looks for it.
 */
package com.telvavia.phone.advice.numerology.model.apiforfiveapis

import com.google.gson.annotations.SerializedName

/**
 * All ten properties are nullable, so a key absent from the JSON leaves its property null; the
 * record pairs a trait's id, number and names with a ruling number's id and names, plus prediction
 * text.
 */
data class NumerologyTraitSumm(

	@field:SerializedName("LanguageId")
	val languageId: String?,

	@field:SerializedName("NumerologyTraitDescId")
	val numerologyTraitDescId: Int?,

	@field:SerializedName("NumerologyTraitEnName")
	val numerologyTraitEnName: String?,

	@field:SerializedName("NumerologyTraitId")
	val numerologyTraitId: Int?,

	@field:SerializedName("NumerologyTraitName")
	val numerologyTraitName: String?,

	@field:SerializedName("NumerologyTraitNumber")
	val numerologyTraitNumber: Int?,

	@field:SerializedName("Prediction")
	val prediction: String?,

	@field:SerializedName("RulingNumberEnName")
	val rulingNumberEnName: String?,

	@field:SerializedName("RulingNumberId")
	val rulingNumberId: Int?,

	@field:SerializedName("RulingNumberName")
	val rulingNumberName: String?
)
