/*
 * Holds a join-queue validation response decoded by Gson: ids, error fields and a list of call
 * summaries whose entries may be null.
 */
package com.telvavia.phone.advice.liveShow.model.joinQueueValidate

import com.google.gson.annotations.SerializedName

/**
 * AstrologerLoginId has no SerializedName, so Gson matches it by its exact property name.
 */
data class JoinQueueValidate(
    val AstrologerLoginId: Int?,
    @SerializedName("CallDetailsSummary")
    val callDetailsSummary: ArrayList<CallDetailsSummary?>?,
    @SerializedName("ErrorCode")
    val errorCode: Int?,
    @SerializedName("ErrorMessage")
    val errorMessage: Any?,
    @SerializedName("LiveStreamId")
    val liveStreamId: Int?,
    @SerializedName("UserLoginId")
    val userLoginId: Int?
)
