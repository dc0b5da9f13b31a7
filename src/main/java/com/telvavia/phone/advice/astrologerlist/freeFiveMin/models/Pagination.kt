/*
 * Gson model for paging metadata: page number, page size, count returned and total count, each a
 * nullable Int read from JSON.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.models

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
