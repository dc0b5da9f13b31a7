/*
 * Calls three remote endpoints through mainRepository.mRemote and exposes each result as an
 * ApiState in its own LiveData. Each public method first marks its LiveData as Loading, then
 * launches a coroutine on the IO dispatcher in viewModelScope, so the work is cancelled when the
 * view model is cleared. The raw response goes through ApiErrorMapper.handleResponse and is
 * delivered with postValue, since the coroutine runs off the main thread.
 */
package com.telvavia.phone.advice.voip

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.tarotSelection.TarotCardRequest
import com.telvavia.phone.advice.tarotSelection.apiCall.apiResponse.TarotListMainResponse
import com.telvavia.phone.advice.utils.ApiErrorMapper

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VoipViewModel @Inject constructor(application: Application, var mainRepository: MainRepository) : AndroidViewModel(application) {
    var mTarotSelectionResponse = MutableLiveData<ApiState<TarotListMainResponse>>()
    var mVoiceAcceptApiResponse = MutableLiveData<ApiState<VoipCallResponse>>()
    var mVoiceRejectApiResponse = MutableLiveData<ApiState<VoipCallResponse>>()

    /**
     * A null cardsList selects getTarotCardSelected with a null body; otherwise the list is sent
     * to getTarotCardSelection.
     */
    fun tarotSelection(cardsList: TarotCardRequest?,mAuthentication:String?) {
        // Setting value directly needs the main thread, so observers see Loading before the
        // request starts.
        mTarotSelectionResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val mTarotCardListResponse = if (cardsList == null){
                    mainRepository.mRemote.getTarotCardSelected(mAuthentication,null)
                }else{
                    mainRepository.mRemote.getTarotCardSelection(
                        mAuthentication, cardsList)
                }
                mTarotSelectionResponse.postValue(ApiErrorMapper.handleResponse(mTarotCardListResponse))
            } catch (e: Exception) {
                // Falls back to toString when the exception has no localized message, so the Error
                // never carries null.
                mTarotSelectionResponse.postValue(ApiState.Error(e.localizedMessage ?: e.toString()))
            }
        }
    }

    /**
     * The accept and reject calls share one pattern, differing only in the endpoint and the
     * LiveData they update.
     */
    fun voiceAcceptApiCall(mAuthentication:String,jsonObject: JsonObject){
        mVoiceAcceptApiResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val mTarotCardListResponse = mainRepository.mRemote.voiceCallAccept(mAuthentication,jsonObject)
                mVoiceAcceptApiResponse.postValue(ApiErrorMapper.handleResponse(mTarotCardListResponse))
            } catch (e: Exception) {
                // Failures are ignored; no new state is posted.
            }
        }
    }

    fun voiceRejectApiCall(mAuthentication:String,jsonObject: JsonObject){
        mVoiceRejectApiResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val mTarotCardListResponse = mainRepository.mRemote.voiceCallReject(mAuthentication,jsonObject)
                mVoiceRejectApiResponse.postValue(ApiErrorMapper.handleResponse(mTarotCardListResponse))
            } catch (e: Exception) {
                // Failures are ignored; no new state is posted.
            }
        }
    }

}
