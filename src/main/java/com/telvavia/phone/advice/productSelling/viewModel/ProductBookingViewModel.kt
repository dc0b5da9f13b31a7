package com.telvavia.phone.advice.productSelling.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.instabug.bug.b_2
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.newpatchdetailapibean.UserPatchMainDataNew
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadbean.JusPayloadMainData
import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean.OrderSummaryV2MainResponse
import com.telvavia.phone.advice.productMall.apiCalls.addExpressProduct.AddExpressProductResponse
import com.telvavia.phone.advice.productMall.apiCalls.applyCoupon.MallApplyCouponResponse
import com.telvavia.phone.advice.productMall.apiCalls.aySubmitRating.SubmitRatingResponse
import com.telvavia.phone.advice.productMall.apiCalls.ayWishList.ProductWishListResponse
import com.telvavia.phone.advice.productMall.apiCalls.couponList.MallCouponResponse
import com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse.ExpressCartProductResponse
import com.telvavia.phone.advice.productMall.apiCalls.expressUpdateQuantity.ExpressUpdateResponse
import com.telvavia.phone.advice.productMall.apiCalls.getUserInfo.UserInfoResponse
import com.telvavia.phone.advice.productMall.apiCalls.mallProductDetail.ProductMallDetailResponse
import com.telvavia.phone.advice.productMall.apiCalls.notifyProduct.NotifyProductResponse
import com.telvavia.phone.advice.productMall.apiCalls.productFaq.ProductFaqResponse
import com.telvavia.phone.advice.productMall.apiCalls.productList.ProductListResponse
import com.telvavia.phone.advice.productMall.apiCalls.productMall.ProductMallResponse
import com.telvavia.phone.advice.productMall.apiCalls.productMallRemoveItemCart.RemoveCartResponse
import com.telvavia.phone.advice.productMall.apiCalls.productMallUpdateSingleItem.ProductUpdateSingleResponse
import com.telvavia.phone.advice.productMall.apiCalls.productMallWishList.WishListResponse
import com.telvavia.phone.advice.productMall.apiCalls.productRatings.ProductReviewResponse
import com.telvavia.phone.advice.productMall.apiCalls.produtMallCartData.ProductMallCartResponse
import com.telvavia.phone.advice.productMall.apiCalls.removeExpress.RemoveExpressResponse
import com.telvavia.phone.advice.productMall.apiCalls.removeMallCoupon.RemoveMallCouponResponse
import com.telvavia.phone.advice.productMall.apiCalls.sortFilter.SortFilterOptionResponse
import com.telvavia.phone.advice.productSelling.apiCalls.addProductCart.AddCartResponse
import com.telvavia.phone.advice.productSelling.apiCalls.addressDetail.AddressDetailsResponse
import com.telvavia.phone.advice.productSelling.apiCalls.ayMallProduct.AstroyogiMallResponse
import com.telvavia.phone.advice.productSelling.apiCalls.defaultAddress.UpdateDefaultResponse
import com.telvavia.phone.advice.productSelling.apiCalls.deliverAddress.DeliverAddressResponse
import com.telvavia.phone.advice.productSelling.apiCalls.getCounty.CountryCodeResponse
import com.telvavia.phone.advice.productSelling.apiCalls.getState.StateCodeResponse
import com.telvavia.phone.advice.productSelling.apiCalls.pinCodeData.PinCodeResponse
import com.telvavia.phone.advice.productSelling.apiCalls.productDetails.ProductDetailsResponse
import com.telvavia.phone.advice.productSelling.apiCalls.productHistory.ProductHistoryMainResponse
import com.telvavia.phone.advice.productSelling.apiCalls.productOrderDetail.OrderDetailsResponse
import com.telvavia.phone.advice.productSelling.apiCalls.remedyCart.RemedyCartResponse
import com.telvavia.phone.advice.productSelling.apiCalls.removeCartProduct.RemoveProductResponse
import com.telvavia.phone.advice.productSelling.apiCalls.ringSize.GetRingSizeResponse
import com.telvavia.phone.advice.productSelling.apiCalls.saveUpdateAddress.SaveUpdateAddressResponse
import com.telvavia.phone.advice.productSelling.apiCalls.updateDeliveryInstruction.DeliveryInstructionResponse
import com.telvavia.phone.advice.productSelling.apiCalls.updateItemSize.UpdateItemSizeResponse
import com.telvavia.phone.advice.productSelling.apiCalls.updateQuantity.UpdateQuantityResponse
import com.telvavia.phone.advice.productSelling.apiCalls.userSavedAddress.UserSavedAddressResponse
import com.telvavia.phone.advice.session_booking.model.jusPayInitTransSell.GetJuspayInitTranSellResponse
import com.telvavia.phone.advice.session_booking.model.session_faq.SessionFaqResponse
import com.telvavia.phone.advice.utils.ApiErrorMapper

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One MutableLiveData holder per API call for the product booking and mall screens. Each call
 * method returns at once, and the outcome reaches observers only as an ApiState posted to that
 * call's holder.
 */
