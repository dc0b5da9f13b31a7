/*
 * Describes one session for Gson under capitalized JSON keys; every field is nullable, so a
 * missing key yields null rather than an error.
 */
package com.telvavia.phone.advice.session_booking.model.reschduledSlotsBody

import com.google.gson.annotations.SerializedName

data class SessionDetail(
    @SerializedName("AstroTimeSlotId")
    val astroTimeSlotId: Int?,
    @SerializedName("IsGroupSession")
    val isGroupSession: Boolean?,
    @SerializedName("Notes")
    val notes: String?,
    @SerializedName("RescheduleUpSellSessionDetailId")
    val rescheduleUpSellSessionDetailId: Int?,
    @SerializedName("SessionDate")
    val sessionDate: String?,
    @SerializedName("SessionDuration")
    val sessionDuration: Int?
)
