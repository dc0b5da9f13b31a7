/*
 * Fetches one page of cashback records through the injected repository's remote source on the IO
 * dispatcher and publishes the mapped result as LiveData. The work runs in viewModelScope, so it
 * stops when the view model is cleared.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.telvavia.phone.advice.baseCode.bindingComponents.BindingViewModel
import com.telvavia.phone.advice.baseCode.bindingComponents.Event
import com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessModels.responses.CashbackListResponse
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.utils.ApiErrorMapper

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CashbackListViewModel @Inject constructor(val mMainRepository: MainRepository): BindingViewModel() {
    val cashbackListResponse = MutableLiveData<ApiState<CashbackListResponse>>()
    val isLoading = MutableLiveData<Event<Boolean>>(Event(false))
    val cashbackList = MutableLiveData<List<CashbackListResponse.CashbackData.CashbackDetails>>()
    val totalRows = MutableLiveData<Event<Int>>(Event(0))

    fun loadCashbackList(authorization: String?, userLoginId: String?, pageNumber: Int, pageSize: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The loading flag and the result are posted rather than set because this code
                // runs off the main thread.
                isLoading.postValue(Event(true))
                // A null authorization or login id is sent as the text "null", because toString is
                // called on the nullable value.
                val response = mMainRepository.mRemote.getCashbacklistDetails(
                    authorization.toString(),
                    userLoginId.toString(),
                    pageNumber,
                    pageSize
                )
                cashbackListResponse.postValue(ApiErrorMapper.toApiState(response))
            } catch (error: Exception) {
                // When an exception is thrown, only the loading flag is cleared, and nothing is
                // posted to cashbackListResponse.
                isLoading.postValue(Event(false))
            }

        }
    }
}
