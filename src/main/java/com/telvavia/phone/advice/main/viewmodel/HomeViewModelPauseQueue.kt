/*
 * Asks the remote queue service to pause the queue for one call session and publishes the mapped
 * reply through pauseQueueResponse.
 */
package com.telvavia.phone.advice.main.viewmodel

import com.google.gson.JsonObject
import com.telvavia.phone.advice.utils.ApiErrorMapper

suspend fun HomeViewModel.getPauseQueue(
    callSessionId: Int?,
    mAuthentication: String, acceptedLanguage: String
) {
    // Exceptions are swallowed, so a failed request leaves pauseQueueResponse unchanged.
    try {
        val jsonObject = JsonObject()
        jsonObject.addProperty("callSessionId", callSessionId)
        val pauseUserQueue = mainRepository.mRemote.getPauseUserQueue(
            mAuthentication, acceptedLanguage, jsonObject
        )
        pauseQueueResponse.postValue(ApiErrorMapper.mapResponse(pauseUserQueue))
    } catch (_: Exception) {
    }
}
