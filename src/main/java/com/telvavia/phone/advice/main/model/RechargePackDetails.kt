package com.telvavia.phone.advice.main.model

/**
 * These properties have no serialization annotations, so their names must stay identical to the
 * incoming keys.
 */
data class RechargePackDetails(
    val Amount: Double,
    val CashbackAmount: Double?,
    val Currency: String,
    val ExtentionMessage: Any,
    val ExtentionTime: Any,
    val IsForExtention: Boolean,
    val LoyaltyPoint: Int,
    val Name: String,
    val RechargeDescription: String,
    val RechargeTitle: String,
    val TalkTimeMinutes: Double,
    val TopLineMessage: String,
    val UserRechargePackId: Int
)