class ProductBookingViewModel @Inject constructor(
    application: Application,
    private var mainRepository: MainRepository
) : AndroidViewModel(application) {

    /**
     * Every holder starts without a value, so an observer attached before the first request
     * receives no callback, not an empty or loading state.
     */
    private var mSaveUpdateAddressResponse:MutableLiveData<ApiState<SaveUpdateAddressResponse>> = MutableLiveData()
    private var mUserSavedAddressResponse:MutableLiveData<ApiState<UserSavedAddressResponse>> = MutableLiveData()
    private var mCountryCodeResponse:MutableLiveData<ApiState<CountryCodeResponse>> = MutableLiveData()
    private var mStateCodeResponse:MutableLiveData<ApiState<StateCodeResponse>> = MutableLiveData()
    private var mDeliveryInstructionResponse:MutableLiveData<ApiState<DeliveryInstructionResponse>> = MutableLiveData()

    private var mUpdateDefaultResponse:MutableLiveData<ApiState<UpdateDefaultResponse>> = MutableLiveData()
    private var mAddressDetailsResponse:MutableLiveData<ApiState<AddressDetailsResponse>> = MutableLiveData()
    private var mAstroyogiMallResponse:MutableLiveData<ApiState<AstroyogiMallResponse>> = MutableLiveData()
    private var mProductDetailsResponse:MutableLiveData<ApiState<ProductDetailsResponse>> = MutableLiveData()
    private var mRemedyCartResponse:MutableLiveData<ApiState<RemedyCartResponse>> = MutableLiveData()
    private var mAddCartProduct:MutableLiveData<ApiState<AddCartResponse>> = MutableLiveData()
    private var mRemoveCartResponse:MutableLiveData<ApiState<RemoveProductResponse>> = MutableLiveData()

    /**
     * This holder carries RemedyCartResponse, the same type as mRemedyCartResponse. Observers of
     * either one only receive values posted to that specific holder.
     */
    private var mUpdateCartQuantityResponse:MutableLiveData<ApiState<RemedyCartResponse>> = MutableLiveData()

    private var mUpdateSingleCartQuantityResponse:MutableLiveData<ApiState<UpdateQuantityResponse>> = MutableLiveData()

    private var updateItemSizeResponse:MutableLiveData<ApiState<UpdateItemSizeResponse>> = MutableLiveData()

    private var productHistoryResponse:MutableLiveData<ApiState<ProductHistoryMainResponse>> = MutableLiveData()

    /*New Order detailed Response*/
    private var orderDetailsResponse:MutableLiveData<ApiState<OrderDetailsResponse>> = MutableLiveData()
    /*New Patch Api Data*/
    private var mUserPatchMainDataNewResponse:MutableLiveData<ApiState<UserPatchMainDataNew>> = MutableLiveData()

    /*New Jus pay load response*/

    private var mJusPayloadMainDataResponse:MutableLiveData<ApiState<JusPayloadMainData>> = MutableLiveData()
    private var mJuspayTranMainData:MutableLiveData<ApiState<GetJuspayInitTranSellResponse>> = MutableLiveData()

    /* Order summary new data object*/
    private var mOrderSummaryV2MainResponse: MutableLiveData<ApiState<OrderSummaryV2MainResponse>> = MutableLiveData()
    private var deliverAddressResponse:MutableLiveData<ApiState<DeliverAddressResponse>> = MutableLiveData()
    private var getRingSizeResponse:MutableLiveData<ApiState<GetRingSizeResponse>> = MutableLiveData()
    private var pinCodeResponse:MutableLiveData<ApiState<PinCodeResponse>> = MutableLiveData()
    /**
     * orderProductDetailsResponse and mProductDetailsResponse carry the same type but are separate
     * holders, so each observer only sees results of the request it was wired to.
     */
    private var orderProductDetailsResponse:MutableLiveData<ApiState<ProductDetailsResponse>> = MutableLiveData()

    /*New Product faq*/
    private var mProductFaqResponse:MutableLiveData<ApiState<SessionFaqResponse>> = MutableLiveData()

    /* Product Mall*/

    private var productMallResponse: MutableLiveData<ApiState<ProductMallResponse>> = MutableLiveData()
    private var productListResponse: MutableLiveData<ApiState<ProductListResponse>> = MutableLiveData()
    private var productFaqResponse: MutableLiveData<ApiState<ProductFaqResponse>> = MutableLiveData()
    private var productMallDetailResponse: MutableLiveData<ApiState<ProductMallDetailResponse>> = MutableLiveData()
    private var productMallUpdateSingle: MutableLiveData<ApiState<ProductUpdateSingleResponse>> = MutableLiveData()
    /**
     * addCartResponse and mAddCartProduct share AddCartResponse but stay separate, so a result
     * posted to one never triggers observers of the other.
     */
    private var addCartResponse:MutableLiveData<ApiState<AddCartResponse>> = MutableLiveData()
    private var removeCartResponse:MutableLiveData<ApiState<RemoveCartResponse>> = MutableLiveData()
    private var removeExpressCartResponse:MutableLiveData<ApiState<RemoveExpressResponse>> = MutableLiveData()
    private var productMallCartData:MutableLiveData<ApiState<ProductMallCartResponse>> = MutableLiveData()
    private var addExpressProduct:MutableLiveData<ApiState<AddExpressProductResponse>> = MutableLiveData()

    private var expressCartResponse:MutableLiveData<ApiState<ExpressCartProductResponse>> = MutableLiveData()
    private var expressUpdateResponse:MutableLiveData<ApiState<ExpressUpdateResponse>> = MutableLiveData()
    /**
     * productMallJusPayInitTran and mJuspayTranMainData both hold GetJuspayInitTranSellResponse.
     * They are kept apart so replies to the two requests are not mixed.
     */
    private var productMallJusPayInitTran:MutableLiveData<ApiState<GetJuspayInitTranSellResponse>> = MutableLiveData()

    private var userInfoResponse:MutableLiveData<ApiState<UserInfoResponse>> = MutableLiveData()
    private var notifyProductResponse:MutableLiveData<ApiState<NotifyProductResponse>> = MutableLiveData()
    private var wishListResponse:MutableLiveData<ApiState<WishListResponse>> = MutableLiveData()
    /**
     * removeWishListResponse, removeStockOutListResponse and removeAllStockOutListResponse all
     * carry WishListResponse. Separate holders let a screen tell which action a reply belongs to,
     * since the payload type alone cannot.
     */
    private var removeWishListResponse:MutableLiveData<ApiState<WishListResponse>> = MutableLiveData()
    private var removeStockOutListResponse:MutableLiveData<ApiState<WishListResponse>> = MutableLiveData()
    private var removeAllStockOutListResponse:MutableLiveData<ApiState<WishListResponse>> = MutableLiveData()
    private var productWishListResponse:MutableLiveData<ApiState<ProductWishListResponse>> = MutableLiveData()
    private var addProductReview:MutableLiveData<ApiState<SubmitRatingResponse>> = MutableLiveData()
    private var productReviewResponse:MutableLiveData<ApiState<ProductReviewResponse>> = MutableLiveData()
    private var sortFilterOptionResponse:MutableLiveData<ApiState<SortFilterOptionResponse>> = MutableLiveData()
    private var mallCouponResponse:MutableLiveData<ApiState<MallCouponResponse>> = MutableLiveData()
    private var mallApplyCouponResponse:MutableLiveData<ApiState<MallApplyCouponResponse>> = MutableLiveData()
    /**
     * mallApplyCouponResponse and mallApplyCodeCouponResponse share MallApplyCouponResponse, so
     * each needs its own holder to keep the two requests' results apart.
     */
    private var mallApplyCodeCouponResponse:MutableLiveData<ApiState<MallApplyCouponResponse>> = MutableLiveData()
    private var removeMallCouponResponse:MutableLiveData<ApiState<RemoveMallCouponResponse>> = MutableLiveData()
    // region Added Cart

    fun aYMallCartAddNewProduct(
        mAuthentication: String,
        acceptedLanguage: String,
        jsonObject: JsonObject,
    ) {
        // The request runs on Dispatchers.IO so the main thread is not held up. mAuthentication,
        // acceptedLanguage and jsonObject are forwarded to the remote call as given.
        b_2.d(addCartResponse,this).launch(Dispatchers.IO) {
            try {
                // postValue is used because this block runs on Dispatchers.IO, and LiveData allows
                // direct assignment only on the main thread. If several results are posted before
                // the main thread picks them up, observers receive only the last one.
                getAddCartResponse().postValue(ApiErrorMapper.toApiState(mainRepository.mRemote.aYMallCartAddNewProduct(mAuthentication, acceptedLanguage, jsonObject)))

            } catch (e: Exception) {
                // failures are ignored and nothing is posted
            }
        }
    }

    fun aYMallCartRemoveProduct(
        mAuthentication: String,
        acceptedLanguage: String,
        jsonObject: JsonObject,
    ) {
        // The method returns before the request completes. Callers must observe the posted
        // ApiState rather than expect a result here.
        b_2.d(removeCartResponse,this).launch(Dispatchers.IO) {
            try {
                getRemoveCartResponse().postValue(ApiErrorMapper.toApiState(mainRepository.mRemote.aYMallCartRemoveProduct(mAuthentication, acceptedLanguage, jsonObject)))

            } catch (e: Exception) {
                // failures are ignored and nothing is posted
            }
        }
    }

    fun aYMallCartUpdateSingleQuantity(
        mAuthentication: String,
        acceptedLanguage: String,
        jsonObject: JsonObject,
    ) {
        b_2.d(productMallUpdateSingle,this).launch(Dispatchers.IO) {
            try {
                // Quick repeated quantity changes each launch their own request with nothing
                // cancelling the earlier ones. Replies can finish in any order, so the value
                // observers end up with is the last reply posted, not necessarily the reply to the
                // latest change.
                getProductMallUpdateSingle().postValue(ApiErrorMapper.toApiState(mainRepository.mRemote.aYMallCartUpdateSingleQuantity(mAuthentication, acceptedLanguage, jsonObject)))

            } catch (e: Exception) {
                // failures are ignored and nothing is posted
            }
        }
    }

    // endregion
}
