/*
 * Gson fills this topic holder from the AstroTopicId, MaterializeName and Name keys, and every
 * field defaults to null when its key is absent.
 */
package com.telvavia.phone.advice.smaandpn.model

import com.google.gson.annotations.SerializedName

data class AstroTopic(

	@field:SerializedName("AstroTopicId")
	val astroTopicId: Int? = null,

	@field:SerializedName("MaterializeName")
	val materializeName: String? = null,

	@field:SerializedName("Name")
	val name: String? = null
)
