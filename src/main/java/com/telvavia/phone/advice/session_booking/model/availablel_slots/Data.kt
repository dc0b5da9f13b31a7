/*
 * One date's entry, pairing its nullable Date details with slot groups, one group per duration.
 */
package com.telvavia.phone.advice.session_booking.model.availablel_slots

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("Date")
    val date: Date?,
    @SerializedName("SessionTimeSlotduration")
    val sessionTimeSlotduration: ArrayList<SessionTimeSlotduration>
)
