/*
 * Gson maps one number numerology content item from JSON onto these fields by their annotated
 * keys.
 */
package com.telvavia.phone.advice.numerology.model.apiforfiveapis

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the JSON leaves it null.
 */
data class NumberNumerology(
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
