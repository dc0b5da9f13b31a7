/*
 * Gson maps a JSON envelope whose "Data" object becomes a SubhHoraDetailResponse.
 */
package com.telvavia.phone.advice.panchang.beans

import com.google.gson.annotations.SerializedName

data class SubhHoraBaseResponse<T>(
    @SerializedName("Data")
    var data: SubhHoraDetailResponse,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Status")
    var status: String? = null
)
