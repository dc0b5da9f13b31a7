/*
 * Groups the home expo lists and one ids string, each filled by Gson from the JSON key of the same
 * name.
 */
package com.telvavia.phone.advice.main.model.homeExpo2

import com.google.gson.annotations.SerializedName

data class Data(
	@SerializedName("AstroTopic") val astroTopic: List<AstroTopic>? = null,
	@SerializedName("AstrologerExpoDnfSummary") var astrologerExpoDnfSummary : List<AstrologerExpoDnfSummary>,
	@SerializedName("DynamicIcons") val dynamicIcons: List<DynamicIcon>,
	@SerializedName("DltAstrologerIds") val dltAstrologerIds : String
)
