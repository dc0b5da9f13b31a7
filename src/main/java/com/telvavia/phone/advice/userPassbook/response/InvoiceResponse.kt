package com.telvavia.phone.advice.userPassbook.response

/**
 * Every field defaults to null, so callers must handle each one being absent.
 */
data class InvoiceResponse(
	val Data: String? = null,
	val Message: String? = null,
	val Status: String? = null
)
