package com.telvavia.phone.advice.session_booking.model.session_review

/**
 * Every field but Rating is nullable; Rating defaults to 0. Fields typed Any? have no fixed shape,
 * so readers must check before casting.
 */
data class Data(
    val AstrologerFirstName: String?,
    val AstrologerLastName: String?,
    val AstrologerLoginId: Int?,
    val AstrologerReviewId: Int?,
    val CallLogId: Any?,
    val ChatLogId: Any?,
    val ConsultationType: String?,
    val CreatedDate: CreatedDate?,
    val IsApproved: Boolean?,
    val IsModerated: Boolean?,
    val IsReviewResponseApproved: Any?,
    val IsReviewResponseModerated: Any?,
    val IsValid: Boolean?,
    val Rating: Int = 0,
    val Remarks: Any?,
    val Review: String?,
    val ReviewResponse: Any?,
    val ReviewResponseDate: Any?,
    val UserFirstName: String?,
    val UserLastName: String?,
    val UserLoginId: Int?
)
