/*
 * Gson model of the available-slots reply: a nullable list of per-date entries, an untyped message
 * and a status string.
 */
package com.telvavia.phone.advice.session_booking.model.availablel_slots

import com.google.gson.annotations.SerializedName

data class AvailableSlotsResponse(
    @SerializedName("Data")
    val data: ArrayList<Data>?,
    @SerializedName("Message")
    val message: Any?,
    @SerializedName("Status")
    val status: String?
)
