/*
 * Top-level response that Gson parses, wrapping the Data payload with Status and Message strings;
 * any absent key stays null.
 */
package com.telvavia.phone.advice.session_booking.model.jusPayInitTransSell

import com.google.gson.annotations.SerializedName

data class GetJuspayInitTranSellResponse(
    @SerializedName("Data")
    val data: Data?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Status")
    val status: String?
)
