/*
 * Carries the Data, Message and Status fields of an invoice reply as nullable strings.
 */
package com.telvavia.phone.advice.userPassbook.response

import com.google.gson.annotations.SerializedName
data class InvoiceResponse(
	@SerializedName("Data") val data: String? = null,
	@SerializedName("Message") val message: String? = null,
	@SerializedName("Status") val status: String? = null
)
