/*
 * Declares the HTTP endpoints of the app's backend as a Retrofit service, from sign-in OTP and
 * onboarding through wallets, passes, live-stream queues, gifts, session booking, uploads and
 * profile updates. Retrofit builds the implementation at runtime. Each call turns its arguments
 * into a header, a query string, a form body or a serialized body, and hands back a Response that
 * the caller must check. Almost every method takes the Authorization value as its first argument
 * and sends it as a header. getAllLanguages, getAllLocations and getGeoCodeDetail are the
 * exceptions. The interface holds no state, so any order between calls is up to the callers.
 */
package com.telvavia.phone.advice.main.network

import rating.AppRatingResponse

import com.google.gson.JsonObject
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2
import com.telvavia.phone.advice.apicall.deletekundli.beandatadelete.BaseCalrolixDeleteResponse
import com.telvavia.phone.advice.apicall.geocodingapicall.geocodingdetailbean.GeoCodeMainData
import com.telvavia.phone.advice.apicall.getconsultationreview.BaseConsultationResponseModel
import com.telvavia.phone.advice.apicall.loginOtp.loginbeans.loginmsresponse
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackResponse
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.MultiQueueLeaveJoinResponse
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.newpatchdetailapibean.UserPatchMainDataNew
import com.telvavia.phone.advice.apicall.notificationsummary.notificationapibean.NotificationUpdateMainResponse
import com.telvavia.phone.advice.apicall.popularAstrologers.PopularAstrologerLeaveResponse
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.OnlyRefreshDataMain
import com.telvavia.phone.advice.apicall.updatephonenumberapicall.phonenumberbean.UpdateMobileMainBean
import com.telvavia.phone.advice.apicall.usermydetail.updateaddressbylocation.updateaddressbylocationbeandata.AddressByLocationMainData
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.GeoLocation
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetail
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetailsRequest
import com.telvavia.phone.advice.apicall.usermydetail.userpersonaldetailapi.userpersonaldatabean.UserPeronalMainData
import com.telvavia.phone.advice.apicall.usermydetail.userupdateemailid.updateemailiddatabean.EmailUpdateMainData
import com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.usermywalletv2bean.UserMyWalletV2MainData
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.models.PopularAstrologerResponse
import com.telvavia.phone.advice.epass.models.epass_card_deal.EPassCardDealsResponse
import com.telvavia.phone.advice.epass.models.epass_recharge_summary.EPassRechargeSummaryResponse
import com.telvavia.phone.advice.epass.models.epass_valid_expire_pass.EPassValidExpireResponse
import com.telvavia.phone.advice.epass.models.faq_response.FaqResponse
import com.telvavia.phone.advice.expressqueue.apicall.claimGift.Claimgiftresponse
import com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessModels.responses.CashbackListResponse
import com.telvavia.phone.advice.calrolix.apicall.kundliadbanner.beandatakundliadbanner.BaseAdBannerModel
import com.telvavia.phone.advice.liveShow.apiCall.liveShowGoLive.GoLiveStreamApiMainResponse
import com.telvavia.phone.advice.liveShow.apiCall.liveShowHome.DataItem
import com.telvavia.phone.advice.liveShow.apiCall.liveShowHome.LiveShowHomeResponse
import com.telvavia.phone.advice.liveShow.liveShowApiCall.dequeueapicall.dequeuebeandata.LiveShowDequeMainResponseData
import com.telvavia.phone.advice.liveShow.liveShowApiCall.troubleshootApiCall.TroubleShootResponse
import com.telvavia.phone.advice.liveShow.model.GiftSendValidation
import com.telvavia.phone.advice.liveShow.model.LikeStreamData
import com.telvavia.phone.advice.liveShow.model.ReportLiveStreamData
import com.telvavia.phone.advice.liveShow.model.SendGiftToAstrologerResponse
import com.telvavia.phone.advice.liveShow.model.ShowBlockedResponse
import com.telvavia.phone.advice.liveShow.model.VirtualGift
import com.telvavia.phone.advice.liveShow.model.astrologerUid.UidResponse
import com.telvavia.phone.advice.liveShow.model.callInitResponse.CallInitDetailsResponse
import com.telvavia.phone.advice.liveShow.model.callNowInitResponse.CallNowResponse
import com.telvavia.phone.advice.liveShow.model.callSummary.CallSummaryResponse
import com.telvavia.phone.advice.liveShow.model.cancelQueue.CancelQueueResponse
import com.telvavia.phone.advice.liveShow.model.inCallQueueList.CallQueueListResponse
import com.telvavia.phone.advice.liveShow.model.joinQueue.JoinQueueVoiceResponse
import com.telvavia.phone.advice.liveShow.model.joinQueueValidate.JoinQueueValidate
import com.telvavia.phone.advice.liveShow.model.userCallAccept.UserCallAcceptedResponse
import com.telvavia.phone.advice.liveShow.model.userCallRejected.UserCallRejectedResponse
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.homelivestreamastrologerapi.homelivestreambean.HomeLiveStreamMainResponse
import com.telvavia.phone.advice.livestream.livestreamapis.notifymeapi.notifymebean.NotifyMeApiResponse
import com.telvavia.phone.advice.main.model.BaseResponseModel
import com.telvavia.phone.advice.main.model.RechargePackDetails
import com.telvavia.phone.advice.main.model.follow.FollowToggleRespone
import com.telvavia.phone.advice.main.model.follow.FollowedAstrologersResponse
import com.telvavia.phone.advice.main.model.follow.NotificationResponse
import com.telvavia.phone.advice.main.model.freeSection.FreeSectionResponse
import com.telvavia.phone.advice.main.model.homeExpo2.HomeExpoResponse
import com.telvavia.phone.advice.main.model.loginSignUp.GetAppSignupScreenBannerV4Response
import com.telvavia.phone.advice.main.model.toggle.ToggleResponse
import com.telvavia.phone.advice.main.model.topbanners.BannerResponse
import com.telvavia.phone.advice.main.model.tryAndBuy.AstrologerPromoTnbListingSummary
import com.telvavia.phone.advice.main.model.userOnboarding.AddorUpdateUserLanguageandLocationRequest
import com.telvavia.phone.advice.main.model.userOnboarding.AddorUpdateUserLanguageandLocationResponse
import com.telvavia.phone.advice.main.model.userOnboarding.LanguageSelectedResponse
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.GetTopRechargePackResponse
import com.telvavia.phone.advice.newProfile.model.UpdateProfileData
import com.telvavia.phone.advice.newProfile.model.UserProfileMainData
import com.telvavia.phone.advice.numerology.model.addnumerologyprofilebean.AddNumerologyProfilebean
import com.telvavia.phone.advice.numerology.model.getnumerologyprofileForuser.NumerologyProfileget
import com.telvavia.phone.advice.numerology.model.profilefornewuser.UserProfileresponseNewUser
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignMainResponse
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadbean.JusPayloadMainData
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JusPayTranMainRequest
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JuspayTranMainData
import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean.OrderSummaryV2MainResponse
import com.telvavia.phone.advice.paymentmodule.apis.troubleshootpayment.troubleshootpaymentbean.TroubleShootPaymentData
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.RechargePackV4Main
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualBeanRequest
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualOrderMainResponse
import com.telvavia.phone.advice.productMall.apiCalls.productMallRequest.ProductMallInitRequest
import com.telvavia.phone.advice.ratingReview.model.GiftListAfterSummaryResponse
import com.telvavia.phone.advice.session_booking.model.availablel_slots.AvailableSlotsResponse
import com.telvavia.phone.advice.session_booking.model.dismissPayments.DismissPaymentsResponse
import com.telvavia.phone.advice.session_booking.model.getConsultuion_docs.GetDocumentsResponse
import com.telvavia.phone.advice.session_booking.model.jusPayInitReschdule.JusPayInitRescheduleRequest
import com.telvavia.phone.advice.session_booking.model.jusPayInitTransSell.GetJuspayInitTranSellResponse
import com.telvavia.phone.advice.session_booking.model.juspayInit.JusPayInitRequest
import com.telvavia.phone.advice.session_booking.model.mysessions.MySessionResponse
import com.telvavia.phone.advice.session_booking.model.pendingPayments.PendingPaymentsResponse
import com.telvavia.phone.advice.session_booking.model.refundSession.RefundResponse
import com.telvavia.phone.advice.session_booking.model.reject_payment.RejectPaymentsResponse
import com.telvavia.phone.advice.session_booking.model.reschduledSlotsBody.ReSchduledSlotsResponse
import com.telvavia.phone.advice.session_booking.model.reschduledSlotsBody.ReScheduledSlotsBody
import com.telvavia.phone.advice.session_booking.model.rescheduledAfterPayment.RescheduleAfterPaymentResponse
import com.telvavia.phone.advice.session_booking.model.sessionBriefSummary.SessionBriefSummaryResponse
import com.telvavia.phone.advice.session_booking.model.session_booking_history.SessionBookingHistoryResponse
import com.telvavia.phone.advice.session_booking.model.session_faq.SessionFaqResponse
import com.telvavia.phone.advice.session_booking.model.session_review.SessionReviewResponse
import com.telvavia.phone.advice.session_booking.model.uploadImage.ImageUploadResponse
import com.telvavia.phone.advice.session_booking.model.walletPayment.WalletPaymentResponse
import com.telvavia.phone.advice.smaandpn.model.SMSResponse
import com.telvavia.phone.advice.smaandpn.model.deleteapi.DeleteResponse
import com.telvavia.phone.advice.tarotSelection.TarotCardRequest
import com.telvavia.phone.advice.tarotSelection.apiCall.apiResponse.TarotListMainResponse
import com.telvavia.phone.advice.userPassbook.response.InvoiceResponse
import com.telvavia.phone.advice.userPassbook.response.UserTransactionSummaryResponse
import com.telvavia.phone.advice.userPassbook.response.UserTransactionsCategoryListResponse
import com.telvavia.phone.advice.userPassbook.response.UserTransactionsListResponse
import com.telvavia.phone.advice.vedicLuck.apicall.subscriptionapi.beandatasubscription.BaseResponseSubscModel

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import language.ApiResponse

