/*
 * Declares the Retrofit service for the shop screens: category sort/filter lookups, paged product
 * listings, product detail, ratings, FAQs, wishlist, three kinds of cart (mall shopping cart,
 * express cart and user-side cart), coupons, shipping addresses and order history. Every method is
 * a suspend function that returns a Retrofit Response, so a non-2xx reply does not throw; the
 * caller must check isSuccessful and handle a body that may be null. Each call takes the
 * Authorization token first and a language value for the Accept-Language header second, and a null
 * in either simply leaves that header off. Reads use GET with query parameters. Most writes POST a
 * Gson JsonObject that the caller assembles, so the field names in those bodies are set only by
 * the calling code.
 */
package com.telvavia.phone.advice.main.network

import com.google.gson.JsonObject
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
import com.telvavia.phone.advice.session_booking.model.session_faq.SessionFaqResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime from these annotations. Every path starts with a
 * slash, so it resolves from the host root of the base URL and drops any path the base URL
 * carries.
 */
interface ProductBookingInterface {
    /**
     * Fetches the sort and filter options for a listing. A null query argument is left out of the
     * URL rather than sent empty, so the server sees only the ids actually given.
     */
    @GET("/api/ProductLookUp/GetProductSortFilterLookup")
    suspend fun getProductSortFilterLookup(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") language: String?,
        @Query("LanguageId") LanguageId: String?,
        @Query("CountryId") CountryId: String?,
        @Query("ProductCategoryId") ProductCategoryId: Int?,
        @Query("ProductCampaignId") ProductCampaignId: Int?,
        @Query("Slug") Slug: String?
    ): Response<SortFilterOptionResponse>

    /**
     * Paged product listing. ProductFilterIds goes as one string, so the caller must join several
     * ids itself. MinPrice and MaxPrice are written with Double.toString, so 499.0 is sent as
     * "499.0".
     */
    @GET("/api/AYShoppingMall/YogiMallListingPageDetail")
    suspend fun yogiMallListingPageDetail(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") language: String?,
        @Query("ShoppingCartId") ShoppingCartId: Int?,
        @Query("ProductCampaignId") ProductCampaignId: Int?,
        @Query("ProductCategoryId") ProductCategoryId:Int?,
        @Query("CurrentProductItemId") CurrentProductItemId:Int?,
        @Query("CurrentProductItemUnitMappingId") CurrentProductItemUnitMappingId:Int?,
        @Query("ProductName") ProductName:String?,
        @Query("Platform") Platform: String?,
        @Query("LanguageId") LanguageId: String?,
        @Query("CountryId") CountryId:String?,
        @Query("PageNumber") PageNumber:Int?,
        @Query("PageSize") PageSize: Int?,
        @Query("ProductSort") ProductSort: String?,
         @Query("ProductFilterIds") ProductFilterIds: String?,
        @Query("MinPrice") MinPrice: Double?,
        @Query("MaxPrice") MaxPrice: Double?,
        @Query("Slug") slug:String?
    ): Response<ProductListResponse>

    /**
     * Detail for one product variant, chosen by the pair ProductItemId and
     * ProductItemUnitMappingId. It shares ProductMallDetailResponse with
     * yogiMallProductItemSummaryOrder, so a change to that type affects both calls.
     */
    @GET("/api/AYShoppingMall/YogiMallShoppingItemSummaryByProductId")
    suspend fun yogiMallShoppingItemSummaryByProductId(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") language: String?,
        @Query("ProductItemId") ProductItemId:Int?,
        @Query("ProductItemUnitMappingId") ProductItemUnitMappingId: Int?,
        @Query("CountryId") CountryId: String?,
        @Query("LanguageId") LanguageId: String?,
        @Query("Slug") Slug: String?
    ): Response<ProductMallDetailResponse>

    /**
     * Home page data, keyed only by Platform, LanguageId and CountryId; unlike the listing call,
     * it takes no paging or cart id.
     */
    @GET("/api/AYShoppingMall/YogiMallHomePageDetail")
    suspend fun yogiMallHomePageDetail(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") language: String?,
        @Query("Platform") Platform:String?,
        @Query("LanguageId") LanguageId:String?,
        @Query("CountryId") CountryId: String?
    ): Response<ProductMallResponse>

