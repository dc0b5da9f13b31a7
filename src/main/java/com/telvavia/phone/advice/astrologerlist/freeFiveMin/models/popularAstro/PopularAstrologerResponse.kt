/*
 * Top-level Gson response holding a nullable Data page, a status string, and a message typed Any?
 * so any JSON shape is accepted.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.models.popularAstro

import com.google.gson.annotations.SerializedName

data class PopularAstrologerResponse(
    @SerializedName("Data")
    val data: Data?,
    @SerializedName("Message")
    val message: Any?,
    @SerializedName("Status")
    val status: String?
)
