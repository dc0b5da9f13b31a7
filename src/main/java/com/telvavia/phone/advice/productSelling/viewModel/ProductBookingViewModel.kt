/*
 * Backs the shop, cart, address, coupon, wishlist, review and payment screens by sending each
 * request through mainRepository.mRemote and publishing the outcome in a MutableLiveData of
 * ApiState. Each request method launches one coroutine, awaits one remote call, turns the retrofit
 * response into an ApiState with one of the ApiErrorMapper functions, and posts it, while UI
 * observers read the matching field or getter. The fields are the only shared state, and some are
 * fed by more than one method (productMallDetailResponse gets results from two loaders), so the
 * last call to finish decides what observers see. Failure handling differs per method: some post
 * ApiState.Error from the exception, others drop it and leave the field at its previous value.
 * Nothing is cached, so callers pass the token, language and ids on every call, and the class
 * needs no particular call order.
 */
package com.telvavia.phone.advice.productSelling.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.instabug.bug.SharedHelpers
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
import dagger.hilt.android.lifecycle.HiltViewModel
import retrofit2.Response
import androidx.lifecycle.viewModelScope
import com.telvavia.phone.advice.session_booking.model.juspayInit.JusPayInitRequest
import com.telvavia.phone.advice.productMall.apiCalls.productMallRequest.ProductMallInitRequest
import com.telvavia.phone.advice.utils.ApiErrorMapper as ResponseHandler
import com.instabug.bug.InstabugReporter





/**
 * Keeps one MutableLiveData per endpoint and writes to each only from inside a launched coroutine;
 * the Application goes to AndroidViewModel and mainRepository supplies mRemote, the client every
 * request method calls.
 */
