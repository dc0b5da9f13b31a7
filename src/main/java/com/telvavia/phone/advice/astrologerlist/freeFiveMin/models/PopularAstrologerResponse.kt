/*
 * Top-level Gson response wrapping nullable Data, a Message typed Any? and a nullable Status
 * string.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.models

import com.google.gson.annotations.SerializedName

data class PopularAstrologerResponse(
    @SerializedName("Data")
    val data: Data?,
    @SerializedName("Message")
    val message: Any?,
    @SerializedName("Status")
    val status: String?
)
