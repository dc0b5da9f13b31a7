/*
 * Gson-parsed gift response with an error code, message and VirtualGift list, all nullable; the
 * list has no SerializedName, so its JSON key must match the property name.
 */
package com.telvavia.phone.advice.ratingReview.model

import com.google.gson.annotations.SerializedName
import com.telvavia.phone.advice.liveShow.model.VirtualGift

data class GiftListAfterSummaryResponse(
    @SerializedName("ErrorCode") val errorCode: Int?,
    @SerializedName("ErrorMessage") val errorMessage: String?,
    val astrologerGiftListAfterPcSummaryResponses: ArrayList<VirtualGift>?
)
