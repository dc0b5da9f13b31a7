/*
 * Holds a Gson-parsed reply wrapping a list of Data entries with a status and message.
 */
package com.telvavia.phone.advice.numerology.model.lovecompatability

import com.google.gson.annotations.SerializedName

/**
 * Message is typed Any?, so Gson stores whatever JSON type arrives there.
 */
data class Compatabilityresponse(
    @SerializedName("Data")
    val `data`: List<Data>?,
    @SerializedName("Message")
    val message: Any?,
    @SerializedName("Status")
    val status: String?
)
