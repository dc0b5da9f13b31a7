/*
 * Holds a follow toggle reply with status, message and resulting follow flag, each nullable and
 * defaulting to null.
 */
package com.telvavia.phone.advice.main.model.follow

import com.google.gson.annotations.SerializedName

data class FollowToggleRespone(

	@SerializedName("Status")
	val status: String? = null,

	@SerializedName("Message")
	val message: String? = null,

	@SerializedName("FollowStatus")
	val followStatus: Boolean? = null
)
