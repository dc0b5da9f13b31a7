/*
 * Looks up time zone data for a latitude, longitude and date string through the CMS Retrofit
 * service, authenticated with a bearer token read at construction. getTimeZonResult enqueues the
 * request asynchronously. A returned body is posted to timeZoneResponse, and a network failure or
 * null body posts a message to errorMessage instead.
 */
package com.telvavia.phone.advice.panchang.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.ApicallInterface
import com.telvavia.phone.advice.apicall.timezoeapicall.timezonebean.TimeZoneAstrolgyData
import com.telvavia.phone.advice.utils.ApiClients
import com.telvavia.phone.advice.utils.AdviceUtils

import app.preferences.AppPreferences

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TimeZoneViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {
    val apiInterface: ApicallInterface =
        ApiClients.getCmsRetrofit().create(ApicallInterface::class.java)
    val header = AdviceUtils.getBearerToken(application)
    val mLanguageID = AppPreferences.getSelectedLanguageId(application)
    /**
     * Because this is lateinit, reading it before anything assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var date: String
    var longitude: Float = 0.0f
    var latitude:Float=0.0f

    val timeZoneResponse = MutableLiveData<TimeZoneAstrolgyData>()
    val errorMessage = MutableLiveData<String>()

    fun getTimeZonResult(
        latitude: Float,
        longitude: Float,
        date: String
    ) {
        // The arguments here are the method parameters, which shadow the properties of the same
        // names; the properties themselves are left unchanged.
        apiInterface.getAstlogyTimeZone(
            header,
            latitude,
            longitude,
            date
        )?.enqueue(object :
            Callback<TimeZoneAstrolgyData> {
            override fun onFailure(
                call: Call<TimeZoneAstrolgyData>,
                t: Throwable
            ) {
                // t.message can be null, so observers may receive null rather than text.
                errorMessage?.postValue(t.message)
            }

            override fun onResponse(
                call: Call<TimeZoneAstrolgyData>,
                response: Response<TimeZoneAstrolgyData>
            ) {
                // Retrofit returns a null body for non-2xx replies, so those replies fall through
                // to the generic server error.
                if (response.body() != null) {
                    timeZoneResponse.postValue(response.body())
                } else {
                    errorMessage.postValue(getApplication<Application>().resources?.getString(R.string.ServerError))
                }
            }
        })
    }
}
