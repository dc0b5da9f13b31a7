/*
 * Paging counts from the response, all nullable Int; unlike the request models, these properties
 * have no defaults and must be passed.
 */
package com.telvavia.phone.advice.session_booking.model.mysessions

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
