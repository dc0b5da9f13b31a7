/*
 * Gson fills this category holder from the GroupName, AstroCategoryId and Name keys, and leaves
 * null wherever a key is absent.
 */
package com.telvavia.phone.advice.smaandpn.model

import com.google.gson.annotations.SerializedName

data class AstroCategory(

	@field:SerializedName("GroupName")
	val groupName: String? = null,

	@field:SerializedName("AstroCategoryId")
	val astroCategoryId: Int? = null,

	@field:SerializedName("Name")
	val name: String? = null
)
