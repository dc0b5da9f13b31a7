/*
 * Gson-mapped object holding consultation languages, a user language, and flags read from the
 * "IsLanguageSelected" and "IsLocationGiven" keys.
 */
package com.telvavia.phone.advice.main.model.userOnboarding

import com.google.gson.annotations.SerializedName

/**
 * The flags are nullable with null defaults, so an absent flag reads as null rather than false,
 * and callers must handle three states.
 */
data class Data (

    @SerializedName("UserConsultationLanguage") val userConsultationLanguage : List<String>? = null,
    @SerializedName("UserLanguage"              ) val userLanguage               : UserLanguage?  = null,
    @SerializedName("IsLanguageSelected") val isLanguageSelected: Boolean? = null,
    @SerializedName("IsLocationGiven") val isLocationGiven: Boolean? = null,

    )
