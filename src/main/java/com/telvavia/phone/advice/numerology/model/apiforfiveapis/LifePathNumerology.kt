/*
 * Gson maps one life path content item from JSON onto these fields by their annotated keys.
 */
package com.telvavia.phone.advice.numerology.model.apiforfiveapis

import com.google.gson.annotations.SerializedName

/**
 * Fields match NumberNumerology one for one, yet the two types stay distinct within Data.
 */
data class LifePathNumerology(
    @SerializedName("CategoryId")
    val categoryId: Int?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("Image")
    val image: String?,
    @SerializedName("LanguageId")
    val languageId: String?,
    @SerializedName("NumerologyContentId")
    val numerologyContentId: Int?,
    @SerializedName("Title")
    val title: String?
)
