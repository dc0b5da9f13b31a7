/*
 * Holds one bookable time slot parsed from JSON by Gson: its id, colour, booked flag, start and
 * end times and status. It also carries two fields the app can change on the client side.
 */
package com.telvavia.phone.advice.session_booking.model.sessionSlots

import com.google.gson.annotations.SerializedName

data class SessionTimeSlot(
    @SerializedName("AstroTimeSlotId")
    val astroTimeSlotId: Int?,
    @SerializedName("Color")
    val color: String?,
    @SerializedName("IsBooked")
    val isBooked: Boolean,
    @SerializedName("SlotEndTime")
    val slotEndTime: SlotEndTime?,
    @SerializedName("SlotStartTime")
    val slotStartTime: SlotStartTime?,
    @SerializedName("Status")
    var status: String?,
    @SerializedName("IsGroupSession")
    var isGroupSession: Boolean,
    var isSlotSelected: Boolean,
    var lastSlotID:Int?,
)
