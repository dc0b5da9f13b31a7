/*
 * Pairs a parsed Date with its list of time-slot durations.
 */
package com.telvavia.phone.advice.session_booking.model.sessionSlots

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so mLastSelectedDatePosition starts at -1 when the JSON lacks it.
 */
data class SessionDate(
    @SerializedName("Date")
    val date: Date? = null,
    @SerializedName("SessionTimeSlotduration")
    val sessionTimeSlotduration: ArrayList<SessionTimeSlotDuration>? = null,
    var mLastSelectedDatePosition: Int = -1
)
