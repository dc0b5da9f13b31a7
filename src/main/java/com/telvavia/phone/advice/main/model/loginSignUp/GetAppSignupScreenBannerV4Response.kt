package com.telvavia.phone.advice.main.model.loginSignUp

import com.google.gson.annotations.SerializedName

/**
 * Top-level response model for the Status, Message and Data keys.
 */
data class GetAppSignupScreenBannerV4Response(

	@field:SerializedName("Status")
	val status: String? = null,

	@field:SerializedName("Message")
	val message: Any? = null,

	@field:SerializedName("Data")
	val data: Data? = null
)
