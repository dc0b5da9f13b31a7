/*
 * Asks the remote queue service to reactivate the queue for one call session and publishes the
 * mapped reply through reactivateQueueResponse.
 */
package com.telvavia.phone.advice.main.viewmodel

import com.google.gson.JsonObject
import com.telvavia.phone.advice.utils.ApiErrorMapper

suspend fun HomeViewModel.getReactivateQueue(
    callSessionId: Int?,
    mAuthentication: String, acceptedLanguage: String
) {
    try {
        val jsonObject = JsonObject()
        jsonObject.addProperty("callSessionId", callSessionId)
        val reactivateQueue = mainRepository.mRemote.getReactivateQueue(
            mAuthentication, acceptedLanguage, jsonObject
        )
        // Only a request that returned reaches this line; any exception skips the post.
        reactivateQueueResponse.postValue(ApiErrorMapper.mapResponse(reactivateQueue))
    } catch (_: Exception) {
    }
}
