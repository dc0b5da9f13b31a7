/*
 * Fetches the swipe summary of ongoing astrologer live streams and posts the mapped result to the
 * view model's onGoingLiveShow LiveData.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.telvavia.phone.advice.utils.ApiErrorMapper

internal suspend fun LiveShowViewModel.loadAstrologerSwipeSummary(userLoginId: Int?, mAuthentication: String, acceptedLanguage: String) {
    try {
        // Any id other than zero, null included, takes the logged-in endpoint; only zero takes the
        // logged-out one, which sends no user id.
        val response = if (userLoginId!=0) {
            mMainRepository.mRemote.getAstrologerOnGoingLiveStreamSwipeSummary(
                mAuthentication,
                acceptedLanguage,
                userLoginId
            )
        } else {
            mMainRepository.mRemote.getAstrologerOnGoingLiveStreamSwipeSummaryLogOut(
                mAuthentication,
                acceptedLanguage,
                )
        }
        onGoingLiveShow.postValue(ApiErrorMapper.mapResponse(response))
    } catch (e: Exception) {
    }
}
