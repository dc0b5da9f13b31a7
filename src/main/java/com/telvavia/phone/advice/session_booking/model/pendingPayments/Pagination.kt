/*
 * Gson fills page metadata from the keys PageNumber, PageSize, Returned and Total. Each field is a
 * nullable Int, so an absent key yields null rather than zero.
 */
package com.telvavia.phone.advice.session_booking.model.pendingPayments

import com.google.gson.annotations.SerializedName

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
