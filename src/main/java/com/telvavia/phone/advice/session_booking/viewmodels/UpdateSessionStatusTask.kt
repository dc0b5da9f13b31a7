package com.telvavia.phone.advice.session_booking.viewmodels

import com.telvavia.phone.advice.utils.ApiErrorMapper
import com.telvavia.phone.advice.utils.ProgressRequestBody

internal class UpdateSessionStatusTask internal constructor(
    private val viewModel: SessionBookingViewModel,
    private val mAuthentication: String,
    private val sessionConsultationId: Int,
    private val astroStatusId: Int,
    private val requestBodyWithProgress: ProgressRequestBody,
) {
    /**
     * The result is posted, not set, so run() may run off the main thread. If the call or mapping
     * throws, nothing is posted and mSessionUpdateResponse keeps its old value.
     */
    suspend fun run() {
        try {
            viewModel.mSessionUpdateResponse.postValue(
                ApiErrorMapper.mapResponse(
                    viewModel.mainRepository.mRemote.updateSessionStatusByUser(
                        authorization = mAuthentication,
                        mSessionConsultationId = sessionConsultationId,
                        mAstrologerStatusId = astroStatusId,
                        requestBodyWithProgress
                    )
                )
            )
        } catch (e: Exception) {
        }
    }
}
