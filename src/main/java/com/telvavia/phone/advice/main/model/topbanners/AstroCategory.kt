/*
 * Holds one astrology category nested inside a banner offer.
 */
package com.telvavia.phone.advice.main.model.topbanners

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps each capitalized JSON key, like GroupName, to its camel-case property.
 */
data class AstroCategory(
    @SerializedName("AstroCategoryId")
    val astroCategoryId: Int,
    @SerializedName("GroupName")
    val groupName: String,
    @SerializedName("Image")
    val image: String,
    @SerializedName("LanguageId")
    val languageId: String,
    @SerializedName("Name")
    val name: String
)
