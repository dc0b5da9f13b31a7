/*
 * Gson reads the JSON keys Data, Message and Status into these fields; Data is a Boolean, and
 * Status stays a plain string.
 */
package com.telvavia.phone.advice.session_booking.model.reject_payment

import com.google.gson.annotations.SerializedName

data class RejectPaymentsResponse(
    @SerializedName("Data")
    val `data`: Boolean?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Status")
    val status: String?
)
