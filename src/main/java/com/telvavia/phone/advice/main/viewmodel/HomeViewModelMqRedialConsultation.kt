/*
 * Sends a redial consultation request carrying the call log id, the call session id and the
 * isRedial flag, and publishes the mapped reply through mqRedialConsultation.
 */
package com.telvavia.phone.advice.main.viewmodel

import com.google.gson.JsonObject
import com.telvavia.phone.advice.utils.ApiErrorMapper

suspend fun HomeViewModel.getMqRedialConsultation(
    callLogId: Int?, callSessionId: Int?, isRedial: Boolean?,
    mAuthentication: String, acceptedLanguage: String
) {
    try {
        val jsonObject = JsonObject()
        jsonObject.addProperty("callLogId", callLogId)
        jsonObject.addProperty("callSessionId", callSessionId)
        // isRedial is added as a JSON boolean next to the two numeric ids in the same body.
        jsonObject.addProperty("isRedial", isRedial)
        val mqRedialConsultationResp = mainRepository.mRemote.mqRedialConsultation(
            mAuthentication, acceptedLanguage, jsonObject
        )
        mqRedialConsultation.postValue(ApiErrorMapper.mapResponse(mqRedialConsultationResp))
    } catch (_: Exception) {
    }
}
