/*
 * Gson model for a reply's payload: one page of session rows with its paging counts.
 */
package com.telvavia.phone.advice.session_booking.model.sessionState

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("List")
    val list: List<SessionResult?>?,
    @SerializedName("Pagination")
    val pagination: Pagination?
)
