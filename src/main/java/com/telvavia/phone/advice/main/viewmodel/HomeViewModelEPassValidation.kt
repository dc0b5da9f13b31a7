/*
 * Sends one call session id to the remote ePass validation request and publishes the mapped reply
 * through mqEPassValidation.
 */
package com.telvavia.phone.advice.main.viewmodel

import com.google.gson.JsonObject
import com.telvavia.phone.advice.utils.ApiErrorMapper

suspend fun HomeViewModel.ePassValidation(
    callSessionId: Int?,
    mAuthentication: String, acceptedLanguage: String
) {
    // Any exception, including a network failure, is swallowed, so observers see no new value.
    try {
        val jsonObject = JsonObject()
        jsonObject.addProperty("callSessionId", callSessionId)
        val ePassValidationResp = mainRepository.mRemote.ePassValidation(
            mAuthentication, acceptedLanguage, jsonObject
        )
        mqEPassValidation.postValue(ApiErrorMapper.mapResponse(ePassValidationResp))
    } catch (_: Exception) {
    }
}