    /**
     * Checkout item summary for a user. The parameter named Slug fills the Accept-language header;
     * HTTP header names are case-insensitive, so this spelling reaches the same header as
     * Accept-Language elsewhere.
     */
    @GET("/api/AYShoppingMall/GetProductCheckOutItemSummaryForUser")
    suspend fun getProductCheckOutItemSummaryForUser(
        @Header("Authorization") authToken:String?,
        @Header("Accept-language") Slug: String?,
        @Query("AstrologerUpSellId") AstrologerUpSellId: Int?,
        @Query("ShoppingCartId") ShoppingCartId: Int?,
        @Query("SearchString") SearchString: String?,
        @Query("UserLoginId") UserLoginId: Int?,
        @Query("LanguageId") LanguageId: String?,
        @Query("PageNumber") PageNumber: Int?,
        @Query("PageSize") PageSize: Int?
    ): Response<AstroyogiMallResponse>

    /**
     * Checkout summary for one product. Its item id is sent under the lowercase key productItemId,
     * unlike ProductItemId in other calls, and changing the case changes what goes out in the URL.
     */
    @GET("/api/AYShoppingMall/ProductShoppingCartCheckOutSummaryByProductId")
    suspend fun productItemCheckOutSummaryByProductId(
        @Header("Authorization") authToken:String?,
        @Header("Accept-language") Slug: String?,
        @Query("AstrologerUpSellId") AstrologerUpSellId: Int?,
        @Query("ShoppingCartId") ShoppingCartId: Int?,
        @Query("productItemId") productItemId: Int?,
        @Query("ProductItemUnitMappingId") ProductItemUnitMappingId: Int?,
        @Query("LanguageId") LanguageId: String?,
        @Query("CountryId") CountryId: String?
    ): Response<ProductDetailsResponse>

    /**
     * Product detail reached from an order, keyed by ProductOrderDetailId. It returns
     * ProductDetailsResponse, the same type as productItemCheckOutSummaryByProductId.
     */
    @GET("/api/AYShoppingMall/ProductItemSummaryFromMyOrder")
    suspend fun productItemSummaryFromMyOrder(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") language: String?,
        @Query("ProductOrderDetailId") ProductOrderDetailId:Int?,
        @Query("LanguageId") LanguageId: String?,
        @Query("CountryId") CountryId: String?,

        ): Response<ProductDetailsResponse>

    /**
     * Uses the same order key as productItemSummaryFromMyOrder but a different endpoint and
     * response type, so the two calls are not interchangeable.
     */
    @GET("/api/AYShoppingMall/YogiMallProductItemSummaryFromMyOrder")
    suspend fun yogiMallProductItemSummaryOrder(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") language: String?,
        @Query("ProductOrderDetailId") ProductOrderDetailId:Int?,
        @Query("LanguageId") LanguageId: String?,
        @Query("CountryId") CountryId: String?

        ): Response<ProductMallDetailResponse>

    @POST("/api/ProductAdvFeature/YogiMallProductWishlistItems")
    suspend fun yogiMallProductWishlistItems(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") language: String?,
        @Body jsonObject: JsonObject?
    ): Response<ProductWishListResponse>

    /**
     * Saves a product review. The whole review travels in the caller's JsonObject, which the Gson
     * converter serializes as it stands.
     */
    @POST("/api/ProductAdvFeature/SaveProductReview")
    suspend fun saveProductReview(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") language: String?,
        @Body jsonObject:JsonObject?
    ): Response<SubmitRatingResponse>

    /**
     * Adds a wishlist entry. removeWishlistItem returns the same WishListResponse, so both results
     * can be handled the same way.
     */
    @POST("/api/ProductAdvFeature/AddWishListItem")
    suspend fun addWishListItem(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") language: String?,
        @Body jsonObject:JsonObject?
    ): Response<WishListResponse>

