package com.telvavia.phone.advice.resendOTP.domain.usecases

import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.resendOTP.data.repository.ResendRepository
import com.telvavia.phone.advice.resendOTP.domain.model.ResendApiResponse
import com.telvavia.phone.advice.resendOTP.domain.model.ResendOtpRequest
import com.telvavia.phone.advice.utils.ApiErrorMapper
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class ResendOtpUseCase @Inject constructor(
    private val repository: ResendRepository
) {
    /**
     * Any exception from the repository call or the response mapping comes back as ApiState.Error
     * with its message, so exceptions never reach the caller; coroutine cancellation is rethrown.
     */
    suspend operator fun invoke(authorization : String?, request: ResendOtpRequest?): ApiState<ResendApiResponse> =
        try {
            val response = repository.getResendSource().callReSendOtpApi(authorization,request)
            ApiErrorMapper.mapResponse(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiState.Error(e.message ?: "")
        }

    /** The same request from its parts, in the order the home screen passes them. */
    suspend operator fun invoke(
        authorization: String?,
        requestType: String,
        phoneCode: String?,
        mobileNumber: String?,
        phoneDeviceId: String?,
        countryCode: String?,
        platform: String?
    ): ApiState<ResendApiResponse> =
        invoke(authorization, ResendOtpRequest(phoneCode, mobileNumber, phoneDeviceId, countryCode, platform, requestType))
}
