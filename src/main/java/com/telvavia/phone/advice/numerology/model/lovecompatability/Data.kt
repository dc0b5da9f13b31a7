/*
 * Holds one prediction entry for a psychic number, filled by Gson using the capitalised JSON key
 * in each annotation.
 */
package com.telvavia.phone.advice.numerology.model.lovecompatability

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so keys missing from the JSON come through as null; ids arrive as
 * strings.
 */
data class Data(
    @SerializedName("CompatNumerologyId")
    val compatNumerologyId: String?,
    @SerializedName("LanguageId")
    val languageId: String?,
    @SerializedName("Prediction")
    val prediction: String?,
    @SerializedName("PsychicNumberEnName")
    val psychicNumberEnName: String?,
    @SerializedName("PsychicNumberId")
    val psychicNumberId: String?,
    @SerializedName("PsychicNumberName")
    val psychicNumberName: String?
)
