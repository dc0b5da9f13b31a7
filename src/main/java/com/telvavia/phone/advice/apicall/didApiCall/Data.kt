/*
 * Gson model of the DID pop-up payload: whether the user already responded, the DID numbers,
 * whether a number changed, and a message.
 */
package com.telvavia.phone.advice.apicall.didApiCall

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Data(

	@Expose
	@SerializedName("IsAlreadyResponded")
	val isAlreadyResponded: Boolean?,

	@Expose
	@SerializedName("DidNumber")
	val didNumber: List<String>?,

	@Expose
	@SerializedName("IsDidNumberChanged")
	val isDidNumberChanged: Boolean?,

	@Expose
	@SerializedName("Message")
	val message : String?
)
