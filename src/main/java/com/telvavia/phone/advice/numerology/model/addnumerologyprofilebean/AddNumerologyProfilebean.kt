/*
 * Gson response envelope for adding a numerology profile, mapping the capitalised JSON keys Data,
 * Message and Status to nullable fields.
 */
package com.telvavia.phone.advice.numerology.model.addnumerologyprofilebean

import com.google.gson.annotations.SerializedName

data class AddNumerologyProfilebean(
    @SerializedName("Data")
    val `data`: Datanumrologyprofileadd?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Status")
    val status: String?
)
