package com.telvavia.phone.advice.productSelling.viewModel

import Si.Z_2
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.productMall.apiCalls.couponList.MallCouponResponse
import com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse.ExpressCartProductResponse
import com.telvavia.phone.advice.productMall.apiCalls.expressUpdateQuantity.ExpressUpdateResponse
import com.telvavia.phone.advice.productMall.apiCalls.getUserInfo.UserInfoResponse
import com.telvavia.phone.advice.productSelling.apiCalls.deliverAddress.DeliverAddressResponse
import com.telvavia.phone.advice.productSelling.apiCalls.getCounty.CountryCodeResponse
import com.telvavia.phone.advice.productSelling.apiCalls.pinCodeData.PinCodeResponse
import com.telvavia.phone.advice.productSelling.apiCalls.remedyCart.RemedyCartResponse
import com.telvavia.phone.advice.productSelling.apiCalls.ringSize.GetRingSizeResponse
import com.telvavia.phone.advice.session_booking.model.jusPayInitTransSell.GetJuspayInitTranSellResponse
import com.telvavia.phone.advice.session_booking.model.juspayInit.JusPayInitRequest
import com.telvavia.phone.advice.utils.ApiErrorMapper
import kotlinx.coroutines.launch


/**
 * Each request method launches its own coroutine in viewModelScope and writes to one LiveData
 * field. Requests are cleared when the ViewModel is cleared, and repeated calls are not cancelled,
 * so replies can land out of order and the last one posted wins.
 */
class ProductBookingViewModel(application: Application) : AndroidViewModel(application) {
    private var mainRepository: MainRepository


    private var mCountryCodeResponse: MutableLiveData<ApiState<CountryCodeResponse>>
    private var mRemedyCartResponse: MutableLiveData<ApiState<RemedyCartResponse>>

    private var mJuspayTranMainData: MutableLiveData<ApiState<GetJuspayInitTranSellResponse>>

    private var deliverAddressResponse: MutableLiveData<ApiState<DeliverAddressResponse>>
    private var getRingSizeResponse: MutableLiveData<ApiState<GetRingSizeResponse>>
    private var pinCodeResponse: MutableLiveData<ApiState<PinCodeResponse>>

    private var expressCartResponse: MutableLiveData<ApiState<ExpressCartProductResponse>>
    private var expressUpdateResponse: MutableLiveData<ApiState<ExpressUpdateResponse>>
    private var userInfoResponse: MutableLiveData<ApiState<UserInfoResponse>>
    private var mallCouponResponse: MutableLiveData<ApiState<MallCouponResponse>>

    /**
     * Every field is assigned here before any request method can run, so postValue never meets an
     * uninitialised field.
     */
    init {
        mainRepository = MainRepository()
        mJuspayTranMainData = MutableLiveData()
        mCountryCodeResponse = MutableLiveData()
        mRemedyCartResponse = MutableLiveData()
        expressCartResponse = MutableLiveData()
        expressUpdateResponse = MutableLiveData()
        pinCodeResponse = MutableLiveData()
        userInfoResponse = MutableLiveData()
        deliverAddressResponse = MutableLiveData()
        getRingSizeResponse = MutableLiveData()
        mallCouponResponse = MutableLiveData()
    }


    fun getAddressMasterDataLookup(
        mAuthentication: String,
        acceptedLanguage: String,
        pinCode: String
    ) {

        // postValue, not setValue, because this block runs on the dispatcher passed to launch,
        // which need not be the main thread. If several values are posted before the main thread
        // runs, observers see only the last.
        viewModelScope.launch(Z_2.b) {
            try {
                val response =
                    mainRepository.mRemote.getAddressMasterDataLookup(
                        mAuthentication,
                        acceptedLanguage,
                        pinCode
                    )

                // toApiState turns the raw response, success or error body, into the single state
                // observers read.
                pinCodeResponse.postValue(
                    ApiErrorMapper.toApiState(
                        response
                    )
                )

            } catch (e: Exception) {
            }

        }

    }

