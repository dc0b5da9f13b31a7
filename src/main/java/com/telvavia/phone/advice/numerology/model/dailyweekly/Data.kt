/*
 * Holds the daily, weekly and yearly prediction lists that Gson reads from the response's Data
 * object; absent lists stay null.
 */
package com.telvavia.phone.advice.numerology.model.dailyweekly

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("NumerologyDaily")
    val numerologyDaily: List<NumerologyDaily>?,
    @SerializedName("NumerologyWeekly")
    val numerologyWeekly: List<NumerologyWeekly>?,
    @SerializedName("NumerologyYearly")
    val numerologyYearly: List<NumerologyYearly>?
)
