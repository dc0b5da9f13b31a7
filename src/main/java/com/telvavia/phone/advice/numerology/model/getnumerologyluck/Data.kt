/*
 * Holds one entry of the parsed numerology luck reply, with Gson mapping each capitalized JSON key
 * to a nullable Kotlin property.
 */
package com.telvavia.phone.advice.numerology.model.getnumerologyluck

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON leaves its property null. rulingNumberId is the only Int field,
 * while the other values, numerologyLNumber included, are text.
 */
data class Data(
    @SerializedName("LanguageId")
    val languageId: String?,
    @SerializedName("NumerologyLColor")
    val numerologyLColor: String?,
    @SerializedName("NumerologyLDay")
    val numerologyLDay: String?,
    @SerializedName("NumerologyLElement")
    val numerologyLElement: String?,
    @SerializedName("NumerologyLGemstone")
    val numerologyLGemstone: String?,
    @SerializedName("NumerologyLNumber")
    val numerologyLNumber: String?,
    @SerializedName("RulingNumberEnName")
    val rulingNumberEnName: String?,
    @SerializedName("RulingNumberId")
    val rulingNumberId: Int?,
    @SerializedName("RulingNumberName")
    val rulingNumberName: String?
)
