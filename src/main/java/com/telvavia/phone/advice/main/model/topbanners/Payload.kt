/*
 * Holds the category, topic, language, image and name fields of a top banner's nested payload
 * JSON.
 */
package com.telvavia.phone.advice.main.model.topbanners

import com.google.gson.annotations.SerializedName

/**
 * With no defaults, Gson bypasses this constructor, so a missing key leaves its field null.
 */
data class Payload(
    @SerializedName("AstroCategoryId")
    val astroCategoryId: Int,
    @SerializedName("AstroTopicId")
    val astroTopicId: Int,
    @SerializedName("GroupName")
    val groupName: String,
    @SerializedName("Image")
    val image: String,
    @SerializedName("LanguageId")
    val languageId: String,
    @SerializedName("MaterializeName")
    val materializeName: String,
    @SerializedName("Name")
    val name: String
)
