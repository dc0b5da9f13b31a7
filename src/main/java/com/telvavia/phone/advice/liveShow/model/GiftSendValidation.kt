package com.telvavia.phone.advice.liveShow.model

/**
 * Only ErrorCode and ErrorMessage are nullable; the amounts and GiftId are declared non-null.
 */
data class GiftSendValidation(
    val ErrorCode: Int?,
    val ErrorMessage: String?,
    val GiftAmount: Double,
    val GiftId: Int,
    val UserWalletBalance: Double
)
