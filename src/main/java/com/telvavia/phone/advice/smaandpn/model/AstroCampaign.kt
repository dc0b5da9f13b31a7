/*
 * Gson fills this holder from the JSON keys GroupName, Name and AstroCampaignId, putting
 * AstroCampaignId into the property astroCategoryId; any missing key stays null.
 */
package com.telvavia.phone.advice.smaandpn.model

import com.google.gson.annotations.SerializedName

data class AstroCampaign(

	@field:SerializedName("GroupName")
	val groupName: String? = null,

	@field:SerializedName("AstroCampaignId")
	val astroCategoryId: Int? = null,

	@field:SerializedName("Name")
	val name: String? = null
)
