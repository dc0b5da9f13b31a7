/*
 * Holds a pass expiry date as Gson reads it: a raw value plus separate date and time display
 * strings.
 */
package com.telvavia.phone.advice.epass.models.epass_valid_expire_pass

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExpiryDate(
    @SerializedName("DateStr")
    val dateStr: String?,
    @SerializedName("TimeStr")
    val timeStr: String?,
    @SerializedName("Value")
    val value: String?
) : Serializable
