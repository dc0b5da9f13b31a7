/*
 * The slots of one duration, plus mutable selection positions kept alongside the parsed data.
 */
package com.telvavia.phone.advice.session_booking.model.availablel_slots

import com.google.gson.annotations.SerializedName

data class SessionTimeSlotduration(

    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("SessionTimeSlot")
    val sessionTimeSlot: ArrayList<SessionTimeSlot>,
    var mSelectSlotsPosition: Int,
    var mLastSelectedDatePosition :Int=-1

    ) {
    /**
     * The no-arg form gives a null duration, an empty slot list, a selection of -1 and a last date
     * position of 0, not the primary constructor's default of -1.
     */
    constructor() : this(null, ArrayList<SessionTimeSlot>(), -1, 0)

}
