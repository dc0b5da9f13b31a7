/*
 * Top-level slots reply made of a Status string, a Message typed Any that takes whatever JSON
 * shape arrives, and the Data list of months.
 */
package com.telvavia.phone.advice.session_booking.model.sessionSlots

import com.google.gson.annotations.SerializedName

data class SessionSlotsResponse(
    @SerializedName("Data")
    val data: List<Data>,
    @SerializedName("Message")
    val message: Any?,
    @SerializedName("Status")
    val status: String?
)
