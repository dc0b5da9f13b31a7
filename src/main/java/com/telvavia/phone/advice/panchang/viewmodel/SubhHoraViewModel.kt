/*
 * Retrieves hora details for a given date, time, location and time zone from the CMS Retrofit
 * service and reports the outcome through LiveData. subHoraViewModel enqueues the request with the
 * bearer token and language id, which are fixed when the view model is created. A body goes to
 * subHoraResponse, and either a network failure or an empty body goes to errorMessage, so the UI
 * should observe both.
 */
package com.telvavia.phone.advice.panchang.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.ApicallInterface
import com.telvavia.phone.advice.panchang.beans.SubhHoraBaseResponse
import com.telvavia.phone.advice.panchang.beans.SubhHoraDetailResponse
import com.telvavia.phone.advice.utils.ApiClients
import com.telvavia.phone.advice.utils.AdviceUtils

import app.preferences.AppPreferences

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubhHoraViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {
    val apiInterface: ApicallInterface =
        ApiClients.getCmsRetrofit().create(ApicallInterface::class.java)
    val header = AdviceUtils.getBearerToken(application)
    val mLanguageID = AppPreferences.getSelectedLanguageId(application)


    val subHoraResponse = MutableLiveData<SubhHoraBaseResponse<SubhHoraDetailResponse>>()
    val errorMessage = MutableLiveData<String>()

    fun subHoraViewModel(
        day: Int,
        month: Int,
        year: Int,
        hour: Int,
        min: Int,
        lat:Float,
        lon:Float,
        tzone:Float
    ) {
        // The call runs asynchronously, and the method returns before any result arrives.
        apiInterface.getHoraDetailResult(
            header,
            mLanguageID,
            day,
            month,
            year,
            hour,
            min,
            lat,
            lon,
            tzone
        )?.enqueue(object :
            Callback<SubhHoraBaseResponse<SubhHoraDetailResponse>> {
            override fun onFailure(
                call: Call<SubhHoraBaseResponse<SubhHoraDetailResponse>>,
                t: Throwable
            ) {
                // A Throwable without a message delivers null to errorMessage observers.
                errorMessage?.postValue(t.message)
            }

            override fun onResponse(
                call: Call<SubhHoraBaseResponse<SubhHoraDetailResponse>>,
                response: Response<SubhHoraBaseResponse<SubhHoraDetailResponse>>
            ) {
                if (response.body()!=null){
                    subHoraResponse.postValue(response.body())
                }else{
                    // A body can be null for non-2xx HTTP replies as well as for empty ones, and
                    // both cases show the same server error string.
                    errorMessage.postValue(getApplication<Application>().resources?.getString(R.string.ServerError))
                }
            }
        })
    }
}
