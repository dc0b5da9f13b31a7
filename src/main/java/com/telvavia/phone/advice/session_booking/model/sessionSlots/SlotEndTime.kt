/*
 * Gson model of a slot's end time, with each of its three nullable text forms under its own JSON
 * key.
 */
package com.telvavia.phone.advice.session_booking.model.sessionSlots

import com.google.gson.annotations.SerializedName

data class SlotEndTime(
    @SerializedName("TimeInMinStr")
    val timeInMinStr: String?,
    @SerializedName("TimeStr")
    val timeStr: String?,
    @SerializedName("Value")
    val value: String?
)