    /**
     * Paged rating summary. PageNumber and PageSize are non-null Int and are always sent, while a
     * null ProductItemId, CountryId or LanguageId is dropped from the query.
     */
    @GET("/api/ProductAdvFeature/YogiiMallProductRatingSummary")
    suspend fun productRatingSummary(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") language: String?,
        @Query("ProductItemId") ProductItemId:Int?,
        @Query("CountryId") CountryId:String?,
        @Query("LanguageId") LanguageId: String?,
        @Query("PageNumber") PageNumber: Int,
        @Query("PageSize") PageSize: Int

    ): Response<ProductReviewResponse>

    /**
     * FAQ entries for one product, filtered only by ProductItemId and LanguageId. Compare
     * userProductFAQ, which takes no product id.
     */
    @GET("/api/AYShoppingMall/ProductFAQDetailsSummary")
    suspend fun productFAQDetailsSummary(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") language: String?,
        @Query("ProductItemId") ProductItemId:Int?,
        @Query("LanguageId") LanguageId:String?
    ): Response<ProductFaqResponse>

    /**
     * Paged order history. UserLoginId, PageNumber and PageSize are always sent, while a null
     * OrderStatusId is omitted, so no status key reaches the server.
     */
    @GET("/api/AstrologerUpSellProduct/GetPurchasedProductOrdersUser")
        suspend fun getPurchasedProductOrdersUser(
        @Header("Authorization") authToken:String?,
        @Header("Accept-language") Slug: String?,
        @Query("UserLoginId") UserLoginId: Int,
        @Query("OrderStatusId") OrderStatusId: Int?,
        @Query("PageNumber") PageNumber: Int,
        @Query("PageSize") PageSize: Int
    ): Response<ProductHistoryMainResponse>

    /**
     * One order's details. The Kotlin parameter OrderDetailId is sent under the key
     * ProductOrderDetailId, so renaming the parameter does not change the request.
     */
    @GET("/api/AstrologerUpSellProduct/GetPurchaseProductOrderDetailUser")
    suspend fun getPurchaseProductOrderDetailUser(
        @Header("Authorization") authToken:String?,
        @Header("Accept-language") Slug: String?,
        @Query("ProductOrderDetailId") OrderDetailId:Int
    ): Response<OrderDetailsResponse>

    /**
     * Posts a feature value update for an up-sell request in the caller's JsonObject and parses
     * the reply as UpdateItemSizeResponse.
     */
    @POST("/api/AstrologerUpSellProduct/UpdateFeatureValueUpSellRequest")
    suspend fun updateFeatureValueUpSellRequest(
        @Header("Authorization") authToken:String?,
        @Header("Accept-language") Slug: String?,
        @Body jsonObject: JsonObject?
    ): Response<UpdateItemSizeResponse>

    /**
     * Here the parameter OrderDetailId is sent under the key AstrologerUpSellId. The reply type
     * RemedyCartResponse is shared with userSideShoppingCartUpdateProductQuantity.
     */
    @GET("/api/AstrologerUpSellProduct/GetAstrologerUpSellProductDetailsUser")
    suspend fun getAstrologerUpSellProductDetailsUser(
        @Header("Authorization") authToken:String?,
        @Header("Accept-language") Slug: String?,
        @Query("AstrologerUpSellId") OrderDetailId:Int?,
        @Query("LanguageId") LanguageId:String?
    ): Response<RemedyCartResponse>

    /**
     * Marks an address as the delivery choice through a GET. ShippingAddressId is a non-null Int,
     * so it is always in the query.
     */
    @GET("/api/ShippingAddress/SetDeliverSelected")
    suspend fun setDeliverSelected(
        @Header("Authorization") authToken:String?,
        @Header("Accept-language") Slug: String?,
        @Query("ShippingAddressId") ShippingAddressId: Int
    ): Response<DeliverAddressResponse>

    /**
     * Address lookup by pin code. PinCode is a String, so leading zeros are kept, which an Int
     * would lose.
     */
    @GET("/api/ProductLookUp/GetAddressMasterDataLookup")
    suspend fun getAddressMasterDataLookup(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") Slug: String?,
        @Query("PinCode") PinCode: String?
    ): Response<PinCodeResponse>

