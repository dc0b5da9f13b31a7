/*
 * Holds a response envelope that Gson fills from the JSON keys "Data", "Message" and "Status",
 * each possibly null.
 */
package com.telvavia.phone.advice.session_booking.model.session_booking_history

import com.google.gson.annotations.SerializedName

data class SessionBookingHistoryResponse(
    @SerializedName("Data")
    val data: Data?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Status")
    val status: String?
)
