/*
 * Gson-mapped payload of a recharge summary, holding history entries and totals; every field may
 * be null.
 */
package com.telvavia.phone.advice.epass.models.epass_recharge_summary

import com.google.gson.annotations.SerializedName

/**
 * Absent JSON keys leave properties null, and the list may also contain null entries.
 */
data class Data(
    @SerializedName("ExpressQueueHistoryResult")
    val expressQueueHistoryResult: List<ExpressQueueHistoryResult?>?,
    @SerializedName("TotalSavedTime")
    val totalSavedTime: Int?,
    @SerializedName("UserloginId")
    val userloginId: Int?,
    @SerializedName("ActiveEpassCount")
    val activeEPassCount: Int?
)
