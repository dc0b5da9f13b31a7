/*
 * Holds login, sign-up and status values as LiveData and starts a sign-up banner load through
 * CoroutineLauncher.
 */
package com.telvavia.phone.advice.loginsignup.viewmodel

import coroutine.CoroutineLauncher
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.advice.signup.LoadSignupBannerAction
import com.telvavia.phone.advice.main.network.MainRepository

class LoginSignUpViewModel(application: Application, val repository: MainRepository)
    : AndroidViewModel(application), LifecycleObserver {
    @JvmField val loginData = MutableLiveData<Any?>()
    @JvmField val signUpData = MutableLiveData<Any?>()
    @JvmField val statusData = MutableLiveData<Any?>()
    /**
     * The work is launched in viewModelScope, so it is cancelled when this ViewModel is cleared.
     * Each call starts a new launch.
     */
    fun launchCoroutine(){
        CoroutineLauncher.launch(viewModelScope, null, null, LoadSignupBannerAction(this, null), 3)
    }
}
