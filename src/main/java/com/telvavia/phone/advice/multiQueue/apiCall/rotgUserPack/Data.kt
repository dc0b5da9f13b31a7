/*
 * Holds the payload of a recharge-pack reply: header and description texts, the list of
 * RechargePack entries, extension texts and a remaining duration, each bound by Gson to a
 * capitalised JSON key.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves its property
 * null.
 */
data class Data(
    @Expose
    @SerializedName("TopLineMessage")
    var topLineMessage: String? = null,
    @Expose
    @SerializedName("RechargeTitle")
    var rechargeTitle: String? = null,
    @Expose
    @SerializedName("RechargeDescription")
    var rechargeDescription: String? = null,
    @Expose
    @SerializedName("RechargePackList")
    var rechargePackList: List<RechargePack>? = null,
    var callSessionId: Int? = null,
    @Expose
    @SerializedName("ExtentionHeader")
    var extentionHeader: String? = null,
    @Expose
    @SerializedName("ExtentionMessage")
    var extentionMessage: String? = null,
    @Expose
    @SerializedName("RemainingDuration")
    var remainingDuration: Int? = null
)
