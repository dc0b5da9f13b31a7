/*
 * Top-level reschedule-penalty reply, filled by Gson from the Status, Message and Data keys.
 */
package com.telvavia.phone.advice.session_booking.model.reschdedulePenalty

import com.google.gson.annotations.SerializedName

/**
 * Because message is typed Any?, it takes whatever JSON type Message holds.
 */
data class ReschedulePenaltyResponse(
    @SerializedName("Data")
    val `data`: Data?,
    @SerializedName("Message")
    val message: Any?,
    @SerializedName("Status")
    val status: String?
)
