/*
 * Gson maps a JSON envelope whose "Data" object becomes a ChaughadiyaDetailResponse.
 */
package com.telvavia.phone.advice.panchang.beans

import com.google.gson.annotations.SerializedName

data class ChoghadiyaBaseResponse<T>(
    @SerializedName("Data")
    var data: ChaughadiyaDetailResponse,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Status")
    var status: String? = null
)
