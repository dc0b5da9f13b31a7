package com.telvavia.phone.advice.productSelling.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.productMall.apiCalls.productList.ProductListResponse
import com.telvavia.phone.advice.productMall.apiCalls.productMallWishList.WishListResponse
import com.telvavia.phone.advice.productMall.apiCalls.productRatings.ProductReviewResponse
import com.telvavia.phone.advice.productMall.apiCalls.removeMallCoupon.RemoveMallCouponResponse
import com.telvavia.phone.advice.productSelling.apiCalls.productDetails.ProductDetailsResponse
import com.telvavia.phone.advice.utils.ResponseHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each request runs on the IO dispatcher inside viewModelScope, so it is cancelled when this view
 * model is cleared. The result is posted to the LiveData that matches the request.
 */
class ProductBookingViewModel(application: Application) : AndroidViewModel(application) {
    private var mainRepository: MainRepository

    /**
     * These fields are vars. Assigning a new instance leaves observers attached to the old one,
     * and they stop getting results.
     */
    var productListResponse = MutableLiveData<ApiState<ProductListResponse>>()

    var removeAllStockOutListResponse = MutableLiveData<ApiState<WishListResponse>>()

    var removeMallCouponResponse = MutableLiveData<ApiState<RemoveMallCouponResponse>>()

    var productReviewResponse = MutableLiveData<ApiState<ProductReviewResponse>>()
    var mProductDetailsResponse = MutableLiveData<ApiState<ProductDetailsResponse>>()

    /**
     * All filter, sort, price and paging arguments are forwarded unchanged and in this order.
     * Nulls reach the remote call as nulls.
     */
    fun getYogiMallListingPageDetail(
        mAuthentication: String?,
        acceptedLanguage: String?,
        shoppingCartId: Int?,
        productCampaignId: Int?,
        productCategoryId: Int?,
        currentProductItemId: Int?,
        currentProductItemUnitMappingId: Int?,
        productName: String?,
        platform: String?,
        languageId: String?,
        countryId: String?,
        pageNumber: Int?,
        pageSize: Int?,
        productSort: String?,
        productFilter: String?,
        minPrice: Double?,
        maxPrice: Double?,
        slug: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // If the call or the response handling throws, nothing is posted. Observers keep
            // whatever value they last received.
            try {
                // postValue is needed because this runs off the main thread. If two results are
                // posted before the main thread runs, observers get only the last one.
                productListResponse.postValue(ResponseHandler.handleResponse(
                    mainRepository.mRemote.yogiMallListingPageDetail(
                        mAuthentication,
                        acceptedLanguage,
                        shoppingCartId,
                        productCampaignId,
                        productCategoryId,
                        currentProductItemId,
                        currentProductItemUnitMappingId,
                        productName,
                        platform,
                        languageId,
                        countryId,
                        pageNumber,
                        pageSize,
                        productSort,
                        productFilter,
                        minPrice,
                        maxPrice,
                        slug
                    )
                ))
            } catch (e: Exception) {
                // request failures are ignored
            }
        }
    }

    /**
     * The result is shared through mProductDetailsResponse, so a later call replaces the earlier
     * details for every observer.
     */
    fun productItemCheckOutSummaryByProductId(
        authorization: String,
        acceptedLanguage: String,
        astrologerUpSellId: Int?,
        shoppingCartId: Int?,
        productId: Int?,
        productMappingId: Int?,
        languageId: String?,
        countryId: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mProductDetailsResponse.postValue(ResponseHandler.handleResponse(
                    mainRepository.mRemote.productItemCheckOutSummaryByProductId(
                        authorization,
                        acceptedLanguage,
                        astrologerUpSellId,
                        shoppingCartId,
                        productId,
                        productMappingId,
                        languageId,
                        countryId
                    )
                ))
            } catch (e: Exception) {
                ApiState.Error(e.localizedMessage, null)
            }
        }
    }


    /**
     * Paging values here are non-null, unlike the other arguments.
     */
    fun productRatingSummary(
        mAuthentication: String?, acceptedLanguage: String?, productItemId: Int?, countryId: String?, pageNumber: Int, pageSize: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                productReviewResponse.postValue(ResponseHandler.handleResponse(
                    mainRepository.mRemote.productRatingSummary(mAuthentication, acceptedLanguage, productItemId, countryId, pageNumber, pageSize)
                ))
            } catch (e: Exception) {
                // request failures are ignored
            }
        }
    }



    /**
     * The result lands in removeAllStockOutListResponse, and the request goes to
     * removeStockOutListItem.
     */
    fun removeAllWishListItem(mAuthentication: String?, acceptedLanguage: String?, jsonObject: JsonObject?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                removeAllStockOutListResponse.postValue(ResponseHandler.handleResponse(mainRepository.mRemote.removeStockOutListItem(mAuthentication, acceptedLanguage, jsonObject)))
            } catch (e: Exception) {
                // request failures are ignored
            }
        }
    }


    /**
     * The coupon removal result goes to removeMallCouponResponse. A failed request posts nothing.
     */
    fun removeAppliedCouponCodeOnShoppingCart(
        mAuthentication: String?,
        acceptedLanguage: String?,
        shoppingCartId: Int?,
        expressCartId: Int?,
        platform: String?,
        countryId: String?,
        installedVersionCode: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                removeMallCouponResponse.postValue(ResponseHandler.handleResponse(
                    mainRepository.mRemote.removeAppliedCouponCodeOnShoppingCart(
                        mAuthentication,
                        acceptedLanguage,
                        shoppingCartId,
                        expressCartId,
                        platform,
                        countryId,
                        installedVersionCode
                    )
                ))
            } catch (e: Exception) {
                // request failures are ignored
            }
        }
    }

}
