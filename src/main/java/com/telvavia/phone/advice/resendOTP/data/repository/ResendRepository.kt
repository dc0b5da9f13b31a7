/*
 * Wraps the injected ResendOTPSource and hands it out through getResendSource, making no network
 * calls itself.
 */
package com.telvavia.phone.advice.resendOTP.data.repository

import com.telvavia.phone.advice.resendOTP.data.ResendOTPSource
import javax.inject.Inject

class ResendRepository @Inject constructor(mRemoteDataSource: ResendOTPSource) {
    private val resendSource: ResendOTPSource = mRemoteDataSource

    fun getResendSource(): ResendOTPSource {
        return resendSource
    }
}
