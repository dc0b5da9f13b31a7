package com.telvavia.phone.advice.ratingReview.model

import com.telvavia.phone.advice.liveShow.model.VirtualGift

/**
 * Every field is nullable, so the gift list may be absent rather than empty.
 */
data class GiftListAfterSummaryResponse(
    val ErrorCode: Int?,
    val ErrorMessage: String?,
    val astrologerGiftListAfterPcSummaryResponses: ArrayList<VirtualGift>?
)
