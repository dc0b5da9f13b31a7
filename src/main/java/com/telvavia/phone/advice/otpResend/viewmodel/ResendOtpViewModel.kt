package com.telvavia.phone.advice.otpResend.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavia.phone.advice.resendOTP.domain.usecases.ResendOtpUseCase

/**
 * The constructor takes an argument, so creating this ViewModel needs a ViewModelProvider.Factory.
 */
class ResendOtpViewModel(val resendOtpUseCase: ResendOtpUseCase) : ViewModel(), LifecycleObserver {
    val resultLiveData = MutableLiveData<Any?>()

}
