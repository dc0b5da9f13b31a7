/*
 * Gson model pairing an astrologer login id with a nullable flag for promotional offline status.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.models.popularAstro

import com.google.gson.annotations.SerializedName

data class PromotionFreeStatusResponse(
    @SerializedName("AstrologerLoginId")
    val astrologerLoginId: Int?,

    @SerializedName("IsPromotinalStatusOffline")
    val promotionalStatusOffline: Boolean?
)