import com.telvavia.phone.advice.userOnboarding.viewmodel.BaseResponse
import com.telvavia.phone.advice.userOnboarding.viewmodel.LanguageResponse
import com.telvavia.phone.advice.userOnboarding.viewmodel.LocationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit resolves every leading-slash path here against the host root of the base URL it was
 * built with, so any path segment in that base URL is dropped. Because each method is suspend and
 * returns Response<T>, a 4xx or 5xx reply comes back as a value with isSuccessful false and the
 * payload in errorBody(). Connection and conversion failures are thrown from the call instead. A
 * null header argument is skipped, not sent empty.
 */
interface NewApiInterface {

    //For New Registration/Logins FLow
    @POST("/api/UserAccountV2/GenerateOtpV3")
    @FormUrlEncoded
    suspend fun sendSignInOtp(
        @Header("Authorization")
        auth_id: String?,
        @Field("MobileNumber")
        number: String?,
        @Field("PhonCode")
        phone_code: String?,
        @Field("CountryCode")
        country_code: String?,
        @Field("Plateform")
        plateForm: String?,
        @Field("IsResend")
        isResend: String?,
        @Field("PhoneDeviceId")
        phoneDeviceId: String?
    ): Response<loginmsresponse>

    @GET("/api/StaticData/GetAppSignupScreenBannerV4")
    suspend fun getAppSignupScreenBannerV4(
        @Header("Authorization")
        auth_id: String?,
        @Query("CountryId") countryId: String?,
        @Query("IsFreeConsultation") isFreeConsultation: Boolean = true,
    ): Response<GetAppSignupScreenBannerV4Response>

    /**
     * The request carries only the Authorization header, with no fields or body, so the server
     * picks the new state from the token alone. The returned ToggleResponse is the only place the
     * caller can read the result.
     */
    @POST("/api/UserMyProfile/TogglePhoneComm")
    suspend fun setTogglePhoneComm(
        @Header("Authorization") auth_id: String?
    ): Response<ToggleResponse>

    /**
     * This uses the same path and query keys as getAdBannerImageNew, and only the response model
     * differs. The converter maps the same JSON onto BannerResponse here. A null isRepeatUser or
     * isFreeConsultation is left out of the URL rather than sent as false.
     */
    @GET("/api/AstrologerDetailV2/GetAstrologerAppBannerDataV2")
    suspend fun getBanners(
        @Header("Authorization")
        auth_id: String?,
        @Query("platform")
        platForm: String?,
        @Query("countryId")
        countryId: String?,
        @Query("moduleType")
        moduleType: String?,
        @Query("isRepeatUser")
        isRepeatUser: Boolean?,
        @Query("isFreeConsultation")
        isFreeConsultation: Boolean?,
        @Query("appVersion")
        appVersion: String?
    ): Response<BannerResponse>

    /**
     * The request is identical to getBanners but is decoded into BaseAdBannerModel. A change to
     * the path or a query key must be made in both declarations to keep the two requests the same.
     */
    @GET("/api/AstrologerDetailV2/GetAstrologerAppBannerDataV2")
    suspend fun getAdBannerImageNew(
        @Header("Authorization")
        auth_id: String?,
        @Query("platform")
        platForm: String?,
        @Query("countryId")
        countryId: String?,
        @Query("moduleType")
        moduleType: String?,
        @Query("isRepeatUser")
        isRepeatUser: Boolean?,
        @Query("isFreeConsultation")
        isFreeConsultation: Boolean?,
        @Query("appVersion")
        appVersion: String?
    ): Response<BaseAdBannerModel>


    /*
       Recommeded Astrologer Api Call With Pagination
    */
    @GET("/api/AstrologerDetail/GetRecommendedAstrologerV2")
    suspend fun getRecommendationAstro(
        @Header("Authorization") auth_id: String?,
        @Header("Accept-Language") languageId: String?,
        @Query("countryId") countryId: String?,
        @Query("isLiveChat") isLiveChat: Boolean,
        @Query("phoneStatus") phoneStatus: String?,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("userStateName") userStateName: String?,
        @Query("userCityName") userCityName: String?

    ): Response<MainlistdataBrifv2>

