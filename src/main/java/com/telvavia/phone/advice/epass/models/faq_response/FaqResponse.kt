/*
 * Top-level FAQ reply that Gson parses into nullable data, message and status; message is typed
 * Any, so it takes whatever JSON type arrives.
 */
package com.telvavia.phone.advice.epass.models.faq_response

import com.google.gson.annotations.SerializedName

data class FaqResponse(
    @SerializedName("Data")
    val data: Data?,
    @SerializedName("Message")
    val message: Any?,
    @SerializedName("Status")
    val status: String?
)
