/*
 * Requests the user's popup summary for a language through mRemote and posts the mapped result to
 * popupSummaryResponse.
 */
package com.telvavia.phone.advice.main.viewmodel

import com.google.gson.JsonObject
import com.telvavia.phone.advice.utils.ApiErrorMapper

suspend fun HomeViewModel.getUserPopupSummary(
    acceptedLanguage: String,
    mAuthentication: String,
) {
    // Exceptions are swallowed, so nothing is posted on failure.
    try {
        // The body repeats acceptedLanguage as languageId, with platform fixed to Android.
        val mLanguageIDRequest = JsonObject().apply {
            addProperty("platform", "Android")
            addProperty("languageId", acceptedLanguage)
        }
        popupSummaryResponse.postValue(
            ApiErrorMapper.mapResponse(
                mainRepository.mRemote.getUserPopupSummary(
                    mAuthentication,
                    acceptedLanguage,
                    mLanguageIDRequest
                )
            )
        )
    } catch (e: Exception) { }
}
