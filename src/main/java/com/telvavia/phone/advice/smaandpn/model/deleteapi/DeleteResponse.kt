/*
 * Gson maps a delete reply's capitalized Status, Message and Data keys here; absent keys stay
 * null.
 */
package com.telvavia.phone.advice.smaandpn.model.deleteapi

import com.google.gson.annotations.SerializedName

data class DeleteResponse(
    @SerializedName("Status"  ) val status  : String? = null,
    @SerializedName("Message" ) val message : String? = null,
    @SerializedName("Data"    ) val data    : String? = null
)
