/*
 * Holds the server's reply to a reschedule-after-payment request, with Gson filling each field
 * from its capitalised JSON key.
 */
package com.telvavia.phone.advice.session_booking.model.rescheduledAfterPayment

import com.google.gson.annotations.SerializedName

data class RescheduleAfterPaymentResponse(
    @field:SerializedName("Data")
    val data: Boolean?,

    @field:SerializedName("Message")
    val message: String?,

    @field:SerializedName("Status")
    val status: String?
)
