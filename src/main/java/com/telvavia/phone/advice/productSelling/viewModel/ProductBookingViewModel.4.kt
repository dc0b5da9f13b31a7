package com.telvavia.phone.advice.productSelling.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.newpatchdetailapibean.UserPatchMainDataNew
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadbean.JusPayloadMainData
import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean.OrderSummaryV2MainResponse
import com.telvavia.phone.advice.productMall.apiCalls.applyCoupon.MallApplyCouponResponse
import com.telvavia.phone.advice.productMall.apiCalls.couponList.MallCouponResponse
import com.telvavia.phone.advice.productMall.apiCalls.notifyProduct.NotifyProductResponse
import com.telvavia.phone.advice.productMall.apiCalls.productFaq.ProductFaqResponse
import com.telvavia.phone.advice.productMall.apiCalls.productMallRequest.ProductMallInitRequest
import com.telvavia.phone.advice.productSelling.apiCalls.addProductCart.AddCartResponse
import com.telvavia.phone.advice.productSelling.apiCalls.addressDetail.AddressDetailsResponse
import com.telvavia.phone.advice.productSelling.apiCalls.ayMallProduct.AstroyogiMallResponse
import com.telvavia.phone.advice.productSelling.apiCalls.defaultAddress.UpdateDefaultResponse
import com.telvavia.phone.advice.productSelling.apiCalls.getCounty.CountryCodeResponse
import com.telvavia.phone.advice.productSelling.apiCalls.getState.StateCodeResponse
import com.telvavia.phone.advice.productSelling.apiCalls.pinCodeData.PinCodeResponse
import com.telvavia.phone.advice.productSelling.apiCalls.productDetails.ProductDetailsResponse
import com.telvavia.phone.advice.productSelling.apiCalls.productOrderDetail.OrderDetailsResponse
import com.telvavia.phone.advice.productSelling.apiCalls.remedyCart.RemedyCartResponse
import com.telvavia.phone.advice.productSelling.apiCalls.removeCartProduct.RemoveProductResponse
import com.telvavia.phone.advice.productSelling.apiCalls.saveUpdateAddress.SaveUpdateAddressResponse
import com.telvavia.phone.advice.productSelling.apiCalls.updateDeliveryInstruction.DeliveryInstructionResponse
import com.telvavia.phone.advice.productSelling.apiCalls.updateQuantity.UpdateQuantityResponse
import com.telvavia.phone.advice.productSelling.apiCalls.userSavedAddress.UserSavedAddressResponse
import com.telvavia.phone.advice.session_booking.model.jusPayInitTransSell.GetJuspayInitTranSellResponse
import com.telvavia.phone.advice.session_booking.model.session_faq.SessionFaqResponse
import com.telvavia.phone.advice.utils.ApiErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Exposes one LiveData of ApiState per remote call. Each fetch runs in viewModelScope, so it is
 * cancelled in onCleared and nothing is posted after that.
 */
public class ProductBookingViewModel(application: Application) : AndroidViewModel(application) {
    private var mainRepository: MainRepository

    /**
     * The private setter means only this ViewModel can swap the LiveData instance, so observers
     * attached once keep receiving results. Callers can still post, because the type is
     * MutableLiveData.
     */
    var mSaveUpdateAddressResponse: MutableLiveData<ApiState<SaveUpdateAddressResponse>>
        private set
    var mUserSavedAddressResponse: MutableLiveData<ApiState<UserSavedAddressResponse>>
        private set
    var mCountryCodeResponse: MutableLiveData<ApiState<CountryCodeResponse>>
        private set
    var mStateCodeResponse: MutableLiveData<ApiState<StateCodeResponse>>
        private set
    var mDeliveryInstructionResponse: MutableLiveData<ApiState<DeliveryInstructionResponse>>
        private set
    var mUpdateDefaultResponse: MutableLiveData<ApiState<UpdateDefaultResponse>>
        private set
    var mAddressDetailsResponse: MutableLiveData<ApiState<AddressDetailsResponse>>
        private set
    var mAstroyogiMallResponse: MutableLiveData<ApiState<AstroyogiMallResponse>>
        private set
    var mProductDetailsResponse: MutableLiveData<ApiState<ProductDetailsResponse>>
        private set
    var mRemedyCartResponse: MutableLiveData<ApiState<RemedyCartResponse>>
        private set
    var mAddCartProduct: MutableLiveData<ApiState<AddCartResponse>>
        private set
    var mRemoveCartResponse: MutableLiveData<ApiState<RemoveProductResponse>>
        private set
    var mUpdateCartQuantityResponse: MutableLiveData<ApiState<RemedyCartResponse>>
        private set
    var mUpdateSingleCartQuantityResponse: MutableLiveData<ApiState<UpdateQuantityResponse>>
        private set
    var orderDetailsResponse: MutableLiveData<ApiState<OrderDetailsResponse>>
        private set
    var mUserPatchMainDataNewResponse: MutableLiveData<ApiState<UserPatchMainDataNew>>
        private set
    var mJusPayloadMainDataResponse: MutableLiveData<ApiState<JusPayloadMainData>>
        private set
    var mJuspayTranMainData: MutableLiveData<ApiState<GetJuspayInitTranSellResponse>>
        private set
    var mOrderSummaryV2MainResponse: MutableLiveData<ApiState<OrderSummaryV2MainResponse>>
        private set
    var pinCodeResponse: MutableLiveData<ApiState<PinCodeResponse>>
        private set
    var orderProductDetailsResponse: MutableLiveData<ApiState<ProductDetailsResponse>>
        private set
    var mProductFaqResponse: MutableLiveData<ApiState<SessionFaqResponse>>
        private set

