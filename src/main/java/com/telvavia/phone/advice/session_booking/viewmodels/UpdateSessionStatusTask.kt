package com.telvavia.phone.advice.session_booking.viewmodels

import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.utils.ApiErrorMapper
import com.telvavia.phone.advice.utils.ProgressRequestBody
import kotlin.coroutines.cancellation.CancellationException

internal class UpdateSessionStatusTask internal constructor(
    private val viewModel: SessionBookingViewModel,
    private val mAuthentication: String,
    private val sessionConsultationId: Int,
    private val astroStatusId: Int,
    private val requestBodyWithProgress: ProgressRequestBody,
) {
    /**
     * The result is posted, not set, so run() may run off the main thread. If the call or mapping
     * throws, an Error is posted; a cancellation is passed on.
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
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.mSessionUpdateResponse.postValue(ApiState.Error(e.localizedMessage, null))
        }
    }
}
