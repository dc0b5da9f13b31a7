/*
 * Gson model of a slot's start time, shaped the same as SlotEndTime with the same three nullable
 * JSON keys.
 */
package com.telvavia.phone.advice.session_booking.model.sessionSlots

import com.google.gson.annotations.SerializedName

data class SlotStartTime(
    @SerializedName("TimeInMinStr")
    val timeInMinStr: String?,
    @SerializedName("TimeStr")
    val timeStr: String?,
    @SerializedName("Value")
    val value: String?
)
