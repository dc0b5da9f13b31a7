/*
 * Holds one consultation review as read from JSON: astrologer and user names and login ids, the
 * review text and rating, moderation and approval flags, and an optional reply to the review. Each
 * property is bound to its capitalized JSON key through SerializedName, so Kotlin names can be
 * renamed freely while the keys must match the payload exactly.
 */
package com.telvavia.phone.advice.session_booking.model.session_review

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any? take whatever JSON value arrives, so callers must check its runtime type
 * before use, and a missing Rating reads as 0.
 */
data class Data(
    @SerializedName("AstrologerFirstName") val astrologerFirstName: String?,
    @SerializedName("AstrologerLastName") val astrologerLastName: String?,
    @SerializedName("AstrologerLoginId") val astrologerLoginId: Int?,
    @SerializedName("AstrologerReviewId") val astrologerReviewId: Int?,
    @SerializedName("CallLogId") val callLogId: Any?,
    @SerializedName("ChatLogId") val chatLogId: Any?,
    @SerializedName("ConsultationType") val consultationType: String?,
    @SerializedName("CreatedDate") val createdDate: CreatedDate?,
    @SerializedName("IsApproved") val isApproved: Boolean?,
    @SerializedName("IsModerated") val isModerated: Boolean?,
    @SerializedName("IsReviewResponseApproved") val isReviewResponseApproved: Any?,
    @SerializedName("IsReviewResponseModerated") val isReviewResponseModerated: Any?,
    @SerializedName("IsValid") val isValid: Boolean?,
    @SerializedName("Rating") val rating: Int = 0,
    @SerializedName("Remarks") val remarks: Any?,
    @SerializedName("Review") val review: String?,
    @SerializedName("ReviewResponse") val reviewResponse: Any?,
    @SerializedName("ReviewResponseDate") val reviewResponseDate: Any?,
    @SerializedName("UserFirstName") val userFirstName: String?,
    @SerializedName("UserLastName") val userLastName: String?,
    @SerializedName("UserLoginId") val userLoginId: Int?
)
