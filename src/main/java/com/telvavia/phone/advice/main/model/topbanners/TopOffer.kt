/*
 * Describes one top-banner offer parsed by Gson, tying its heading, image and click target to an
 * optional category, topic and nested Payload.
 */
package com.telvavia.phone.advice.main.model.topbanners

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor that Gson uses, keeping
 * these defaults for missing keys; isDefaultData, lacking SerializedName, matches only its own
 * name.
 */
data class TopOffer(

	@field:SerializedName("AstroCategory")
	var astroCategory: AstroCategory? = null,

	@field:SerializedName("AstroTopic")
	var astroTopic: AstroTopic? = null,

	@field:SerializedName("ClickAction")
	var clickAction: String? = "",

	@field:SerializedName("ClickUrl")
	var clickUrl: String = "",

	@field:SerializedName("ExpiryDate")
	var expiryDate: String = "",

	@field:SerializedName("Heading")
	var heading: String = "",

	@field:SerializedName("ImageUrl")
	var imageUrl: String = "",

	@field:SerializedName("IsSignUp")
	var isSignUp: String? = "",

	@field:SerializedName("Notification")
	var notification: Any? = null,

	@field:SerializedName("NotificationType")
	var notificationType: String = "",

	@field:SerializedName("Payload")
	var payload: Payload? = null,

	@field:SerializedName("ClickActionId")
	val clickActionId: Int? = null,

	var isDefaultData: Boolean = false,
)
