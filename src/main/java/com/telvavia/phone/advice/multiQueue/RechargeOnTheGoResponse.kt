package com.telvavia.phone.advice.multiQueue

import com.google.gson.annotations.SerializedName

/**
 * Property names keep their capitalized form; renaming one changes the key a name-based JSON
 * mapper binds. The four the screens read are camel-cased, their keys kept by @SerializedName.
 */
data class RechargeOnTheGoResponse(
    @SerializedName("CallSessionId") val callSessionId: Int,
    val CallStatusId: Any,
    val RotgStatusId: Any,
    val TnbStatusId: Any,
    val CallCharge: Double,
    val UserLoginId: Int,
    @SerializedName("AstrologerLoginId") val astrologerLoginId: Int?,
    val Currency: String,
    val ConsultationType: String,
    val IsFreeConsultation: Boolean,
    @SerializedName("IsRotgActive") @get:JvmName("getIsRotgActive") val isRotgActive: Boolean,
    @SerializedName("IsTnbExtActive") @get:JvmName("getIsTnbExtActive") val isTnbExtActive: Boolean,
    val ConditionalIds: String,
    val MsgKey: String,
    val SenderId: String,
    val SenderType: String,
    val IsSendPnToUser: Boolean
)
