/*
 * Gson builds one daily prediction entry from each NumerologyDaily array element, matching each
 * capitalised JSON key to its field.
 */
package com.telvavia.phone.advice.numerology.model.dailyweekly

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, including the nested PredictionDate, because Gson leaves any key
 * missing from the JSON as null. Callers must null-check before they use a value.
 */
data class NumerologyDaily(
    @SerializedName("CmsFrequencyEnName")
    val cmsFrequencyEnName: String?,
    @SerializedName("CmsFrequencyId")
    val cmsFrequencyId: String?,
    @SerializedName("CmsFrequencyName")
    val cmsFrequencyName: String?,
    @SerializedName("Frequency")
    val frequency: String?,
    @SerializedName("LanguageId")
    val languageId: String?,
    @SerializedName("NumerologyId")
    val numerologyId: String?,
    @SerializedName("Prediction")
    val prediction: String?,
    @SerializedName("PredictionDate")
    val predictionDate: PredictionDate?,
    @SerializedName("RulingNumberEnName")
    val rulingNumberEnName: String?,
    @SerializedName("RulingNumberId")
    val rulingNumberId: String?,
    @SerializedName("RulingNumberName")
    val rulingNumberName: String?
)
