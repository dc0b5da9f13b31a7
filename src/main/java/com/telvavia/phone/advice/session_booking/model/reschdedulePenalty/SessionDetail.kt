/*
 * Holds one booked session's details as read from JSON by Gson, each property bound to its
 * capitalised key by @SerializedName. Every property is nullable, so a missing key leaves null
 * instead of failing the parse.
 */
package com.telvavia.phone.advice.session_booking.model.reschdedulePenalty

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * AuditDetail and MeetingLink are typed Any?, so Gson fills them with a generic map, list, string,
 * number or boolean, and callers must check the type before use.
 */
data class SessionDetail(
    @SerializedName("AstroTimeSlotId")
    val astroTimeSlotId: Int?,
    @SerializedName("AstrologerUpSellSessionDetailId")
    val astrologerUpSellSessionDetailId: Int?,
    @SerializedName("AuditDetail")
    val auditDetail: Any?,
    @SerializedName("IsAskForZoomRecording")
    val isAskForZoomRecording: Boolean?,
    @SerializedName("IsGroupSession")
    val isGroupSession: Boolean?,
    @SerializedName("IsRescheduled")
    val isRescheduled: Boolean?,
    @SerializedName("MeetingLink")
    val meetingLink: Any?,
    @SerializedName("Notes")
    val notes: String?,
    @SerializedName("SessionDate")
    val sessionDate: SessionDate?,
    @SerializedName("SessionDuration")
    val sessionDuration: Int?,
    @SerializedName("SessionTypeId")
    val sessionTypeId: Int?,
    @SerializedName("SessionTypeName")
    val sessionTypeName: String?,
    @SerializedName("TimeSlotDuration")
    val timeSlotDuration: String?
) : Serializable
