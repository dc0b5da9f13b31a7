/*
 * Holds one weekly numerology prediction as Gson reads it from JSON, with each property bound to a
 * capitalized JSON key by @SerializedName.
 */
package com.telvavia.phone.advice.numerology.model.dailyweekly

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, matching Gson, which leaves a property null when its key is absent
 * from the JSON; the start and end dates are nested PredictionDate and PredictionEndDate objects.
 */
data class NumerologyWeekly(
    @SerializedName("CmsFrequencyEnName")
    val cmsFrequencyEnName: String?,
    @SerializedName("CmsFrequencyId")
    val cmsFrequencyId: Int?,
    @SerializedName("CmsFrequencyName")
    val cmsFrequencyName: String?,
    @SerializedName("Frequency")
    val frequency: String?,
    @SerializedName("LanguageId")
    val languageId: String?,
    @SerializedName("NumerologyId")
    val numerologyId: Int?,
    @SerializedName("Prediction")
    val prediction: String?,
    @SerializedName("PredictionDate")
    val predictionDate: PredictionDate?,
    @SerializedName("PredictionEndDate")
    val predictionEndDate: PredictionEndDate?,
    @SerializedName("RulingNumberEnName")
    val rulingNumberEnName: String?,
    @SerializedName("RulingNumberId")
    val rulingNumberId: Int?,
    @SerializedName("RulingNumberName")
    val rulingNumberName: String?
)
