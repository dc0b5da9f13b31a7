/*
 * Holds one recharge record, mapped by Gson from JSON keys that start with a capital letter; every
 * field is nullable, so an absent key leaves a null.
 */
package com.telvavia.phone.advice.epass.models.custom_recharge_histroy

import com.google.gson.annotations.SerializedName

/**
 * reduceQueueNumber is typed Any?, so Gson fills it with a generic value, such as a Double for a
 * JSON number.
 */
data class RechargeHistory(
    @SerializedName("Amount")
    val amount: Int?,
    @SerializedName("ExpressPassStatus")
    val expressPassStatus: String?,
    @SerializedName("PurchasedFrom")
    val purchasedFrom: String?,
    @SerializedName("Quantity")
    val quantity: Int?,
    @SerializedName("ReduceQueueNumber")
    val reduceQueueNumber: Any?,
    @SerializedName("SavedTime")
    val savedTime: String?,
    @SerializedName("Status")
    val status: String?,
    @SerializedName("TransactionDate")
    val transactionDate: String?
)
