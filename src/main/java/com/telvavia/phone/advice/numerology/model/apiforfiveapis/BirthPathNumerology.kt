/*
 * Gson fills one birth path entry from JSON by matching each property to the capitalized key in
 * its annotation.
 */
package com.telvavia.phone.advice.numerology.model.apiforfiveapis

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing key reads as null.
 */
data class BirthPathNumerology(
    @SerializedName("BirthPathNumberEnName")
    val birthPathNumberEnName: String?,
    @SerializedName("BirthPathNumberId")
    val birthPathNumberId: Int?,
    @SerializedName("BirthPathNumberName")
    val birthPathNumberName: String?,
    @SerializedName("LanguageId")
    val languageId: String?,
    @SerializedName("Prediction")
    val prediction: String?
)
