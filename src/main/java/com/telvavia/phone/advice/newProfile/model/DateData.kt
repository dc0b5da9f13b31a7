/*
 * Gson model for a date supplied as separate date and time strings plus a Value string; all three
 * are nullable.
 */
package com.telvavia.phone.advice.newProfile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DateData {

    @SerializedName("DateStr")
    @Expose
    val dateStr: String? = null

    @SerializedName("TimeStr")
    @Expose
    val timeStr: String? = null

    @SerializedName("Value")
    @Expose
    val value: String? = null

}