    var productFaqResponse: MutableLiveData<ApiState<ProductFaqResponse>>
        private set

    /**
     * This has the same type as mJuspayTranMainData but is a separate stream. A result posted here
     * never reaches observers of that field.
     */
    var productMallJusPayInitTran: MutableLiveData<ApiState<GetJuspayInitTranSellResponse>>
        private set

    var notifyProductResponse: MutableLiveData<ApiState<NotifyProductResponse>>
        private set
    var mallCouponResponse: MutableLiveData<ApiState<MallCouponResponse>>
        private set
    var mallApplyCouponResponse: MutableLiveData<ApiState<MallApplyCouponResponse>>
        private set
    /**
     * This has the same response type as mallApplyCouponResponse but is its own LiveData, so the
     * two coupon flows don't overwrite each other's result.
     */
    var mallApplyCodeCouponResponse: MutableLiveData<ApiState<MallApplyCouponResponse>>
        private set

fun getJusPayInitTranAYMall(mAuthentication: String?, acceptedLanguage: String?, productMallInitRequest: ProductMallInitRequest?)
    {
        // Work runs on Dispatchers.IO, so results must go through postValue; setValue throws off
        // the main thread. postValue keeps only the latest value if several arrive before the main
        // thread runs.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = mainRepository.mRemote.getJusPayInitTranAYMall(mAuthentication, acceptedLanguage, productMallInitRequest)
                // ApiErrorMapper.apiOutput turns the raw call result into the ApiState that
                // observers receive.
                productMallJusPayInitTran.postValue(ApiErrorMapper.apiOutput(result))
            } catch (e: Exception) {
            }
        }
    }

    fun getJusPayload(mAuthentication: String) {
        viewModelScope.launch(Dispatchers.IO) {

            // This fixed platform tag is sent with every payload request.
            val requestType = "Android"
            try {
                val result =
                    mainRepository.mRemote.getJusPayPayload(mAuthentication, requestType)
                mJusPayloadMainDataResponse.postValue(ApiErrorMapper.apiOutput(result))
            } catch (e: Exception) {
            }

        }
    }

    fun getProductCheckOutItemSummaryForUser(
        authorization: String,
        acceptedLanguage: String,
        astrologerUpSellId: Int?,
        shoppingCartId: Int?,
        searchText: String?,
        userLoginId: Int?,
        languageId: String?,
        pageNumber: Int?,
        pageSize: Int?
    ) {
        // Every argument after acceptedLanguage may be null and is passed on unchanged, including
        // the paging values pageNumber and pageSize.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = mainRepository.mRemote.getProductCheckOutItemSummaryForUser(
                    authorization, acceptedLanguage, astrologerUpSellId,
                    shoppingCartId, searchText, userLoginId, languageId,
                    pageNumber, pageSize
                )

                mAstroyogiMallResponse.postValue(ApiErrorMapper.apiOutput(result))
            } catch (e: Exception) {
                // A thrown call is still reported to observers as ApiState.Error, so they don't
                // wait for a result that never comes. localizedMessage can be null, and the second
                // argument is always null here.
                mAstroyogiMallResponse.postValue(ApiState.Error(e.localizedMessage, null))

            }

        }
    }

    /**
     * productItemId may be null and is forwarded as is. The result goes to productFaqResponse, not
     * mProductFaqResponse, which holds a different response type.
     */
    fun getProductFAQDetailsSummary(mAuthentication: String?, acceptedLanguage: String?, productItemId:Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result =
                    mainRepository.mRemote.productFAQDetailsSummary(mAuthentication, acceptedLanguage, productItemId)
                productFaqResponse.postValue(ApiErrorMapper.apiOutput(result))

            } catch (e: Exception) {
            }

        }
    }
}
