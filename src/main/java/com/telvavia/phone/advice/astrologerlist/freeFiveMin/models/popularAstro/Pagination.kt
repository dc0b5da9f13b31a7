/*
 * Gson reads a paged list's page number, page size, returned count and total count into these
 * nullable integers.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.models.popularAstro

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
