/*
 * Models one testimonial: its message text, user name, rating and profile image link, each of
 * which may be null.
 */
package com.telvavia.phone.advice.main.model.loginSignUp

import com.google.gson.annotations.SerializedName

data class TestimonialsItem(

	@field:SerializedName("Message")
	val message: String? = null,

	@field:SerializedName("UserName")
	val userName: String? = null,

	@field:SerializedName("RatingCount")
	val ratingCount: Float? = null,

	@field:SerializedName("UserProfileImageLink")
	val userProfileImageLink: String? = null
)