    //Offer Astrologer Summary Api call with pagination
    @GET("/api/AstrologerDetailV2/GetOfferAstrologerSummary")
    suspend fun getOfferAstrologerSummary(
        @Header("Authorization") auth_id: String?,
        @Header("Accept-Language") languageId: String?,
        @Query("userLoginId") userLoginID: Int?,
        @Query("campaignId") campaignId: Int?,
        @Query("countryId") countryId: String?,
        @Query("userStateName") stateName: String?,
        @Query("languageId") languageId1: String?,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Response<UserCampaignMainResponse>

    /**
     * Only countryId goes into the query string, and the language travels in the header. HTTP
     * header names are case-insensitive, so Accept-language here and Accept-Language elsewhere
     * reach the server as the same header.
     */
    @GET("/api/AstrologerDetail/GetRetentionAAstrologerBriefSummaryV1")
    suspend fun getPopularAstrologer(
        @Header("Authorization")
        auth_id: String?,
        @Header("Accept-language")
        languageId: String?,
        @Query("countryId")
        countryId: String?
    ): Response<PopularAstrologerResponse>

    //Leave Queue Popular Astrologer
    @GET("/api/AstrologerDetailV2/GetLeaveQueueAstrologerBriefSummary")
    suspend fun getLeaveQueueAstrologerBriefSummary(
        @Header("Authorization") auth_id: String?,
        @Header("Accept-Language") languageId: String?,
        @Query("userLoginId") userLoginID: Int?,
        @Query("countryId") countryId: String?,
        @Query("languageId") languageId1: String?
    ): Response<PopularAstrologerLeaveResponse>

    @POST("/api/AstrologerDetailV2/AstrologerSummaryJoinMQ")
    suspend fun astrologerSummaryJoinMQ(
        @Header("Authorization") auth_id: String?,
        @Header("Accept-Language") language: String?,
        @Body jsonObject: JsonObject?
    ): Response<MultiQueueLeaveJoinResponse>

    /**
     * There are eleven query parameters, all nullable, and each null one is omitted. They appear
     * in declaration order. For example, if countryId is "1", userLoginId is 42 and everything
     * else is null, the URL ends in ?countryId=1&userLoginId=42. languageId is sent twice, once as
     * a header and once as a query value.
     */
    @GET("/api/AstrologerDetailV2/GetAstrologerExpoV6")
    suspend fun getGetAstrologerExpoV6(
        @Header("Authorization")
        auth_id: String?,
        @Header("Accept-language")
        languageId: String?,
        @Query("languageId")
        languageIdQuery: String?,
        @Query("countryId")
        countryId: String?,
        @Query("userLoginId")
        userLoginId: Int?,
        @Query("moduleName")
        moduleName: String?,
        @Query("userStateName")
        userStateName: String?,
        @Query("isAstroTopicRequired")
        isAstro: Boolean?,
        @Query("fromSectionSequence")
        fromSection: Int?,
        @Query("toSectionSequence")
        toSection: Int?,
        @Query("dltAstrologerIds")
        dltAstrologerId: String?,
        @Query("IsDisplayFeedBackToCEO")
        isDisplayFeedBack: String?,
        @Query("isDisplayTopicWithWebUrl")
        isDisplayTopicWithWeb: Boolean?
    ): Response<HomeExpoResponse>

    //Subscribe Yiniverse
    @POST("/api/UserMyActivity/AddUserSubscriptionForSubscriptionPack")
    @FormUrlEncoded
    suspend fun subscribeYouniverse(
        @Header("Authorization") auth_id: String?,
        @Header("Accept-language") languageId: String?,
        @Field("SubscriptionPackName") subpackName: String?,
        @Field("UserTypeId") userTypeId: Int?,
        @Field("UserLoginId") userLoginID: Int?
    ): Response<BaseResponseSubscModel>

    //GET ASTROLOGER LIVE TIME SLOTS
    @GET("/api/AstrologerLiveSession/GetAstrologerActiveSessionTimeSlotV3")
    suspend fun getAstrologerActiveSessionTimeSlot(
        @Header("Authorization") auth_id: String?,
        @Query("astrologerLoginId") astrologerId: Int?,
        @Query("duration") duration: Int?
    ): Response<AvailableSlotsResponse>

    //Session Booking Payment Flow
    @GET("/api/UserConsultation/GetConsulationDocuments")
    suspend fun getConsulationDocuments(
        @Header("Authorization") auth_id: String?,
        @Query("astrologerUpSellSessionDetailId") sessionDetailId: String?
    ): Response<GetDocumentsResponse>

    /**
     * No query or body is sent; the result depends only on the token in the Authorization header
     * and comes back as SessionFaqResponse.
     */
    @GET("/api/StaticData/GetAstroUpSellTTAFAQ")
    suspend fun getSessionFaq(
        @Header("Authorization") auth_id: String?
    ): Response<SessionFaqResponse>

    /**
     * Nothing beyond the token is sent, so the details returned belong to whichever account the
     * Authorization value identifies.
     */
    @GET("/api/UserMyProfile/GetPersonalDetail")
    suspend fun getUserPersonalDetail(
        @Header("Authorization") auth_id: String?
    ): Response<UserPeronalMainData>

    /**
     * Callers refer to this method by its capitalised name, GetIsLanguageSelected. The account is
     * identified only by the header, and the result arrives as LanguageSelectedResponse.
     */
    @GET("/api/UserMyProfileV2/GetIsLanguageSelected")
    suspend fun GetIsLanguageSelected(
        @Header("Authorization") auth_id: String?): Response<LanguageSelectedResponse>

    /**
     * The typed request is serialized into the JSON body by the configured converter. Retrofit
     * rejects a null request with IllegalArgumentException, even though the parameter type allows
     * null.
     */
    @POST("/api/UserMyProfileV2/AddorUpdateUserLanguageandLocation")
    suspend fun AddorUpdateUserLanguageandLocation(
        @Header("Authorization") auth_id: String?,
        @Body request: AddorUpdateUserLanguageandLocationRequest?
    ): Response<AddorUpdateUserLanguageandLocationResponse>

    // onboarding lists: isFilter asks for the lists the astrologer filter offers
    @GET("/api/StaticData/GetAllLanguages")
    suspend fun getAllLanguages(
        @Query("isFilter") isFilter: Boolean
    ): Response<BaseResponse<LanguageResponse?>>

    /**
     * Like getAllLanguages, this sends no Authorization header. isFilter is a non-null Boolean, so
     * it always appears as isFilter=true or isFilter=false. The payload type is nullable, so a
     * successful reply can still hold a null LocationResponse.
     */
    @GET("/api/StaticData/GetAllLocations")
    suspend fun getAllLocations(
        @Query("isFilter") isFilter: Boolean
    ): Response<BaseResponse<LocationResponse?>>

    /**
     * This is a PATCH with a form body. Each non-null argument becomes a name=value pair, and a
     * null name, email, gender, date or place id is dropped from the body. isTimeAccurate is a
     * non-null Boolean, so it is always sent as true or false.
     */
    @PATCH("/api/UserMyProfile/PatchUserDetailV1")
    @FormUrlEncoded
    suspend fun userPatchDetail(
        @Header("Authorization")
        auth_id: String?,
        @Field("Name")
        first_name: String?,
        @Field("EmailAddress")
        email: String?,
        @Field("Gender")
        gender: String?,
        @Field("Date")
        birthday: String?,
        @Field("IsTimeAccurate")
        isTimeAccurate: Boolean,
        @Field("GooglePlaceId")
        birth_place: String?
    ): Response<UserPatchMainDataNew>


    //Live Show APIs
    @POST("/api/LiveStreamConsultation/SendGiftToAstrologer")
    suspend fun SendGiftToAstrologer(
        @Header("Authorization") auth_id: String?,
        @Header("Accept-Language") language: String?,
        @Body jsonObject: JsonObject?
    ): Response<BaseResponseModel<SendGiftToAstrologerResponse>>

    @POST
    suspend fun validateSendAstrologerGift(
        @Url url: String? = "/api/LiveStreamConsultation/ValidateSendAstrologerGift",
        @Header("Authorization") auth_id: String?,
        @Header("Accept-Language") language: String?,
        @Body jsonObject: JsonObject?
    ): Response<BaseResponseModel<GiftSendValidation>>

    /**
     * pageNumber and pageSize are non-null Ints and are always sent. userLoginId and statusId are
     * nullable and disappear from the URL when null. For example, page 2 of size 10 with a null
     * statusId gives ?userLoginId=7&pageNumber=2&pageSize=10.
     */
    @GET("/api/AstrologerUpSell/GetMySessionForUserList")
    suspend fun getMySessionForUserList(
        @Header("Authorization") auth_id: String?,
        @Query("userLoginId") userLoginId: Int?,
        @Query("statusId") statusId: Int?,
        @Query("pageNumber") pn: Int,
        @Query("pageSize") ps: Int
    ): Response<MySessionResponse>

    /**
     * userLoginId is non-null here, unlike in getMySessionForUserList, so the caller must have it.
     * active is the only optional filter and is left out when null.
     */
    @GET("/api/AstrologerUpSell/GetPendingPaymentsForUser")
    suspend fun getPendingPaymentsForUser(
        @Header("Authorization") auth_id: String?,
        @Query("userLoginId") userLoginId: Int,
        @Query("pageNumber") pn: Int,
        @Query("pageSize") ps: Int,
        @Query("active") active: Int?
    ): Response<PendingPaymentsResponse>

    /**
     * The deviceId argument is sent under the query key deviecId exactly as written, so renaming
     * the key changes what the server receives. appInstance is also optional and is dropped when
     * null.
     */
    @GET("/api/UserMyRecharge/GetUserWalletPacketV8")
    suspend fun getUserWalletPacket(
        @Header("Authorization") auth_id: String?,
        @Query("countryId") countryId: String?,
        @Query("deviceType") deviceType: String?,
        @Query("deviecId") deviceId: String?,
        @Query("appInstance") AppInstance: String?
    ): Response<RechargePackV4Main>

    /**
     * This shares its endpoint with getUserWalletV2WithOutCountry. Passing a null countryId here
     * produces the same URL as that method, because Retrofit omits null query values.
     */
    @GET("/api/UserMyRecharge/GetUserWalletV8")
    suspend fun getUserWalletV2(
        @Header("Authorization") auth_id: String?,
        @Query("countryId") countryId: String?,
        @Query("deviceType") deviceType: String?,
        @Query("deviecId") deviceId: String?
    ): Response<UserMyWalletV2MainData>

    /**
     * This is the country-less form of the wallet call and sends only two query values. For
     * example, "Android" and "abc" produce ?deviceType=Android&deviecId=abc.
     */
    @GET("/api/UserMyRecharge/GetUserWalletV8")
    suspend fun getUserWalletV2WithOutCountry(
        @Header("Authorization") auth_id: String?,
        @Query("deviceType") deviceType: String?,
        @Query("deviecId") deviceId: String?
    ): Response<UserMyWalletV2MainData>

    /**
     * The country goes out under the capitalised key CountryId. Other pass calls use countryId, so
     * each key must be kept exactly as declared.
     */
    @GET("/api/UserMyRecharge/GetUserExpressQueuePackV2")
    suspend fun getExpressDeal(
        @Header("Authorization") auth_id: String?,
        @Header("Accept-language") language: String?,
        @Query("CountryId") country: String?
    ): Response<EPassCardDealsResponse>

    /**
     * isExpired is non-null and always sent. Fetching both the valid list and the expired list
     * therefore takes two calls, one with true and one with false.
     */
    @GET("/api/UserMyProfile/GetUserExpressPassSummaryV2")
    suspend fun getExpressPassSummary(
        @Header("Authorization") auth_id: String?,
        @Query("countryId") countryId: String?,
        @Query("IsExpired") isExpired: Boolean
    ): Response<EPassValidExpireResponse>

    /**
     * The four filter flags are non-null Booleans and always appear in the URL, each as true or
     * false. pageSize is nullable and can be omitted while pageNumber is still sent. The dates are
     * plain strings, so the caller chooses their format.
     */
    @GET("/api/UserProfile/GetExpressQueueRechargeSummaryV3")
    suspend fun getEPassRechargeHistory(
        @Header("Authorization") auth_id: String?,
        @Header("Accept-language") language: String?,
        @Query("userLoginId") userLoginId: Int,
        @Query("fromDate") fromDate: String?,
        @Query("toDate") toDate: String?,
        @Query("isRedeem") isRedeem: Boolean,
        @Query("isReturned") isReturned: Boolean,
        @Query("isGifted") isGifted: Boolean,
        @Query("isPurchased") isPurchased: Boolean,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int?
    ): Response<EPassRechargeSummaryResponse>

    /**
     * The user id is sent as a String under the key userLoginid. Both page values are non-null
     * Ints, so a request always names a page, for example pageNumber=1&pageSize=20.
     */
    @GET("/api/UserMyActivity/UserPassbookHistory")
    suspend fun getTransactionslistDetails(
        @Header("Authorization")
        userLoginKey: String?,
        @Query("userLoginid")
        mUserLoginId: String?,
        @Query("userOperation")
        useroperation: String?,
        @Query("pageNumber")
        startPage: Int,
        @Query("pageSize")
        itemPerPage: Int
    ):
            Response<UserTransactionsListResponse>

    /**
     * isActive and both page values are always present. notificationId, UserLoginId, CountryId and
     * StateProvinceName are nullable, and each is left out of the URL when null.
     */
    @GET("/api/UserNotification/UserNotificationBriefSummary")
    suspend fun getUserNotificationSummary(
        @Header("Authorization")
        userLoginKey: String?,
        @Query("notificationId")
        notificationId: String?,
        @Query("pageNumber")
        startPage: Int,
        @Query("pageSize")
        itemPerPage: Int,
        @Query("isActive")
        isActive: Boolean,
        @Query("UserLoginId")
        userLoginId: String?,
        @Query("CountryId")
        countryId: String?,
        @Query("StateProvinceName")
        stateProvinceName: String?

    ):

            Response<NotificationUpdateMainResponse>

    /**
     * The argument named token fills the TemplateLogId form field. If it is null, the form body
     * ends up with no fields at all.
     */
    @POST("/api/Notification/DeleteUserNotificationById")
    @FormUrlEncoded
    suspend fun postdeleteresponse(
        @Header("Authorization") auth_id: String?,
        @Field("TemplateLogId") token: String?,
    ): Response<DeleteResponse>

    /**
     * The reply is decoded by the converter into InvoiceResponse rather than returned as raw
     * bytes, so the invoice reaches the caller only through that model's fields.
     */
    @GET("/api/UserMyActivity/GetUserPassbookInvoicePdfByRechargeId")
    suspend fun getUserPassbookInvoicePdfByRechargeId(
        @Header("Authorization") auth_id: String?,
        @Query("UserRechargeId") UserRechargeId: String?
    ): Response<InvoiceResponse>

    //saveappRating
    @POST("/api/UserActivityV2/SaveAppRatingAndReviewFeedBack")
    @FormUrlEncoded
    suspend fun postsaveApprating(
        @Header("Authorization") auth_id: String?,
        @Field("UserLoginId") UserLoginId: String?,
        @Field("Rating") Rating: String?,
        @Field("Remark") Remark: String?,
        @Field("FeedBackType") FeedBackType: String?,
        @Field("IsAppFeedBack") IsAppFeedBack: String?,
        @Field("IsPlayStoreFeedBack") IsPlayStoreFeedBack: String?,
        @Field("IsSkipped") IsSkipped: String?
    ): Response<AppRatingResponse>

    /**
     * This posts to the same endpoint as postsaveApprating but adds OperationId. OperationId is a
     * non-null Int, so it is always in the form body. The other fields are nullable Strings and
     * are dropped when null.
     */
    @POST("/api/UserActivityV2/SaveAppRatingAndReviewFeedBack")
    @FormUrlEncoded
    suspend fun cancelpostsaveApprating(
        @Header("Authorization") auth_id: String?,
        @Field("UserLoginId") UserLoginId: String?,
        @Field("OperationId") OperationId: Int,
        @Field("Rating") Rating: String?,
        @Field("Remark") Remark: String?,
        @Field("FeedBackType") FeedBackType: String?,
        @Field("IsAppFeedBack") IsAppFeedBack: String?,
        @Field("IsPlayStoreFeedBack") IsPlayStoreFeedBack: String?,
        @Field("IsSkipped") IsSkipped: String?
    ): Response<AppRatingResponse>

    /**
     * The message type travels under the query key type. The user id is a String, and the two page
     * numbers are always sent.
     */
    @GET("/api/Notification/BellNotificationSummary")
    suspend fun getpnandsmsdata(
        @Header("Authorization")
        auth_id: String?,
        @Query("userLoginId")
        UserLoginId: String?,
        @Query("type")
        MessageType: String?,
        @Query("pageNumber")
        startPage: Int,
        @Query("pageSize")
        itemPerPage: Int
    ):
            Response<SMSResponse>

    /**
     * All three form fields are non-null Ints and are always sent. The numeric StatusId comes from
     * the caller as it is, with no default here.
     */
    @POST("/api/LiveStreamConsultation/AcceptSession")
    @FormUrlEncoded
    suspend fun getAcceptSession(
        @Header("Authorization") auth_id: String?,
        @Field("LiveStreamId") liveStreamId: Int,
        @Field("SessionId") sessionId: Int,
        @Field("StatusId") statusId: Int
    ): Response<UserCallAcceptedResponse>

    /**
     * The sessionId argument goes out as LiveStreamSessionId, not as SessionId the way it does in
     * getAcceptSession. IsAccepted is encoded as the text true or false. Both outcomes come back
     * as UserCallAcceptedResponse.
     */
    @POST("/api/LiveStreamConsultation/AcceptRejectUserSession")
    @FormUrlEncoded
    suspend fun getAcceptRejectUserSession(
        @Header("Authorization") auth_id: String?,
        @Field("LiveStreamId") liveStreamId: Int,
        @Field("LiveStreamSessionId") sessionId: Int,
        @Field("IsAccepted") isAccepted: Boolean
    ): Response<UserCallAcceptedResponse>

    /**
     * This has the same three-field form as getAcceptSession, posted to the reject path and
     * decoded into UserCallRejectedResponse.
     */
    @POST("/api/LiveStreamConsultation/RejectSession")
    @FormUrlEncoded
    suspend fun getRejectSession(
        @Header("Authorization") auth_id: String?,
        @Field("LiveStreamId") liveStreamId: Int,
        @Field("SessionId") sessionId: Int,
        @Field("StatusId") statusId: Int
    ): Response<UserCallRejectedResponse>

    /**
     * If a Kotlin caller leaves out the last two arguments, it sends StatusId=4 and hangupBy=User.
     * Passing null for hangupBy removes that field from the form. The reply is parsed as
     * CancelQueueResponse.
     */
    @POST("/api/LiveStreamConsultation/SessionEndV2")
    @FormUrlEncoded
    suspend fun userSessionCompleted(
        @Header("Authorization") auth_id: String?,
        @Field("LiveStreamId") liveStreamId: Int,
        @Field("SessionId") sessionId: Int,
        @Field("StatusId") statusId: Int = 4,
        @Field("hangupBy") hangupBy: String? = "User"
    ): Response<CancelQueueResponse>

    /**
     * Five fields are non-null and always present. Only currency can be omitted, and it is dropped
     * when null. IsOfferPrice is sent as true or false.
     */
    @POST("/api/LiveStreamConsultation/InitSession")
    @FormUrlEncoded
    suspend fun getInitSession(
        @Header("Authorization") auth_id: String?,
        @Field("LiveStreamId") liveStreamId: Int,
        @Field("AstrologerLoginId") astrologerId: Int,
        @Field("UserLoginId") userId: Int,
        @Field("queueId") queueId: Int,
        @Field("currency") CurrencyCode: String?,
        @Field("IsOfferPrice") OfferPrice: Boolean,
    ): Response<CallNowResponse>


    /**
     * A Double amount such as 49.5 goes out as amount=49.5, and a null amount is omitted. If a
     * Kotlin caller leaves out deviceType, the default sends deviceType=Android.
     */
    @GET("/api/LiveStreamConsultation/RechargePackListGiftWise")
    suspend fun getRechargePackListGiftWise(
        @Header("Authorization") auth_id: String?,
        @Header("Accept-Language") language: String?,
        @Query("amount") amount: Double?,
        @Query("userLoginId") userLoginId: Int,
        @Query("currency") currency: String?,
        @Query("deviceType") deviceType: String? = "Android"
    ): Response<BaseResponseModel<ArrayList<RechargePackDetails>>>

    /**
     * UserTypeId defaults to 4, but the required consultationType comes after it. A caller that
     * keeps the default must therefore pass consultationType by name. Currency and VersionCode are
     * dropped when null.
     */
    @POST("/api/LiveStreamConsultation/JoinConsultQueueLiveStreamV2")
    @FormUrlEncoded
    suspend fun getJoinConsultQueueLiveStream(
        @Header("Authorization") auth_id: String?,
        @Field("UserLoginId") userLoginId: Int,
        @Field("AstrologerLoginId") astrologerLoginId: Int,
        @Field("LiveStreamId") liveStreamId: Int,
        @Field("Currency") CurrencyValue: String?,
        @Field("VersionCode") VersionCode: String?,
        @Field("UserTypeId") userType: Int = 4,
        @Field("ConsultationType") consultationType: Int
    ): Response<CallNowResponse>


    /**
     * The form is like the join call above, without VersionCode, UserTypeId or ConsultationType.
     * IsOfferPrice is added and always sent, and the reply is parsed as JoinQueueVoiceResponse.
     */
    @POST("/api/LiveStreamConsultation/JoinQueueSession")
    @FormUrlEncoded
    suspend fun getJoinQueueSession(
        @Header("Authorization") auth_id: String?,
        @Field("UserLoginId") userLoginId: Int,
        @Field("AstrologerLoginId") astrologerLoginId: Int,
        @Field("LiveStreamId") liveStreamId: Int,
        @Field("Currency") CurrencyValue: String?,
        @Field("IsOfferPrice") OfferPrice: Boolean,
    ): Response<JoinQueueVoiceResponse>

    /**
     * All four queries are nullable and are left out when null. The reply's payload is wrapped in
     * BaseResponseModel, so callers read JoinQueueValidate from that wrapper.
     */
    @GET("/api/LiveStreamConsultation/JoinQueueValidate")
    suspend fun getJoinQueueValidate(
        @Header("Authorization") auth_id: String?,
        @Query("userLoginId") userLoginId: Int?,
        @Query("astrologerLoginId") astrologerLoginId: Int?,
        @Query("liveStreamId") liveStreamId: Int?,
        @Query("currency") currency: String?
    ): Response<BaseResponseModel<JoinQueueValidate>>

    /**
     * userLoginId is a non-null Int, so this form always sends a user.
     * getProgressSummaryWithoutLogin exists for callers that have no user id.
     */
    @GET("/api/LiveStreamConsultation/CallProgressSummaryV4")
    suspend fun getProgressSummary(
        @Header("Authorization") auth_id: String?,
        @Query("userLoginId") userLoginId: Int,
        @Query("liveStreamId") liveStreamId: Int,
        @Query("astrologerLoginId") astrologerLoginId: Int,
        @Query("currency") currency: String?,
    ): Response<CallSummaryResponse>

    /**
     * This uses the same path as getProgressSummary, but the userLoginId key is absent from the
     * URL, and it returns the same CallSummaryResponse model.
     */
    @GET("/api/LiveStreamConsultation/CallProgressSummaryV4")
    suspend fun getProgressSummaryWithoutLogin(
        @Header("Authorization") auth_id: String?,
        @Query("liveStreamId") liveStreamId: Int,
        @Query("astrologerLoginId") astrologerLoginId: Int,
        @Query("currency") currency: String?,
    ): Response<CallSummaryResponse>

    /**
     * Four Ints are always sent. queueId is part of the query, so the caller must already hold the
     * queue id returned by an earlier join.
     */
    @GET("/api/LiveStreamConsultation/CallInitDetailsV3")
    suspend fun getCallInitDetails(
        @Header("Authorization") auth_id: String?,
        @Query("userLoginId") userLoginId: Int,
        @Query("liveStreamId") liveStreamId: Int,
        @Query("astrologerLoginId") astrologerLoginId: Int,
        @Query("queueId") queueId: Int,
        @Query("currency") currency: String?,
    ): Response<CallInitDetailsResponse>


    /**
     * This is the same endpoint as getCallInitDetails without userLoginId. The URL carries only
     * the live stream, astrologer, queue and currency values.
     */
    @GET("/api/LiveStreamConsultation/CallInitDetailsV3")
    suspend fun getCallInitDetailsWithoutLogin(
        @Header("Authorization") auth_id: String?,
        @Query("liveStreamId") liveStreamId: Int,
        @Query("astrologerLoginId") astrologerLoginId: Int,
        @Query("queueId") queueId: Int,
        @Query("currency") currency: String?,
    ): Response<CallInitDetailsResponse>


    /**
     * Both ids are non-null and always sent. The reply uses the same CallQueueListResponse model
     * as getCallQueueListSummary, so both can feed the same parsing code.
     */
    @GET("/api/LiveStreamConsultation/QueuedList")
    suspend fun getQueueList(
        @Header("Authorization") auth_id: String?,
        @Query("liveStreamId") liveStreamId: Int,
        @Query("userLoginId") userLoginId: Int
    ): Response<CallQueueListResponse>

    /**
     * This adds astrologerLoginId on a different path but decodes into the same
     * CallQueueListResponse as getQueueList.
     */
    @GET("/api/LiveStreamConsultation/CallQueueListSummary")
    suspend fun getCallQueueListSummary(
        @Header("Authorization") auth_id: String?,
        @Query("liveStreamId") liveStreamId: Int,
        @Query("userLoginId") userLoginId: Int,
        @Query("astrologerLoginId") astrologerLoginId: Int
    ): Response<CallQueueListResponse>


    /**
     * The form has exactly two non-null Int fields, UserLoginId and LiveStreamId, so both are
     * always in the body. The reply shares its model with userSessionCompleted.
     */
    @POST("/api/LiveStreamConsultation/CancelQueueV2")
    @FormUrlEncoded
    suspend fun getCancelQueue(
        @Header("Authorization") auth_id: String?,
        @Field("UserLoginId") userLoginId: Int,
        @Field("LiveStreamId") liveStreamId: Int
    ): Response<CancelQueueResponse>

    /**
     * This posts to the share-gift path. GiftId and Amount are non-null Ints and always sent, so
     * even a like request names a gift id and an amount.
     */
    @POST("/api/AstrologerLiveStream/ShareLiveStreamGift")
    @FormUrlEncoded
    suspend fun getLikeApi(
        @Header("Authorization") auth_id: String?,
        @Field("AstrologerLiveStreamId") liveStreamId: Int,
        @Field("UserLoginId") userLoginId: Int,
        @Field("GiftId") giftId: Int,
        @Field("Amount") amount: Int
    ): Response<LikeStreamData>

    /**
     * ReportTypeId is always sent, while Remark is dropped from the form when null. That lets a
     * report go out with only a type.
     */
    @POST("/api/AstrologerLiveStream/ReportLiveStream")
    @FormUrlEncoded
    suspend fun getReportApi(
        @Header("Authorization") auth_id: String?,
        @Field("AstrologerLiveStreamId") liveStreamId: Int,
        @Field("UserLoginId") userLoginId: Int,
        @Field("ReportTypeId") reportTypeId: Int,
        @Field("Remark") Remark: String?,
    ): Response<ReportLiveStreamData>


    /**
     * Only the Authorization header is sent. The single DataItem comes back inside
     * BaseResponseModel.
     */
    @GET("/api/TtaApp/GetLiveStreamExpoV2")
    suspend fun getLiveStreamExpo(
        @Header("Authorization") auth_id: String?,
    ): Response<BaseResponseModel<DataItem>>

    /**
     * The user id is a nullable String, and the userLoginId key vanishes from the URL when it is
     * null.
     */
    @GET("/api/AstrologerLiveStream/GetAstrologerLiveStreamExpoV2")
    suspend fun getLiveStreamAstrologer(
        @Header("Authorization") auth_id: String?,
        @Query("userLoginId") userLoginId: String?,

        ): Response<HomeLiveStreamMainResponse>

    /**
     * Paging values are always sent. userLoginId is nullable, so a caller with no user passes null
     * and the key is left out.
     */
    @GET("/api/AstrologerLiveStream/AstrologerOnGoingLiveStreamForHome")
    suspend fun getAstrologerOnGoingLiveStreamForHome(
        @Header("Authorization") auth_id: String?,
        @Header("Accept-Language") languageId: String?,
        @Query("pageNumber") pagenumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userLoginId") userLoginId: Int?,

        ): Response<LiveShowHomeResponse>

    /**
     * The query is the same as in getAstrologerOnGoingLiveStreamSwipeSummaryLogOut. Passing a null
     * userLoginId here produces exactly that request.
     */
    @GET("/api/AstrologerLiveStream/AstrologerOnGoingLiveStreamSwipeSummary")
    suspend fun getAstrologerOnGoingLiveStreamSwipeSummary(
        @Header("Authorization") auth_id: String?,
        @Header("Accept-Language") languageId: String?,
        @Query("userLoginId") userLoginId: Int?,
    ): Response<GoLiveStreamApiMainResponse>

    /**
     * This has the same path and response model as the swipe summary above, but no query
     * parameters at all.
     */
    @GET("/api/AstrologerLiveStream/AstrologerOnGoingLiveStreamSwipeSummary")
    suspend fun getAstrologerOnGoingLiveStreamSwipeSummaryLogOut(
        @Header("Authorization") auth_id: String?,
        @Header("Accept-Language") languageId: String?,
    ): Response<GoLiveStreamApiMainResponse>

    /**
     * Both ids are nullable, and each is omitted from the URL when null. The returned UidResponse
     * is the caller's only source for the id.
     */
    @GET("/api/LiveStreamConsultation/GetLiveStreamAgoraUID")
    suspend fun getLiveStreamUid(
        @Header("Authorization") auth_id: String?,
        @Query("liveStreamId") liveStreamId: Int?,
        @Query("astrologerLoginId") AstrologerId: Int?
    ): Response<UidResponse>

    /**
     * isFreeConsultation has no default here, unlike getAppSignupScreenBannerV4, so every caller
     * must choose the value explicitly.
     */
    @GET("/api/AstrologerListing/AstrologerPromoTnbListingSummaryV1")
    suspend fun getAstrologerPromoTnbListingSummary(
        @Header("Authorization") auth_id: String?,
        @Header("Accept-language") languageId: String?,
        @Query("countryId") countryId: String?,
        @Query("languageId") languageIdQuery: String?,
        @Query("moduleName") moduleName: String?,
        @Query("isFreeConsultation") isFreeConsultation: Boolean
    ): Response<BaseResponseModel<AstrologerPromoTnbListingSummary>>

    /**
     * The single nullable id is sent as AstrologerUpSellId. If it is null, the request has no
     * query string.
     */
    @GET("/api/AstrologerUpSell/GetAstrologerUpSellBriefSummaryById")
    suspend fun getAstrologerUpSellBriefSummaryById(
        @Header("Authorization") auth_id: String?,
        @Query("AstrologerUpSellId") astrologerUpSellId: Int?
    ): Response<SessionBriefSummaryResponse>

    /**
     * The order id is sent as OrderId. getTroubleshootRealTimeTran sends the same key and value to
     * a different path.
     */
    @GET("/api/UserMyRecharge/GetUserRechargeOrderSummaryV2")
    suspend fun getUserRechargeOrderSummaryV2(
        @Header("Authorization") auth_id: String?,
        @Query("OrderId") orderId: String?
    ): Response<OrderSummaryV2MainResponse>

    /**
     * This takes the same single OrderId query as getUserRechargeOrderSummaryV2 but decodes into
     * TroubleShootPaymentData.
     */
    @GET("/api/UserMyRecharge/TroubleshootRealTimeTran")
    suspend fun getTroubleshootRealTimeTran(
        @Header("Authorization") auth_id: String?,
        @Query("OrderId") orderId: String?
    ): Response<TroubleShootPaymentData>

    /**
     * packId, quantity and countryId are all nullable, and each is left out when null. The reply
     * shares MQEPassPackResponse with getMQUserExpressQueuePackData.
     */
    @GET("/api/UserMyRecharge/GetUserExpressQueuePackDetailSummary")
    suspend fun getEPassDetails(
        @Header("Authorization") auth_id: String?,
        @Query("packId") packId: Int?,
        @Query("quantity") quantity: Int?,
        @Query("countryId") countryId: String?
    ): Response<MQEPassPackResponse>
    /**
     * quantity is a non-null Int and always sent, for example quantity=3. The language goes in the
     * header instead of a country query.
     */
    @GET("/api/UserMyRecharge/GetUserExpressQueuePackDetailSummaryMQ")
    suspend fun getMQUserExpressQueuePackData(
        @Header("Authorization") auth_id: String?,
        @Header("Accept-Language") language: String?,
        @Query("quantity") quantity: Int,
    ): Response<MQEPassPackResponse>

    /*Astrologer Up Sell Start*/
    @POST("/api/UserMyRecharge/GetJuspayInitTranAstroUpSell")
    suspend fun getJusPayInitTran(
        @Header("Authorization") auth_id: String?,
        @Body mJusPayInitRequest: JusPayInitRequest?
    ): Response<GetJuspayInitTranSellResponse>

    /**
     * The typed ProductMallInitRequest is serialized as the body. It returns the same
     * GetJuspayInitTranSellResponse model as the up-sell and reschedule-fee init calls, so their
     * handling code can be shared.
     */
    @POST("/api/UserMyRecharge/GetJuspayInitTranAYMall")
    suspend fun getJusPayInitTranAYMall(
        @Header("Authorization") auth_id: String?,
        @Header("Accept-Language") language: String?,
        @Body productMallRequest: ProductMallInitRequest?
    ): Response<GetJuspayInitTranSellResponse>



    /**
     * The typed body is sent as JSON and decoded into the same response model as
     * getJusPayInitTran. A null body makes Retrofit throw.
     */
    @POST("/api/UserMyRecharge/GetJuspayInitTranSessionReschedulingFee")
    suspend fun getJuspayInitTranSessionReschedulingFee(
        @Header("Authorization") auth_id: String?,
        @Body mJusPayInitRescheduleRequest: JusPayInitRescheduleRequest?
    ): Response<GetJuspayInitTranSellResponse>

    /**
     * This is a POST with a JSON body. getTarotCardSelected declares the identical path, argument
     * types and response, so the two produce the same request.
     */
    @POST("/api/Tarot/GetTarotCards")
    suspend fun getTarotCardSelection(
        @Header("Authorization") auth_id: String?,
        @Body cards: TarotCardRequest?
    ): Response<TarotListMainResponse>

    /**
     * The user id is a String, and both page values are always in the URL, for example
     * pageNumber=1&pageSize=10.
     */
    @GET("/api/UserRecharge/GetCashbacklistDetails")
    suspend fun getCashbacklistDetails(
        @Header("Authorization") auth_id: String?,
        @Query("userLoginId") userLoginId: String?,
        @Query("pageNumber") startPage: Int,
        @Query("pageSize") itemPerPage: Int
    ): Response<CashbackListResponse>



    /**
     * All three queries are non-null Ints and are always sent.
     */
    @GET("/api/AstrologerUpSell/UserSessionBookingRechargeHistory")
    suspend fun getSessionBookingRechargeHistory(
        @Header("Authorization") auth_id: String?,
        @Query("userLoginId") userLoginId: Int,
        @Query("pageNumber") startPage: Int,
        @Query("pageSize") itemPerPage: Int
    ): Response<SessionBookingHistoryResponse>


    /**
     * This matches getTarotCardSelection exactly. Changing the path or the request model here
     * without changing that method makes the two drift apart.
     */
    @POST("/api/Tarot/GetTarotCards")
    suspend fun getTarotCardSelected(
        @Header("Authorization") auth_id: String?,
        @Body cards: TarotCardRequest?
    ): Response<TarotListMainResponse>

    /**
     * All three queries are nullable and are omitted when null.
     */
    @GET("/api/UserMyActivity/UserPassbookSummaryById")
    suspend fun getUserPassbookSummaryById(
        @Header("Authorization") auth_id: String?,
        @Query("userPassBookId") userPassBookId: Int?,
        @Query("userLoginId") userLoginId: Int?,
        @Query("languageId") languageId1: String?,
    ): Response<UserTransactionSummaryResponse>

    /**
     * The refresh token argument is posted in the form field Token. The reply is parsed as
     * OnlyRefreshDataMain, a different model from postRefreshToken's.
     */
    @POST("/api/Session/RefreshToken")
    @FormUrlEncoded
    suspend fun postRefreshOnlyToken(
        @Header("Authorization") auth_id: String?,
        @Field("Token") refershToken: String?,
    ) : Response<OnlyRefreshDataMain>

    /**
     * This posts five form fields. InstalledVersionCode is a non-null Int and always present,
     * while the four String fields are dropped when null. It uses the same Token key as
     * postRefreshOnlyToken but a different path and response model.
     */
    @POST("/api/TtaApp/TtaAppStartUpV3")
    @FormUrlEncoded
    suspend fun postRefreshToken(
        @Header("Authorization") auth_id: String?,
        @Field("DeviceType") DeviveType: String?,
        @Field("Token") token: String?,
        @Field("InstalledVersionCode") InstalledVersionCode: Int,
        @Field("CountryId") CountryId: String?,
        @Field("AppInstance") AppInstance: String?,
    ): Response<MainBeanRefreshToken>


    /**
     * The field keys do not follow the argument names. Token fills DeviceId, the Boolean named
     * InstalledVersionCode fills IsAppSetupId, and AppInstance fills AdId. Only DeviceType and
     * GcmRegistrationId match their arguments.
     */
    @POST("/api/TtaApp/UpdateGcmRegistrationIdV2")
    @FormUrlEncoded
    suspend fun postUpdateGcmRegistrationId(
        @Header("Authorization") auth_id: String?,
        @Field("DeviceId") Token: String?,
        @Field("IsAppSetupId") InstalledVersionCode: Boolean,
        @Field("AdId") AppInstance: String?,
        @Field("DeviceType") DeviceType: String?,
        @Field("GcmRegistrationId") GcmRegistrationId: String?,
    ): Response<ApiResponse>

    /**
     * This sends no Authorization header, and the relative path resolves against the base URL of
     * the Retrofit instance that built this interface. lat and lon are Strings, so the caller
     * controls their formatting. For example, "12.97" and "77.59" go out as lat=12.97&lon=77.59.
     */
    @GET("/v1/reverse.php")
    suspend fun getGeoCodeDetail(
        @Query("key") key: String?,
        @Query("format") format: String?,
        @Query("lat") lat: String?,
        @Query("lon") lon: String?,
    ): Response<GeoCodeMainData>


    /**
     * This is a GET with one nullable query, AstrologerUpSellId. It is omitted when null, which
     * leaves the request with no id.
     */
    @GET("/api/UserMyRecharge/UpdatePaymentAfterWalletDeduction")
    suspend fun updatePaymentAfterWalletDeduction(
        @Header("Authorization") auth_id: String?,
        @Query("AstrologerUpSellId") astrologerUpSellId: Int?
    ): Response<WalletPaymentResponse>

    /**
     * All three queries are nullable. The session date is a caller-formatted String and the time
     * slot is an Int id.
     */
    @GET("/api/UserMyRecharge/UpdatePaymentByWalletForRescheduleFee")
    suspend fun updatePaymentByWalletForRescheduleFee(
        @Header("Authorization") auth_id: String?,
        @Query("SessionConsultationId") sessionConsultationId: Int?,
        @Query("SessionDate") sessionDate: String?,
        @Query("AstroTimeSlotId") astrologerTimeSlotId: Int?
    ): Response<WalletPaymentResponse>

    /**
     * This is a PATCH with a typed JSON body. Retrofit throws on a null request object.
     */
    @PATCH("/api/UserMyProfileV2/PatchUserDetailNewV3")
    suspend fun postUpdateBirthDetaildataV3(
        @Header("Authorization") auth_id: String?,
        @Body updateBirthDetailsRequest: UpdateBirthDetailsRequest?
    ): Response<UpdateBirthDetail>

    /**
     * The form fields are Otp, PhoneNumber and PhoneCode. Each is dropped when null, so a missing
     * OTP simply leaves that field out of the body.
     */
    @POST("/api/UserMyProfile/UpdatePhoneNumberV1")
    @FormUrlEncoded
    suspend fun postUpdatePhoneNumber(
        @Header("Authorization") auth_id: String?,
        @Field("Otp") Otp: String?,
        @Field("PhoneNumber") number: String?,
        @Field("PhoneCode") PhoneCode: String?,
    ): Response<UpdateMobileMainBean>

    /**
     * The form has a single field. With a null email the body is empty.
     */
    @POST("/api/UserMyProfile/UpdateEmailAddress")
    @FormUrlEncoded
    suspend fun postUpdateEmailid(
        @Header("Authorization") auth_id: String?,
        @Field("EmailAddress") email: String?
    ): Response<EmailUpdateMainData>

    /**
     * The HashMap is serialized by the converter into a JSON object, with its keys and value types
     * chosen by the caller. A null map makes Retrofit throw.
     */
    @POST("/api/UserMyActivity/ToggleFollow")
    suspend fun toggleFollow(
        @Header("Authorization") auth_id: String?,
        @Body data: HashMap<String, Any>?
    ): Response<BaseResponseModel<FollowToggleRespone>>

    /**
     * The GeoLocation object is serialized as the JSON body.
     */
    @POST("/api/UserMyProfileV2/UpdateAddressByGeoLocation")
    suspend fun postUpdateAddressByLocation(
        @Header("Authorization") auth_id: String?,
        @Body geoLocation: GeoLocation?
    ): Response<AddressByLocationMainData>

    /**
     * The payload type is Any, so with Gson the data field arrives as generic structures. JSON
     * objects become maps and numbers become Double, and callers cast or ignore it.
     */
    @POST("/api/LiveStreamConsultation/SendGiftAfterPostConsultation")
    suspend fun postSendGiftAfterPostConsultation(
        @Header("Authorization") auth_id: String?,
        @Body jsonObject: JsonObject?
    ): Response<BaseResponseModel<Any>>

    /**
     * All five queries are sent in order. requestType and currency are dropped when null, while
     * the two Int ids are always present.
     */
    @GET("/api/LiveStreamConsultation/AfterPostConsultGiftListSummary")
    suspend fun getPostConsultGiftListSummary(
        @Header("Authorization") auth_id: String?,
        @Query("userLoginId") userLoginId: Int,
        @Query("currency") currency: String?,
        @Query("astrologerLoginId") astrologerLoginId: Int,
        @Query("requestType") requestType: String?,
    ): Response<BaseResponseModel<GiftListAfterSummaryResponse>>

    /**
     * The reply's data is a list of VirtualGift inside BaseResponseModel. An empty list is a
     * normal successful result, not an error.
     */
    @GET("/api/LiveStreamConsultation/AstrologerGiftListSummary")
    suspend fun getAstrologerGiftListSummary(
        @Header("Authorization") auth_id: String?,
        @Header("Accept-Language") language: String?,
        @Query("liveStreamId") liveStreamId: Int,
        @Query("userLoginId") userLoginId: Int,
        @Query("currency") currency: String?,
    ): Response<BaseResponseModel<ArrayList<VirtualGift>>>

    /**
     * The coupon request is a caller-built JsonObject. The reply data is Any, as in
     * postSendGiftAfterPostConsultation.
     */
    @POST("/api/GiftCouponManagement/RedeemCouponCode")
    suspend fun postRedeemCouponCode(
        @Header("Authorization") auth_id: String?,
        @Body jsonObject: JsonObject?
    ): Response<BaseResponseModel<Any>>

    /**
     * No query values are sent; the FAQ content varies only with the token and the language
     * header.
     */
    @GET("/api/UserMyRecharge/GetUserExpressFaqSummary")
    suspend fun faqEPass(
        @Header("Authorization") auth_id: String?,
        @Header("Accept-language") language: String?
    ): Response<FaqResponse>

    /**
     * The typed JusPayTranMainRequest is posted as JSON. Retrofit rejects a null value before
     * sending.
     */
    @POST("/api/UserMyRecharge/GetJusPayInitTran")
    suspend fun getExpressPayInitTran(
        @Header("Authorization") auth_id: String?,
        @Body jusPayTranMainRequest: JusPayTranMainRequest?
    ): Response<JuspayTranMainData>

    /**
     * deviceType is the only query and is omitted when null.
     */
    @GET("/api/UserMyRecharge/GetJusPayInitSdkPayload")
    suspend fun getJusPayPayload(
        @Header("Authorization") auth_id: String?,
        @Query("deviceType") deviceType: String?
    ): Response<JusPayloadMainData>

    /**
     * These query keys use PascalCase, as in CountryId and PageNumber. The page values are
     * non-null Ints and are always present.
     */
    @GET("/api/UserMyDetail/GetFollowingAstrologers")
    suspend fun getFollowingAstrologers(
        @Header("Authorization") auth_id: String?,
        @Query("CountryId") Countryid: String?,
        @Query("UserStateName") UserStateName: String?,
        @Query("PageNumber") pageNo: Int,
        @Query("PageSize") pageSize: Int
    ): Response<BaseResponseModel<FollowedAstrologersResponse>>

    /**
     * The body is a caller-built map, as in toggleFollow. The reply data is a Boolean inside
     * BaseResponseModel.
     */
    @POST("/api/UserMyActivity/ToggleFollowMuteNotifications")
    suspend fun postToggleFollowMuteNotifications(
        @Header("Authorization") auth_id: String?,
        @Body data: HashMap<String, Any>?
    ): Response<BaseResponseModel<Boolean>>

    /**
     * Both ids are non-null Ints and always sent, for example userLoginId=7&liveStreamId=3.
     */
    @GET("/api/AstrologerLiveStream/GetLiveStreamBlcokedUser")
    suspend fun getBlockedUser(
        @Header("Authorization") auth_id: String?,
        @Query("userLoginId") userLoginId: Int,
        @Query("liveStreamId") liveStreamId: Int,
    ): Response<ShowBlockedResponse>

    //consulation ratings Api
    @GET("/api/UserActivityV2/GetConsultationForReviewV2")
    suspend fun getConsultationForReview(
        @Header("Authorization") auth_id: String?,
        @Header("Accept-Language") languageid: String?,
    ): Response<BaseConsultationResponseModel>

    /**
     * All four form fields are nullable and are dropped when null. Rating is an Int, for example
     * Rating=4.
     */
    @POST("/api/UserMyActivity/AddAstrologerSessionReview")
    @FormUrlEncoded
    suspend fun setAstrologerSessionReview(
        @Header("Authorization") auth_id: String?,
        @Field("CallSessionId") mCallSessionId: Int?,
        @Field("Review") mReview: String?,
        @Field("Rating") mRating: Int?,
        @Field("UserLoginId") mUserLoginId: Int?,
    ): Response<SessionReviewResponse>


    /**
     * All four queries are nullable. The reply reuses SessionBriefSummaryResponse, the model
     * returned by getAstrologerUpSellBriefSummaryById.
     */
    @GET("/api/AstrologerLiveSession/GetSessionDetailsForReschedule")
    suspend fun getSessionDetailsForReschedule(
        @Header("Authorization") auth_id: String?,
        @Query("sessionConsultationId") sessionConsultationId: Int?,
        @Query("UserLoginId") UserLoginId: Int?,
        @Query("SessionDate") sessionDate: String?,
        @Query("AstroTimeSlotId") astrologerTimeSlotId: Int?
    ): Response<SessionBriefSummaryResponse>

    /**
     * This POST carries its values in the query string and declares no body, so Retrofit sends an
     * empty request body. sessionConsultationId is a String here, while other calls type it as
     * Int.
     */
    @POST("/api/AstrologerLiveSession/RescheduleSessionConsultaion")
    suspend fun rescheduleSessionConsultation(
        @Header("Authorization") auth_id: String?,
        @Query("sessionConsultationId") sessionConsultationId: String?,
        @Query("SessionDate") sessionDate: String?,
        @Query("AstroTimeSlotId") astrologerTimeSlotId: Int
    ): Response<RescheduleAfterPaymentResponse>

    /**
     * The reschedule request is a typed body serialized as JSON. Retrofit throws on null.
     */
    @POST("/api/AstrologerUpSell/RescheduleAstrologerUpSellSession")
    suspend fun rescheduleAstrologerUpSellSession(
        @Header("Authorization") auth_id: String?,
        @Body mReScheduledSlotsBody: ReScheduledSlotsBody?
    ): Response<ReSchduledSlotsResponse>

    /**
     * userLoginId is always sent, and SessionConsultationId is omitted when null.
     */
    @GET("/api/AstrologerLiveSession/UpdateRefundPaymentForAuditSessionInWallet")
    suspend fun getRefundSessionInWallet(
        @Header("Authorization") auth_id: String?,
        @Query("userLoginId") userLoginId: Int,
        @Query("SessionConsultationId") sessionConsultationId: Int?
    ): Response<RefundResponse>

    /**
     * CallSessionId is a non-null Int, so the URL always names a session.
     */
    @GET("/api/UserMyRechargeV2/GetTopRechargePacksByAstrologerPrice")
    suspend fun getRechargePacks(
        @Header("Authorization") auth_id: String?,
        @Query("CallSessionId") CallSessionId: Int
    ): Response<GetTopRechargePackResponse>

    /**
     * LiveStreamSessionId is nullable and is dropped when null. The reply uses the same
     * GetTopRechargePackResponse model as getRechargePacks.
     */
    @GET("/api/UserMyRechargeV2/GetYogiLiveRotgRechargePacksByAstroPrice")
    suspend fun getYogiLiveRotgRechargePacksByAstroPrice(
        @Header("Authorization") auth_id: String?,
        @Query("LiveStreamSessionId") LiveStreamSessionId: Int?
    ): Response<GetTopRechargePackResponse>

    /*Astrologer Up Sell End*/

    @POST("/api/UserMyProfile/UpdateUserLanguage")
    @FormUrlEncoded
    suspend fun updateConsultationLanguage(
        @Header("Authorization") auth_id: String?,
        @Field("primaryLanguageId") mPrimaryLanguage: String?,
        @Field("SecondaryLanguageId") mSecondaryLanguage: String?
    ): Response<ToggleResponse>

    @POST("/api/UserConsultation/SaveConsultationDocumentsUsingFormData")
    suspend fun uploadMultiFile(
        @Header("Authorization") auth_id: String?,
        @Body file: MultipartBody,
        @Query("AstrologerupSellSessionId") mAstrologerUpSellSessionId: Int,
        @Query("AstrologerUpSellProductDetailId") mAstrologerUpSellProductDetailId: Int,
        @Query("SharedBy") mSharedBy: Int,
        @Query("IsHelpDoc") IsHelpDoc: Boolean
    ): Response<ImageUploadResponse>

    /**
     * This posts to the same path as uploadMultiFile, with consulation and type ids added as
     * nullable queries. The body is a RequestBody the caller builds, and Retrofit throws if it is
     * null.
     */
    @POST("/api/UserConsultation/SaveConsultationDocumentsUsingFormData")
    suspend fun uploadMultiFileNew(
        @Header("Authorization") auth_id: String?,
        @Query("ConsulationId") consulationId: Int?,
        @Query("ConsultationTypeId") consultationTypeId: Int?,
        @Query("AstrologerupSellSessionId") mAstrologerUpSellSessionId: Int?,
        @Query("AstrologerUpSellProductDetailId") mAstrologerUpSellProductDetailId: Int,
        @Query("SharedBy") mSharedBy: Int,
        @Query("IsHelpDoc") IsHelpDoc: Boolean,
        @Body file: RequestBody?
    ): Response<ImageUploadResponse>

    /**
     * Both ids are non-null and always go in the query string. The form data travels as a
     * caller-built body, and it is decoded into the same ImageUploadResponse model as the uploads.
     */
    @POST("/api/AstrologerLiveSession/UpdateSessionStatusByUserWithFormData")
    suspend fun updateSessionStatusByUser(
        @Header("Authorization") auth_id: String?,
        @Query("SessionConsultationId") mSessionConsultationId: Int,
        @Query("AstroStatusid") mAstrologerStatusId: Int,
        @Body file: RequestBody?
    ): Response<ImageUploadResponse>

    /**
     * This is a GET with one nullable id, omitted when null.
     */
    @GET("/api/AstrologerUpSell/DismissPendingPaymentForUser")
    suspend fun dismissPendingPaymentForUser(
        @Header("Authorization") auth_id: String?,
        @Query("AstrologerUpSellId") mAstrologerUpSellId: Int?
    ): Response<DismissPaymentsResponse>

    /**
     * This is a POST with only a query value and no body declaration, so an empty body is sent.
     * The id key matches dismissPendingPaymentForUser.
     */
    @POST("/api/AstrologerUpSell/RejectAstrologerUpSellStatusByUser")
    suspend fun rejectPendingPaymentForUser(
        @Header("Authorization") auth_id: String?,
        @Query("AstrologerUpSellId") mAstrologerUpSellId: Int?
    ): Response<RejectPaymentsResponse>

    /**
     * Only the token is sent. The reply model is the same UserProfileMainData that
     * updateUserProfile returns.
     */
    @GET("/api/UserMyProfile/GetUserDetailV1")
    suspend fun getUserProfileDetail(
        @Header("Authorization") auth_id: String?
    ): Response<UserProfileMainData>


    /**
     * The typed UpdateProfileData becomes the JSON body. The reply uses the same model as
     * getUserProfileDetail, so callers can refresh their view from it directly.
     */
    @POST("/api/UserMyProfile/UpdateUserDetailV3")
    suspend fun updateUserProfile(
        @Header("Authorization") auth_id: String?,
        @Body data: UpdateProfileData?
    ): Response<UserProfileMainData>


    //Notify me api call for live show
    @POST("/api/UserMyActivity/AddLiveStreamUserNotify")
    @FormUrlEncoded
    suspend fun createLiveStreamUserNotify(
        @Header("Authorization") auth_id: String?,
        @Field("AstrologerLiveStreamId") astrologerLiveStreamId: Int,
        @Field("UserTypeId") userTypeId: Int,
    ): Response<NotifyMeApiResponse>


    /**
     * Only the header parameter, named userLoginKey here, is sent.
     */
    @GET("/api/StaticData/GetUserPassBookDetails")
    suspend fun getTransactionsCategoryList(
        @Header("Authorization")
        userLoginKey: String?
    ):
            Response<UserTransactionsCategoryListResponse>

    /**
     * LanguageId and DeviceType are both nullable queries, and each is left out when null.
     */
    @GET("/api/FreeSectionBanner/GetFreeSectionBannerBriefSummary")
    suspend fun getFreeSectionBannerBriefSummary(
        @Header("Authorization") auth_id: String?,
        @Query("LanguageId") languageId: String?,
        @Query("DeviceType") deviceType: String?
    ): Response<FreeSectionResponse>


    /**
     * The form data is sent as the whole body. The response is parsed with
     * BaseCalrolixDeleteResponse.
     */
    @POST("/api/Survey/AddOrUpdateFeedbacktoCEO")
    suspend fun addOrUpdateFeedbacktoCEO(
        @Header("Authorization") auth_id: String?,
        @Body body: RequestBody?,
    ): Response<BaseCalrolixDeleteResponse>

    //DequeueApis Call
    @POST("/api/UserMyComm/DequeuePhoneConsultQueue")
    suspend fun liveShowDequeueQueue(
        @Header("Authorization") auth_id: String?,
    ): Response<LiveShowDequeMainResponseData>

    //liveShow Troubleshoot Call
    @POST("/api/LiveStreamConsultation/TroubleShoot")
    @FormUrlEncoded
    suspend fun getTroubleShoot(
        @Header("Authorization") auth_id: String?,
        @Field("livestreamId") livestreamId: Int,
    ): Response<TroubleShootResponse>

    //virtual Order v2 Call
    @POST("/api/UserMyRecharge/GenerateVirtualOrderForCoupCode")
    suspend fun generateVirtualOrderV2(
        @Header("Authorization") auth_id: String?,
        @Body virtualBeanRequest: VirtualBeanRequest?
    ): Response<VirtualOrderMainResponse>

    /**
     * This posts a form body. IsUserUpdate is a non-null Boolean and always sent, while the user
     * id, name and date of birth are dropped when null.
     */
    @POST("/api/UserProfile/AddorUpdateUserNumerologyProfile")
    @FormUrlEncoded
    suspend fun numerologyProfile(
        @Header("Authorization")
        auth_id: String?,
        @Field("UserLoginId")
        app_user_id: String?,
        @Field("Name")
        name: String?,
        @Field("DateOfBirth")
        date_of_birth: String?,
        @Field("IsUserUpdate")
        isUserupdate: Boolean
    ): Response<AddNumerologyProfilebean>

    //get numcrology profile
    @GET("/api/UserProfile/GetNumerologyProfileForUser")
    suspend fun numerologyapitogetprofile(
        @Header("Authorization")
        auth_id: String?
    ): Response<NumerologyProfileget>

    //get numcrology profile for new user
    @GET("/api/UserProfile/GetNumerologyProfileForNewUser")
    suspend fun numerologyapitogetprofilenew(
        @Header("Authorization")
        auth_id: String?,
        @Query("name")
        name: String?,
        @Query("dateOfBirth")
        dob: String?,
    ): Response<UserProfileresponseNewUser>

    /**
     * This is a POST with no fields or body, so the server acts on the token alone.
     */
    @POST("/api/UserMyRecharge/ClaimGiftedEpass")
    suspend fun getClaimEPassGift(
        @Header("Authorization") auth_id: String?
    ): Response<Claimgiftresponse>

    /**
     * This is a GET whose single non-null query always names the astrologer. It returns a list of
     * NotificationResponse inside BaseResponseModel.
     */
    @GET("/api/UserMyActivity/ToggleFollowNotifications")
    suspend fun getToggleFollowNotifications(
        @Header("Authorization") auth_id: String?,
        @Query("AstrologerLoginId") astrologerId: Int
    ): Response<BaseResponseModel<ArrayList<NotificationResponse>>>

}
