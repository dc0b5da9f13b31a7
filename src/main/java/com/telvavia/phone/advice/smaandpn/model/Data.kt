/*
 * Pairs nullable Pagination metadata with a nullable read-only List of ListItem entries, read from
 * the JSON keys Pagination and List.
 */
package com.telvavia.phone.advice.smaandpn.model

import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("Pagination")
	val pagination: Pagination? = null,

	@field:SerializedName("List")
	val list: List<ListItem>? = null
)
