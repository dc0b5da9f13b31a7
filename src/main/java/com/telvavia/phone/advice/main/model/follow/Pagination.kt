/*
 * Holds paging counts for a list reply: total, returned, page number and page size, each nullable.
 */
package com.telvavia.phone.advice.main.model.follow

import com.google.gson.annotations.SerializedName

class Pagination(


	@SerializedName("Total")
	val total: Int? = null,

	@SerializedName("Returned")
	val returned: Int? = null,

	@SerializedName("PageNumber")
	val pageNumber: Int? = null,

	@SerializedName("PageSize")
	val pageSize: Int? = null
)
