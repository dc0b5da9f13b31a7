/*
 * Wraps the luck reply in a Status string, an untyped Message and a list of Data entries.
 */
package com.telvavia.phone.advice.numerology.model.getnumerologyluck

import com.google.gson.annotations.SerializedName

data class GetNumerologyLuckResponse(
    @SerializedName("Data")
    val data: List<Data?>?,
    @SerializedName("Message")
    val message: Any?,
    @SerializedName("Status")
    val status: String?
)
