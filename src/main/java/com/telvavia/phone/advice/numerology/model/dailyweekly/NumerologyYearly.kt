/*
 * Holds one yearly numerology prediction as Gson reads it from JSON, tied to a single year rather
 * than a date range.
 */
package com.telvavia.phone.advice.numerology.model.dailyweekly

import com.google.gson.annotations.SerializedName

/**
 * Unlike NumerologyWeekly, the period is a plain Int year, not a nested date object.
 */
data class NumerologyYearly(
    @SerializedName("Frequency")
    val frequency: String?,
    @SerializedName("LanguageId")
    val languageId: String?,
    @SerializedName("Prediction")
    val prediction: String?,
    @SerializedName("PredictionYear")
    val predictionYear: Int?,
    @SerializedName("YearNumberEnName")
    val yearNumberEnName: String?,
    @SerializedName("YearNumberId")
    val yearNumberId: Int?,
    @SerializedName("YearNumberName")
    val yearNumberName: String?,
    @SerializedName("YearNumerologyId")
    val yearNumerologyId: Int?
)
