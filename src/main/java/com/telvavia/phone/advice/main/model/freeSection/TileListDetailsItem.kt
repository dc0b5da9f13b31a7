/*
 * Holds one promotional tile or banner record that Gson fills from JSON, mapping each PascalCase
 * key in the annotations to a camel-case property.
 */
package com.telvavia.phone.advice.main.model.freeSection

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so keys missing from the payload stay null; the
 * "languageId" key is lowercase, unlike the others.
 */
data class TileListDetailsItem(

    @SerializedName("ImageTileIcon")
	val imageTileIcon: String? = null,

    @SerializedName("PromotionalText")
	val promotionalText: String? = null,

    @SerializedName("CreatedBy")
	val createdBy: Int? = null,

    @SerializedName("ClickAction")
	val clickAction: String? = null,

    @SerializedName("BannerType")
	val bannerType: String? = null,

    @SerializedName("IsActive")
	val isActive: Boolean? = null,

    @SerializedName("ModifyDate")
	val modifyDate: String? = null,

    @SerializedName("TileText")
	val tileText: String? = null,

    @SerializedName("BannerPosition")
	val bannerPosition: String? = null,

    @SerializedName("CreatedDate")
	val createdDate: String? = null,

    @SerializedName("languageId")
	val languageId: String? = null,

    @SerializedName("ModifiedBy")
	val modifiedBy: Int? = null
)
