/*
 * ViewModel that asks the CMS API for tarot readings through Retrofit and publishes the results as
 * LiveData for the UI to observe. Each request method enqueues an asynchronous call carrying the
 * token header read at construction. A non-null body goes to the LiveData that matches the
 * request. A null body or a transport failure goes to the single shared errorMessage, so observers
 * cannot tell which request failed. postValue lets these values be set from any thread.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.ApicallInterface
import com.telvavia.phone.advice.tarotFortuneTeller.beans.ApiBaseResponse
import com.telvavia.phone.advice.tarotFortuneTeller.beans.MonthlyTarotApiResponseBean
import com.telvavia.phone.advice.tarotFortuneTeller.beans.SingleCardApiResponseBean
import com.telvavia.phone.advice.tarotFortuneTeller.beans.ThreeCardReadingApiResponseBean
import com.telvavia.phone.advice.tarotFortuneTeller.handlers.CmsFrequencyIdEnum
import com.telvavia.phone.advice.utils.ApiClients
import com.telvavia.phone.advice.utils.AdviceUtils

import app.preferences.AppPreferences

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TarotViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {
    /**
     * The service is created once per ViewModel from the CMS Retrofit instance.
     */
    var apiInterface: ApicallInterface =
        ApiClients.getCmsRetrofit().create(
            ApicallInterface::class.java
        )
    /**
     * The header is read once at construction, so a token that changes later is not picked up by
     * this instance.
     */
    val header: String = AdviceUtils.getTokenHeader(application)
    var mLanguageID: String = AppPreferences.getSelectedLanguageId(application)
    val singleCardResponse = MutableLiveData<ApiBaseResponse<SingleCardApiResponseBean>>()
    val threeCardResponse = MutableLiveData<ApiBaseResponse<ThreeCardReadingApiResponseBean>>()
    val monthlyCardResponse = MutableLiveData<MonthlyTarotApiResponseBean>()
    val errorMessage = MutableLiveData<String>()


    fun getSingleCardResult(dltdTarotCardNumber1: String, tarotCategoryId1: Int) {

        val response = apiInterface.getSingleCardResult(
            header, dltdTarotCardNumber1, tarotCategoryId1
        )
        // The safe call skips the request if the interface returns null, and then no LiveData is
        // updated at all.
        response?.enqueue(object : Callback<ApiBaseResponse<SingleCardApiResponseBean>> {
            override fun onResponse(
                call: Call<ApiBaseResponse<SingleCardApiResponseBean>>,
                response: Response<ApiBaseResponse<SingleCardApiResponseBean>>
            ) {
                // Retrofit leaves body null for non-2xx responses and puts their payload in
                // errorBody, so HTTP errors end up with the generic string resource.
                if (response.body() != null) {
                    singleCardResponse.postValue(response.body())

                } else (errorMessage.postValue(getApplication<Application>().resources?.getString(R.string.something_went_wrong)))
            }

            override fun onFailure(call: Call<ApiBaseResponse<SingleCardApiResponseBean>>, t: Throwable) {
                // t.message can be null, and it is posted as it stands.
                errorMessage.postValue(t.message)
            }

        })
    }

    fun getMonthlyCardResult(predictionDate1: String, zodiacSignId1: Int, cmsFrequencyId1: Int) {

        var response: Call<MonthlyTarotApiResponseBean>? = null

        // Only the yearly frequency goes to its own endpoint. Every other ID uses the monthly
        // endpoint, and both publish to monthlyCardResponse.
        if (cmsFrequencyId1 == CmsFrequencyIdEnum.YEARLY.id) {
            response =
                apiInterface.getYearlyTarotResult(header, predictionDate1, zodiacSignId1, cmsFrequencyId1)
        } else {
            response =
                apiInterface.getMonthlyTarotResult(header, predictionDate1, zodiacSignId1, cmsFrequencyId1)
        }

        response?.enqueue(object : Callback<MonthlyTarotApiResponseBean> {
            override fun onResponse(
                call: Call<MonthlyTarotApiResponseBean>,
                response: Response<MonthlyTarotApiResponseBean>
            ) {
                if (response.body() != null) {
                    monthlyCardResponse.postValue(response.body())

                } else (errorMessage.postValue(getApplication<Application>().resources?.getString(R.string.something_went_wrong)))
            }

            override fun onFailure(call: Call<MonthlyTarotApiResponseBean>, t: Throwable) {
                errorMessage.postValue(t.message)
            }

        })
    }

    fun getThreeCardResult(dltdTarotCardNumber1: String, tarotCategoryId1: Int) {

        val response = apiInterface.getThreeCardResult(
            header, dltdTarotCardNumber1, tarotCategoryId1
        )
        // This follows the same flow as getSingleCardResult, but a successful body goes to
        // threeCardResponse.
        response?.enqueue(object : Callback<ApiBaseResponse<ThreeCardReadingApiResponseBean>> {
            override fun onResponse(
                call: Call<ApiBaseResponse<ThreeCardReadingApiResponseBean>>,
                response: Response<ApiBaseResponse<ThreeCardReadingApiResponseBean>>
            ) {
                if (response.body() != null) {
                    threeCardResponse.postValue(response.body())

                } else (errorMessage.postValue(getApplication<Application>().resources?.getString(R.string.something_went_wrong)))
            }

            override fun onFailure(call: Call<ApiBaseResponse<ThreeCardReadingApiResponseBean>>, t: Throwable) {
                // As in the other requests, failures share errorMessage, so a three-card failure
                // can overwrite an error posted by another call.
                errorMessage.postValue(t.message)
            }

        })
    }
}
