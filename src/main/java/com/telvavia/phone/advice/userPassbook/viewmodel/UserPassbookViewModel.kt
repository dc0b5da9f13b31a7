/*
 * Holds the passbook screen's state as LiveData and fetches the transaction list, the category
 * list, a passbook summary and an invoice PDF through the repository's remote source. Each fetch
 * runs in viewModelScope on the IO dispatcher, raises isLoading, and posts the call's result as an
 * ApiState built by ApiErrorMapper. Filter selections live in one HashMap that is changed in
 * place. Observers see those changes only when applyFilter or removeSelectedFilterCategoryValue
 * reassigns the map, so callers add or remove entries first and then apply.
 */
package com.telvavia.phone.advice.userPassbook.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvavia.phone.advice.baseCode.bindingComponents.BindingViewModel
import com.telvavia.phone.advice.baseCode.bindingComponents.Event
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.userPassbook.response.InvoiceResponse
import com.telvavia.phone.advice.userPassbook.response.UserTransactionSummaryResponse
import com.telvavia.phone.advice.userPassbook.response.UserTransactionsCategoryListResponse
import com.telvavia.phone.advice.userPassbook.response.UserTransactionsListResponse
import com.telvavia.phone.advice.utils.ApiErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class UserPassbookViewModel @Inject constructor(
    val mMainRepository: MainRepository,
) : BindingViewModel() {

    /**
     * Maps a filter category key to its chosen value. It starts as an empty map, so the value?.
     * calls below act on it unless null is set from outside.
     */
    val selectedFilterCategory: MutableLiveData<HashMap<String, String>> = MutableLiveData(HashMap())
    val transactionsListResponse = MutableLiveData<ApiState<UserTransactionsListResponse>>()
    val transactionsCategoryListResponse = MutableLiveData<ApiState<UserTransactionsCategoryListResponse>>()
    /**
     * The summary and invoice results are wrapped in Event, unlike the two list responses, which
     * are posted bare.
     */
    val transactionSummaryResponse = MutableLiveData<Event<ApiState<UserTransactionSummaryResponse>>>()
    val invoiceResponse = MutableLiveData<Event<ApiState<InvoiceResponse>>>()
    val isLoading = MutableLiveData<Event<Boolean>>(Event(false))
    val isInvoiceDownloadCompleted = MutableLiveData<Event<Int>>(Event(0))
    val transactionsList = MutableLiveData<List<UserTransactionsListResponse.Datas.Data>>()
    val totalRows = MutableLiveData<Event<Int>>(Event(0))

    fun loadTransactionsList(
        authorization: String?, userLoginId: String?, userOperation: String?, pageNumber: Int, pageSize: Int
    ) {
        // Work runs off the main thread, so every LiveData update in these coroutines uses
        // postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                isLoading.postValue(Event(true))
                // Calling toString() on a null authorization or userLoginId passes the text
                // "null", not a null value. userOperation is passed through as it is.
                mMainRepository.mRemote.getTransactionslistDetails(
                    authorization.toString(), userLoginId.toString(), userOperation, pageNumber, pageSize
                ).let {
                    transactionsListResponse.postValue(ApiErrorMapper.toApiState(it))
                }
            } catch (e: Exception) {
                // When the call throws, the loading event is reset to false and no response is
                // posted. This is the only place these methods post false.
                isLoading.postValue(Event(false))
            }
        }
    }

    fun loadTransactionsCategoryList(
        authorization: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                isLoading.postValue(Event(true))
                mMainRepository.mRemote.getTransactionsCategoryList(
                    authorization.toString()
                ).let {
                    transactionsCategoryListResponse.postValue(ApiErrorMapper.toApiState(it))
                }
            } catch (e: Exception) {
                isLoading.postValue(Event(false))
            }
        }
    }

    fun getUserPassbookSummaryById(
        authorization: String, userPassBookId: Int, userLoginId: Int, languageId: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                isLoading.postValue(Event(true))
                mMainRepository.mRemote.getUserPassbookSummaryById(
                    authorization, userPassBookId, userLoginId, languageId
                ).let {
                    transactionSummaryResponse.postValue(Event(ApiErrorMapper.toApiState(it)))
                }
            } catch (e: Exception) {
                isLoading.postValue(Event(false))
            }
        }
    }

    fun getUserPassbookInvoicePdfByRechargeId(
        authorization: String, userRechargeId: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                isLoading.postValue(Event(true))
                mMainRepository.mRemote.getUserPassbookInvoicePdfByRechargeId(
                    authorization, userRechargeId
                ).let {
                    invoiceResponse.postValue(Event(ApiErrorMapper.toApiState(it)))
                }
            } catch (e: Exception) {
                isLoading.postValue(Event(false))
            }
        }
    }

    fun addFilterCategoryValue(category: Pair<String, String>) {
        // A repeated key replaces its earlier value. The map is changed without reassigning the
        // LiveData, so observers are not notified until applyFilter runs.
        selectedFilterCategory.value?.put(category.first, category.second)
    }

    fun removeFilterCategoryValue(category: Pair<String, String>) {
        // Map.remove(key, value) is only available from API 24
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The entry is removed only if the key still maps to this value. For example, with
            // {"type"="credit"} and the pair ("type","debit"), nothing is removed here, while the
            // fallback branch below would drop "type".
            selectedFilterCategory.value?.remove(
                category.first, category.second
            )
        } else {
            selectedFilterCategory.value?.remove(category.first)
        }
    }

    fun applyFilter() {
        // Reassigning the same map reference still makes LiveData dispatch to its observers. That
        // is how in-place edits get published, and it must be called on the main thread.
        selectedFilterCategory.value = selectedFilterCategory.value
    }

    fun removeSelectedFilterCategoryValue(category: String) {
        selectedFilterCategory.value?.remove(category)
        // Unlike the add and remove methods, this publishes the change at once.
        selectedFilterCategory.value = selectedFilterCategory.value
    }

    fun clearAllFilters() {
        // Empties the map without notifying observers until the next reassignment.
        selectedFilterCategory.value?.clear()
    }
}
