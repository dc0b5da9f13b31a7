/*
 * Describes one booked session as Gson reads it from the server, plus one local flag. Because the
 * class is Serializable, each nested field type, such as SessionDate, must be Serializable too.
 * The Any? audit field must hold a Serializable value at run time for serialization to succeed.
 */
package com.telvavia.phone.advice.session_booking.model.sessionBriefSummary

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * isRescheduled, timeSlotDuration and isCollapsed are vars so a screen can change them on a parsed
 * instance; isCollapsed has no SerializedName, so Gson matches it by its own field name.
 */
data class SessionDetail(
    @field:SerializedName("AstroTimeSlotId")
    val astroTimeSlotId: Int?,

    @field:SerializedName("AstrologerUpSellSessionDetailId")
    val astrologerUpSellSessionDetailId: Int?,

    @field:SerializedName("AuditDetail")
    val auditDetail: Any?,

    @field:SerializedName("IsAskForZoomRecording")
    val isAskForZoomRecording: Boolean?,

    @field:SerializedName("IsGroupSession")
    val isGroupSession: Boolean?,

    @field:SerializedName("IsRescheduled")
    var isRescheduled: Boolean=false,

    @field:SerializedName("MeetingLink")
    val meetingLink: String?,

    @field:SerializedName("Notes")
    val notes: String?,

    @field:SerializedName("SessionDate")
    val sessionDate: SessionDate?,

    @field:SerializedName("SessionDuration")
    val sessionDuration: Int?,

    @field:SerializedName("SessionTypeId")
    val sessionTypeId: Int?,

    @field:SerializedName("SessionTypeName")
    val sessionTypeName: String?,

    @field:SerializedName("TimeSlotDuration")
    var timeSlotDuration: String?,

    // UI-only state, not part of the server payload
    var isCollapsed:Boolean=false
) : Serializable
