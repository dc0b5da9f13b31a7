/*
 * Pairs primary and secondary language ids, which Gson reads from their capitalized keys; either
 * stays null when absent.
 */
package com.telvavia.phone.advice.main.model.userOnboarding

import com.google.gson.annotations.SerializedName

data class UserLanguage(

	@field:SerializedName("PrimaryLanguageId")
	val primaryLanguageId: String? = null,

	@field:SerializedName("SecondaryLanguageId")
	val secondaryLanguageId: String? = null
)
