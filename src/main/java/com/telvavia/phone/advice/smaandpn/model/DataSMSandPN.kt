/*
 * Has the same page shape as Data, but List is typed as ArrayList of ListItem, so holders of it
 * can add or remove entries.
 */
package com.telvavia.phone.advice.smaandpn.model

import com.google.gson.annotations.SerializedName

data class DataSMSandPN(

	@field:SerializedName("Pagination")
	val pagination: Pagination? = null,

	@field:SerializedName("List")
	val list: ArrayList<ListItem>? = null
)
