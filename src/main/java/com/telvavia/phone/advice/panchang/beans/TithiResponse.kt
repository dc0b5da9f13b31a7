/*
 * Gson model that pairs a tithi's details with its end time, read from "details" and "end_time".
 */
package com.telvavia.phone.advice.panchang.beans

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TithiResponse(
    @SerializedName("details") var details: TithiDetailsResponse,
    @SerializedName("end_time") var endTime: TithiEndTimeResponse
) : Serializable
