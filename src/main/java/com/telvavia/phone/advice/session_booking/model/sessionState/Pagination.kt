/*
 * Gson model of the paging counts that come with a list of session rows.
 */
package com.telvavia.phone.advice.session_booking.model.sessionState

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle a missing count before doing page math.
 */
data class Pagination(
    @SerializedName("PageNumber")
    val pageNumber: Int?,
    @SerializedName("PageSize")
    val pageSize: Int?,
    @SerializedName("Returned")
    val returned: Int?,
    @SerializedName("Total")
    val total: Int?
)
