/*
 * Gson-mapped entry of express queue history; every field is nullable, so callers must handle keys
 * missing from the JSON.
 */
package com.telvavia.phone.advice.epass.models.epass_recharge_summary

import com.google.gson.annotations.SerializedName

/**
 * reduceQueueNumber is typed Any?, so Gson stores whatever JSON type arrives, such as a Double for
 * numbers; dates and saved time stay unparsed strings.
 */
data class ExpressQueueHistoryResult(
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
) {
    /**
     * Lists every property in declaration order, matching the data-class default format.
     */
    override fun toString(): String {
        return "ExpressQueueHistoryResult(amount=$amount, expressPassStatus=$expressPassStatus, purchasedFrom=$purchasedFrom, quantity=$quantity, reduceQueueNumber=$reduceQueueNumber, savedTime=$savedTime, status=$status, transactionDate=$transactionDate)"
    }
}
