/*
 * Gson maps the reply's Data array into Language entries; any key absent from the JSON stays null,
 * so readers must check.
 */
package com.telvavia.phone.advice.userOnboarding.viewmodel

import com.google.gson.annotations.SerializedName

/** The app languages the onboarding screen offers. */
data class LanguageResponse(
    @SerializedName("Data") val data: List<Language>? = null
) {
    data class Language(
        @SerializedName("LanguageCode") val languageCode: String? = null,
        @SerializedName("DisplayName") val displayName: String? = null
    )
}
