package com.telvavia.phone.advice.productSelling.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import android.app.Application

import com.google.gson.JsonObject
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.newpatchdetailapibean.UserPatchMainDataNew
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.productMall.apiCalls.notifyProduct.NotifyProductResponse
import com.telvavia.phone.advice.productSelling.apiCalls.addProductCart.AddCartResponse
import com.telvavia.phone.advice.productSelling.apiCalls.removeCartProduct.RemoveProductResponse
import com.telvavia.phone.advice.productSelling.apiCalls.updateItemSize.UpdateItemSizeResponse
import com.telvavia.phone.advice.productSelling.apiCalls.updateQuantity.UpdateQuantityResponse
import com.telvavia.phone.advice.utils.ApiErrorMapper

/**
 * Each request runs in viewModelScope, so it is cancelled when the ViewModel is cleared. Its
 * result goes to that request's own LiveData and replaces the previous value.
 */
class ProductBookingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Must be assigned before any request method runs. Reading it earlier throws
     * UninitializedPropertyAccessException, which the catch blocks turn into an ApiState.Error, or
     * drop in userProductNotifyMe.
     */
    private lateinit var mainRepository: MainRepository

    private var mAddCartProduct = MutableLiveData<ApiState<AddCartResponse>>()

    private var mRemoveCartResponse = MutableLiveData<ApiState<RemoveProductResponse>>()

    private var mUpdateSingleCartQuantityResponse = MutableLiveData<ApiState<UpdateQuantityResponse>>()

    /**
     * Only updateFeatureValueUpSellRequest posts here; no method is named after item size.
     */
    private var updateItemSizeResponse = MutableLiveData<ApiState<UpdateItemSizeResponse>>()


    private var mUserPatchMainDataNewResponse = MutableLiveData<ApiState<UserPatchMainDataNew>>()

    private var notifyProductResponse = MutableLiveData<ApiState<NotifyProductResponse>>()


    fun updateFeatureValueUpSellRequest(authorization:String, acceptedLanguage:String, jsonObject:JsonObject?) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val response = mainRepository.mRemote.updateFeatureValueUpSellRequest(authorization,acceptedLanguage,jsonObject)
                // postValue hands the value to the main thread. If two results are posted before
                // it runs, observers see only the later one.
                updateItemSizeResponse.postValue(ApiErrorMapper.mapResponse(response))
            }catch (e: Exception){
                // localizedMessage may be null, so the Error can carry no text.
                updateItemSizeResponse.postValue(ApiState.Error(e.localizedMessage,null))
            }

        }
    }

    fun userPatchDetail(firstName:String?, emailAddress:String?
                        , gender:String?, date:String?, isTimeAccurate:Boolean, googlePlaceId:String?, mAuthentication:String) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val response = mainRepository.mRemote.userPatchDetail(mAuthentication,firstName,emailAddress,gender,date,isTimeAccurate,googlePlaceId)
                mUserPatchMainDataNewResponse.postValue(ApiErrorMapper.mapResponse(response))
            }catch (e: Exception){
                mUserPatchMainDataNewResponse.postValue(ApiState.Error(e.localizedMessage,null))
            }

        }
    }
    fun userProductNotifyMe(mAuthentication: String?, acceptedLanguage: String?, jsonObject: JsonObject?) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val response = mainRepository.mRemote.userProductNotifyMe(mAuthentication,acceptedLanguage,jsonObject)
                // Only a successful call posts here, so observers keep whatever value they held
                // before a failed request.
                notifyProductResponse.postValue(ApiErrorMapper.mapResponse(response))
            }catch (e: Exception){
                // failures of this request are not reported
            }



        }
    }

    fun userShoppingCartUpdateSingleQuantity(authorization: String, acceptedLanguage: String, jsonObject: JsonObject?) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val response = mainRepository.mRemote.userShoppingCartUpdateSingleQuantity(authorization,acceptedLanguage,jsonObject)
                mUpdateSingleCartQuantityResponse.postValue(ApiErrorMapper.mapResponse(response))
            }catch (e: Exception){
                mUpdateSingleCartQuantityResponse.postValue(ApiState.Error(e.localizedMessage,null))
            }

        }
    }




    fun userSideShoppingCartAddNewProduct(authorization: String,acceptedLanguage: String, jsonObject: JsonObject?) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val response = mainRepository.mRemote.userSideShoppingCartAddNewProduct(authorization,acceptedLanguage,jsonObject)
                mAddCartProduct.postValue(ApiErrorMapper.mapResponse(response))
            }catch (e: Exception){
                mAddCartProduct.postValue(ApiState.Error(e.localizedMessage,null))
            }


        }
    }
    fun userSideShoppingCartRemoveProduct(authorization: String,acceptedLanguage:String, jsonObject: JsonObject?) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val response = mainRepository.mRemote.userSideShoppingCartRemoveProduct(authorization,acceptedLanguage, jsonObject)
                mRemoveCartResponse.postValue(ApiErrorMapper.mapResponse(response))
            }catch (e: Exception){
                mRemoveCartResponse.postValue(ApiState.Error(e.localizedMessage,null))
            }


        }
    }


}
