/*
 * Holds one recharge pack as Gson maps it from JSON, with each property keyed by its
 * @SerializedName. Every property is nullable and defaults to null, so a key missing from the
 * response stays null. Fields typed Any? take whatever JSON value arrives, so readers must check
 * its runtime type.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.Amount

data class RechargePack(
    @Expose
    @SerializedName("UserRechargePackId")
    var userRechargePackId: Int? = null,
    @Expose
    @SerializedName("Name")
    var name: String? = null,
    @Expose
    @SerializedName("Amount")
    var amount: Amount? = null,
    @Expose
    @SerializedName("Currency")
    var currency: String? = null,
    @Expose
    @SerializedName("LoyaltyPoint")
    var loyaltyPoint: Int? = null,
    @Expose
    @SerializedName("TalkTimeMinutes")
    var talkTimeMinutes: Int? = null,
    @Expose
    @SerializedName("IsForExtention")
    var isForExtention: Boolean? = null,
    @Expose
    @SerializedName("ExtentionTime")
    var extentionTime: Any? = null,
    @Expose
    @SerializedName("ExtentionMessage")
    var extentionMessage: Any? = null,
    @Expose
    @SerializedName("CashbackAmount")
    var cashbackAmount: Amount? = null
)
