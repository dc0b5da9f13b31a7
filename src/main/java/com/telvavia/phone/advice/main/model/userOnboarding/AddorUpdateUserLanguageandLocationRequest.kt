/*
 * Request body that Gson writes with consultation languages, a geolocation and a user language
 * under capitalized JSON keys.
 */
package com.telvavia.phone.advice.main.model.userOnboarding

import com.google.gson.annotations.SerializedName

/**
 * The first two properties are var, so they can be set after construction, and all three default
 * to null.
 */
data class AddorUpdateUserLanguageandLocationRequest(
    @SerializedName("UserConsultationLanguage") var userConsultationLanguage: List<String>? = null,
    @SerializedName("GeoLocation") var geoLocation: GeoLocation? = null,
    @SerializedName("UserLanguage") val userLanguage: UserLanguage? = null
)
