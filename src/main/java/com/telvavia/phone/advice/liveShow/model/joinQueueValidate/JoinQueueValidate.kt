package com.telvavia.phone.advice.liveShow.model.joinQueueValidate

/**
 * Both the CallDetailsSummary list and each of its entries may be null.
 */
data class JoinQueueValidate(
    val AstrologerLoginId: Int?,
    val CallDetailsSummary: ArrayList<CallDetailsSummary?>?,
    val ErrorCode: Int?,
    val ErrorMessage: Any?,
    val LiveStreamId: Int?,
    val UserLoginId: Int?
)
