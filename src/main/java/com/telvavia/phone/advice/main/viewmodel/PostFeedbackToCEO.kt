/*
 * Sends a ProgressRequestBody with the auth token through mRemote and posts either the mapped
 * response or an Error to feedbackToCEO.
 */
package com.telvavia.phone.advice.main.viewmodel

import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.utils.ApiErrorMapper
import com.telvavia.phone.advice.utils.ProgressRequestBody

suspend fun HomeViewModel.postFeedbackToCEO(
    mAuthentication: String,
    requestBodyWithProgress: ProgressRequestBody?,
) {
    try {
        // A null requestBodyWithProgress is passed on as is. On any exception feedbackToCEO gets
        // an Error.
        feedbackToCEO.postValue(
            ApiErrorMapper.mapResponse(
                mainRepository.mRemote.postFeedbackToCEO(
                    mAuthentication,
                    requestBodyWithProgress
                )
            )
        )
    } catch (e: Exception) {
        // When localizedMessage is null the message falls back to toString, so the Error always
        // carries a non-null message, and observers are told of the failure here, unlike in the
        // other fetches.
        feedbackToCEO.postValue(ApiState.Error(e.localizedMessage ?: e.toString()))
    }
}
