/*
 * Top-level response that wraps the Data payload together with the Status and Message strings from
 * JSON.
 */
package com.telvavia.phone.advice.main.model.homeExpo2

import com.google.gson.annotations.SerializedName

data class HomeExpoResponse(
	@SerializedName("Data") val data: Data,
	@SerializedName("Message") val message: String,
	@SerializedName("Status") val status: String
)
