package com.telvavia.phone.advice.liveShow.model.joinQueueValidate

/**
 * Every field may be null; ErrorMessage is Any?, so its type is unchecked.
 */
data class CallDetailsSummary(
    val CallChargeMessage: String?,
    val ConsultationType: Int?,
    val ErrorCode: Int?,
    val ErrorMessage: Any?,
    val PublicAudioCallCharges: Double?,
    val PublicVideoCallCharges: Double?,
    val UserCallMessage: String?,
    val WaitTime: String?
)
