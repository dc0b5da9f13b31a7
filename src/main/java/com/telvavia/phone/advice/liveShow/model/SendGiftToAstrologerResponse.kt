package com.telvavia.phone.advice.liveShow.model

/**
 * ErrorCode, ErrorMessage and AnimationUrl may be null; the ids and GiftAmount may not.
 */
data class SendGiftToAstrologerResponse(
    val AstrologerLoginId: Int,
    val ErrorCode: Int?,
    val ErrorMessage: String?,
    val GiftAmount: Double,
    val GiftId: Int,
    val LiveStreamId: Int,
    val UserConsultationId: Int,
    val UserLoginId: Int,
    val AnimationUrl:String?
)
