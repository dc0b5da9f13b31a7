/*
 * Request body carrying the DID confirmation flag, which Gson serializes under the key
 * IsDidConfirmOrNot.
 */
package com.telvavia.phone.advice.apicall.didApiCall

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddOrUpdateDIDUserRequestBody(

	@field:Expose
	@field:SerializedName("IsDidConfirmOrNot")
	val isDidConfirmOrNot: Boolean?
)
