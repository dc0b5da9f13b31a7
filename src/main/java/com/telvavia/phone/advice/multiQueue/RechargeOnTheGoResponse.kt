package com.telvavia.phone.advice.multiQueue

/**
 * Property names keep their capitalized form; renaming one changes the key a name-based JSON
 * mapper binds.
 */
data class RechargeOnTheGoResponse(
    val CallSessionId: Int,
    val CallStatusId: Any,
    val RotgStatusId: Any,
    val TnbStatusId: Any,
    val CallCharge: Double,
    val UserLoginId: Int,
    val AstrologerLoginId: Int?,
    val Currency: String,
    val ConsultationType: String,
    val IsFreeConsultation: Boolean,
    val IsRotgActive: Boolean,
    val IsTnbExtActive: Boolean,
    val ConditionalIds: String,
    val MsgKey: String,
    val SenderId: String,
    val SenderType: String,
    val IsSendPnToUser: Boolean
)
