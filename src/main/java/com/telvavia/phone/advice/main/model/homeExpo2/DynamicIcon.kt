/*
 * Describes one dynamic icon entry read from JSON by Gson: banner, heading, name and payload
 * strings, a click action with its URL, and four boolean flags for activity, user groups and
 * signup.
 */
package com.telvavia.phone.advice.main.model.homeExpo2

import com.google.gson.annotations.SerializedName

data class DynamicIcon(
	@SerializedName("Banner") val banner: String,
	@SerializedName("ClickAction") val clickAction: String,
	@SerializedName("ClickUrl") val clickUrl: String,
	@SerializedName("Heading") val heading: String,
	@SerializedName("IsActive") val isActive: Boolean,
	@SerializedName("IsForIndianUser") val isForIndianUser: Boolean,
	@SerializedName("IsForNriUser") val isForNriUser: Boolean,
	@SerializedName("IsSignup") val isSignup: Boolean,
	@SerializedName("Name") val name: String,
	@SerializedName("Payload") val payload: String
)
