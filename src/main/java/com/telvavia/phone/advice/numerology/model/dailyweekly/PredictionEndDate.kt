/*
 * Carries a prediction's end date, shaped like PredictionDate.
 */
package com.telvavia.phone.advice.numerology.model.dailyweekly

import com.google.gson.annotations.SerializedName

/**
 * Being its own type, it cannot stand in for a PredictionDate.
 */
data class PredictionEndDate(
    @SerializedName("DateStr")
    val dateStr: String?,
    @SerializedName("TimeStr")
    val timeStr: String?,
    @SerializedName("Value")
    val value: String?
)
