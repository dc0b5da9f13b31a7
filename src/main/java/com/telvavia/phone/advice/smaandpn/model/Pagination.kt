package com.telvavia.phone.advice.smaandpn.model

import com.google.gson.annotations.SerializedName

/**
 * Paging of the inbox list; total is the number of messages on the server.
 */
data class Pagination(
	@field:SerializedName("Total")
	val total: Int? = null,

	@field:SerializedName("PageNumber")
	val pageNumber: Int? = null,

	@field:SerializedName("PageSize")
	val pageSize: Int? = null
)
