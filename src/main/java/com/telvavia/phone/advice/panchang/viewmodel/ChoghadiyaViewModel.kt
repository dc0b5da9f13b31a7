/*
 * Fetches choghadiya details for a date, time, coordinates and time zone from the CMS Retrofit
 * service and publishes the outcome through two LiveData fields. getChoghadiyaResponse enqueues
 * one asynchronous call using the bearer token and language id captured at construction. A
 * returned body goes to choghadiyaResponse, while a network failure or an empty body goes to
 * errorMessage, so observers need to watch both fields.
 */
package com.telvavia.phone.advice.panchang.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.ApicallInterface
import com.telvavia.phone.advice.panchang.beans.ChaughadiyaDetailResponse
import com.telvavia.phone.advice.panchang.beans.ChoghadiyaBaseResponse
import com.telvavia.phone.advice.utils.ApiClients
import com.telvavia.phone.advice.utils.AdviceUtils

import app.preferences.AppPreferences

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChoghadiyaViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {
    val apiInterface: ApicallInterface =
        ApiClients.getCmsRetrofit().create(ApicallInterface::class.java)
    /**
     * Both values are read once when the view model is built, so a later token or language change
     * is not seen by this instance.
     */
    val header = AdviceUtils.getBearerToken(application)
    val mLanguageID = AppPreferences.getSelectedLanguageId(application)

    val choghadiyaResponse = MutableLiveData<ChoghadiyaBaseResponse<ChaughadiyaDetailResponse>>()
    val errorMessage = MutableLiveData<String>()

    fun getChoghadiyaResponse(
        day: Int,
        month: Int,
        year: Int,
        hour: Int,
        min: Int,
        lat:Float,
        lon:Float,
        tzone:Float
    ) {
        apiInterface.getChoghadiyaDetailResult(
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
            Callback<ChoghadiyaBaseResponse<ChaughadiyaDetailResponse>> {
            override fun onFailure(
                call: Call<ChoghadiyaBaseResponse<ChaughadiyaDetailResponse>>,
                t: Throwable
            ) {
                // Throwable.message may be null, so observers can receive null here instead of
                // text.
                errorMessage?.postValue(t.message)
            }

            override fun onResponse(
                call: Call<ChoghadiyaBaseResponse<ChaughadiyaDetailResponse>>,
                response: Response<ChoghadiyaBaseResponse<ChaughadiyaDetailResponse>>
            ) {
                // Retrofit gives a null body for non-2xx responses, so HTTP errors also end up
                // here as the generic server error string.
                if (response.body()!=null){
                    choghadiyaResponse.postValue(response.body())
                }else{
                    errorMessage.postValue(getApplication<Application>().resources?.getString(R.string.ServerError))
                }
            }
        })
    }
}
