/*
 * Holds one queued consultation entry read by Gson. It gives the queue position, the wait time,
 * the consultation type and both parties' login ids.
 */
package com.telvavia.phone.advice.epass.models.initPhoneConsult

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so any absent key simply becomes null.
 */
data class ExpressQueuedEstimate(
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
