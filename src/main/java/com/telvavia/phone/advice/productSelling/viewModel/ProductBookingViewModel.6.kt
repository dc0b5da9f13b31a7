package com.telvavia.phone.advice.productSelling.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean.OrderSummaryV2MainResponse
import com.telvavia.phone.advice.productMall.apiCalls.getUserInfo.UserInfoResponse
import com.telvavia.phone.advice.productMall.apiCalls.productMall.ProductMallResponse
import com.telvavia.phone.advice.productMall.apiCalls.productMallWishList.WishListResponse
import com.telvavia.phone.advice.productMall.apiCalls.sortFilter.SortFilterOptionResponse
import com.telvavia.phone.advice.productSelling.apiCalls.getState.StateCodeResponse
import com.telvavia.phone.advice.productSelling.apiCalls.ringSize.GetRingSizeResponse
import com.telvavia.phone.advice.productSelling.apiCalls.saveUpdateAddress.SaveUpdateAddressResponse
import com.telvavia.phone.advice.productSelling.apiCalls.updateItemSize.UpdateItemSizeResponse
import com.telvavia.phone.advice.productSelling.apiCalls.userSavedAddress.UserSavedAddressResponse
import com.telvavia.phone.advice.utils.ApiErrorMapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds one LiveData per booking request. Each request method launches its call, posts the mapped
 * ApiState to its own LiveData and returns at once.
 */
class ProductBookingViewModel : AndroidViewModel {

    //region private variables
    private var mSaveUpdateAddressResponse: MutableLiveData<ApiState<SaveUpdateAddressResponse?>?> = MutableLiveData()

    private var mUserSavedAddressResponse: MutableLiveData<ApiState<UserSavedAddressResponse?>?> = MutableLiveData()

    private var mStateCodeResponse: MutableLiveData<ApiState<StateCodeResponse?>?> = MutableLiveData()

    /**
     * Public and mutable, unlike the private fields read through getters, so callers can write to
     * it directly.
     */
    var updateItemSizeResponse: MutableLiveData<ApiState<UpdateItemSizeResponse?>?> = MutableLiveData()

    private var mOrderSummaryV2MainResponse: MutableLiveData<ApiState<OrderSummaryV2MainResponse?>?> = MutableLiveData()

    private var productMallResponse: MutableLiveData<ApiState<ProductMallResponse?>?> = MutableLiveData()
    /**
     * Every request method reads this inside its try block. It has to be assigned before any of
     * them runs; otherwise the read throws, the catch takes it, and nothing is posted.
     */
    private lateinit var mainRepository: MainRepository

    private var getRingSizeResponse: MutableLiveData<ApiState<GetRingSizeResponse?>?> = MutableLiveData()

    var userInfoResponse: MutableLiveData<ApiState<UserInfoResponse?>?> = MutableLiveData()

    var wishListResponse: MutableLiveData<ApiState<WishListResponse?>?> = MutableLiveData()

    var sortFilterOptionResponse: MutableLiveData<ApiState<SortFilterOptionResponse?>?> = MutableLiveData()

    //endregion

    //region  constructor
    constructor(application: Application) : super(application) {


    }
    //endregion

    //region getters
    fun getGetRingSizeResponse(): MutableLiveData<ApiState<GetRingSizeResponse?>?> = getRingSizeResponse


    fun getMSaveUpdateAddressResponse(): MutableLiveData<ApiState<SaveUpdateAddressResponse?>?> =
        mSaveUpdateAddressResponse


    fun getMUserSavedAddressResponse(): MutableLiveData<ApiState<UserSavedAddressResponse?>?> =
        mUserSavedAddressResponse


    fun getMStateCodeResponse(): MutableLiveData<ApiState<StateCodeResponse?>?> =
        mStateCodeResponse


    fun getMOrderSummaryV2MainResponse(): MutableLiveData<ApiState<OrderSummaryV2MainResponse?>?> =
        mOrderSummaryV2MainResponse

    fun getProductMallResponse(): MutableLiveData<ApiState<ProductMallResponse?>?> = productMallResponse


    //endregion

    fun getRingSize(mAuthentication: String, acceptedLanguage: String, ringSizeValue: Double) {
        // This block runs off the main thread, so results go through postValue rather than
        // setValue, which would throw here. If several posts land before the main thread runs,
        // only the last one is delivered.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.getRingSize(
                    mAuthentication,
                    acceptedLanguage,
                    ringSizeValue
                )
                // An exception from the call or the mapping is caught below, so observers get no
                // new value on failure.
                getRingSizeResponse.postValue(ApiErrorMapper.toApiState(response))
            } catch (e: Exception) {
            }

        }
    }

    fun getSaveUpdateAddress(
        authorization: String,
        acceptedLanguage: String,
        jsonObject: JsonObject
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    mainRepository.mRemote.saveAndUpdateShippingAddressDetail(authorization, acceptedLanguage, jsonObject)
                mSaveUpdateAddressResponse.postValue(ApiErrorMapper.toApiState(response))
            } catch (e: Exception) {
                ApiState.Error(e.localizedMessage, null)

            }

        }
    }

    /**
     * userLoginId may be null and is passed to the repository unchanged.
     */
    fun getSavedAddressList(authorization: String, acceptedLanguage: String, userLoginId: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    mainRepository.mRemote.userShippingAddressSummary(authorization, acceptedLanguage, userLoginId)
                mUserSavedAddressResponse.postValue(ApiErrorMapper.toApiState(response))
            } catch (e: Exception) {
                ApiState.Error(e.localizedMessage, null)

            }

        }
    }

    /**
     * countryId may be null and is forwarded as is.
     */
    fun getStateCountryWise(authorization: String, acceptedLanguage: String, countryId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    mainRepository.mRemote.getStateProvince(authorization, acceptedLanguage, countryId)
                mStateCodeResponse.postValue(ApiErrorMapper.toApiState(response))
            } catch (e: Exception) {
                ApiState.Error(e.localizedMessage, null)
            }

        }
    }


    /**
     * The order id comes first here but second in the repository call, which takes the
     * authentication first.
     */
    fun getUserRechargeOrderSummary(mOrderId: String?, mAuthentication: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                mainRepository.mRemote.getUserRechargeOrderSummary(mAuthentication, mOrderId)
                mOrderSummaryV2MainResponse.postValue(ApiErrorMapper.toApiState(response))
            } catch (e: Exception) {

            }


        }
    }

    /**
     * Every argument may be null and is forwarded unchanged, in the same order.
     */
    fun getYogiMallHomePageDetail(
        mAuthentication: String?,
        acceptedLanguage: String?,
        platform: String?,
        languageId: String?,
        countryId: String?
    ) {

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.yogiMallHomePageDetail(
                    mAuthentication,
                    acceptedLanguage,
                    platform,
                    languageId,
                    countryId
                )
                 productMallResponse.postValue(ApiErrorMapper.toApiState(response))

            } catch (e: Exception) {

            }

        }
    }


}
