/*
 * Holds a session's date and time strings from the server; Value is a var, so callers can replace
 * it after parsing.
 */
package com.telvavia.phone.advice.session_booking.model.sessionBriefSummary

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SessionDate(
    @field:SerializedName("DateStr")
    val dateStr: String?,

    @field:SerializedName("TimeStr")
    val timeStr: String?,

    @field:SerializedName("Value")
    var value: String?
) : Serializable
