/*
 * Models the result of a toggle call, with the boolean flag in data.
 */
package com.telvavia.phone.advice.main.model.toggle

import com.google.gson.annotations.SerializedName

data class ToggleResponse(
    @SerializedName("Data") val data: Boolean,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Status") val status: String
)
