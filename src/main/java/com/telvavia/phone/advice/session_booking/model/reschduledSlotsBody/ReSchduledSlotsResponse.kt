/*
 * Gson reads a reply's capitalized Data, Message and Status keys into nullable fields, so an
 * absent key leaves its field null.
 */
package com.telvavia.phone.advice.session_booking.model.reschduledSlotsBody

import com.google.gson.annotations.SerializedName

data class ReSchduledSlotsResponse(
    @SerializedName("Data")
    val data: Boolean?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Status")
    val status: String?
)
