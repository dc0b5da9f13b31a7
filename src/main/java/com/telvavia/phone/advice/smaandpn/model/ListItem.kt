package com.telvavia.phone.advice.smaandpn.model

import com.google.gson.annotations.SerializedName

/**
 * One SMS or push notification of the user's inbox. showHeading is not sent by the server: the
 * screen sets it on the first row of each frequency or date group.
 */
data class ListItem(
	@field:SerializedName("MessageTemplateLogId")
	val messageTemplateLogId: String = "",

	@field:SerializedName("Title")
	val title: String? = null,

	@field:SerializedName("Message")
	val message: String? = null,

	@field:SerializedName("Type")
	val type: String? = null,

	@field:SerializedName("Frequency")
	val frequency: String? = null,

	@field:SerializedName("CreatedDate")
	val createdDate: CreatedDate? = null,

	@field:SerializedName("ClickAction")
	val clickAction: String? = null,

	@field:SerializedName("CLickActionPayload")
	val cLickActionPayload: CLickActionPayload? = null,

	var showHeading: Boolean = false
)
