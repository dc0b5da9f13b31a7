/*
 * Holds a creation timestamp as three nullable strings: separate date text, time text, and a raw
 * value.
 */
package com.telvavia.phone.advice.session_booking.model.session_review

import com.google.gson.annotations.SerializedName

data class CreatedDate(
    @SerializedName("DateStr") val dateStr: String?,
    @SerializedName("TimeStr") val timeStr: String?,
    @SerializedName("Value") val value: String?
)
