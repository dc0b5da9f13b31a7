/*
 * Carries a Gson-parsed reply with "Status", "Message" and a nested "Data" object, each null when
 * its key is missing.
 */
package com.telvavia.phone.advice.main.model.userOnboarding

import com.google.gson.annotations.SerializedName

data class LanguageSelectedResponse(

	@field:SerializedName("Status")
	val status: String? = null,

	@field:SerializedName("Message")
	val message: String? = null,

	@field:SerializedName("Data")
	val data: Data? = null
)