    /**
     * Country list for the address form. It is narrowed by CountryId when one is given, and the
     * key is left out of the query when it is null.
     */
    @GET("/api/ShippingAddress/GetCountryLookUpForShippingAddress")
    suspend fun getCountryLookUpForShippingAddress(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") Slug: String?,
        @Query("CountryId") CountryId: String?
    ): Response<CountryCodeResponse>

    /**
     * States for a country, sent under the lowercase key countryId. Other calls use CountryId, and
     * the case of a query key is part of the URL.
     */
    @GET("/api/ProductLookUp/GetStateProvinceLookUp")
    suspend fun getStateProvince(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") Slug: String?,
        @Query("countryId") CountryId:String?
    ): Response<StateCodeResponse>

    /**
     * One endpoint covers both saving a new address and updating an existing one; the interface
     * has no separate method for either.
     */
    @POST("/api/ShippingAddress/SaveAndUpdateShippingAddressDetail")
    suspend fun saveAndUpdateShippingAddressDetail(
        @Header("Authorization") authToken:String?,
        @Header("Accept-language") Slug: String?,
        @Body jsonObject: JsonObject?
    ):Response<SaveUpdateAddressResponse>

    /**
     * Saved addresses for a user. A null UserLoginId leaves the query empty, so only the headers
     * identify the user.
     */
    @GET("/api/ShippingAddress/UserShippingAddressSummary")
    suspend fun userShippingAddressSummary(
        @Header("Authorization") authToken:String?,
        @Header("Accept-language") Slug: String?,
        @Query("UserLoginId") UserLoginId: Int?
    ): Response<UserSavedAddressResponse>

    /**
     * Takes no query or body, so the request carries only the Authorization token and the language
     * header.
     */
    @GET("/api/ShippingAddress/GetAddressUserLoginInfo")
    suspend fun getAddressUserLoginInfo(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") Slug: String?,
    ): Response<UserInfoResponse>

    /**
     * One address by ShippingAddressId. A null id leaves the key out of the query entirely.
     */
    @GET("/api/ShippingAddress/GetShippingAddressDetailsByID")
    suspend fun addressDetailsResponse(
        @Header("Authorization") authToken:String?,
        @Header("Accept-language") Slug: String?,
        @Query("ShippingAddressId") ShippingAddressId: Int?
    ): Response<AddressDetailsResponse>

    @POST("/api/ShippingAddress/UpdateShippingAddressAsDefault")
    suspend fun updateDefaultAddress(
        @Header("Authorization") authToken:String?,
        @Header("Accept-language") Slug: String?,
        @Query("ShippingAddressId") ShippingAddressId: Int?,
        @Query("UserLoginId") UserLoginId:Int?
    ):Response<UpdateDefaultResponse>

    /**
     * Ring size for a measurement. mm is a non-null Double written with Double.toString, so 17.3
     * goes out as mm=17.3 and 17 as mm=17.0.
     */
    @GET("/api/UserCartManage/GetRingSize")
    suspend fun getRingSize(
        @Header("Authorization") authToken:String?,
        @Header("Accept-language") Slug: String?,
        @Query("mm") mm: Double
    ): Response<GetRingSizeResponse>

    /**
     * Coupons the user may apply. ShoppingCartId and ExpressCartId are both present so one method
     * serves either cart; passing null for the unused id leaves it out of the query.
     */
    @GET("/api/UserCartManage/GetEligibleCoupenCodesForUser")
    suspend fun getEligibleCouponCodesForUser(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") Slug: String?,
        @Query("LanguageId") LanguageId: String?,
        @Query("Platform") Platform: String?,
        @Query("CountryId") CountryId:String?,
        @Query("InstalledVersionCode") InstalledVersionCode: String?,
        @Query("ShoppingCartId") ShoppingCartId: Int?,
        @Query("ExpressCartId") ExpressCartId: Int?
    ): Response<MallCouponResponse>

