package com.telvavia.phone.advice.productSelling.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.productMall.apiCalls.ayWishList.ProductWishListResponse
import com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse.ExpressCartProductResponse
import com.telvavia.phone.advice.productMall.apiCalls.mallProductDetail.ProductMallDetailResponse
import com.telvavia.phone.advice.productMall.apiCalls.produtMallCartData.ProductMallCartResponse
import com.telvavia.phone.advice.productSelling.apiCalls.remedyCart.RemedyCartResponse
import com.telvavia.phone.advice.utils.ApiErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Shopping cart and product booking calls that post their results to the view model's live data.
class ProductBookingViewModel(application: Application):AndroidViewModel(application)  {

    /**
     * These fields are lateinit and must be assigned before any method below runs. Reading one
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mainRepository: MainRepository
    private lateinit var productMallCartData: MutableLiveData<ApiState<ProductMallCartResponse?>?>
    private lateinit var productMallDetailResponse: MutableLiveData<ApiState<ProductMallDetailResponse?>?>
    private lateinit var productWishListResponse: MutableLiveData<ApiState<ProductWishListResponse?>?>
    private lateinit var expressCartResponse: MutableLiveData<ApiState<ExpressCartProductResponse?>?>
    private lateinit var mUpdateCartQuantityResponse: MutableLiveData<ApiState<RemedyCartResponse?>?>


    fun userSideShoppingCartUpdateProductQuantity(
        authorization: String,
        acceptedLanguage: String,
        jsonObject: JsonObject?
    )
    {
        // The call runs on the IO dispatcher and is cancelled along with the view model. postValue
        // is used because setValue may only be called on the main thread. If several values are
        // posted before the main thread handles them, only the last one is delivered.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.userSideShoppingCartUpdateProductQuantity(authorization,acceptedLanguage,jsonObject)
                mUpdateCartQuantityResponse.postValue(ApiErrorMapper.toApiState(response))
            } catch (e: Exception) {
               ApiState.Error(e.localizedMessage)
            }
        }

    }

    fun yogiMallExpressCartDataSummary(mAuthentication:String?, acceptedLanguage:String?,expressCartId:Int?,countryId:String?){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.yogiMallExpressCartDataSummary(mAuthentication,acceptedLanguage,expressCartId,countryId)
                expressCartResponse.postValue(ApiErrorMapper.toApiState(response))
            } catch (e: Exception) {
                // A failed call posts nothing here and in the methods below, so observers keep the
                // value they last received.
                null
            }
        }

    }

    fun yogiMallProductItemSummaryOrder(mAuthentication:String?, acceptedLanguage:String?,productOrderDetailId:Int?,languageId:String?,countryId:String?)
    {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.yogiMallProductItemSummaryOrder(mAuthentication,acceptedLanguage,productOrderDetailId,languageId,countryId)
                // This shares productMallDetailResponse with
                // yogiMallShoppingItemSummaryByProductId. Whichever request finishes last sets the
                // value observers see, and nothing tells them which call produced it.
                productMallDetailResponse.postValue(ApiErrorMapper.toApiState(response))
            } catch (e: Exception) {
                null
            }
        }

    }

    fun yogiMallProductWishlistItems(mAuthentication:String?, acceptedLanguage:String?,jsonObject:JsonObject?){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.yogiMallProductWishlistItems(mAuthentication,acceptedLanguage,jsonObject)
                productWishListResponse.postValue(ApiErrorMapper.toApiState(response))
            } catch (e: Exception) {
                null
            }
        }

    }

    fun yogiMallShoppingItemSummaryByProductId(mAuthentication:String?, acceptedLanguage:String?, productItemId:Int?, productItemUnitMappingId:Int?, countryId:String?, slug:String?){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.yogiMallShoppingItemSummaryByProductId(mAuthentication,acceptedLanguage,productItemId,productItemUnitMappingId,countryId,slug)
                productMallDetailResponse.postValue(ApiErrorMapper.toApiState(response))
            } catch (e: Exception) {
                null
            }
        }

    }
    fun yogiMallUserCartDataSummary(mAuthentication:String?, acceptedLanguage:String?, shoppingCartId:Int?, countryId:String?){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.yogiMallUserCartDataSummary(mAuthentication,acceptedLanguage,shoppingCartId,countryId)
                // A shoppingCartId of null is passed through to the repository unchanged.
                productMallCartData.postValue(ApiErrorMapper.toApiState(response))
            } catch (e: Exception) {
                null
            }
        }

    }


    }
