/*
 * Holds the page number, page size, returned and total values for a booking-history page. Each
 * value is nullable.
 */
package com.telvavia.phone.advice.session_booking.model.session_booking_history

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
