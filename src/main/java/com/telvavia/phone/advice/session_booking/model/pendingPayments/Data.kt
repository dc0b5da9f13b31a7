/*
 * Holds one page of PendingItems plus optional Pagination, filled by Gson from the JSON keys
 * "List" and "Pagination".
 */
package com.telvavia.phone.advice.session_booking.model.pendingPayments

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("List")
    val list: List<PendingItems>,
    @SerializedName("Pagination")
    val pagination: Pagination?
)
