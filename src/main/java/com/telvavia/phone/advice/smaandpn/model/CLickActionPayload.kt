/*
 * Gson reads a click-action payload into this class: an astrologer login id, an article id and
 * nested AstroTopic, AstroCategory and AstroCampaign objects, each null when missing.
 */
package com.telvavia.phone.advice.smaandpn.model

import com.google.gson.annotations.SerializedName

data class CLickActionPayload(

	@field:SerializedName("AstrologerLoginId")
	val astrologerLoginId: Int? = null,

	@field:SerializedName("ArticleId")
	val articleId: Int? = null,

	@field:SerializedName("AstroTopic")
	val astroTopic: AstroTopic? = null,

	@field:SerializedName("AstroCategory")
	val astroCategory: AstroCategory? = null,

	@field:SerializedName("AstroCampaign")
	val astroCampaign: AstroCampaign? = null
)
