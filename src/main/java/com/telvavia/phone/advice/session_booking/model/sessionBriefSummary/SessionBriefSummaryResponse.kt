/*
 * Wraps a session brief summary reply; Message is typed Any?, so Gson accepts whatever JSON value
 * the server sends under that key.
 */
package com.telvavia.phone.advice.session_booking.model.sessionBriefSummary

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SessionBriefSummaryResponse(
    @field:SerializedName("Data")
    val data: Data?,

    @field:SerializedName("Message")
    val message: Any?,

    @field:SerializedName("Status")
    val status: String?
) : Serializable
