/*
 * Gson maps the response's capitalised Data, Message and Status JSON keys onto these nullable
 * fields.
 */
package com.telvavia.phone.advice.numerology.model.dailyweekly

import com.google.gson.annotations.SerializedName

data class DailyWeeklyYearlyResponse(
    @SerializedName("Data")
    val `data`: Data?,
    @SerializedName("Message")
    val message: Any?,
    @SerializedName("Status")
    val status: String?
)
