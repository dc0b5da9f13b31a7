/*
 * Groups recharge history entries with a transaction date mapped by Gson from JSON.
 */
package com.telvavia.phone.advice.epass.models.custom_recharge_histroy

import com.google.gson.annotations.SerializedName

/**
 * objHistory has no SerializedName, so Gson reads it from a JSON key of the same name.
 */
data class EPassRechargeList(
    val objHistory: MutableList<RechargeHistory>,
    @SerializedName("TransactionDate")
    val transactionDate: String?
)
