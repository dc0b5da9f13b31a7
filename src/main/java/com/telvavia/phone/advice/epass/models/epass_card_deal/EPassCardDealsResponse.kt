/*
 * Gson maps the JSON keys Data, Message and Status onto nullable fields, and any absent key stays
 * null.
 */
package com.telvavia.phone.advice.epass.models.epass_card_deal

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EPassCardDealsResponse(
    @SerializedName("Data")
    val data: Data?,
    @SerializedName("Message")
    val message: Any?,
    @SerializedName("Status")
    val status: String?
): Serializable
