/*
 * Holds a creation timestamp as three raw strings from the TimeStr, Value and DateStr keys, and
 * none of them is parsed here.
 */
package com.telvavia.phone.advice.smaandpn.model

import com.google.gson.annotations.SerializedName

data class CreatedDate(

	@field:SerializedName("TimeStr")
	val timeStr: String? = null,

	@field:SerializedName("Value")
	val value: String? = null,

	@field:SerializedName("DateStr")
	val dateStr: String? = null
)
