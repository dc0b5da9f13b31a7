/*
 * Requests the panchang detail for one moment and place from the CMS Retrofit service and exposes
 * the result as LiveData. getPanchangResult sends the date, time, latitude, longitude and time
 * zone together with the token and language id read at construction. A successful body is posted
 * to panchangResponse, and a transport failure or missing body posts a message to errorMessage
 * instead. Each call fills exactly one of these two fields.
 */
package com.telvavia.phone.advice.panchang.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.ApicallInterface
import com.telvavia.phone.advice.panchang.beans.PanchangBaseResponse
import com.telvavia.phone.advice.panchang.beans.PanchangDetailResponse
import com.telvavia.phone.advice.utils.ApiClients
import com.telvavia.phone.advice.utils.AdviceUtils

import app.preferences.AppPreferences

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PanchangViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {
    val apiInterface: ApicallInterface =
        ApiClients.getCmsRetrofit().create(ApicallInterface::class.java)
    val header = AdviceUtils.getBearerToken(application)
    val mLanguageID = AppPreferences.getSelectedLanguageId(application)

    val panchangResponse = MutableLiveData<PanchangBaseResponse<PanchangDetailResponse>>()
    val errorMessage = MutableLiveData<String>()

    fun getPanchangResult(
        day: Int,
        month: Int,
        year: Int,
        hour: Int,
        min: Int,
        lat: Float,
        lon: Float,
        tzone: Float
    ) {
        apiInterface.getPanchangDetailResult(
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
            Callback<PanchangBaseResponse<PanchangDetailResponse>> {
            override fun onFailure(
                call: Call<PanchangBaseResponse<PanchangDetailResponse>>,
                t: Throwable
            ) {
                // A failure that has no message posts null to observers.
                errorMessage?.postValue(t.message)
            }

            override fun onResponse(
                call: Call<PanchangBaseResponse<PanchangDetailResponse>>,
                response: Response<PanchangBaseResponse<PanchangDetailResponse>>
            ) {
                // A non-2xx reply has a null body in Retrofit, so it takes the else branch and
                // shows the generic server error text.
                if (response.body() != null) {
                    // postValue hands the value to the main thread, and if several calls post
                    // before it runs, only the latest value reaches observers.
                    panchangResponse.postValue(response.body())
                } else {
                    errorMessage.postValue(getApplication<Application>().resources?.getString(R.string.ServerError))
                }
            }
        })
    }
}
