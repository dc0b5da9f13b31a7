/*
 * Gson parses the outer reply into this envelope, and the record itself sits in data.
 */
package com.telvavia.phone.advice.epass.models.epass_details_response

import com.google.gson.annotations.SerializedName

/**
 * message is typed Any?, so Gson keeps whatever JSON type arrives.
 */
data class EPassDetailsResponse(
    @SerializedName("Data")
    val `data`: Data?,
    @SerializedName("Message")
    val message: Any?,
    @SerializedName("Status")
    val status: String?
)
