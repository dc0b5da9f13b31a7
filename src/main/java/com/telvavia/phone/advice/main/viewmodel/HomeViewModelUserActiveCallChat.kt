/*
 * Sends a user login id to the remote active call and chat lookup and publishes the mapped reply
 * through mqActiveChatCall.
 */
package com.telvavia.phone.advice.main.viewmodel

import com.google.gson.JsonObject
import com.telvavia.phone.advice.utils.ApiErrorMapper

suspend fun HomeViewModel.getUserActiveCallChat(
    userLoginId: Int?,
    mAuthentication: String, acceptedLanguage: String
) {
    // Exceptions are swallowed, so a failed lookup leaves mqActiveChatCall unchanged.
    try {
        val jsonObject = JsonObject()
        jsonObject.addProperty("userLoginId", userLoginId)
        val mqUserActiveCallChat = mainRepository.mRemote.mqUserActiveCallChat(
            mAuthentication, acceptedLanguage, jsonObject
        )
        mqActiveChatCall.postValue(ApiErrorMapper.mapResponse(mqUserActiveCallChat))
    } catch (_: Exception) {
    }
}
