/*
 * Wraps one review in a response envelope of a nullable Data payload plus Message and Status
 * strings.
 */
package com.telvavia.phone.advice.session_booking.model.session_review

import com.google.gson.annotations.SerializedName

data class SessionReviewResponse(
    @SerializedName("Data") val data: Data?,
    @SerializedName("Message") val message: String?,
    @SerializedName("Status") val status: String?
)
