/*
 * Holds the "chaughadiya" JSON object, which Gson maps into ChaughadiyaResponse.
 */
package com.telvavia.phone.advice.panchang.beans

import com.google.gson.annotations.SerializedName

data class ChaughadiyaDetailResponse(
    @SerializedName("chaughadiya")
    var chaughadiya: ChaughadiyaResponse
)
