/*
 * Gson fills these fields from the JSON keys Data, Message and Status; Data is a Boolean, and
 * missing keys stay null.
 */
package com.telvavia.phone.advice.session_booking.model.refundSession

import com.google.gson.annotations.SerializedName

data class RefundResponse(
    @SerializedName("Data")
    val `data`: Boolean?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Status")
    val status: String?
)
