/*
 * Holds one prediction record decoded by Gson. Each property is bound to the JSON key named in its
 * @SerializedName, and the date arrives as a nested MonthlyPredictionDateApiResponseBean.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.beans

import com.google.gson.annotations.SerializedName

/**
 * Only tarotPredictionId is a var, so it alone can be reassigned after parsing. LuckyColor and
 * LuckyGemstone are typed Any, so Gson stores whatever JSON value arrives for them, and readers
 * must check its type before use.
 */
data class MonthlyPreviousMonthApiResponseBean(
	@SerializedName("TarotPredictionId") var tarotPredictionId: Int,
	@SerializedName("PredictionDate") val predictionDate: MonthlyPredictionDateApiResponseBean,
	@SerializedName("ZodiacSignId") val zodiacSignId: Int,
	@SerializedName("LanguageId") val languageId: String,
	@SerializedName("ZodiacSignName") val zodiacSignName: String,
	@SerializedName("ZodiacSignEnName") val zodiacSignEnName: String,
	@SerializedName("ZodiacSignEnScriptName") val zodiacSignEnScriptName: String,
	@SerializedName("CmsCategoryId") val cmsCategoryId: Int,
	@SerializedName("CmsCategoryName") val cmsCategoryName: String,
	@SerializedName("CmsCategoryEnName") val cmsCategoryEnName: String,
	@SerializedName("CmsCategoryEnScriptName") val cmsCategoryEnScriptName: String,
	@SerializedName("CmsFrequencyId") val cmsFrequencyId: Int,
	@SerializedName("CmsFrequencyName") val cmsFrequencyName: String,
	@SerializedName("CmsFrequencyEnName") val cmsFrequencyEnName: String,
	@SerializedName("CmsFrequencyEnScriptName") val cmsFrequencyEnScriptName: String,
	@SerializedName("Prediction") val prediction: String,
	@SerializedName("LuckyColor") val luckyColor: Any,
	@SerializedName("LuckyGemstone") val luckyGemstone: Any
)
