/*
 * Gson model of the DID confirmation pop-up reply, wrapping a Data payload with Message and Status
 * strings.
 */
package com.telvavia.phone.advice.apicall.didApiCall

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetPopUpForDIDUserConfirmationResponse(

	@Expose
	@SerializedName("Data")
	val data: Data?,

	@Expose
	@SerializedName("Message")
	val message: String?,

	@Expose
	@SerializedName("Status")
	val status: String?
)
