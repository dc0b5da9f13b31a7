/*
 * Redeems a coupon code and reports the outcome through three LiveData streams: a progress
 * visibility value, an error message and a success message, each message paired with its coupon
 * code. postRedeemCode checks connectivity and the bearer token, sends the code, and then reads
 * ErrorCode, SucessMessage and ErrorMessage from the loosely typed response map to choose what to
 * post. All work runs in one IO coroutine, so every update goes through postValue.
 */
package com.telvavia.phone.advice.main.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.model.BaseResponseModel
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.ApiErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class RedeemCodeViewModel @Inject constructor(
    private val application: Application,
    private var mMainRepository: MainRepository,
) : AndroidViewModel(application) {
    /**
     * Pairs the coupon code with a message to show; every failure path posts to it.
     */
    private val _errorMessage = MutableLiveData<Pair<String, String>>()
    val errorMessage: LiveData<Pair<String, String>> get() = _errorMessage

    /**
     * Carries View.VISIBLE or View.GONE for a progress indicator; every path that ends the request
     * posts GONE.
     */
    private val _progress = MutableLiveData<Int>()
    val progress: LiveData<Int> get() = _progress

    /**
     * Pairs the coupon code with the server's success message. It is posted only when ErrorCode is
     * zero and the message is a String.
     */
    private val _redeemCodeMessage = MutableLiveData<Pair<String, String>>()
    val redeemCodeMessage: LiveData<Pair<String, String>> get() = _redeemCodeMessage

    fun postRedeemCode(couponCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Without a connection nothing is sent and VISIBLE is never posted, only GONE and
                // the connectivity message.
                if (!AdviceUtils.isNetworkConnected) {
                    _progress.postValue(View.GONE)
                    _errorMessage.postValue(Pair(couponCode, application.getString(
                        R.string.please_check_internet)))
                    return@launch
                }
                // A missing bearer token also ends the request before anything is sent.
                val bearerToken = AdviceUtils.getBearerToken(application) ?: run {
                    _progress.postValue(View.GONE)
                    _errorMessage.postValue(Pair(couponCode, application.getString(R.string.some_error_occurred)))
                    return@launch
                }
                // VISIBLE is posted only after both checks have passed.
                _progress.postValue(View.VISIBLE)
                val requestObj = JsonObject().apply {
                    addProperty("CouponCode", couponCode)
                }
                val response = mMainRepository.mRemote.postRedeemCouponCode(bearerToken, requestObj)
                // A result other than Success, or a payload that is not a BaseResponseModel
                // holding a map, ends in the generic error below.
                val apiState = ApiErrorMapper.toApiState(response)
                val data = (apiState as? ApiState.Success)?.data as? BaseResponseModel
                // Gson decodes untyped JSON objects into LinkedTreeMap, so the inner data is read
                // by key.
                val dataMap = data?.data as? LinkedTreeMap<*, *> ?: run {
                    _progress.postValue(View.GONE)
                    _errorMessage.postValue(Pair(couponCode, application.getString(R.string.some_error_occurred)))
                    return@launch
                }
                // ErrorCode may arrive as Int or Double
                val isErrorNull = when (val errorCode = dataMap["ErrorCode"]) {
                    is Int -> errorCode == 0
                    is Double -> errorCode == 0.0
                    else -> null
                }
                // For example, ErrorCode 0 or 0.0 gives true and 3 or 3.0 gives false, while a
                // missing key or a string gives null, which leads to the generic message.
                when (isErrorNull) {
                    true -> {
                        // The lookup key is SucessMessage as written, and the value is used only
                        // if it is a String.
                        val successMessage = dataMap["SucessMessage"]
                        _progress.postValue(View.GONE)
                        if (successMessage is String)
                            _redeemCodeMessage.postValue(Pair(couponCode, successMessage))
                        else
                            _errorMessage.postValue(Pair(couponCode, application.getString(R.string.some_error_occurred)))
                    }
                    false -> {
                        // A server error message is passed on unchanged when it is a String.
                        val errorMsg = dataMap["ErrorMessage"]
                        _progress.postValue(View.GONE)
                        if (errorMsg is String)
                            _errorMessage.postValue(Pair(couponCode, errorMsg))
                        else
                            _errorMessage.postValue(Pair(couponCode, application.getString(R.string.some_error_occurred)))
                    }
                    else -> {
                        _progress.postValue(View.GONE)
                        _errorMessage.postValue(Pair(couponCode, application.getString(R.string.some_error_occurred)))
                    }
                }
            }
            catch (_: Exception) {
                // Any exception, including a failed request, hides the progress indicator and
                // shows the generic message.
                _progress.postValue(View.GONE)
                _errorMessage.postValue(Pair(couponCode, application.getString(R.string.some_error_occurred)))
            }
        }
    }
}
