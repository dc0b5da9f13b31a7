/*
 * Gson maps a JSON envelope whose "Data" object becomes a PanchangDetailResponse.
 */
package com.telvavia.phone.advice.panchang.beans

import com.google.gson.annotations.SerializedName

data class PanchangBaseResponse<T>(
    @SerializedName("Data")
    var data: PanchangDetailResponse,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Status")
    var status: String? = null
)
