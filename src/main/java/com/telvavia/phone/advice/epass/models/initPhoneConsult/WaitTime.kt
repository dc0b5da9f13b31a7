/*
 * Maps three JSON keys to nullable strings; even Value stays as unparsed text.
 */
package com.telvavia.phone.advice.epass.models.initPhoneConsult

import com.google.gson.annotations.SerializedName

data class WaitTime(
    @SerializedName("TimeInMinStr")
    val timeInMinStr: String?,
    @SerializedName("TimeStr")
    val timeStr: String?,
    @SerializedName("Value")
    val value: String?
)
