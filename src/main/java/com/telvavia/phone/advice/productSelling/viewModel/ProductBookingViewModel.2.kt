package com.telvavia.phone.advice.productSelling.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.instabug.bug.b_2
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.productMall.apiCalls.addExpressProduct.AddExpressProductResponse
import com.telvavia.phone.advice.productMall.apiCalls.applyCoupon.MallApplyCouponResponse
import com.telvavia.phone.advice.productMall.apiCalls.aySubmitRating.SubmitRatingResponse
import com.telvavia.phone.advice.productMall.apiCalls.expressUpdateQuantity.ExpressUpdateResponse
import com.telvavia.phone.advice.productMall.apiCalls.productMallWishList.WishListResponse
import com.telvavia.phone.advice.productMall.apiCalls.removeExpress.RemoveExpressResponse
import com.telvavia.phone.advice.productSelling.apiCalls.addProductCart.AddCartResponse
import com.telvavia.phone.advice.productSelling.apiCalls.addressDetail.AddressDetailsResponse
import com.telvavia.phone.advice.utils.ApiErrorMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Holds one LiveData per remote call. Each call posts the ApiState mapped from the Retrofit
 * response by ApiErrorMapper, and observers get only the latest posted state.
 */
@HiltViewModel
class ProductBookingViewModel @Inject constructor ( application: Application,private val mainRepository: MainRepository) : AndroidViewModel(application){

    var addCartResponse : MutableLiveData<ApiState<AddCartResponse>> = MutableLiveData()
    var removeExpressCartResponse : MutableLiveData<ApiState<RemoveExpressResponse>> = MutableLiveData()
    var addExpressProduct : MutableLiveData<ApiState<AddExpressProductResponse>> = MutableLiveData()
    var expressUpdateResponse : MutableLiveData<ApiState<ExpressUpdateResponse>> = MutableLiveData()
    var wishListResponse : MutableLiveData<ApiState<WishListResponse>> = MutableLiveData()
    var mAddressDetailsResponse: MutableLiveData<ApiState<AddressDetailsResponse>> = MutableLiveData()
    var mallApplyCouponResponse: MutableLiveData<ApiState<MallApplyCouponResponse>> = MutableLiveData()
    /**
     * Shares its type with mallApplyCouponResponse but only receives results of requests made with
     * a non-empty offerName.
     */
    var mallApplyCodeCouponResponse: MutableLiveData<ApiState<MallApplyCouponResponse>> = MutableLiveData()
    var addProductReview: MutableLiveData<ApiState<SubmitRatingResponse>> = MutableLiveData()


    fun aYMallExpressCartAddNewProduct(mAuthentication: String?, acceptedLanguage: String?, jsonObject: JsonObject?) {
        // The work runs on Dispatchers.IO, so results go out through postValue. setValue must only
        // be called on the main thread.
        b_2.d(addExpressProduct, this).launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.aYMallExpressCartAddNewProduct(mAuthentication, acceptedLanguage, jsonObject)
                addExpressProduct.postValue(ApiErrorMapper.fromResponse(response))
            } catch (e: Exception) {
                // Failed requests are ignored.
            }
        }
    }
    fun aYMallExpressCartRemoveProduct(mAuthentication: String?, acceptedLanguage: String?, jsonObject: JsonObject?) {
        b_2.d(removeExpressCartResponse, this).launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.aYMallExpressCartRemoveProduct(mAuthentication, acceptedLanguage, jsonObject)
                removeExpressCartResponse.postValue(ApiErrorMapper.fromResponse(response))
            } catch (e: Exception) {
                // Failed requests are ignored.
            }
        }
    }
    fun aYMallExpressCartUpdateSingleQuantity(mAuthentication: String?, acceptedLanguage: String?, jsonObject: JsonObject?) {
        b_2.d(expressUpdateResponse, this).launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.aYMallExpressCartUpdateSingleQuantity(mAuthentication, acceptedLanguage, jsonObject)
                expressUpdateResponse.postValue(ApiErrorMapper.fromResponse(response))
            } catch (e: Exception) {
                // Failed requests are ignored.
            }
        }
    }
    fun addWishListItem(mAuthentication: String?, acceptedLanguage: String?, jsonObject: JsonObject?) {
        b_2.d(wishListResponse, this).launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.addWishListItem(mAuthentication, acceptedLanguage, jsonObject)
                wishListResponse.postValue(ApiErrorMapper.fromResponse(response))
            } catch (e: Exception) {
                // Failed requests are ignored.
            }
        }
    }
    /**
     * Unlike the other calls, authorization and acceptedLanguage here are non-null.
     * shippingAddressId may still be null.
     */
    fun addressDetails(authorization: String, acceptedLanguage: String, shippingAddressId: Int?) {
        b_2.d(mAddressDetailsResponse, this).launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.addressDetails(authorization, acceptedLanguage, shippingAddressId)
                mAddressDetailsResponse.postValue(ApiErrorMapper.fromResponse(response))
            } catch (e: Exception) {
                // Only the address call turns an exception into an ApiState.Error carrying the
                // exception's localized message. The other calls post nothing, so their observers
                // keep the previous state.
                mAddressDetailsResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }
    fun couponCodeEligibilityForUser(
        mAuthentication: String?,
        acceptedLanguage: String?,
        productOfferCampaignId: Int?,
        offerName: String?,
        shoppingCartId: Int?,
        expressCartId: Int?,
        platform: String?,
        countryId: String?,
        installedVersionCode: String?
    ){
        b_2.d(mallApplyCouponResponse, this).launch(Dispatchers.IO) {
            try {
                // platform is passed by name in its own position. Kotlin then still accepts the
                // positional countryId and installedVersionCode after it, so the parameter order
                // must stay as is.
                val response: Response<MallApplyCouponResponse> =
                    mainRepository.mRemote.couponCodeEligibilityForUser(
                        mAuthentication, acceptedLanguage, productOfferCampaignId, offerName, shoppingCartId, expressCartId, platform =
                            platform, countryId, installedVersionCode
                    )
                // An empty or null offerName routes the result to mallApplyCouponResponse, and any
                // other offerName routes it to mallApplyCodeCouponResponse, so an observer of one
                // LiveData never sees the other's result.
                if(offerName.isNullOrEmpty()){
                    mallApplyCouponResponse.postValue(ApiErrorMapper.fromResponse(response))
                }else{
                    mallApplyCodeCouponResponse.postValue(ApiErrorMapper.fromResponse(response))

                }
            } catch (e: Exception) {
                // Failed requests are ignored.
            }

        }

    }
}
