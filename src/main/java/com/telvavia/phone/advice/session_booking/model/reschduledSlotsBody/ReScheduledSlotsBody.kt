/*
 * Gson maps this to JSON under capitalized keys: one up-sell id plus a list of SessionDetail
 * entries, where the list and each entry may be null.
 */
package com.telvavia.phone.advice.session_booking.model.reschduledSlotsBody

import com.google.gson.annotations.SerializedName

data class ReScheduledSlotsBody(
    @SerializedName("AstrologerUpSellId")
    val astrologerUpSellId: Int?,
    @SerializedName("SessionDetails")
    val sessionDetails: ArrayList<SessionDetail?>?
)
