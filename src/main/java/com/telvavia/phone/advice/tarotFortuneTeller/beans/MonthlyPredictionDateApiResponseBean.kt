/*
 * Gson maps one JSON object's Value, DateStr and TimeStr keys onto these three string fields.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.beans

import com.google.gson.annotations.SerializedName

data class MonthlyPredictionDateApiResponseBean(
    @SerializedName("Value") var value: String,
    @SerializedName("DateStr") val dateStr: String,
    @SerializedName("TimeStr") val timeStr: String
)
