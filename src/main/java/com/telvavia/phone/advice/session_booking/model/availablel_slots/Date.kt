/*
 * Date details read from JSON as three nullable strings: a date text, a time text and a raw value.
 */
package com.telvavia.phone.advice.session_booking.model.availablel_slots

import com.google.gson.annotations.SerializedName

data class Date(
    @SerializedName("DateStr")
    val dateStr: String?,
    @SerializedName("TimeStr")
    val timeStr: String?,
    @SerializedName("Value")
    val value: String?
)
