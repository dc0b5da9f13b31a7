/*
 * Wraps the init response: a Status string, an untyped Message and the Data payload.
 */
package com.telvavia.phone.advice.epass.models.initPhoneConsult

import com.google.gson.annotations.SerializedName

/**
 * Because message is Any?, Gson returns whatever JSON type arrives.
 */
data class InitPhoneConsultResponse(
    @SerializedName("Data")
    val `data`: PhoneConsultData?,
    @SerializedName("Message")
    val message: Any?,
    @SerializedName("Status")
    val status: String?
)
