/*
 * Holds one banner entry parsed by Gson. Each capitalised JSON key, such as "BannerImage", maps
 * onto a camel-case property; "languageId" is the only key already in lower camel case.
 */
package com.telvavia.phone.advice.main.model.freeSection

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its
 * property null.
 */
data class BannerListDetailsItem(

	@field:SerializedName("CreatedBy")
	val createdBy: Int? = null,

	@field:SerializedName("ClickAction")
	val clickAction: String? = null,

	@field:SerializedName("BannerType")
	val bannerType: String? = null,

	@field:SerializedName("IsActive")
	val isActive: Boolean? = null,

	@field:SerializedName("ModifyDate")
	val modifyDate: String? = null,

	@field:SerializedName("BannerImage")
	val bannerImage: String? = null,

	@field:SerializedName("BannerPosition")
	val bannerPosition: String? = null,

	@field:SerializedName("CreatedDate")
	val createdDate: String? = null,

	@field:SerializedName("languageId")
	val languageId: String? = null,

	@field:SerializedName("ModifiedBy")
	val modifiedBy: Int? = null
)
