package com.telvavia.phone.advice.productSelling.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.instabug.bug.InstabugReporter
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadbean.JusPayloadMainData
import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean.OrderSummaryV2MainResponse
import com.telvavia.phone.advice.productMall.apiCalls.addExpressProduct.AddExpressProductResponse
import com.telvavia.phone.advice.productMall.apiCalls.aySubmitRating.SubmitRatingResponse
import com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse.ExpressCartProductResponse
import com.telvavia.phone.advice.productMall.apiCalls.expressUpdateQuantity.ExpressUpdateResponse
import com.telvavia.phone.advice.productMall.apiCalls.productMallWishList.WishListResponse
import com.telvavia.phone.advice.productSelling.apiCalls.addProductCart.AddCartResponse
import com.telvavia.phone.advice.productSelling.apiCalls.addressDetail.AddressDetailsResponse
import com.telvavia.phone.advice.productSelling.apiCalls.ayMallProduct.AstroyogiMallResponse
import com.telvavia.phone.advice.productSelling.apiCalls.deliverAddress.DeliverAddressResponse
import com.telvavia.phone.advice.productSelling.apiCalls.getCounty.CountryCodeResponse
import com.telvavia.phone.advice.productSelling.apiCalls.getState.StateCodeResponse
import com.telvavia.phone.advice.productSelling.apiCalls.productDetails.ProductDetailsResponse
import com.telvavia.phone.advice.productSelling.apiCalls.remedyCart.RemedyCartResponse
import com.telvavia.phone.advice.productSelling.apiCalls.removeCartProduct.RemoveProductResponse
import com.telvavia.phone.advice.productSelling.apiCalls.ringSize.GetRingSizeResponse
import com.telvavia.phone.advice.productSelling.apiCalls.saveUpdateAddress.SaveUpdateAddressResponse
import com.telvavia.phone.advice.productSelling.apiCalls.updateDeliveryInstruction.DeliveryInstructionResponse
import com.telvavia.phone.advice.session_booking.model.jusPayInitTransSell.GetJuspayInitTranSellResponse
import com.telvavia.phone.advice.session_booking.model.session_faq.SessionFaqResponse
import com.telvavia.phone.advice.utils.ApiErrorMapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each endpoint has its own LiveData holder. Holders are vars, so replacing one drops every
 * observer attached to the old instance.
 */
class ProductBookingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Must be assigned before any request method runs, or reading it throws
     * UninitializedPropertyAccessException inside the launched coroutine.
     */
    private lateinit var mainRepository: MainRepository

    var mSaveUpdateAddressResponse: MutableLiveData<ApiState<SaveUpdateAddressResponse?>> = MutableLiveData()
    var mCountryCodeResponse: MutableLiveData<ApiState<CountryCodeResponse?>> = MutableLiveData()
    var mStateCodeResponse: MutableLiveData<ApiState<StateCodeResponse?>> = MutableLiveData()
    var mDeliveryInstructionResponse: MutableLiveData<ApiState<DeliveryInstructionResponse?>> = MutableLiveData()
    var mAddressDetailsResponse: MutableLiveData<ApiState<AddressDetailsResponse?>> = MutableLiveData()
    var mAstroyogiMallResponse: MutableLiveData<ApiState<AstroyogiMallResponse?>> = MutableLiveData()
    var mProductDetailsResponse: MutableLiveData<ApiState<ProductDetailsResponse?>> = MutableLiveData()
    var mRemedyCartResponse: MutableLiveData<ApiState<RemedyCartResponse?>> = MutableLiveData()
    var mAddCartProduct: MutableLiveData<ApiState<AddCartResponse?>> = MutableLiveData()
    var mRemoveCartResponse: MutableLiveData<ApiState<RemoveProductResponse?>> = MutableLiveData()
    /**
     * Uses the same RemedyCartResponse type as mRemedyCartResponse but is a separate holder, so
     * quantity updates never reach observers of mRemedyCartResponse.
     */
    var mUpdateCartQuantityResponse: MutableLiveData<ApiState<RemedyCartResponse?>> = MutableLiveData()
    var mJusPayloadMainDataResponse: MutableLiveData<ApiState<JusPayloadMainData?>> = MutableLiveData()
    var mJuspayTranMainData: MutableLiveData<ApiState<GetJuspayInitTranSellResponse?>> = MutableLiveData()
    var mOrderSummaryV2MainResponse: MutableLiveData<ApiState<OrderSummaryV2MainResponse?>> = MutableLiveData()

    var getRingSizeResponse: MutableLiveData<ApiState<GetRingSizeResponse?>> = MutableLiveData()
    /**
     * Has no initial value, so it must be assigned before anything reads or observes it, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var mProductFaqResponse: MutableLiveData<ApiState<SessionFaqResponse?>>
    /**
     * Separate from mAddCartProduct even though both carry AddCartResponse; a result posted to one
     * is not seen by observers of the other.
     */
    var addCartResponse: MutableLiveData<ApiState<AddCartResponse?>> = MutableLiveData()
    var addExpressProduct: MutableLiveData<ApiState<AddExpressProductResponse?>> = MutableLiveData()
    var expressCartResponse: MutableLiveData<ApiState<ExpressCartProductResponse?>> = MutableLiveData()
    var expressUpdateResponse: MutableLiveData<ApiState<ExpressUpdateResponse?>> = MutableLiveData()

    /**
     * Shares WishListResponse with removeWishListResponse, so screens tell the two removals apart
     * by which holder they observe.
     */
    var removeStockOutListResponse: MutableLiveData<ApiState<WishListResponse?>> = MutableLiveData()
    var removeWishListResponse: MutableLiveData<ApiState<WishListResponse?>> = MutableLiveData()
    var addProductReview: MutableLiveData<ApiState<SubmitRatingResponse?>> = MutableLiveData()





    fun removeStockOutWishlistItem(
        mAuthentication: String?, acceptedLanguage: String?,
        jsonObject: JsonObject?
    ) {
        InstabugReporter.scopeOf(removeStockOutListResponse, this).launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.removeStockOutListItem(
                    mAuthentication,
                    acceptedLanguage,
                    jsonObject
                )
                // The work runs on Dispatchers.IO, so postValue is needed; setValue throws off the
                // main thread. If several calls finish before the main thread runs, observers get
                // only the last posted value.
                removeStockOutListResponse.postValue(ApiErrorMapper.mapResponse(response))

            } catch (_: Exception) {
                // failures are ignored; no state is posted
            }
        }
    }

    fun removeWishlistItem(
        mAuthentication: String?, acceptedLanguage: String?,
        jsonObject: JsonObject?
    ) {
        InstabugReporter.scopeOf(removeWishListResponse, this).launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.removeWishlistItem(
                    mAuthentication,
                    acceptedLanguage,
                    jsonObject
                )
                removeWishListResponse.postValue(ApiErrorMapper.mapResponse(response))

            } catch (_: Exception) {
                // failures are ignored; no state is posted
            }
        }
    }

    fun saveProductReview(
        mAuthentication: String?, acceptedLanguage: String?,
        jsonObject: JsonObject?
    ) {
        InstabugReporter.scopeOf(addProductReview, this).launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.saveProductReview(
                    mAuthentication,
                    acceptedLanguage,
                    jsonObject
                )
                addProductReview.postValue(ApiErrorMapper.mapResponse(response))

            } catch (_: Exception) {
                // failures are ignored; no state is posted
            }
        }
    }


    /**
     * Like mProductFaqResponse, this has no initial value, so it must be assigned before
     * setDeliverSelected is called, since the scope is built from it right away.
     */
    lateinit var deliverAddressResponse: MutableLiveData<ApiState<DeliverAddressResponse?>>
    fun setDeliverSelected(
        authorization: String,
        acceptedLanguage: String,
        shippingAddressId: Int
    ) {
        InstabugReporter.scopeOf(deliverAddressResponse, this).launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.setDeliverSelected(authorization, acceptedLanguage, shippingAddressId)
                // A successful response is posted here; an exception thrown by the call skips this
                // post, so observers keep their previous state.
                deliverAddressResponse.postValue(ApiErrorMapper.mapResponse(response))
            } catch (ex: Exception) {
                // the error state is built but not posted
                ApiState.Error(ex.localizedMessage, null)
            }
        }

    }

}
