/*
 * Makes the resend-OTP network call through the injected MultiQueueApiInterface.
 */
package com.telvavia.phone.advice.resendOTP.data

import com.telvavia.phone.advice.main.network.MultiQueueApiInterface
import com.telvavia.phone.advice.resendOTP.domain.model.ResendApiResponse
import com.telvavia.phone.advice.resendOTP.domain.model.ResendOtpRequest
import javax.inject.Inject
import retrofit2.Response

class ResendOTPSource @Inject constructor(private val multiQueueApiInterface: MultiQueueApiInterface) {

    /**
     * Suspends until the Retrofit call ends and returns the raw Response, so callers check the
     * HTTP status and a possibly null body.
     */
    suspend fun callReSendOtpApi(
        authorization: String?,
        request: ResendOtpRequest?
    ): Response<ResendApiResponse> {
        return multiQueueApiInterface.resendOtpApi(
            authorization,
                request
        )
    }
}
