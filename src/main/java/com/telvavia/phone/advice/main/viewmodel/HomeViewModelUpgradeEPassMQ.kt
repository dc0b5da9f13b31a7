/*
 * Builds an ePass upgrade request for one call session, sends it through the remote upgradeEPassMQ
 * call and publishes the mapped reply through multiQueueEPassUpgrade.
 */
package com.telvavia.phone.advice.main.viewmodel

import com.google.gson.JsonObject
import com.telvavia.phone.advice.utils.ApiErrorMapper

suspend fun HomeViewModel.getUpgradeEPassMQ(
    callSessionId: Int?,
    rechargeType: String, ePassQuantity: Int?,
    mAuthentication: String, acceptedLanguage: String
) {
    try {
        val jsonObject = JsonObject()
        jsonObject.addProperty("callSessionId", callSessionId)
        // userType is always the literal Android; only rechargeType and the quantity come from the
        // caller.
        jsonObject.addProperty("userType", "Android")
        jsonObject.addProperty("rechargeType", rechargeType)
        // The body key is spelled epassQuantity.
        jsonObject.addProperty("epassQuantity", ePassQuantity)

        val mUpgradeEPassMQ = mainRepository.mRemote.upgradeEPassMQ(
            mAuthentication, acceptedLanguage, jsonObject
        )
        multiQueueEPassUpgrade.postValue(ApiErrorMapper.mapResponse(mUpgradeEPassMQ))
    } catch (_: Exception) {
    }
}
