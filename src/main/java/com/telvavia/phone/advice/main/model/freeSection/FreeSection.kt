/*
 * Groups one response's banner and tile lists; either list, or any entry in it, may be null.
 */
package com.telvavia.phone.advice.main.model.freeSection

import com.google.gson.annotations.SerializedName

data class FreeSection(

	@field:SerializedName("BannerListDetails")
	val bannerListDetails: List<BannerListDetailsItem?>? = null,

	@field:SerializedName("TileListDetails")
	val tileListDetails: List<TileListDetailsItem?>? = null
)
