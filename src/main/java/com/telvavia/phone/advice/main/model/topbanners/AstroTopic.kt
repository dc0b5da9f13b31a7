/*
 * Holds one astrology topic that a bottom banner offer links to.
 */
package com.telvavia.phone.advice.main.model.topbanners

import com.google.gson.annotations.SerializedName

/**
 * LanguageId arrives as a string here, not a number.
 */
data class AstroTopic(
    @SerializedName("AstroTopicId")
    val astroTopicId: Int,
    @SerializedName("LanguageId")
    val languageId: String,
    @SerializedName("MaterializeName")
    val materializeName: String,
    @SerializedName("Name")
    val name: String
)
