/*
 * Gson-read session date with display strings for the date and time, plus a separate value string,
 * all nullable and Serializable.
 */
package com.telvavia.phone.advice.session_booking.model.reschdedulePenalty

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SessionDate(
    @SerializedName("DateStr")
    val dateStr: String?,
    @SerializedName("TimeStr")
    val timeStr: String?,
    @SerializedName("Value")
    val value: String?
):Serializable
