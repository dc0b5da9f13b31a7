/*
 * Describes a user's notification setting for one followed astrologer, keyed by its follower
 * detail, user, astrologer and config ids.
 */
package com.telvavia.phone.advice.main.model.follow

import com.google.gson.annotations.SerializedName

/**
 * isMute is the only var, so the mute state can be changed on this object after parsing.
 */
data class NotificationResponse(

	@SerializedName("AstrologerFollowersDetailId")
	val astrologerFollowersDetailId: Int? = null,

	@SerializedName("UserLoginId")
	val userLoginId: Int? = null,

	@SerializedName("AstrologerLoginId")
	val astrologerLoginId: Int? = null,

	@SerializedName("FollowNotifyConfigId")
	val followNotifyConfigId: Int? = null,

	@SerializedName("Name")
	val name: String? = null,

	@SerializedName("IsMute")
	var isMute: Boolean? = null
)
