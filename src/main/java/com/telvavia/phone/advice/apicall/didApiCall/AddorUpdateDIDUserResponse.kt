/*
 * Gson model of the add-or-update DID user reply: a Data string, a Message of any JSON type, and a
 * Status.
 */
package com.telvavia.phone.advice.apicall.didApiCall

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddorUpdateDIDUserResponse(

	@Expose
	@SerializedName("Data")
	val data: String?,

	@Expose
	@SerializedName("Message")
	val message: Any?,

	@Expose
	@SerializedName("Status")
	val status: String?
)
