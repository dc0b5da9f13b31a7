package com.telvavia.phone.advice.productSelling.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.productMall.apiCalls.ayWishList.ProductWishListResponse
import com.telvavia.phone.advice.productMall.apiCalls.mallProductDetail.ProductMallDetailResponse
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
import com.telvavia.phone.advice.productSelling.apiCalls.productDetails.ProductDetailsResponse
import com.telvavia.phone.advice.productSelling.apiCalls.productHistory.ProductHistoryMainResponse
import com.telvavia.phone.advice.productSelling.apiCalls.productOrderDetail.OrderDetailsResponse
import com.telvavia.phone.advice.session_booking.model.jusPayInitTransSell.GetJuspayInitTranSellResponse
import com.telvavia.phone.advice.session_booking.model.session_faq.SessionFaqResponse
import com.telvavia.phone.advice.utils.ApiErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each fetch runs on viewModelScope and posts its result into its own LiveData. Work is cancelled
 * when the ViewModel is cleared, so nothing is posted after that.
 */
class ProductBookingViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The repository gets the application, so it can outlive an Activity without holding on to it.
     */
    private val mainRepository: MainRepository = MainRepository(application)

    /**
     * Each field holds only the latest ApiState. Several postValue calls made before the main
     * thread runs deliver only the last one.
     */
    val productHistoryResponse = MutableLiveData<ApiState<ProductHistoryMainResponse>>()
    val orderDetailsResponse = MutableLiveData<ApiState<OrderDetailsResponse>>()
    val orderProductDetailsResponse = MutableLiveData<ApiState<ProductDetailsResponse>>()
    /**
     * getProductFaq fills this SessionFaqResponse field, not productFaqResponse below.
     */
    val mProductFaqResponse = MutableLiveData<ApiState<SessionFaqResponse>>()
    val productMallResponse = MutableLiveData<ApiState<ProductMallResponse>>()
    val productListResponse = MutableLiveData<ApiState<ProductListResponse>>()
    val productFaqResponse = MutableLiveData<ApiState<ProductFaqResponse>>()
    val productMallDetailResponse = MutableLiveData<ApiState<ProductMallDetailResponse>>()
    val productMallUpdateSingle = MutableLiveData<ApiState<ProductUpdateSingleResponse>>()
    val removeCartResponse = MutableLiveData<ApiState<RemoveCartResponse>>()
    val removeExpressCartResponse = MutableLiveData<ApiState<RemoveExpressResponse>>()
    val productMallCartData = MutableLiveData<ApiState<ProductMallCartResponse>>()
    val productMallJusPayInitTran = MutableLiveData<ApiState<GetJuspayInitTranSellResponse>>()
    val removeWishListResponse = MutableLiveData<ApiState<WishListResponse>>()
    val removeStockOutListResponse = MutableLiveData<ApiState<WishListResponse>>()
    val removeAllStockOutListResponse = MutableLiveData<ApiState<WishListResponse>>()
    val productWishListResponse = MutableLiveData<ApiState<ProductWishListResponse>>()
    val productReviewResponse = MutableLiveData<ApiState<ProductReviewResponse>>()
    val sortFilterOptionResponse = MutableLiveData<ApiState<SortFilterOptionResponse>>()
    val removeMallCouponResponse = MutableLiveData<ApiState<RemoveMallCouponResponse>>()


    fun getProductFaq(mAuthentication:String,acceptedLanguage: String){
        // Dispatchers.IO keeps the network call off the main thread. Because of that, results must
        // go through postValue, since setValue would throw off the main thread.
        viewModelScope.launch(Dispatchers.IO) {

            // If the call throws, the exception is dropped and mProductFaqResponse keeps its
            // previous value, so observers see no change.
            try {
                val response=mainRepository.mRemote.userProductFAQ(mAuthentication,acceptedLanguage)
                mProductFaqResponse.postValue(ApiErrorMapper.toApiState(response))
            }catch (e:Exception){}
        }
    }


    fun getProductItemSummaryFromMyOrder(
            mAuthentication: String,
            acceptedLanguage: String,
            productOrderDetailId: Int?,
            languageId: String?,
            countryId: String?
    ) {
        // productOrderDetailId, languageId and countryId may be null and are passed on unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                        mainRepository.mRemote.productItemSummaryFromMyOrder(
                                mAuthentication,
                                acceptedLanguage,
                                productOrderDetailId,
                                languageId,
                                countryId
                        )

                orderProductDetailsResponse.postValue(ApiErrorMapper.toApiState(response))
            } catch (e: Exception) {
                // failures are ignored; the live data keeps its last value
            }
        }
    }

    fun getProductSortFilterLookup(
        mAuthentication: String?,
        acceptedLanguage: String?,
        countryId: String?,
        productCategoryId: Int?,
        productCampaignId: Int?,
        slug: String?
    ) {
        // Every argument is nullable and forwarded as given, so the remote call decides how to
        // treat a missing category, campaign or slug.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.getProductSortFilterLookup(
                    mAuthentication,
                    acceptedLanguage,
                    countryId,
                    productCategoryId,
                    productCampaignId,
                    slug
                )
                sortFilterOptionResponse.postValue(ApiErrorMapper.toApiState(response))
            } catch (e: Exception) {
                // failures are ignored; the live data keeps its last value
            }
        }
    }
    fun getPurchaseProductOrderDetailUser(authorization: String,acceptedLanguage: String,productOrderDetailId:Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // If this call throws, orderDetailsResponse is not updated.
            try {
                val response=mainRepository.mRemote.getPurchaseProductOrderDetailUser(authorization,acceptedLanguage,productOrderDetailId)
                orderDetailsResponse.postValue(ApiErrorMapper.toApiState(response))

            }catch (e: Exception){
                ApiState.Error(e.localizedMessage,null)

            }
        }
    }
    /**
     * Each page replaces the previous value in productHistoryResponse, so the observer has to
     * append pages itself when building a list.
     */
    fun getPurchasedProductOrdersUser(authorization: String,
                                        acceptedLanguage: String,userLoginId:Int,
                                        orderStatusId: Int?,
                                        pageNumber: Int,
                                        pageSize: Int) {

        viewModelScope.launch(Dispatchers.IO) {
            // If this call throws, productHistoryResponse is not updated.
            try {
                val response=mainRepository.mRemote.getPurchasedProductOrdersUser(authorization,acceptedLanguage,userLoginId,
                    orderStatusId,pageNumber,pageSize)
                productHistoryResponse.postValue(ApiErrorMapper.toApiState(response))

            }catch (e: Exception){
                ApiState.Error(e.localizedMessage,null)

            }
        }
    }
}
