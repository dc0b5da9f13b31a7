/*
 * Top-level Gson model of the session-state reply, wrapping the payload, message and status, all
 * nullable.
 */
package com.telvavia.phone.advice.session_booking.model.sessionState

import com.google.gson.annotations.SerializedName

data class SessionStateResponse(
	@SerializedName("Data")
	val data: Data?,
	@SerializedName("Message")
	val message: String?,
	@SerializedName("Status")
	val status: String?
)