class ProductBookingViewModel @Inject constructor(
    application: Application,
    private var mainRepository: MainRepository
) : AndroidViewModel(application) {

    /**
     * Filled by getSaveUpdateAddress, either with the mapped response or, if the call throws, with
     * an Error holding the exception message; getMSaveUpdateAddressResponse returns this same
     * instance.
     */
    internal var mSaveUpdateAddressResponse:MutableLiveData<ApiState<SaveUpdateAddressResponse>> = MutableLiveData()

    /**
     * Filled by getSavedAddressList; an exception also posts here as ApiState.Error, so a thrown
     * call still reaches observers.
     */
    internal var mUserSavedAddressResponse:MutableLiveData<ApiState<UserSavedAddressResponse>> = MutableLiveData()

    /**
     * Filled only by getCountryLookUpForShippingAddress, and only when the remote call returns
     * without throwing.
     */
    internal var mCountryCodeResponse:MutableLiveData<ApiState<CountryCodeResponse>> = MutableLiveData()

    /**
     * Filled only by getStateCountryWise when the call returns; getMStateCodeResponse hands out
     * this same object.
     */
    internal var mStateCodeResponse:MutableLiveData<ApiState<StateCodeResponse>> = MutableLiveData()

    /**
     * Filled by updateDeliveryAddressInstruction; its failure path uses the one-argument
     * ApiState.Error constructor.
     */
    internal var mDeliveryInstructionResponse:MutableLiveData<ApiState<DeliveryInstructionResponse>> = MutableLiveData()

    /**
     * Filled by updateDefaultAddress with either the mapped response or an Error from a thrown
     * exception.
     */
    internal var mUpdateDefaultResponse:MutableLiveData<ApiState<UpdateDefaultResponse>> = MutableLiveData()

    /**
     * Public and reassignable; addressDetails posts the single-address lookup here, including an
     * Error when the call throws.
     */
    var mAddressDetailsResponse: MutableLiveData<ApiState<AddressDetailsResponse>> = MutableLiveData()

    /**
     * Filled by getProductCheckOutItemSummaryForUser; each page it loads replaces the previous
     * value instead of adding to it.
     */
    internal var mAstroyogiMallResponse:MutableLiveData<ApiState<AstroyogiMallResponse>> = MutableLiveData()

    /**
     * Filled by productItemCheckOutSummaryByProductId through the ResponseHandler alias.
     */
    var mProductDetailsResponse = MutableLiveData<ApiState<ProductDetailsResponse>>()

    /**
     * Filled by getAstrologerUpSellProductDetailsUser.
     */
    internal var mRemedyCartResponse:MutableLiveData<ApiState<RemedyCartResponse>> = MutableLiveData()

    /**
     * Filled by userSideShoppingCartAddNewProduct, separate from addCartResponse, which the
     * mall-cart add uses.
     */
    internal var mAddCartProduct:MutableLiveData<ApiState<AddCartResponse>> = MutableLiveData()

    /**
     * Filled by userSideShoppingCartRemoveProduct; removeCartResponse, a different type, belongs
     * to the mall cart.
     */
    internal var mRemoveCartResponse:MutableLiveData<ApiState<RemoveProductResponse>> = MutableLiveData()

    /**
     * Typed with RemedyCartResponse, the same type as mRemedyCartResponse;
     * userSideShoppingCartUpdateProductQuantity posts its result here.
     */
    internal var mUpdateCartQuantityResponse:MutableLiveData<ApiState<RemedyCartResponse>> = MutableLiveData()

    /**
     * Filled by userShoppingCartUpdateSingleQuantity, including an Error when that call throws.
     */
    internal var mUpdateSingleCartQuantityResponse:MutableLiveData<ApiState<UpdateQuantityResponse>> = MutableLiveData()

    /**
     * Filled by updateFeatureValueUpSellRequest with either the mapped response or an Error.
     */
    internal var updateItemSizeResponse:MutableLiveData<ApiState<UpdateItemSizeResponse>> = MutableLiveData()

    /**
     * Filled by getPurchasedProductOrdersUser; each requested page replaces the earlier value.
     */
    val productHistoryResponse = MutableLiveData<ApiState<ProductHistoryMainResponse>>()

    /**
     * Filled by getPurchaseProductOrderDetailUser for a single productOrderDetailId.
     */
    val orderDetailsResponse = MutableLiveData<ApiState<OrderDetailsResponse>>()

    /*New Patch Api Data*/
    private var mUserPatchMainDataNewResponse:MutableLiveData<ApiState<UserPatchMainDataNew>> = MutableLiveData()

    /*New Jus pay load response*/

    internal var mJusPayloadMainDataResponse:MutableLiveData<ApiState<JusPayloadMainData>> = MutableLiveData()

    /**
     * Filled by getJusPayInitTran; productMallJusPayInitTran holds the same response type for the
     * mall flow.
     */
    internal var mJuspayTranMainData:MutableLiveData<ApiState<GetJuspayInitTranSellResponse>> = MutableLiveData()

    /* Order summary new data object*/
    internal var mOrderSummaryV2MainResponse: MutableLiveData<ApiState<OrderSummaryV2MainResponse>> = MutableLiveData()

    /**
     * Filled by setDeliverSelected and returned unchanged by getDeliverAddressResponse.
     */
    internal var deliverAddressResponse:MutableLiveData<ApiState<DeliverAddressResponse>> = MutableLiveData()

    /**
     * Private; other classes reach it only through getGetRingSizeResponse, and getRingSize fills
     * it.
     */
    private var getRingSizeResponse:MutableLiveData<ApiState<GetRingSizeResponse>> = MutableLiveData()

    /**
     * Filled by getAddressMasterDataLookup for a given pin code.
     */
    internal var pinCodeResponse:MutableLiveData<ApiState<PinCodeResponse>> = MutableLiveData()

    /**
     * Same type as mProductDetailsResponse but a separate object, so an order summary from
     * getProductItemSummaryFromMyOrder does not reach observers of the checkout summary.
     */
    val orderProductDetailsResponse = MutableLiveData<ApiState<ProductDetailsResponse>>()

    /**
     * Filled by getProductFaq; it is a different field from productFaqResponse, which holds
     * per-product FAQ.
     */
    val mProductFaqResponse = MutableLiveData<ApiState<SessionFaqResponse>>()

    /**
     * Filled by getYogiMallHomePageDetail and returned by getProductMallResponse.
     */
    internal var productMallResponse: MutableLiveData<ApiState<ProductMallResponse>> = MutableLiveData()

    /**
     * Filled by getYogiMallListingPageDetail.
     */
    val productListResponse = MutableLiveData<ApiState<ProductListResponse>>()

    /**
     * Filled by getProductFAQDetailsSummary for one productItemId.
     */
    val productFaqResponse = MutableLiveData<ApiState<ProductFaqResponse>>()

    /**
     * Shared by yogiMallProductItemSummaryOrder and yogiMallShoppingItemSummaryByProductId, so
     * whichever call finishes last sets the value.
     */
    val productMallDetailResponse = MutableLiveData<ApiState<ProductMallDetailResponse>>()

    /**
     * Filled by aYMallCartUpdateSingleQuantity.
     */
    val productMallUpdateSingle = MutableLiveData<ApiState<ProductUpdateSingleResponse>>()


    /**
     * Filled by aYMallCartAddNewProduct; mAddCartProduct has the same type but gets the user-side
     * cart add.
     */
    var addCartResponse : MutableLiveData<ApiState<AddCartResponse>> = MutableLiveData()

    /**
     * Filled by aYMallCartRemoveProduct.
     */
    val removeCartResponse = MutableLiveData<ApiState<RemoveCartResponse>>()

    /**
     * Filled by aYMallExpressCartRemoveProduct.
     */
    var removeExpressCartResponse : MutableLiveData<ApiState<RemoveExpressResponse>> = MutableLiveData()

    /**
     * Filled by yogiMallUserCartDataSummary.
     */
    val productMallCartData = MutableLiveData<ApiState<ProductMallCartResponse>>()

    /**
     * Filled by aYMallExpressCartAddNewProduct.
     */
    var addExpressProduct : MutableLiveData<ApiState<AddExpressProductResponse>> = MutableLiveData()

    /**
     * Filled by yogiMallExpressCartDataSummary and returned by getExpressCartResponse.
     */
    internal var expressCartResponse:MutableLiveData<ApiState<ExpressCartProductResponse>> = MutableLiveData()

    /**
     * Filled by aYMallExpressCartUpdateSingleQuantity and returned by getExpressUpdateResponse.
     */
    internal var expressUpdateResponse:MutableLiveData<ApiState<ExpressUpdateResponse>> = MutableLiveData()

    /**
     * Filled by getJusPayInitTranAYMall.
     */
    val productMallJusPayInitTran = MutableLiveData<ApiState<GetJuspayInitTranSellResponse>>()

    /**
     * Filled by getAddressUserLoginInfo.
     */
    internal var userInfoResponse:MutableLiveData<ApiState<UserInfoResponse>> = MutableLiveData()

    /**
     * Filled by userProductNotifyMe.
     */
    internal var notifyProductResponse:MutableLiveData<ApiState<NotifyProductResponse>> = MutableLiveData()

    /**
     * Filled by addWishListItem.
     */
    var wishListResponse : MutableLiveData<ApiState<WishListResponse>> = MutableLiveData()

    /**
     * Filled by removeWishlistItem.
     */
    val removeWishListResponse = MutableLiveData<ApiState<WishListResponse>>()

    /**
     * Filled by removeStockOutWishlistItem.
     */
    val removeStockOutListResponse = MutableLiveData<ApiState<WishListResponse>>()

    /**
     * Filled by removeAllWishListItem, which calls the same removeStockOutListItem endpoint that
     * removeStockOutWishlistItem uses.
     */
    val removeAllStockOutListResponse = MutableLiveData<ApiState<WishListResponse>>()

    /**
     * Filled by yogiMallProductWishlistItems.
     */
    val productWishListResponse = MutableLiveData<ApiState<ProductWishListResponse>>()

    /**
     * Filled by saveProductReview.
     */
    var addProductReview: MutableLiveData<ApiState<SubmitRatingResponse>> = MutableLiveData()

    /**
     * Filled by productRatingSummary, one page per call.
     */
    val productReviewResponse = MutableLiveData<ApiState<ProductReviewResponse>>()

    /**
     * Filled by getProductSortFilterLookup.
     */
    val sortFilterOptionResponse = MutableLiveData<ApiState<SortFilterOptionResponse>>()

    /**
     * Filled by getEligibleCouponCodesForUser.
     */
    internal var mallCouponResponse:MutableLiveData<ApiState<MallCouponResponse>> = MutableLiveData()

    /**
     * Gets couponCodeEligibilityForUser results only when offerName is null or empty.
     */
    var mallApplyCouponResponse: MutableLiveData<ApiState<MallApplyCouponResponse>> = MutableLiveData()

    /**
     * Gets couponCodeEligibilityForUser results only when offerName has text.
     */
    var mallApplyCodeCouponResponse: MutableLiveData<ApiState<MallApplyCouponResponse>> = MutableLiveData()

    /**
     * Filled by removeAppliedCouponCodeOnShoppingCart.
     */
    val removeMallCouponResponse = MutableLiveData<ApiState<RemoveMallCouponResponse>>()

    // region Added Cart

    fun aYMallCartAddNewProduct(
        mAuthentication: String,
        acceptedLanguage: String,
        jsonObject: JsonObject,
    ) {
        // Sends the mall-cart add on Dispatchers.IO inside viewModelScope; if the ViewModel is
        // cleared first, the cancellation is caught like any other exception and nothing is
        // posted.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The remote call finishes before postValue runs, so each completed call posts
                // exactly one ApiState; jsonObject is the whole request body and is passed as
                // given.
                addCartResponse.postValue(ApiErrorMapper.toApiState(mainRepository.mRemote.aYMallCartAddNewProduct(mAuthentication, acceptedLanguage, jsonObject)))

            } catch (e: Exception) {
                // failures are ignored and nothing is posted
            }
        }
    }

    /**
     * Mall-cart removal; its result goes to removeCartResponse, not to mRemoveCartResponse, which
     * userSideShoppingCartRemoveProduct fills.
     */
    fun aYMallCartRemoveProduct(
        mAuthentication: String,
        acceptedLanguage: String,
        jsonObject: JsonObject,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                removeCartResponse.postValue(ApiErrorMapper.toApiState(mainRepository.mRemote.aYMallCartRemoveProduct(mAuthentication, acceptedLanguage, jsonObject)))

            } catch (e: Exception) {
                // failures are ignored and nothing is posted
            }
        }
    }

    /**
     * jsonObject is the only request body parameter, so any item or quantity data has to come
     * inside it; the result goes to productMallUpdateSingle.
     */
    fun aYMallCartUpdateSingleQuantity(
        mAuthentication: String,
        acceptedLanguage: String,
        jsonObject: JsonObject,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                productMallUpdateSingle.postValue(ApiErrorMapper.toApiState(mainRepository.mRemote.aYMallCartUpdateSingleQuantity(mAuthentication, acceptedLanguage, jsonObject)))

            } catch (e: Exception) {
                // failures are ignored and nothing is posted
            }
        }
    }

    /**
     * Express-cart counterpart of aYMallCartAddNewProduct: every parameter is nullable and passed
     * on as is, and the response goes through ApiErrorMapper.fromResponse instead of toApiState.
     */
    fun aYMallExpressCartAddNewProduct(mAuthentication: String?, acceptedLanguage: String?, jsonObject: JsonObject?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.aYMallExpressCartAddNewProduct(mAuthentication, acceptedLanguage, jsonObject)
                addExpressProduct.postValue(ApiErrorMapper.fromResponse(response))
            } catch (e: Exception) {
                // Failed requests are ignored.
            }
        }
    }

    /**
     * Express-cart removal; if the call throws, removeExpressCartResponse keeps its earlier value.
     */
    fun aYMallExpressCartRemoveProduct(mAuthentication: String?, acceptedLanguage: String?, jsonObject: JsonObject?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.aYMallExpressCartRemoveProduct(mAuthentication, acceptedLanguage, jsonObject)
                removeExpressCartResponse.postValue(ApiErrorMapper.fromResponse(response))
            } catch (e: Exception) {
                // Failed requests are ignored.
            }
        }
    }

    /**
     * Posts to expressUpdateResponse, the same object getExpressUpdateResponse returns, so
     * observers registered through either see each update.
     */
    fun aYMallExpressCartUpdateSingleQuantity(mAuthentication: String?, acceptedLanguage: String?, jsonObject: JsonObject?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.aYMallExpressCartUpdateSingleQuantity(mAuthentication, acceptedLanguage, jsonObject)
                expressUpdateResponse.postValue(ApiErrorMapper.fromResponse(response))
            } catch (e: Exception) {
                // Failed requests are ignored.
            }
        }
    }

    /**
     * Wish-list add; removals post to removeWishListResponse instead, so observers of
     * wishListResponse get only add results from this class.
     */
    fun addWishListItem(mAuthentication: String?, acceptedLanguage: String?, jsonObject: JsonObject?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.addWishListItem(mAuthentication, acceptedLanguage, jsonObject)
                wishListResponse.postValue(ApiErrorMapper.fromResponse(response))
            } catch (e: Exception) {
                // Failed requests are ignored.
            }
        }
    }

    /**
     * Loads a single shipping address; a null shippingAddressId is passed to the remote call
     * unchanged.
     */
    fun addressDetails(authorization: String, acceptedLanguage: String, shippingAddressId: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.addressDetails(authorization, acceptedLanguage, shippingAddressId)
                mAddressDetailsResponse.postValue(ApiErrorMapper.fromResponse(response))
            } catch (e: Exception) {
                // An exception becomes an ApiState.Error carrying its localized message.
                mAddressDetailsResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }

    /**
     * Checks one coupon against the shopping or express cart; offerName decides which of the two
     * coupon fields gets the answer.
     */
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
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // platform is named while the arguments around it are positional, which Kotlin
                // accepts only while the name matches its position, so reordering the remote
                // method's parameters would break this call.
                val response: Response<MallApplyCouponResponse> =
                    mainRepository.mRemote.couponCodeEligibilityForUser(
                        mAuthentication, acceptedLanguage, productOfferCampaignId, offerName, shoppingCartId, expressCartId, platform =
                            platform, countryId, installedVersionCode
                    )
                // Example: offerName "" or null posts to mallApplyCouponResponse, and offerName
                // "SAVE10" posts to mallApplyCodeCouponResponse; the request is the same either
                // way.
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


    fun getAddressMasterDataLookup(
        mAuthentication: String,
        acceptedLanguage: String,
        pinCode: String
    ) {

        // Resolves address data for pinCode; the catch posts nothing, so on failure
        // pinCodeResponse keeps whatever was there before.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    mainRepository.mRemote.getAddressMasterDataLookup(
                        mAuthentication,
                        acceptedLanguage,
                        pinCode
                    )

                pinCodeResponse.postValue(
                    ApiErrorMapper.toApiState(
                        response
                    )
                )

            } catch (e: Exception) {
            }

        }

    }

    fun getAddressUserLoginInfo(mAuthentication: String?, acceptedLanguage: String?) {

        // Fetches the login-info record used to fill address forms and posts it to
        // userInfoResponse; failures post nothing.
        viewModelScope.launch(Dispatchers.IO) {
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

    fun getAstrologerUpSellProductDetailsUser(
        authorization: String,
        acceptedLanguage: String,
        astrologerUpSellId: Int?,
        languageId: String?,
        ) {
        // Requests the upsell product details for astrologerUpSellId in languageId and posts them
        // to mRemedyCartResponse.
        viewModelScope.launch(Dispatchers.IO) {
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
        // Loads the country list for shipping addresses; countryId may be null and is forwarded
        // unchanged.
        viewModelScope.launch(Dispatchers.IO) {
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
     * Returns the live field itself, not a copy, so callers can observe it and also post to it.
     */
    fun getDeliverAddressResponse(): MutableLiveData<ApiState<DeliverAddressResponse>> {
        return deliverAddressResponse
    }

    fun getEligibleCouponCodesForUser(
        mAuthentication: String?,
        acceptedLanguage: String?,
        platform: String?,
        countryId:String?,
        installedVersionCode:String?,
        shoppingCartId: Int?,
        expressCartId: Int?,
    ) {

        // Both cart ids go along so the coupon list can cover the shopping cart, the express cart,
        // or both; the answer lands in mallCouponResponse.
        viewModelScope.launch(Dispatchers.IO) {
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

    /**
     * Returns the same object yogiMallExpressCartDataSummary posts to.
     */
    fun getExpressCartResponse(): MutableLiveData<ApiState<ExpressCartProductResponse>> {
        return expressCartResponse
    }

    /**
     * Returns the same object aYMallExpressCartUpdateSingleQuantity posts to.
     */
    fun getExpressUpdateResponse(): MutableLiveData<ApiState<ExpressUpdateResponse>> {
        return expressUpdateResponse
    }

    /**
     * The only way outside code reaches the private ring-size field.
     */
    fun getGetRingSizeResponse(): MutableLiveData<ApiState<GetRingSizeResponse>> {
        return getRingSizeResponse
    }

    /**
     * The caller passes the request first and the token second, but the remote call takes the
     * token first; the result goes to mJuspayTranMainData.
     */
    fun getJusPayInitTran(mJusPayInitRequest: JusPayInitRequest?, mAuthentication: String) {
        viewModelScope.launch(Dispatchers.IO) {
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

/**
 * Mall form of getJusPayInitTran: it also sends acceptedLanguage, maps with
 * ApiErrorMapper.apiOutput, and posts to productMallJusPayInitTran.
 */
fun getJusPayInitTranAYMall(mAuthentication: String?, acceptedLanguage: String?, productMallInitRequest: ProductMallInitRequest?)
    {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = mainRepository.mRemote.getJusPayInitTranAYMall(mAuthentication, acceptedLanguage, productMallInitRequest)
                productMallJusPayInitTran.postValue(ApiErrorMapper.apiOutput(result))
            } catch (e: Exception) {
            }
        }
    }

    fun getJusPayload(mAuthentication: String) {
        viewModelScope.launch(Dispatchers.IO) {

            // The request type is the fixed string "Android" and is not taken from the caller.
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
        // pageNumber and pageSize go straight to the server; each call's page replaces the value
        // in mAstroyogiMallResponse, so any combining of pages is left to the observer.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = mainRepository.mRemote.getProductCheckOutItemSummaryForUser(
                    authorization, acceptedLanguage, astrologerUpSellId,
                    shoppingCartId, searchText, userLoginId, languageId,
                    pageNumber, pageSize
                )

                mAstroyogiMallResponse.postValue(ApiErrorMapper.apiOutput(result))
            } catch (e: Exception) {
                mAstroyogiMallResponse.postValue(ApiState.Error(e.localizedMessage, null))

            }

        }
    }

    /**
     * FAQ for one productItemId, posted to productFaqResponse; getProductFaq fills the separate
     * mProductFaqResponse.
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

    /**
     * General product FAQ with no item id, posted to mProductFaqResponse as a SessionFaqResponse.
     */
    fun getProductFaq(mAuthentication:String,acceptedLanguage: String){
        viewModelScope.launch(Dispatchers.IO) {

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
        // Summary of a product from a past order, posted to orderProductDetailsResponse so that
        // the checkout field mProductDetailsResponse is left alone.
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
        // Every filter key may be null; category, campaign and slug are all sent, and the server's
        // options go to sortFilterOptionResponse.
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
        // Detail of one purchased order by productOrderDetailId, posted to orderDetailsResponse.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response=mainRepository.mRemote.getPurchaseProductOrderDetailUser(authorization,acceptedLanguage,productOrderDetailId)
                orderDetailsResponse.postValue(ApiErrorMapper.toApiState(response))

            }catch (e: Exception){
                ApiState.Error(e.localizedMessage,null)

            }
        }
    }

    fun getPurchasedProductOrdersUser(authorization: String,
                                        acceptedLanguage: String,userLoginId:Int,
                                        orderStatusId: Int?,
                                        pageNumber: Int,
                                        pageSize: Int) {

        // Paged order history, optionally narrowed by orderStatusId; a null status is sent as
        // null.
        viewModelScope.launch(Dispatchers.IO) {
            // If this call throws, productHistoryResponse gets an ApiState.Error.
            try {
                val response=mainRepository.mRemote.getPurchasedProductOrdersUser(authorization,acceptedLanguage,userLoginId,
                    orderStatusId,pageNumber,pageSize)
                productHistoryResponse.postValue(ApiErrorMapper.toApiState(response))

            }catch (e: Exception){
                productHistoryResponse.postValue(ApiState.Error(e.localizedMessage,null))

            }
        }
    }

    //endregion


    fun getMSaveUpdateAddressResponse(): MutableLiveData<ApiState<SaveUpdateAddressResponse>> =
        mSaveUpdateAddressResponse

    /**
     * Returns the field getSavedAddressList fills.
     */
    fun getMUserSavedAddressResponse(): MutableLiveData<ApiState<UserSavedAddressResponse>> =
        mUserSavedAddressResponse

    /**
     * Returns the field getStateCountryWise fills.
     */
    fun getMStateCodeResponse(): MutableLiveData<ApiState<StateCodeResponse>> =
        mStateCodeResponse

    /**
     * Returns the field getUserRechargeOrderSummary fills.
     */
    fun getMOrderSummaryV2MainResponse(): MutableLiveData<ApiState<OrderSummaryV2MainResponse>> =
        mOrderSummaryV2MainResponse

    /**
     * Returns the field getYogiMallHomePageDetail fills.
     */
    fun getProductMallResponse(): MutableLiveData<ApiState<ProductMallResponse>> = productMallResponse

    //endregion

    fun getRingSize(mAuthentication: String, acceptedLanguage: String, ringSizeValue: Double) {
        // Sends ringSizeValue as a Double and posts the server's match to the private
        // getRingSizeResponse.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.getRingSize(
                    mAuthentication,
                    acceptedLanguage,
                    ringSizeValue
                )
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
        // jsonObject carries the address to save or update; an exception posts an Error, so the
        // form gets an outcome either way.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    mainRepository.mRemote.saveAndUpdateShippingAddressDetail(authorization, acceptedLanguage, jsonObject)
                mSaveUpdateAddressResponse.postValue(ApiErrorMapper.toApiState(response))
            } catch (e: Exception) {
                mSaveUpdateAddressResponse.postValue(ApiState.Error(e.localizedMessage, null))

            }

        }
    }

    fun getSavedAddressList(authorization: String, acceptedLanguage: String, userLoginId: Int?) {
        // Lists the saved shipping addresses for userLoginId; an exception posts an Error instead
        // of leaving the list unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    mainRepository.mRemote.userShippingAddressSummary(authorization, acceptedLanguage, userLoginId)
                mUserSavedAddressResponse.postValue(ApiErrorMapper.toApiState(response))
            } catch (e: Exception) {
                mUserSavedAddressResponse.postValue(ApiState.Error(e.localizedMessage, null))

            }

        }
    }

    fun getStateCountryWise(authorization: String, acceptedLanguage: String, countryId: String?) {
        // Loads the states or provinces for countryId into mStateCodeResponse.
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

    fun getUserRechargeOrderSummary(mOrderId: String?, mAuthentication: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // As in getJusPayInitTran, the caller gives the order id first while the remote call
            // takes the token first.
            try {
                val response =
                mainRepository.mRemote.getUserRechargeOrderSummary(mAuthentication, mOrderId)
                mOrderSummaryV2MainResponse.postValue(ApiErrorMapper.toApiState(response))
            } catch (e: Exception) {

            }


        }
    }

    fun getYogiMallHomePageDetail(
        mAuthentication: String?,
        acceptedLanguage: String?,
        platform: String?,
        languageId: String?,
        countryId: String?
    ) {

        // Home-page data for the platform, language and country, posted to productMallResponse.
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
        // Listing page with 18 inputs covering the cart, category, campaign, current item, search,
        // paging, sort, filter, price range and slug, all forwarded unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // ResponseHandler is an import alias of ApiErrorMapper, so this is
                // ApiErrorMapper.handleResponse.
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
        // Checkout summary for one product and mapping, optionally tied to an upsell and a cart;
        // the result goes to mProductDetailsResponse.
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

    fun productRatingSummary(
        mAuthentication: String?, acceptedLanguage: String?, productItemId: Int?, countryId: String?, pageNumber: Int, pageSize: Int
    ) {
        // One page of reviews for productItemId; each call replaces the previous page in
        // productReviewResponse.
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
     * Uses the same removeStockOutListItem endpoint as removeStockOutWishlistItem; in this class
     * the two methods differ only in the field they post to, and jsonObject decides what is
     * removed.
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

    fun removeAppliedCouponCodeOnShoppingCart(
        mAuthentication: String?,
        acceptedLanguage: String?,
        shoppingCartId: Int?,
        expressCartId: Int?,
        platform: String?,
        countryId: String?,
        installedVersionCode: String?
    ) {
        // Removes the applied coupon from the shopping or express cart and posts the result to
        // removeMallCouponResponse.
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

    fun removeStockOutWishlistItem(
        mAuthentication: String?, acceptedLanguage: String?,
        jsonObject: JsonObject?
    ) {
        // Launched on the scope InstabugReporter.scopeOf gives for this field and this ViewModel,
        // instead of viewModelScope.
        InstabugReporter.scopeOf(removeStockOutListResponse, this).launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.removeStockOutListItem(
                    mAuthentication,
                    acceptedLanguage,
                    jsonObject
                )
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
        // Same scope pattern as removeStockOutWishlistItem, keyed on removeWishListResponse.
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
        // Submits a product review from jsonObject on the InstabugReporter scope keyed on
        // addProductReview.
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

    fun setDeliverSelected(
        authorization: String,
        acceptedLanguage: String,
        shippingAddressId: Int
    ) {
        // Marks shippingAddressId as the delivery address; unlike the other methods on this scope,
        // a failure here posts an Error.
        InstabugReporter.scopeOf(deliverAddressResponse, this).launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.setDeliverSelected(authorization, acceptedLanguage, shippingAddressId)
                // A response is posted here; an exception thrown by the call posts an Error.
                deliverAddressResponse.postValue(ApiErrorMapper.mapResponse(response))
            } catch (ex: Exception) {
                deliverAddressResponse.postValue(ApiState.Error(ex.localizedMessage, null))
            }
        }

    }

    /**
     * Sets shippingAddressId as the default for userLoginId; both ids are nullable and forwarded
     * as given.
     */
    fun updateDefaultAddress(authorization: String, acceptedLanguage: String, shippingAddressId: Int?, userLoginId: Int?){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.updateDefaultAddress(authorization, acceptedLanguage, shippingAddressId, userLoginId)

                // The explicit type argument pins the mapped ApiState to UpdateDefaultResponse.
                val loginResponse = ApiErrorMapper.toApiState<UpdateDefaultResponse>(response)

                mUpdateDefaultResponse.postValue(loginResponse)
            } catch (e: Exception) {
                mUpdateDefaultResponse.postValue(ApiState.Error(e.localizedMessage))
            }
        }

    }

    fun updateDeliveryAddressInstruction(authorization: String, acceptedLanguage: String, jsonObject: JsonObject?){
        // Updates the delivery instruction held in jsonObject; failures post an Error with the
        // message only.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.updateDeliveryInstruction(authorization,acceptedLanguage,jsonObject)
                val loginResponse = ApiErrorMapper.toApiState<DeliveryInstructionResponse>(response)

                mDeliveryInstructionResponse.postValue(loginResponse)
            }catch (e: Exception){
                mDeliveryInstructionResponse.postValue(ApiState.Error(e.localizedMessage))
            }
        }
    }

    fun updateFeatureValueUpSellRequest(authorization:String, acceptedLanguage:String, jsonObject:JsonObject?) {
        // Runs on Dispatchers.Main instead of IO; postValue is still used, so the value reaches
        // observers on a later main-thread pass, not at once.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val response = mainRepository.mRemote.updateFeatureValueUpSellRequest(authorization,acceptedLanguage,jsonObject)
                updateItemSizeResponse.postValue(ApiErrorMapper.mapResponse(response))
            }catch (e: Exception){
                updateItemSizeResponse.postValue(ApiState.Error(e.localizedMessage,null))
            }

        }
    }

    fun userPatchDetail(firstName:String?, emailAddress:String?
                        , gender:String?, date:String?, isTimeAccurate:Boolean, googlePlaceId:String?, mAuthentication:String) {
        // Sends the profile fields in a different order than the method takes them, with the token
        // first; isTimeAccurate is the only parameter that cannot be null.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val response = mainRepository.mRemote.userPatchDetail(mAuthentication,firstName,emailAddress,gender,date,isTimeAccurate,googlePlaceId)
                mUserPatchMainDataNewResponse.postValue(ApiErrorMapper.mapResponse(response))
            }catch (e: Exception){
                mUserPatchMainDataNewResponse.postValue(ApiState.Error(e.localizedMessage,null))
            }

        }
    }

    fun userProductNotifyMe(mAuthentication: String?, acceptedLanguage: String?, jsonObject: JsonObject?) {
        // Registers a back-in-stock notification from jsonObject; failures are swallowed, so
        // notifyProductResponse may keep a stale value.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val response = mainRepository.mRemote.userProductNotifyMe(mAuthentication,acceptedLanguage,jsonObject)
                notifyProductResponse.postValue(ApiErrorMapper.mapResponse(response))
            }catch (e: Exception){
                // failures of this request are not reported
            }



        }
    }

    fun userShoppingCartUpdateSingleQuantity(authorization: String, acceptedLanguage: String, jsonObject: JsonObject?) {
        // Changes one item's quantity in the user-side cart; an exception posts an Error.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val response = mainRepository.mRemote.userShoppingCartUpdateSingleQuantity(authorization,acceptedLanguage,jsonObject)
                mUpdateSingleCartQuantityResponse.postValue(ApiErrorMapper.mapResponse(response))
            }catch (e: Exception){
                mUpdateSingleCartQuantityResponse.postValue(ApiState.Error(e.localizedMessage,null))
            }

        }
    }

    fun userSideShoppingCartAddNewProduct(authorization: String,acceptedLanguage: String, jsonObject: JsonObject?) {
        // User-side cart add, posted to mAddCartProduct; an exception posts an Error there too.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val response = mainRepository.mRemote.userSideShoppingCartAddNewProduct(authorization,acceptedLanguage,jsonObject)
                mAddCartProduct.postValue(ApiErrorMapper.mapResponse(response))
            }catch (e: Exception){
                mAddCartProduct.postValue(ApiState.Error(e.localizedMessage,null))
            }


        }
    }

    fun userSideShoppingCartRemoveProduct(authorization: String,acceptedLanguage:String, jsonObject: JsonObject?) {
        // User-side cart removal, posted to mRemoveCartResponse, with an Error on exception.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val response = mainRepository.mRemote.userSideShoppingCartRemoveProduct(authorization,acceptedLanguage, jsonObject)
                mRemoveCartResponse.postValue(ApiErrorMapper.mapResponse(response))
            }catch (e: Exception){
                mRemoveCartResponse.postValue(ApiState.Error(e.localizedMessage,null))
            }


        }
    }

    fun userSideShoppingCartUpdateProductQuantity(
        authorization: String,
        acceptedLanguage: String,
        jsonObject: JsonObject?
    )
    {
        // Unlike the single-item update just above, this runs on IO and maps with toApiState,
        // posting to mUpdateCartQuantityResponse.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.userSideShoppingCartUpdateProductQuantity(authorization,acceptedLanguage,jsonObject)
                mUpdateCartQuantityResponse.postValue(ApiErrorMapper.toApiState(response))
            } catch (e: Exception) {
               ApiState.Error(e.localizedMessage, null)
            }
        }

    }

    fun yogiMallExpressCartDataSummary(mAuthentication:String?, acceptedLanguage:String?,expressCartId:Int?,countryId:String?){
        // Express-cart summary for expressCartId and countryId, posted to expressCartResponse.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.yogiMallExpressCartDataSummary(mAuthentication,acceptedLanguage,expressCartId,countryId)
                expressCartResponse.postValue(ApiErrorMapper.toApiState(response))
            } catch (e: Exception) {
                null
            }
        }

    }

    fun yogiMallProductItemSummaryOrder(mAuthentication:String?, acceptedLanguage:String?,productOrderDetailId:Int?,languageId:String?,countryId:String?)
    {
        // Writes to productMallDetailResponse, the same field as
        // yogiMallShoppingItemSummaryByProductId, so when both run the later response overwrites
        // the earlier one.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.yogiMallProductItemSummaryOrder(mAuthentication,acceptedLanguage,productOrderDetailId,languageId,countryId)
                productMallDetailResponse.postValue(ApiErrorMapper.toApiState(response))
            } catch (e: Exception) {
                null
            }
        }

    }

    fun yogiMallProductWishlistItems(mAuthentication:String?, acceptedLanguage:String?,jsonObject:JsonObject?){
        // Fetches wishlist items using the filter in jsonObject and posts them to
        // productWishListResponse.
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
        // Product detail by item id, unit mapping or slug, posted to the shared
        // productMallDetailResponse.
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
        // Summary of the regular cart for shoppingCartId and countryId, posted to
        // productMallCartData.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.yogiMallUserCartDataSummary(mAuthentication,acceptedLanguage,shoppingCartId,countryId)
                productMallCartData.postValue(ApiErrorMapper.toApiState(response))
            } catch (e: Exception) {
                null
            }
        }

    }

    // endregion
}
