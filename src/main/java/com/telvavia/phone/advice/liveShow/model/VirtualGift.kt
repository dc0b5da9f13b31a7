/*
 * Holds one gift record parsed by Gson, binding each property through @SerializedName to a
 * capitalized JSON key such as "GiftId", so renaming a Kotlin property keeps the mapping.
 */
package com.telvavia.phone.advice.liveShow.model

import com.google.gson.annotations.SerializedName

/**
 * Amount, emoji, images, messages and the error code and message are nullable; currency, giftId,
 * isUserBusy and name are declared non-null.
 */
data class VirtualGift(
    @SerializedName("Amount") val amount: Double?,
    @SerializedName("Currency") val currency: String,
    @SerializedName("DisplayOrder") val displayOrder: Int?,
    @SerializedName("Emoji") val emoji: String?,
    @SerializedName("GiftId") val giftId: Int,
    @SerializedName("GiftImage") val giftImage: String?,
    @SerializedName("IsUserBusy") val isUserBusy: Boolean,
    @SerializedName("Name") val name: String,
    @SerializedName("BlessingMessage") val blessingMessage: String?,
    @SerializedName("GiftTitle") val giftTitle: String?,
    @SerializedName("ProfileImage") val profileImage: String?,
    @SerializedName("ErrorCode") val errorCode: Int?,
    @SerializedName("ErrorMessage") val errorMessage: String?
)
