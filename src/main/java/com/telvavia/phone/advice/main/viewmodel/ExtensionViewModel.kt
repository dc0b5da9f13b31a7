/*
 * Runs two authenticated network calls on the IO dispatcher and reports their results through
 * LiveData that a screen observes: one extends a call session's duration, the other fetches a
 * recharge pack for a session. Each call first reads a bearer token and stops with a generic error
 * if it is missing. Progress is set to true before each request and back to false afterwards,
 * whether the request succeeds, fails or throws. All values are sent with postValue because the
 * work runs off the main thread.
 */
package com.telvavia.phone.advice.main.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.Data
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.GetTopRechargePackResponse
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.ApiErrorMapper
import javax.inject.Inject
import retrofit2.Response

class ExtensionViewModel @Inject constructor(private val application: Application, private var mMainRepository: MainRepository) : AndroidViewModel(application) {
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    private val _progress = MutableLiveData<Boolean>()
    val progress: LiveData<Boolean> = _progress

    /**
     * The first value is the astrologer login id passed by the caller; the second is the pack
     * data, tagged with the requesting session id.
     */
    private val _RechargePackResponse = MutableLiveData<Pair<Int, Data>>()
    val rechargePackResponse: LiveData<Pair<Int, Data>> = _RechargePackResponse

    /**
     * Only true is ever posted here; a failed extension shows up through errorMessage instead.
     */
    private val _extendDurationResponse = MutableLiveData<Boolean>()
    val extendDurationResponse: LiveData<Boolean> = _extendDurationResponse

    fun extendTryAndBuyChat(callSessionId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val bearerToken = AdviceUtils.getBearerToken(application)
                // This early return posts no progress value, so progress keeps whatever value it
                // last had.
                if (bearerToken == null) {
                    _errorMessage.postValue(application.getString(R.string.somthingWrong))
                    return@launch
                }

                _progress.postValue(true)
                val jsonObject = JsonObject().apply {
                    addProperty("callSessionId", callSessionId)
                }

                val responseChatRate = mMainRepository.mRemote.extendDuration(bearerToken, jsonObject)
                // Only an exact 200 counts as success; any other status, including other 2xx codes
                // such as 201, gets the generic error.
                if (responseChatRate.code() == 200) {
                    _extendDurationResponse.postValue(true)
                } else {
                    _errorMessage.postValue(application.getString(R.string.somthingWrong))
                }
                _progress.postValue(false)
            } catch (e: Exception) {
                // Progress is cleared here too, so an exception still turns off the loading
                // indicator.
                _progress.postValue(false)
                _errorMessage.postValue(application.getString(R.string.somthingWrong))
            }
        }
    }

    fun getRechargePackID(mCallsessionId: Int, astrologerLoginID: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val bearerToken = AdviceUtils.getBearerToken(application)
                if (bearerToken == null) {
                    _errorMessage.postValue(application.getString(R.string.somthingWrong))
                    return@launch
                }

                _progress.postValue(true)
                val responseTopChatRate = mMainRepository.mRemote.getRechargePacks(bearerToken,mCallsessionId)
                // ApiErrorMapper turns the raw response into an ApiState; only Success is read for
                // data, and every other state is treated as a failure.
                when (val topPackRecharge = ApiErrorMapper.toApiState(responseTopChatRate)) {
                    is ApiState.Success -> {
                        (topPackRecharge.data as GetTopRechargePackResponse?)?.data?.let { rechargePackData ->
                            rechargePackData.callSessionId = mCallsessionId
                            // If the response body or its data is null, the elvis branch posts the
                            // generic error instead.
                            _RechargePackResponse.postValue(Pair(astrologerLoginID, rechargePackData))
                        } ?: _errorMessage.postValue(application.getString(R.string.somthingWrong))
                    }

                   else -> {
                        // Uses the failed state's own message when there is one, and falls back to
                        // the generic string when it is null.
                        topPackRecharge.message?.let { errorMessage ->
                            _errorMessage.postValue(errorMessage)
                        } ?: _errorMessage.postValue(application.getString(R.string.somthingWrong))
                    }
                }
                _progress.postValue(false)
            } catch (e: Exception) {
                _progress.postValue(false)
                _errorMessage.postValue(application.getString(R.string.somthingWrong))
            }
        }
    }
}
