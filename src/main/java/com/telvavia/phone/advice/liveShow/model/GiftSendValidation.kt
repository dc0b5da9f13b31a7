/*
 * Gson model for a gift-send check, with an optional error code and message, plus gift id, gift
 * amount and wallet balance.
 */
package com.telvavia.phone.advice.liveShow.model

import com.google.gson.annotations.SerializedName

data class GiftSendValidation(
    @SerializedName("ErrorCode")
    val errorCode: Int?,
    @SerializedName("ErrorMessage")
    val errorMessage: String?,
    @SerializedName("GiftAmount")
    val giftAmount: Double,
    @SerializedName("GiftId")
    val giftId: Int,
    @SerializedName("UserWalletBalance")
    val userWalletBalance: Double
)