    /**
     * Checks whether a coupon applies, identified by ProductOfferCampaignId and OfferName. It uses
     * the same cart pair and client fields as getEligibleCouponCodesForUser.
     */
    @GET("/api/UserCartManage/CoupenCodeEligabilityForUser")
    suspend fun couponCodeEligibilityForUser(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") Slug: String?,
        @Query("ProductOfferCampaignId") ProductOfferCampaignId: Int?,
        @Query("OfferName") OfferName: String?,
        @Query("ShoppingCartId") ShoppingCartId: Int?,
        @Query("ExpressCartId") ExpressCartId: Int?,
        @Query("LanguageId") LanguageId: String?,
        @Query("Platform") Platform: String?,
        @Query("CountryId") CountryId:String?,
        @Query("InstalledVersionCode") InstalledVersionCode: String?
    ): Response<MallApplyCouponResponse>

    /**
     * Changes one item's quantity in the mall cart. The item and the new amount are read from the
     * caller's JsonObject.
     */
    @POST("/api/UserCartManage/AYMallUserShoppingCartUpdateSingleQuantity")
    suspend fun aYMallCartUpdateSingleQuantity(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") Slug: String?,
        @Body jsonObject: JsonObject?
    ): Response<ProductUpdateSingleResponse>

    /**
     * Removes a product from the mall cart. The express cart has its own remove call,
     * aYMallExpressCartRemoveProduct, with a different response type.
     */
    @POST("/api/UserCartManage/AYMallShoppingCartRemoveProduct")
    suspend fun aYMallCartRemoveProduct(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") Slug: String?,
        @Body jsonObject: JsonObject?
    ): Response<RemoveCartResponse>

    /**
     * Adds a product to the mall cart and returns AddCartResponse, the same type that
     * userSideShoppingCartAddNewProduct uses.
     */
    @POST("/api/UserCartManage/AYMallUserShoppingCartAddNewProduct")
    suspend fun aYMallCartAddNewProduct(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") Slug: String?,
        @Body jsonObject: JsonObject?
    ): Response<AddCartResponse>

    /**
     * Clears an applied coupon through a GET. It takes the same cart pair and client fields as the
     * coupon lookup calls.
     */
    @GET("/api/UserCartManage/RemoveAppliedCoupenCodeOnShoppingCart")
    suspend fun removeAppliedCouponCodeOnShoppingCart(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") Slug: String?,
        @Query("ShoppingCartId") ShoppingCartId: Int?,
        @Query("ExpressCartId") ExpressCartId: Int?,
        @Query("LanguageId") LanguageId: String?,
        @Query("Platform") Platform: String?,
        @Query("CountryId") CountryId:String?,
        @Query("InstalledVersionCode") InstalledVersionCode: String?
    ): Response<RemoveMallCouponResponse>

    /*Express Cart Api*/

    @POST("/api/ProductAdvFeature/RemoveWishlistItem")
    suspend fun removeWishlistItem(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") Slug: String?,
        @Body jsonObject: JsonObject?
    ): Response<WishListResponse>

    /**
     * Removes a product from the express cart; it is the counterpart of aYMallCartRemoveProduct
     * for the express cart.
     */
    @POST("/api/UserCartManage/AYMallExpressCartRemoveProduct")
    suspend fun aYMallExpressCartRemoveProduct(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") Slug: String?,
        @Body jsonObject: JsonObject?
    ): Response<RemoveExpressResponse>

    /**
     * Adds a product to the express cart and returns AddExpressProductResponse rather than
     * AddCartResponse.
     */
    @POST("/api/UserCartManage/AYMallUserExpressCartAddNewProduct")
    suspend fun aYMallExpressCartAddNewProduct(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") Slug: String?,
        @Body jsonObject: JsonObject?
    ): Response<AddExpressProductResponse>

    /**
     * Updates one quantity in the express cart. The reply is ExpressUpdateResponse, not the
     * ProductUpdateSingleResponse of the mall cart call.
     */
    @POST("/api/UserCartManage/AYMallUserExpressCartUpdateSingleQuantity")
    suspend fun aYMallExpressCartUpdateSingleQuantity(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") Slug: String?,
        @Body jsonObject: JsonObject?
    ): Response<ExpressUpdateResponse>

