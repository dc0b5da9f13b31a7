/*
 * Gson fills these nullable fields from the JSON keys Data, Message and Status, and any key
 * missing from the reply leaves its field null.
 */
package com.telvavia.phone.advice.session_booking.model.pendingPayments

import com.google.gson.annotations.SerializedName

data class PendingPaymentsResponse(
    @SerializedName("Data")
    val `data`: Data?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Status")
    val status: String?
)
