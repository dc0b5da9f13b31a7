/*
 * Runs the OTP resend request on the IO dispatcher and reports its progress through one LiveData,
 * first Loading and then the use case's result.
 */
package com.telvavia.phone.advice.otpResend.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.resendOTP.domain.usecases.ResendOtpUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResendOtpViewModel(val resendOtpUseCase: ResendOtpUseCase) : ViewModel(), LifecycleObserver {
    /**
     * Typed Any?, so observers must check or cast to the ApiState they expect.
     */
    val resultLiveData = MutableLiveData<Any?>()

    /**
     * Asks for the code again on the chosen channel (requestType); Loading, then the use case's
     * state, go to resultLiveData.
     */
    fun resendOTPCall(
        authorization: String?,
        requestType: String?,
        mobileNumber: String?,
        phoneCode: String?,
        phoneDeviceId: String?,
        countryCode: String?
    ) {
        // Set synchronously, so this must be called on the main thread, and Loading is seen before
        // the request starts.
        resultLiveData.value = ApiState.Loading<Any>()
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed from the IO thread; a null requestType is sent as an empty
            // string and the platform is always "Android".
            resultLiveData.postValue(
                resendOtpUseCase(authorization, requestType ?: "", phoneCode, mobileNumber, phoneDeviceId, countryCode, "Android")
            )
        }
    }

}
