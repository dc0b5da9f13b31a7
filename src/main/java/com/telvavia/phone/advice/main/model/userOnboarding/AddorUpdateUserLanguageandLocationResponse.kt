/*
 * Gson-mapped reply that carries status and message strings plus a Boolean under the "Data" key.
 */
package com.telvavia.phone.advice.main.model.userOnboarding

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null.
 */
data class AddorUpdateUserLanguageandLocationResponse(
    @SerializedName("Status")
    val status: String?= null,
    @SerializedName("Message")
    val message: String?= null,

    @SerializedName("Data") val data: Boolean? = null
)
