/*
 * Carries the followed and suggested Mainlist entries alongside Pagination counts; every field may
 * be null, so callers must check before iterating.
 */
package com.telvavia.phone.advice.main.model.follow

import com.google.gson.annotations.SerializedName
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist

class FollowedAstrologersResponse(

	@SerializedName("FollowingList")
	val followingList: ArrayList<Mainlist>? = null,

	@SerializedName("SuggestedList")
	val suggestedList: ArrayList<Mainlist>? = null,

	@SerializedName("Pagination")
	val pagination: Pagination? = null
)
