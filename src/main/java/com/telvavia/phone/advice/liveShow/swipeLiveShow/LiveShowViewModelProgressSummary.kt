/*
 * Fetches the progress summary for a live stream, astrologer and currency, and posts the mapped
 * response to callSummaryResponse. The endpoint depends on whether a user is signed in.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.telvavia.phone.advice.utils.ApiErrorMapper

internal suspend fun LiveShowViewModel.loadProgressSummary(userLoginId: Int, mAuthentication: String, liveStreamId: Int, astrologerLoginId: Int, currency: String) {
    try {
        // Zero means no signed-in user, so the no-login call leaves the user id out of the
        // request.
        val response = if (userLoginId!=0) {
            mMainRepository.mRemote.getProgressSummary(
                mAuthentication,userLoginId,liveStreamId,astrologerLoginId,currency
            )
        } else {
            mMainRepository.mRemote.getProgressSummaryWithoutLogin(
                mAuthentication,liveStreamId,astrologerLoginId,currency
            )
        }
        callSummaryResponse.postValue(ApiErrorMapper.mapResponse(response))
    } catch (e: Exception) {
    }
}
