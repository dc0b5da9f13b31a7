package com.telvavia.phone.advice.main.model

import com.google.gson.annotations.SerializedName

/**
 * Each property reads the incoming key its annotation names.
 */
data class RechargePackDetails(
    @SerializedName("Amount") val amount: Double,
    @SerializedName("CashbackAmount") val cashbackAmount: Double?,
    @SerializedName("Currency") val currency: String,
    @SerializedName("ExtentionMessage") val extentionMessage: Any,
    @SerializedName("ExtentionTime") val extentionTime: Any,
    @SerializedName("IsForExtention") val isForExtention: Boolean,
    @SerializedName("LoyaltyPoint") val loyaltyPoint: Int,
    @SerializedName("Name") val name: String,
    @SerializedName("RechargeDescription") val rechargeDescription: String,
    @SerializedName("RechargeTitle") val rechargeTitle: String,
    @SerializedName("TalkTimeMinutes") val talkTimeMinutes: Double,
    @SerializedName("TopLineMessage") val topLineMessage: String,
    @SerializedName("UserRechargePackId") val userRechargePackId: Int
)
