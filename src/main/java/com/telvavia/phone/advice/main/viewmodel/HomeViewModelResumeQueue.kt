/*
 * Asks the remote queue service to resume the queue for one call session and publishes the mapped
 * reply through resumeQueueResponse.
 */
package com.telvavia.phone.advice.main.viewmodel

import com.google.gson.JsonObject
import com.telvavia.phone.advice.utils.ApiErrorMapper

suspend fun HomeViewModel.getResumeQueue(
    callSessionId: Int?,
    mAuthentication: String, acceptedLanguage: String
) {
    // Exceptions are swallowed, so a failed request leaves resumeQueueResponse unchanged.
    try {
        val jsonObject = JsonObject()
        jsonObject.addProperty("callSessionId", callSessionId)
        val mqResumeQueue = mainRepository.mRemote.mqResumeQueue(
            mAuthentication, acceptedLanguage, jsonObject
        )
        resumeQueueResponse.postValue(ApiErrorMapper.mapResponse(mqResumeQueue))
    } catch (_: Exception) {
    }
}
