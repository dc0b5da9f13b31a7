package com.telvavia.phone.advice.session_booking.model.session_review

/**
 * Data is nullable, so check it before reading any review field.
 */
data class SessionReviewResponse(
    val Data: Data?,
    val Message: String?,
    val Status: String?
)