    /**
     * Registers a notify-me request for a product; all details come from the posted JsonObject.
     */
    @POST("/api/ProductAdvFeature/UserProductNotifyMe")
    suspend fun userProductNotifyMe(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") Slug: String?,
        @Body jsonObject: JsonObject?
    ): Response<NotifyProductResponse>

    /**
     * General product FAQ with no query parameters, parsed into SessionFaqResponse from the
     * session_booking model package.
     */
    @GET("/api/ProductLookUp/UserProductFAQ")
    suspend fun userProductFAQ(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") Slug: String?,
    ): Response<SessionFaqResponse>

    /**
     * Express cart contents for ExpressCartId. The mall cart counterpart is
     * yogiMallUserCartDataSummary, which takes ShoppingCartId.
     */
    @GET("/api/AYShoppingMall/YogiMallUserExpressCartDataSummary")
    suspend fun yogiMallExpressCartDataSummary(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") Slug: String?,
        @Query("ExpressCartId") ExpressCartId: Int?,
        @Query("CountryId") CountryId:String?,
        @Query("LanguageId") LanguageId: String?,
    ):Response<ExpressCartProductResponse>

    /**
     * Saves a delivery instruction for an address. The address and the text travel in the
     * JsonObject, not in the query.
     */
    @POST("/api/ShippingAddress/UpdateDeliveryInstructionInShippingAddress")
    suspend fun updateDeliveryInstruction(
        @Header("Authorization") authToken:String?,
        @Header("Accept-language") Slug: String?,
        @Body jsonObject: JsonObject?
    ):Response<DeliveryInstructionResponse>

    /**
     * Adds a product to the user-side cart. It is a separate endpoint from
     * aYMallCartAddNewProduct, though both return AddCartResponse.
     */
    @POST("/api/UserCartManage/UserSideShoppingCartAddNewProduct")
    suspend fun userSideShoppingCartAddNewProduct(
        @Header("Authorization") authToken:String?,
        @Header("Accept-language") Slug: String?,
        @Body jsonObject: JsonObject?
    ): Response<AddCartResponse>

    /**
     * Changes a quantity in the user-side cart. The reply is RemedyCartResponse, the same type
     * that getAstrologerUpSellProductDetailsUser returns.
     */
    @POST("/api/UserCartManage/UserSideShoppingCartUpdateProductQuantity")
    suspend fun userSideShoppingCartUpdateProductQuantity(
        @Header("Authorization") authToken:String?,
        @Header("Accept-language") Slug: String?,
        @Body jsonObject: JsonObject?
    ):Response<RemedyCartResponse>

    /**
     * Removes a product from the user-side cart and returns RemoveProductResponse.
     */
    @POST("/api/UserCartManage/UserSideShoppingCartRemoveProduct")
    suspend fun userSideShoppingCartRemoveProduct(
        @Header("Authorization") authToken:String?,
        @Header("Accept-language") Slug: String?,
        @Body jsonObject: JsonObject?
    ): Response<RemoveProductResponse>

    /**
     * Single-item quantity change on a separate endpoint from
     * userSideShoppingCartUpdateProductQuantity, returning UpdateQuantityResponse.
     */
    @POST("/api/UserCartManage/UserShoppingCartUpdateSingleQuantity")
    suspend fun userShoppingCartUpdateSingleQuantity(
        @Header("Authorization") authToken:String?,
        @Header("Accept-language") Slug: String?,
        @Body jsonObject: JsonObject?
    ):Response<UpdateQuantityResponse>

    /**
     * Mall cart contents for ShoppingCartId, with CountryId and LanguageId. A null in any of them
     * leaves that key out of the query.
     */
    @GET("/api/AYShoppingMall/YogiMallUserCartDataSummary")
    suspend fun yogiMallUserCartDataSummary(
        @Header("Authorization") authToken:String?,
        @Header("Accept-Language") Slug: String?,
        @Query("ShoppingCartId") ShoppingCartId: Int?,
        @Query("CountryId") CountryId:String?,
        @Query("LanguageId") LanguageId: String?,
    ):Response<ProductMallCartResponse>
}
