/*
 * Holds a parsed monthly tarot response as four lists, each read by Gson from its matching
 * capitalized JSON key.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.beans

import com.google.gson.annotations.SerializedName

/**
 * All four lists share one element bean, and only previousMonth is a var that can be reassigned
 * after parsing.
 */
data class MonthlyTarotDataApiResponseBean(
    @SerializedName("PreviousMonth") var previousMonth: List<MonthlyPreviousMonthApiResponseBean>,
    @SerializedName("CurrentMonth") val currentMonth : List<MonthlyPreviousMonthApiResponseBean>,
    @SerializedName("PreviousYear") val previousYear: List<MonthlyPreviousMonthApiResponseBean>,
    @SerializedName("CurrentYear") val currentYear: List<MonthlyPreviousMonthApiResponseBean>
)
