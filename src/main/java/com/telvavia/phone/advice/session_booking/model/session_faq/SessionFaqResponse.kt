/*
 * Wraps the FAQ response: a list of categories under "Data", a status string, and a message typed
 * Any? so Gson keeps whatever JSON type arrives.
 */
package com.telvavia.phone.advice.session_booking.model.session_faq

import com.google.gson.annotations.SerializedName

data class SessionFaqResponse(
    @SerializedName("Data")
    val data: ArrayList<FAQCategory>,
    @SerializedName("Message")
    val message: Any?,
    @SerializedName("Status")
    val status: String?
)
