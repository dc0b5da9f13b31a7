/*
 * Gson-mapped response envelope that wraps the Data payload with message and status strings.
 */
package com.telvavia.phone.advice.epass.models.epass_recharge_summary

import com.google.gson.annotations.SerializedName

data class EPassRechargeSummaryResponse(
    @SerializedName("Data")
    val data: Data?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Status")
    val status: String?
) {
    /**
     * Builds the same text as the data-class default, with nested Data printed through its own
     * toString.
     */
    override fun toString(): String {
        return "EPassRechargeSummaryResponse(data=$data, message=$message, status=$status)"
    }
}
