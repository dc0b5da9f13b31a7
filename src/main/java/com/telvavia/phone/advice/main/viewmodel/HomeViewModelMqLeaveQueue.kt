/*
 * Asks the remote queue service to leave the queue for one call session and publishes the mapped
 * reply through leaveQueueResponse.
 */
package com.telvavia.phone.advice.main.viewmodel

import com.google.gson.JsonObject
import com.telvavia.phone.advice.utils.ApiErrorMapper

suspend fun HomeViewModel.getLeaveQueue(
    callSessionId: Int?,
    mAuthentication: String, acceptedLanguage: String
) {
    try {
        val jsonObject = JsonObject()
        jsonObject.addProperty("callSessionId", callSessionId)
        val leaveQueue = mainRepository.mRemote.mqLeaveQueue(
            mAuthentication, acceptedLanguage, jsonObject
        )
        // postValue can be called off the main thread; a throw before this line posts nothing.
        leaveQueueResponse.postValue(ApiErrorMapper.mapResponse(leaveQueue))
    } catch (_: Exception) {
    }
}
