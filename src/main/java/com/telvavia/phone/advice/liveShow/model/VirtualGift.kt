package com.telvavia.phone.advice.liveShow.model

/**
 * Carries gift details and error fields together; only GiftId, Currency, Name and IsUserBusy are
 * non-null.
 */
data class VirtualGift(
    val Amount: Double?,
    val Currency: String,
    val DisplayOrder: Int?,
    val Emoji: String?,
    val GiftId: Int,
    val GiftImage: String?,
    val IsUserBusy: Boolean,
    val Name: String,
    val BlessingMessage: String?,
    val GiftTitle: String?,
    val ProfileImage: String?,
    val ErrorCode: Int?,
    val ErrorMessage: String?
)
