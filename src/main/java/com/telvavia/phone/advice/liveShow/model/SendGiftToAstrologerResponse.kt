/*
 * Gson model for a sent-gift response, with ids for the users, stream and consultation, plus gift
 * amount and an optional animation URL.
 */
package com.telvavia.phone.advice.liveShow.model

import com.google.gson.annotations.SerializedName

data class SendGiftToAstrologerResponse(
    val AstrologerLoginId: Int,
    @SerializedName("ErrorCode")
    val errorCode: Int?,
    @SerializedName("ErrorMessage")
    val errorMessage: String?,
    @SerializedName("GiftAmount")
    val giftAmount: Double,
    @SerializedName("GiftId")
    val giftId: Int,
    @SerializedName("LiveStreamId")
    val liveStreamId: Int,
    @SerializedName("UserConsultationId")
    val userConsultationId: Int,
    @SerializedName("UserLoginId")
    val userLoginId: Int,
    @SerializedName("AnimationUrl")
    val animationUrl:String?
)
