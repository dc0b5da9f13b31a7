package com.telvavia.phone.advice.session_booking.viewmodels

import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.utils.ApiErrorMapper
import com.telvavia.phone.advice.utils.ProgressRequestBody
import kotlin.coroutines.cancellation.CancellationException

internal class UploadImagesTask internal constructor(
    private val viewModel: SessionBookingViewModel,
    private val mAuthentication: String,
    private val consultationId: Int?,
    private val consultationTypeId: Int?,
    private val mUpSellSessionId: Int?,
    private val mUpSellProductDetailId: Int,
    private val mSharedBy: Int,
    private val isHelpDoc: Boolean,
    private val requestBodyWithProgress: ProgressRequestBody,
) {
    /**
     * The result is posted, so run() may run off the main thread. The nullable consultation and
     * up-sell ids pass through unchanged. If the call or mapping throws, an Error is posted; a
     * cancellation is passed on.
     */
    suspend fun run() {
        try {
            viewModel.mImageUploadResponse.postValue(
                    ApiErrorMapper.mapResponse(
                        viewModel.mainRepository.mRemote.uploadMultiFileNew(
                            authorization = mAuthentication,
                            consultationId = consultationId,
                            consultationTypeId = consultationTypeId,
                            mUpSellSessionId = mUpSellSessionId,
                            mUpSellProductDetailId = mUpSellProductDetailId,
                            mSharedBy = mSharedBy,
                            isHelpDoc = isHelpDoc,
                            requestBodyWithProgress
                        )
                    )
                )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.mImageUploadResponse.postValue(ApiState.Error(e.localizedMessage, null))
        }
    }
}
