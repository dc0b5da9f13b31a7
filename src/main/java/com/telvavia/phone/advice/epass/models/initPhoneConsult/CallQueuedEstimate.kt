/*
 * Describes one caller's place in a queue, parsed by Gson from JSON: ids for both logins, display
 * fields, a queue number and the wait time.
 */
package com.telvavia.phone.advice.epass.models.initPhoneConsult

import com.google.gson.annotations.SerializedName

/**
 * WaitTime is read from its own nested JSON object under the WaitTime key, and a missing key
 * leaves it null.
 */
data class CallQueuedEstimate(
    @SerializedName("AstrologerLoginId")
    val astrologerLoginId: Int?,
    @SerializedName("AstrologerName")
    val astrologerName: String?,
    @SerializedName("ConsultationType")
    val consultationType: String?,
    @SerializedName("ProfileImage")
    val profileImage: String?,
    @SerializedName("QueueNumber")
    val queueNumber: Int?,
    @SerializedName("UserLoginId")
    val userLoginId: Int?,
    @SerializedName("WaitTime")
    val waitTime: WaitTime?
)
