/*
 * Saves an app rating and review through one of two mRemote calls chosen by feedback type, then
 * posts the mapped result to mSaveFeedbackPlayStore.
 */
package com.telvavia.phone.advice.main.viewmodel

import com.telvavia.phone.advice.utils.ApiErrorMapper

suspend fun HomeViewModel.mSaveAppRatingAndReviewFeedBack(
    feedBackType: String,
    mAuthentication: String?,
    userLoginId: String?,
    operationId: Int,
    rating: String?,
    remark: String?,
    isAppFeedBack: String,
    isPlayStoreFeedBack: String,
    isSkipped: String?,
) {
    // Failures from either call are swallowed without posting.
    try {
        // Only the exact string "On Consultation" selects the cancel call, which alone takes
        // operationId; any other type, such as "App", uses the save call, and operationId is
        // ignored.
        val mSaveFeedBackResponse = if (feedBackType == "On Consultation") {
            mainRepository.mRemote.mCancelAppRatingAndReviewFeedBack(
                mAuthentication, userLoginId, operationId, rating, remark, feedBackType,
                isAppFeedBack, isPlayStoreFeedBack, isSkipped
            )
        } else {
            mainRepository.mRemote.mSaveAppRatingAndReviewFeedBack(
                mAuthentication,
                userLoginId,
                rating,
                remark,
                feedBackType,
                isAppFeedBack,
                isPlayStoreFeedBack,
                isSkipped
            )
        }
        mSaveFeedbackPlayStore.postValue(ApiErrorMapper.mapResponse(mSaveFeedBackResponse))
    } catch (e: Exception) {
    }
}
