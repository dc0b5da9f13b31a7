/*
 * A slot's end time read from JSON as three nullable strings: a minutes text, a time text and a
 * raw value.
 */
package com.telvavia.phone.advice.session_booking.model.availablel_slots

import com.google.gson.annotations.SerializedName

data class SlotEndTime(
    @SerializedName("TimeInMinStr")
    val timeInMinStr: String?,
    @SerializedName("TimeStr")
    val timeStr: String?,
    @SerializedName("Value")
    val value: String?
)
