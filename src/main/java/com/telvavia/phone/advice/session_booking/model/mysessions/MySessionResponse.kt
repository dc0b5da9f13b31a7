/*
 * Top-level Gson response wrapping Data; message is typed Any, so Gson builds whatever JSON type
 * arrives there.
 */
package com.telvavia.phone.advice.session_booking.model.mysessions

import com.google.gson.annotations.SerializedName

data class MySessionResponse(
    @SerializedName("Data")
    val data: Data?,
    @SerializedName("Message")
    val message: Any?,
    @SerializedName("Status")
    val status: String?
)
