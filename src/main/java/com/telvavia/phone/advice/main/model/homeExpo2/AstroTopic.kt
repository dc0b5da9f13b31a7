/*
 * Models one astrology topic entry that Gson reads from JSON by its SerializedName keys.
 */
package com.telvavia.phone.advice.main.model.homeExpo2

import com.google.gson.annotations.SerializedName

/**
 * isDefaultData has no JSON key, so only code sets it; the strings default to empty, but weburl is
 * nullable.
 */
data class AstroTopic(
    @SerializedName("AstroTopicId") var astroTopicId: Int = 0,
    @SerializedName("LanguageId") var languageId: String = "",
    @SerializedName("MaterializeName") var materializeName: String = "",
    @SerializedName("Name") var name: String = "",
    @SerializedName("AstroTopicUrl") var astroTopicUrl: String = "",
    @SerializedName("Weburl") var weburl: String? = null,
    @SerializedName("IsSignupRequired") var isSignupRequired: Boolean? = false,
    var isDefaultData:Boolean = false
)