    /**
     * Both arguments may be null and are handed to the remote call as they are.
     */
    fun getAddressUserLoginInfo(mAuthentication: String?, acceptedLanguage: String?) {

        viewModelScope.launch(Z_2.b) {
            try {
                val response =
                    mainRepository.mRemote.getAddressUserLoginInfo(mAuthentication, acceptedLanguage)

                userInfoResponse.postValue(
                    ApiErrorMapper.toApiState(
                        response
                    )
                )

            } catch (e: Exception) {
            }

        }

    }

    /**
     * The result goes to mRemedyCartResponse, the same field the cart screen would observe for
     * remedy cart data.
     */
    fun getAstrologerUpSellProductDetailsUser(
        authorization: String,
        acceptedLanguage: String,
        astrologerUpSellId: Int?,
        languageId: String?,
        ) {
        viewModelScope.launch(Z_2.b) {
            try {
                val response = mainRepository.mRemote.getAstrologerUpSellProductDetailsUser(
                    authorization,
                    acceptedLanguage,
                    astrologerUpSellId,
                    languageId
                )

                mRemedyCartResponse.postValue(
                    ApiErrorMapper.toApiState(response)
                )

            } catch (e: Exception) {
                ApiState.Error(e.localizedMessage, null)
            }
        }
    }

    fun getCountryLookUpForShippingAddress(
        authorization: String,
        acceptedLanguage: String,
        countryId: String?,
        ) {
        viewModelScope.launch(Z_2.b) {
            try {
                val response =
                    mainRepository.mRemote.getCountryLookUpForShippingAddress(
                        authorization,
                        acceptedLanguage,
                        countryId
                    )

                mCountryCodeResponse.postValue(
                    ApiErrorMapper.toApiState(response)
                )

            } catch (e: Exception) {
                ApiState.Error(e.localizedMessage, null)
            }
        }

    }

    /**
     * Returns the live field itself, so every caller observes the same instance.
     */
    fun getDeliverAddressResponse(): MutableLiveData<ApiState<DeliverAddressResponse>> {
        return deliverAddressResponse
    }

    /**
     * shoppingCartId and expressCartId are both passed through. Either may be null, and the remote
     * call receives them unchanged.
     */
    fun getEligibleCouponCodesForUser(
        mAuthentication: String?,
        acceptedLanguage: String?,
        platform: String?,
        countryId:String?,
        installedVersionCode:String?,
        shoppingCartId: Int?,
        expressCartId: Int?,
    ) {

        viewModelScope.launch(Z_2.b) {
            try {
                val response =
                    mainRepository.mRemote.getEligibleCouponCodesForUser(
                        mAuthentication,
                        acceptedLanguage,
                        platform,
                        countryId,
                        installedVersionCode,
                        shoppingCartId,
                        expressCartId

                    )


                mallCouponResponse.postValue(
                    ApiErrorMapper.toApiState(
                        response
                    )
                )

            } catch (e: Exception) {
            }

        }



    }

    fun getExpressCartResponse(): MutableLiveData<ApiState<ExpressCartProductResponse>> {
        return expressCartResponse
    }

    fun getExpressUpdateResponse(): MutableLiveData<ApiState<ExpressUpdateResponse>> {
        return expressUpdateResponse
    }

    fun getGetRingSizeResponse(): MutableLiveData<ApiState<GetRingSizeResponse>> {
        return getRingSizeResponse
    }

    /**
     * The request is passed after the token, matching the order the remote method takes. A null
     * request is not checked here.
     */
    fun getJusPayInitTran(mJusPayInitRequest: JusPayInitRequest?, mAuthentication: String) {
        viewModelScope.launch(Z_2.b) {
            try {
                val response =
                    mainRepository.mRemote.getJusPayInitTran(mAuthentication,mJusPayInitRequest)


                mJuspayTranMainData.postValue(
                    ApiErrorMapper.toApiState(response)
                )

            } catch (e: Exception) {

            }
        }
    }


}
