/*
 * Holds the Data payload of GetAppSignupScreenBannerV4Response; both lists and their elements may
 * be null.
 */
package com.telvavia.phone.advice.main.model.loginSignUp

import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("testimonials")
	val testimonials: List<TestimonialsItem?>? = null,

	@field:SerializedName("mappedData")
	val mappedData: List<MappedDataItem?>? = null
)
