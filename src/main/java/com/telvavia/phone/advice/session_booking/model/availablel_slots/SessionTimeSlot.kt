/*
 * One bookable slot as parsed by Gson, with booking flags, a row number and start and end times.
 */
package com.telvavia.phone.advice.session_booking.model.availablel_slots

import com.google.gson.annotations.SerializedName

/**
 * status and isSlotSelected stay mutable after parsing; isSlotSelected has no SerializedName, so
 * Gson matches it by the field name itself.
 */
data class SessionTimeSlot(
    @SerializedName("AstroTimeSlotId")
    val astroTimeSlotId: Int?,
    @SerializedName("Color")
    val color: String?,
    @SerializedName("IsBooked")
    val isBooked: Boolean?,
    @SerializedName("IsGroupSession")
    val isGroupSession: Boolean?,
    @SerializedName("RowNum")
    val rowNum: Int?,
    @SerializedName("SlotEndTime")
    val slotEndTime: SlotEndTime?,
    @SerializedName("SlotStartTime")
    val slotStartTime: SlotStartTime?,

    @SerializedName("Status")
    var status: String? = null,

    var isSlotSelected: Boolean)
