/*
 * Carries one available slot's start time as three nullable strings, which Gson fills from the
 * matching JSON keys.
 */
package com.telvavia.phone.advice.session_booking.model.availablel_slots

import com.google.gson.annotations.SerializedName

data class SlotStartTime(
    @SerializedName("TimeInMinStr") val timeInMinStr: String?,
    @SerializedName("TimeStr") val timeStr: String?,
    @SerializedName("Value") val value: String?
)
