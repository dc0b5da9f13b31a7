/*
 * Groups the parsed slots under one duration value, with two counters for the current selection.
 */
package com.telvavia.phone.advice.session_booking.model.sessionSlots

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor; Gson can then keep -1 and 0
 * when those keys are missing.
 */
data class SessionTimeSlotDuration(
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("SessionTimeSlot")
    val sessionTimeSlot: ArrayList<SessionTimeSlot>? = null,
    var mSelectSlotsPosition:Int = -1,
    var mLastSelectedDatePosition:Int = 0
)
