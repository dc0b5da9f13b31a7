/*
 * Holds the date a pass was redeemed, with the same raw value, date string and time string shape
 * as ExpiryDate.
 */
package com.telvavia.phone.advice.epass.models.epass_valid_expire_pass

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RedeemDate(
    @SerializedName("DateStr")
    val dateStr: String?,
    @SerializedName("TimeStr")
    val timeStr: String?,
    @SerializedName("Value")
    val value: String?
) : Serializable
