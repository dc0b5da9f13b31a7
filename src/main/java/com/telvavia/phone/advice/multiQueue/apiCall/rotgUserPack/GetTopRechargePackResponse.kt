/*
 * Wraps a recharge-pack reply, with Gson filling the Data payload, a Message of any JSON type and
 * a Status string from top-level keys.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetTopRechargePackResponse(
    @Expose
    @SerializedName("Data")
    var `data`: Data? = null,
    @Expose
    @SerializedName("Message")
    var message: Any? = null,
    @Expose
    @SerializedName("Status")
    var status: String? = null
)
