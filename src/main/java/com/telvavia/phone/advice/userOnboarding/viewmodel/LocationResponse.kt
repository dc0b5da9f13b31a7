package com.telvavia.phone.advice.userOnboarding.viewmodel

import com.google.gson.annotations.SerializedName

/** The markets (countries) the onboarding screen offers as the user's location. */
data class LocationResponse(
    @SerializedName("Data") val data: List<Location>? = null
) {
    data class Location(
        @SerializedName("MarketCode") val marketCode: String? = null,
        @SerializedName("DisplayName") val displayName: String? = null
    )
}
