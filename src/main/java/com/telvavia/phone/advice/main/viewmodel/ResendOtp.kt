/*
 * Builds a ResendOtpRequest, sends it through resendOtpUseCase, and posts the unmapped response to
 * _resendOtpApiResponse.
 */
package com.telvavia.phone.advice.main.viewmodel

import com.telvavia.phone.advice.resendOTP.domain.model.ResendOtpRequest
import java.util.Locale

suspend fun HomeViewModel.resendOtp(
    mAuthentication: String,
    requestType: String,
    phoneCode: String,
    phoneNumber: String,
    deviceId: String,
    countryCode: String,
    plateForm: String
) {
    // Exceptions are swallowed and nothing is posted.
    try {
        // requestType goes last and is lowercased with the default locale, so "Login" becomes
        // "login".
        val resendOtpRequest = ResendOtpRequest(
            phoneCode, phoneNumber, deviceId, countryCode, plateForm, requestType.lowercase(Locale.getDefault())
        )
        val response = resendOtpUseCase.invoke(mAuthentication, resendOtpRequest)
        _resendOtpApiResponse.postValue(response)
    } catch (e: Exception) {
    }
}
