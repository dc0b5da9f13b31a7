/*
 * Holds the Gson-parsed reply to a dismiss-payments request: a nullable Boolean result, message
 * and status.
 */
package com.telvavia.phone.advice.session_booking.model.dismissPayments

import com.google.gson.annotations.SerializedName

data class DismissPaymentsResponse(
    @SerializedName("Data")
    val data: Boolean?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Status")
    val status: String?
)
