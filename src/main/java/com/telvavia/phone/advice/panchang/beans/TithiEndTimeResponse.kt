/*
 * Gson model for a tithi end time given as separate hour, minute and second integers.
 */
package com.telvavia.phone.advice.panchang.beans

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TithiEndTimeResponse(
    @SerializedName("hour") var hour: Int,
    @SerializedName("minute") var minute: Int,
    @SerializedName("second") var second: Int
) : Serializable
