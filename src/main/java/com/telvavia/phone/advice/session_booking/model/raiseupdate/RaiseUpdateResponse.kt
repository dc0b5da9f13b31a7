/*
 * Gson maps the JSON keys Data, Message and Status here, reading Data as a Boolean; absent keys
 * stay null.
 */
package com.telvavia.phone.advice.session_booking.model.raiseupdate

import com.google.gson.annotations.SerializedName

data class RaiseUpdateResponse(
    @SerializedName("Data")
    val `data`: Boolean?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Status")
    val status: String?
)
