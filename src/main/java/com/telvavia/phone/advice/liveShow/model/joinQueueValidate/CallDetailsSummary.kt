/*
 * Holds one call summary decoded by Gson, which maps capitalized JSON keys such as WaitTime onto
 * camel-case Kotlin properties.
 */
package com.telvavia.phone.advice.liveShow.model.joinQueueValidate

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, and errorMessage is typed Any so its JSON value need not be a
 * string.
 */
data class CallDetailsSummary(
    @SerializedName("CallChargeMessage")
    val callChargeMessage: String?,
    @SerializedName("ConsultationType")
    val consultationType: Int?,
    @SerializedName("ErrorCode")
    val errorCode: Int?,
    @SerializedName("ErrorMessage")
    val errorMessage: Any?,
    @SerializedName("PublicAudioCallCharges")
    val publicAudioCallCharges: Double?,
    @SerializedName("PublicVideoCallCharges")
    val publicVideoCallCharges: Double?,
    @SerializedName("UserCallMessage")
    val userCallMessage: String?,
    @SerializedName("WaitTime")
    val waitTime: String?
)
