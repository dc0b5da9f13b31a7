package com.telvavia.phone.advice.productSelling.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.newpatchdetailapibean.UserPatchMainDataNew
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.productMall.apiCalls.applyCoupon.MallApplyCouponResponse
import com.telvavia.phone.advice.productMall.apiCalls.ayWishList.ProductWishListResponse
import com.telvavia.phone.advice.productMall.apiCalls.couponList.MallCouponResponse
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
import com.telvavia.phone.advice.productSelling.apiCalls.defaultAddress.UpdateDefaultResponse
import com.telvavia.phone.advice.productSelling.apiCalls.pinCodeData.PinCodeResponse
import com.telvavia.phone.advice.productSelling.apiCalls.productDetails.ProductDetailsResponse
import com.telvavia.phone.advice.productSelling.apiCalls.productHistory.ProductHistoryMainResponse
import com.telvavia.phone.advice.productSelling.apiCalls.productOrderDetail.OrderDetailsResponse
import com.telvavia.phone.advice.productSelling.apiCalls.updateDeliveryInstruction.DeliveryInstructionResponse
import com.telvavia.phone.advice.productSelling.apiCalls.updateItemSize.UpdateItemSizeResponse
import com.telvavia.phone.advice.productSelling.apiCalls.updateQuantity.UpdateQuantityResponse
import com.telvavia.phone.advice.productSelling.apiCalls.userSavedAddress.UserSavedAddressResponse
import com.telvavia.phone.advice.session_booking.model.jusPayInitTransSell.GetJuspayInitTranSellResponse
import com.telvavia.phone.advice.utils.ApiErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each API call below posts its outcome to its own LiveData field instead of returning it, so the
 * screen learns results only by observing these fields.
 */
class ProductBookingViewModel(application: Application) : AndroidViewModel(application) {

    private var mainRepository: MainRepository

    /**
     * These fields are lateinit, so each must be assigned before its matching method runs or
     * before it is observed; reading one that was never assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mUserSavedAddressResponse: MutableLiveData<ApiState<UserSavedAddressResponse>>
    lateinit var mUpdateSingleCartQuantityResponse: MutableLiveData<ApiState<UpdateQuantityResponse>>
    lateinit var updateItemSizeResponse: MutableLiveData<ApiState<UpdateItemSizeResponse>>
    lateinit var productHistoryResponse: MutableLiveData<ApiState<ProductHistoryMainResponse>>
    lateinit var orderDetailsResponse: MutableLiveData<ApiState<OrderDetailsResponse>>
    lateinit var mUserPatchMainDataNewResponse: MutableLiveData<ApiState<UserPatchMainDataNew>>
    lateinit var pinCodeResponse: MutableLiveData<ApiState<PinCodeResponse>>
    lateinit var orderProductDetailsResponse: MutableLiveData<ApiState<ProductDetailsResponse>>
    lateinit var productMallResponse: MutableLiveData<ApiState<ProductMallResponse>>
    lateinit var productListResponse: MutableLiveData<ApiState<ProductListResponse>>
    lateinit var productFaqResponse: MutableLiveData<ApiState<ProductFaqResponse>>
    lateinit var productMallDetailResponse: MutableLiveData<ApiState<ProductMallDetailResponse>>
    lateinit var productMallUpdateSingle: MutableLiveData<ApiState<ProductUpdateSingleResponse>>
    lateinit var removeCartResponse: MutableLiveData<ApiState<RemoveCartResponse>>
    lateinit var removeExpressCartResponse: MutableLiveData<ApiState<RemoveExpressResponse>>
    lateinit var productMallCartData: MutableLiveData<ApiState<ProductMallCartResponse>>
    lateinit var productMallJusPayInitTran : MutableLiveData<ApiState<GetJuspayInitTranSellResponse>>
    lateinit var userInfoResponse: MutableLiveData<ApiState<UserInfoResponse>>
    lateinit var notifyProductResponse: MutableLiveData<ApiState<NotifyProductResponse>>
    lateinit var wishListResponse: MutableLiveData<ApiState<WishListResponse>>
    lateinit var removeWishListResponse: MutableLiveData<ApiState<WishListResponse>>
    lateinit var removeStockOutListResponse: MutableLiveData<ApiState<WishListResponse>>
    lateinit var removeAllStockOutListResponse: MutableLiveData<ApiState<WishListResponse>>
    lateinit var productWishListResponse: MutableLiveData<ApiState<ProductWishListResponse>>
    lateinit var productReviewResponse: MutableLiveData<ApiState<ProductReviewResponse>>
    lateinit var sortFilterOptionResponse: MutableLiveData<ApiState<SortFilterOptionResponse>>
    lateinit var mallCouponResponse: MutableLiveData<ApiState<MallCouponResponse>>
    lateinit var mallApplyCouponResponse: MutableLiveData<ApiState<MallApplyCouponResponse>>
    lateinit var mallApplyCodeCouponResponse: MutableLiveData<ApiState<MallApplyCouponResponse>>
    lateinit var removeMallCouponResponse: MutableLiveData<ApiState<RemoveMallCouponResponse>>

    lateinit var mDeliveryInstructionResponse: MutableLiveData<ApiState<DeliveryInstructionResponse>>
    lateinit var mUpdateDefaultResponse: MutableLiveData<ApiState<UpdateDefaultResponse>>
    /**
     * Null ids are passed to the remote call unchanged. Whether the call succeeds or throws,
     * exactly one value is posted to mUpdateDefaultResponse.
     */
    fun updateDefaultAddress(authorization: String, acceptedLanguage: String, shippingAddressId: Int?, userLoginId: Int?){
        // The work runs on the IO dispatcher, so results go out with postValue rather than
        // setValue. If several posts happen before the main thread handles them, observers see
        // only the latest one.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.updateDefaultAddress(authorization, acceptedLanguage, shippingAddressId, userLoginId)

                // The raw response becomes an ApiState here, so observers handle success and
                // server errors through one type.
                val loginResponse = ApiErrorMapper.toApiState<UpdateDefaultResponse>(response)

                mUpdateDefaultResponse.postValue(loginResponse)
            } catch (e: Exception) {
                // localizedMessage can be null, so observers must accept an Error whose message is
                // null.
                mUpdateDefaultResponse.postValue(ApiState.Error(e.localizedMessage))
            }
        }

    }

    /**
     * jsonObject may be null and is forwarded as is. Its content is not checked here.
     */
    fun updateDeliveryAddressInstruction(authorization: String, acceptedLanguage: String, jsonObject: JsonObject?){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The call runs inside try, so a network or parsing failure becomes an
                // ApiState.Error instead of ending the coroutine.
                val response = mainRepository.mRemote.updateDeliveryInstruction(authorization,acceptedLanguage,jsonObject)
                val loginResponse = ApiErrorMapper.toApiState<DeliveryInstructionResponse>(response)

                mDeliveryInstructionResponse.postValue(loginResponse)
            }catch (e: Exception){
                // Failures are reported on the same LiveData as successes, so an observer of
                // mDeliveryInstructionResponse receives every outcome of this call.
                mDeliveryInstructionResponse.postValue(ApiState.Error(e.localizedMessage))
            }
        }
    }

}
