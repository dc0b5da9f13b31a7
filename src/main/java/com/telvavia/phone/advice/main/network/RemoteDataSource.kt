/*
 * Wraps six injected API interfaces behind one set of suspend functions, so view models and
 * repositories reach the backend through a single injected object. Most methods pass their
 * arguments, in order, to one interface method and hand back its Retrofit Response as is. A few do
 * more: they fill in fixed values such as the "Android" platform string, build a Gson JsonObject
 * body from loose parameters, or pick one of two endpoints based on a null check or a string
 * match. No state is kept between calls and nothing here catches an exception, so any failure
 * thrown by an interface call reaches the caller. Checking the HTTP status and the body is also
 * left to the caller. The helpers that build bodies or choose endpoints sit near the end and call
 * the plain forwarders above them.
 */
package com.telvavia.phone.advice.main.network

import com.google.gson.JsonObject
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2
import com.telvavia.phone.advice.apicall.deletekundli.beandatadelete.BaseCalrolixDeleteResponse
import com.telvavia.phone.advice.apicall.geocodingapicall.geocodingdetailbean.GeoCodeMainData
import com.telvavia.phone.advice.apicall.getconsultationreview.BaseConsultationResponseModel
import com.telvavia.phone.advice.apicall.loginOtp.loginbeans.loginmsresponse
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackResponse
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.MultiQueueLeaveJoinResponse
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewMainDataBlogList
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.newpatchdetailapibean.UserPatchMainDataNew
import com.telvavia.phone.advice.apicall.notificationsummary.notificationapibean.NotificationUpdateMainResponse
import com.telvavia.phone.advice.apicall.popularAstrologers.PopularAstrologerLeaveResponse
import com.telvavia.phone.advice.apicall.timezoeapicall.timezonebean.TimeZoneAstrolgyData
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
import com.telvavia.phone.advice.horoscope.apicall.zodiacsign.beandataupdatedob.UpdateZodiacSignResponse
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
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatResponse
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryResponse
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.MultiEPassValidationResponse
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueResponse
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MultiQueueUserAcceptChat
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueResponse
import com.telvavia.phone.advice.multiQueue.apiCall.popupSummary.PopupSummaryResponse
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueResponse
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MultiQueueRedialConsultationResponse
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueResponse
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.GetTopRechargePackResponse
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPass.UpgradeEPassResponse
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryResponse
import com.telvavia.phone.advice.newProfile.model.UpdateProfileData
import com.telvavia.phone.advice.newProfile.model.UserProfileMainData
import com.telvavia.phone.advice.numerology.model.addnumerologyprofilebean.AddNumerologyProfilebean
import com.telvavia.phone.advice.numerology.model.apiforfiveapis.ApiResponseforFiveApi
import com.telvavia.phone.advice.numerology.model.dailyweekly.DailyWeeklyYearlyResponse
import com.telvavia.phone.advice.numerology.model.getnumerologyluck.GetNumerologyLuckResponse
import com.telvavia.phone.advice.numerology.model.getnumerologyprofileForuser.NumerologyProfileget
import com.telvavia.phone.advice.numerology.model.lovecompatability.Compatabilityresponse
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
import com.telvavia.phone.advice.productMall.apiCalls.productMallRequest.ProductMallInitRequest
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
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.vedicLuck.apicall.subscriptionapi.beandatasubscription.BaseResponseSubscModel
import com.telvavia.phone.advice.voip.VoipCallResponse

import rating.AppRatingResponse

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

import okhttp3.RequestBody as Q_2

import language.ApiResponse

import com.telvavia.phone.advice.userOnboarding.viewmodel.BaseResponse
import com.telvavia.phone.advice.userOnboarding.viewmodel.LanguageResponse
import com.telvavia.phone.advice.userOnboarding.viewmodel.LocationResponse
import retrofit2.Response

/**
 * Gets its six interfaces by constructor injection and holds no other fields, so each call depends
 * only on its own arguments and the interface it reaches. liveApiInterface serves most calls and
 * productBookingInterface the shop, cart and address calls. multiQueueApiInterface serves most of
 * the queue calls that take a JsonObject body. The blog, numerology and voice calling interfaces
 * serve only a few methods each.
 */
class RemoteDataSource @Inject constructor(
    private val liveApiInterface: NewApiInterface,
    private val blogApiInterface: BlogApiInterface,
    private val mNumerologyApiInterface: NumerologyApiInterface,
    private val multiQueueApiInterface: MultiQueueApiInterface,
    private val productBookingInterface: ProductBookingInterface,
    private val voiceCallingInterface: VoiceCallingInterface,
) {
    /**
     * Every argument may be null and is passed on untouched. The two section sequence bounds and
     * dltAstrologerIds are forwarded as given, so reading them as a range or a list is left
     * entirely to the server side.
     */
    suspend fun getHomeDataNew(
        authorization: String?,
        languageId: String?,
        queryLanguageId: String?,
        countryId: String?,
        userLoginId: Int?,
        moduleName: String?,
        userStateName: String?,
        isAstroTopicRequired: Boolean?,
        fromSectionSequence: Int?,
        toSectionSequence: Int?,
        dltAstrologerIds: String?,
        sectionType: String?,
        isDisplayTopicWithWebUrl: Boolean?

    ): Response<HomeExpoResponse> {
        // Many of the neighbouring parameters share the type String? or Int?, so the compiler
        // cannot catch a reordering here. Swapping, for example, languageId and countryId would
        // still build but would send each value to the wrong slot.
        return liveApiInterface.getGetAstrologerExpoV6(
            authorization, languageId, queryLanguageId, countryId,
            userLoginId, moduleName, userStateName, isAstroTopicRequired, fromSectionSequence, toSectionSequence,
            dltAstrologerIds, sectionType, isDisplayTopicWithWebUrl
        )
    }

    /**
     * Sends only the token and gets the live stream data back wrapped in the shared
     * BaseResponseModel envelope, typed as DataItem.
     */
    suspend fun getLiveStreamExpo(authorization: String?): Response<BaseResponseModel<DataItem>> =
        liveApiInterface.getLiveStreamExpo(authorization)

    /**
     * Forwards seven values in order. repeatUser and isFreeConsultation are nullable Booleans, so
     * a caller that passes null hands null to the interface rather than false. getAdBannerImageNew
     * further down takes the same seven inputs but calls a different endpoint.
     */
    suspend fun getBanners(
        mAuthentication: String?,
        platform: String?,
        countryId: String?,
        moduleType: String?,
        repeatUser: Boolean?,
        isFreeConsultation: Boolean?,
        appVersion: String?,
    ): Response<BannerResponse> {
        return liveApiInterface.getBanners(
            mAuthentication, platform, countryId,
            moduleType, repeatUser, isFreeConsultation, appVersion
        )
    }

    /**
     * pageNumber and pageSize are non-null Ints, so every cashback request carries paging. The
     * caller keeps track of which page it is on, and userLoginId travels as a String.
     */
    suspend fun getCashbacklistDetails(
        authorization: String?,
        userLoginId: String?,
        pageNumber: Int,
        pageSize: Int,
    ): Response<CashbackListResponse> {
        return liveApiInterface.getCashbacklistDetails(authorization, userLoginId, pageNumber, pageSize)
    }

    /**
     * A lookup keyed only by the token and countryId. It returns the signup screen banner model
     * and adds nothing to either value.
     */
    suspend fun getAppSignupScreenBannerV4(
        authorization: String?,
        countryId: String?
    ): Response<GetAppSignupScreenBannerV4Response> {
        return liveApiInterface.getAppSignupScreenBannerV4(
            authorization,
            countryId
        )
    }

    /**
     * userOperation is forwarded as is, ahead of the two paging values. Paging works the same way
     * as in getCashbacklistDetails.
     */
    suspend fun getTransactionslistDetails(
        authorization: String?,
        userLoginId: String?,
        userOperation: String?,
        pageNumber: Int,
        pageSize: Int,
    ): Response<UserTransactionsListResponse> {
        return liveApiInterface.getTransactionslistDetails(
            authorization,
            userLoginId,
            userOperation,
            pageNumber,
            pageSize
        )
    }

    /**
     * Takes a ready-made JsonObject body. The two-argument overload of the same name further down
     * builds that body itself. Kotlin picks between the two by how many arguments are given, so
     * adding a third parameter there would make the calls ambiguous.
     */
    suspend fun getUserPopupSummary(
        authorization: String?,
        acceptLanguage: String?,
        jsonObject: JsonObject?
    ): Response<PopupSummaryResponse> {
        return multiQueueApiInterface.getUserPopupSummary(authorization, acceptLanguage,jsonObject)
    }

    /**
     * Both ids are non-null Ints, so a caller without a passbook or login id has to resolve that
     * before calling. languageId is forwarded last and may be null.
     */
    suspend fun getUserPassbookSummaryById(
        authorization: String?,
        userPassBookId: Int,
        userLoginId: Int,
        languageId: String?,
    ): Response<UserTransactionSummaryResponse> =
        liveApiInterface.getUserPassbookSummaryById(
            authorization,
            userPassBookId,userLoginId ,languageId
        )

    /**
     * Only the token is sent. The category list is not filtered by any user value passed from this
     * side.
     */
    suspend fun getTransactionsCategoryList(
        authorization: String?,
    ): Response<UserTransactionsCategoryListResponse> =
        liveApiInterface.getTransactionsCategoryList(authorization)

    /**
     * Served by liveApiInterface, not by the numerology interface, even though it is a numerology
     * call. Name and date of birth are forwarded as plain strings, so the caller builds the date
     * format.
     */
    suspend fun numerologyapifornewuser(
        authorization: String?,
        name: String?,
        dateOfBirth: String?,
    ): Response<UserProfileresponseNewUser> =
        liveApiInterface.numerologyapitogetprofilenew(authorization, name, dateOfBirth)

    /**
     * Token-only profile lookup, also served by liveApiInterface.
     */
    suspend fun numerologyapitogetprofile(authorization: String?): Response<NumerologyProfileget> =
        liveApiInterface.numerologyapitogetprofile(authorization)


    /**
     * userLoginId is a String here, unlike the Int ids in the live show calls further down, so
     * callers convert it before calling.
     */
    suspend fun getLiveStream(
        mAuthentication: String?,
        userLoginId: String?
    ): Response<HomeLiveStreamMainResponse> {
        return liveApiInterface.getLiveStreamAstrologer(mAuthentication, userLoginId)
    }

    /**
     * Sends eight values to the notification summary endpoint. isActive and the paging values are
     * non-null, while the id, country and state strings may be null.
     */
    suspend fun getUserNotificationSummary(
        mAuthentication: String?,
        notificationId: String?,
        pageNumber: Int,
        pageSize: Int,
        isActive: Boolean,
        userLoginId: String?,
        countryId: String?,
        stateProvinceName: String?
    ): Response<NotificationUpdateMainResponse> {
        return liveApiInterface.getUserNotificationSummary(
            mAuthentication,
            notificationId,
            pageNumber,
            pageSize,
            isActive,
            userLoginId, countryId, stateProvinceName
        )
    }


    /**
     * Eleven values go out in their declared order. latitude and longitude are nullable Doubles
     * sent next to the state and city names, so the request may carry coordinates, names, or both.
     */
    suspend fun getRecommendData(
        mAuthentication: String?,
        languageId: String?,
        country: String?,
        isLiveChat: Boolean,
        phoneStatus: String?,
        pageNumber: Int,
        pageSize: Int,
        latitude: Double?,
        longitude: Double?,
        userStateName: String?,
        userCityName: String?
    ): Response<MainlistdataBrifv2> {
        return liveApiInterface.getRecommendationAstro(
            mAuthentication, languageId, country,
            isLiveChat, phoneStatus, pageNumber, pageSize, latitude, longitude, userStateName, userCityName
        )
    }

    /**
     * Popular astrologers for a language and country. All three arguments may be null and pass
     * through unchanged.
     */
    suspend fun getPopularAstrologer(
        authorization: String?,
        queryLanguageId: String?,
        countryId: String?,
    ): Response<PopularAstrologerResponse> {
        return liveApiInterface.getPopularAstrologer(authorization, queryLanguageId, countryId)
    }

    /**
     * Sends fixed arguments 1, 8 and "astro-blog" after the token, so the caller controls nothing
     * but the authorization. Changing what this screen lists means editing these literals.
     */
    suspend fun getBlogs(authorization: String?): Response<NewMainDataBlogList> {
        return blogApiInterface.getNewBlogListData(authorization, 1, 8, "astro-blog")
    }

    /**
     * The numerology interface receives the year, birth date, prediction date and ruling number
     * unchanged. Every value is a String, so each date must already be in the format the server
     * expects.
     */
    suspend fun numerologyForYearlyWeeklyDaily(
        authorization: String?,
        predictionYear: String?,
        dateOfBirth: String?,
        predictionDate: String?,
        rulingNumberId: String?,
    ): Response<DailyWeeklyYearlyResponse> {
        return mNumerologyApiInterface.numerologyForYearlyWeeklyDaily(
            authorization,
            predictionYear,
            dateOfBirth, predictionDate, rulingNumberId
        )
    }

    /**
     * Five values are forwarded in order, with dayOfBirth before dateOfBirth. Because both are
     * strings, swapping them would still compile.
     */
    suspend fun numerologyforfiveapi(
        authorization: String?,
        dayOfBirth: String?,
        number: String?,
        rulingNumberId: String?,
        dateOfBirth: String?,
    ): Response<ApiResponseforFiveApi> {
        return mNumerologyApiInterface.numerologyForFiveApi(
            authorization,
            dayOfBirth,
            number,
            rulingNumberId,
            dateOfBirth
        )
    }


    /**
     * The one call here that takes no authorization token. Instead it takes key and format, and
     * the coordinates arrive as strings already formatted by the caller.
     */
    suspend fun getGeoCodeDetail(
        key: String?,
        format: String?,
        lat: String?, lng: String?
    ): Response<GeoCodeMainData> {
        return liveApiInterface.getGeoCodeDetail(
            key,
            format, lat, lng
        )
    }

    /**
     * Coordinates are Floats here, unlike the Double pair in getRecommendData, so any extra
     * precision is lost before the request is built. The call goes to the blog interface.
     */
    suspend fun getAstlogyTimeZone(
        authorization: String?,
        latitude: Float,
        longitude: Float,
        date: String?,
    ): Response<TimeZoneAstrolgyData> {
        return blogApiInterface.getAstlogyTimeZone(authorization, latitude, longitude, date)
    }

    /**
     * Also served by the blog interface: language and date of birth go in, and the zodiac sign
     * update response comes back.
     */
    suspend fun getZodiacSign(
        authorization: String?,
        language: String?,
        dateOfBirth: String?
    ): Response<UpdateZodiacSignResponse> {
        return blogApiInterface.getZodiacSign(
            authorization,
            language, dateOfBirth
        )
    }

    /**
     * Luck reading from the numerology interface, keyed by ruling number id and date of birth,
     * both forwarded as given.
     */
    suspend fun numerologyapiforLuck(
        authorization: String?,
        rulingNumberId: String?,
        dateOfBirth: String?
    ): Response<GetNumerologyLuckResponse> {
        return mNumerologyApiInterface.numerologyApiForLuck(
            authorization,
            rulingNumberId,
            dateOfBirth
        )
    }

    /**
     * Compatibility reading keyed by psychicNumberId and dateOfBirth. The result type keeps the
     * Compatabilityresponse spelling used by its model.
     */
    suspend fun numerologyapiforCompatability(
        authorization: String?,
        psychicNumberId: String?,
        dateOfBirth: String?
    ): Response<Compatabilityresponse> {
        return mNumerologyApiInterface.numerologyApiForCompatibility(
            authorization,
            psychicNumberId,
            dateOfBirth
        )
    }

    /**
     * isUserUpdate is a non-null Boolean, so the caller must decide between a new profile and an
     * update before calling. The other four values pass through to liveApiInterface.
     */
    suspend fun numerologyProfile(
        authorization: String?,
        appUserId: String?,
        name: String?,
        dateOfBirth: String?,
        isUserUpdate: Boolean
    ): Response<AddNumerologyProfilebean> {
        return liveApiInterface.numerologyProfile(
            authorization, appUserId,
            name, dateOfBirth, isUserUpdate
        )
    }

    /**
     * Deletes by templateLogId, which travels as a String, and returns the DeleteResponse model.
     */
    suspend fun postdeleteresponse(
        authorization: String?,
        templateLogId: String?,
    ): Response<DeleteResponse> {
        return liveApiInterface.postdeleteresponse(authorization, templateLogId)
    }

    /**
     * type selects which message list to read and is forwarded with the non-null paging values.
     * The list comes back as one SMSResponse.
     */
    suspend fun getpnandsmsdatasource(
        authorization: String?,
        userLoginId: String?,
        type: String?,
        pageNumber: Int,
        pageSize: Int,
    ): Response<SMSResponse> {
        return liveApiInterface.getpnandsmsdata(
            authorization,
            userLoginId,
            type,
            pageNumber,
            pageSize
        )
    }

    /**
     * Consultations awaiting review for the given language. Token and languageId are the only
     * inputs.
     */
    suspend fun getConsultationForReview(
        authorization: String?,
        languageId: String?,
    ): Response<BaseConsultationResponseModel> {
        return liveApiInterface.getConsultationForReview(
            authorization,
            languageId
        )
    }

    /**
     * active is an Int, not a Boolean, and is passed untouched after the paging values.
     * userLoginId is non-null here.
     */
    suspend fun getPendingPaymentsForUser(
        authorization: String?,
        userLoginId: Int,
        pageNumber: Int,
        pageSize: Int,
        active: Int,
    ): Response<PendingPaymentsResponse> {
        return liveApiInterface.getPendingPaymentsForUser(
            authorization,
            userLoginId,
            pageNumber,
            pageSize,
            active
        )
    }

    /**
     * Paged list of followed astrologers, returned inside BaseResponseModel. Country and state are
     * optional strings.
     */
    suspend fun getFollowingAstrologers(
        authorization: String?,
        countryId: String?,
        userStateName: String?,
        pageNumber: Int,
        pageSize: Int,
    ): Response<BaseResponseModel<FollowedAstrologersResponse>> {
        return liveApiInterface.getFollowingAstrologers(
            authorization, countryId,
            userStateName, pageNumber, pageSize
        )
    }


    /**
     * Rejects a pending upsell payment by astrologerUpSellId. dismissPendingPaymentForUser further
     * down takes the same id but calls a different endpoint with a different result type.
     */
    suspend fun rejectPendingPaymentForUser(
        authorization: String?,
        astrologerUpSellId: Int?,
    ): Response<RejectPaymentsResponse> {
        return liveApiInterface.rejectPendingPaymentForUser(
            authorization,
            astrologerUpSellId
        )
    }

    /**
     * loginID is a non-null Int, and the interface method called is
     * getSessionBookingRechargeHistory, so the name here differs from the endpoint.
     */
    suspend fun getSessionRechargeHistory(
        authorization: String?,
        loginID: Int,
        pageNumber: Int,
        pageSize: Int,
    ): Response<SessionBookingHistoryResponse> {
        return liveApiInterface.getSessionBookingRechargeHistory(
            authorization,
            loginID,
            pageNumber,
            pageSize
        )
    }

    /**
     * Token-only read of the profile. updateUserProfile returns the same UserProfileMainData type,
     * so callers can handle both results alike.
     */
    suspend fun getUserProfileDetail(
        authorization: String?,
    ): Response<UserProfileMainData> {
        return liveApiInterface.getUserProfileDetail(
            authorization
        )
    }

    /**
     * Sends the whole UpdateProfileData object rather than single fields. Unlike userPatchDetail,
     * which takes loose values, it gets the profile model back.
     */
    suspend fun updateUserProfile(
        authorization: String?,
        userProfileMainData: UpdateProfileData?
    ): Response<UserProfileMainData> {
        return liveApiInterface.updateUserProfile(
            authorization,
            userProfileMainData
        )
    }

    /**
     * Token-only read of the personal detail model, separate from the profile returned by
     * getUserProfileDetail.
     */
    suspend fun getUserPersonalDetail(
        authorization: String?,
    ): Response<UserPeronalMainData> {
        return liveApiInterface.getUserPersonalDetail(
            authorization
        )
    }

    /**
     * Makes exactly the same interface call as getUserWalletV2, with the fixed "Android" platform
     * string in third place. getUserWalletDataOnly uses this method when a country is known.
     */
    suspend fun getUserWalletOnlyV2(
        mAuthentication: String?,
        countryID: String?,
        deviceId: String?,
    ): Response<UserMyWalletV2MainData> {
        return liveApiInterface.getUserWalletV2(
            mAuthentication,
            countryID,
            "Android",
            deviceId
        )
    }

    /**
     * Seven values are forwarded in order. isTimeAccurate is the only non-null input, so a caller
     * must always state it even when no time is sent.
     */
    suspend fun userPatchDetail(
        authorization: String?,
        firstName: String?,
        emailAddress: String?,
        gender: String?,
        date: String?,
        isTimeAccurate: Boolean,
        googlePlaceId: String?,
    ): Response<UserPatchMainDataNew> {
        return liveApiInterface.userPatchDetail(
            authorization,
            firstName,
            emailAddress,
            gender,
            date,
            isTimeAccurate,
            googlePlaceId
        )
    }

    /**
     * Updates the email address alone, independently of userPatchDetail.
     */
    suspend fun postUpdateEmailid(
        authorization: String?,
        emailAddress: String?,
    ): Response<EmailUpdateMainData> {
        return liveApiInterface.postUpdateEmailid(
            authorization,
            emailAddress
        )
    }

    /**
     * The otp travels together with the new number and its phoneCode, forwarded in the order otp,
     * number, code.
     */
    suspend fun postUpdatePhoneNumber(
        authorization: String?,
        otp: String?,
        phoneNumber: String?,
        phoneCode: String?,
    ): Response<UpdateMobileMainBean> {
        return liveApiInterface.postUpdatePhoneNumber(
            authorization,
            otp,
            phoneNumber, phoneCode
        )
    }

    /**
     * Sends a GeoLocation object and gets back the address derived from it.
     */
    suspend fun updateAddress(
        authorization: String?,
        geoLocation: GeoLocation?,
    ): Response<AddressByLocationMainData> {
        return liveApiInterface.postUpdateAddressByLocation(
            authorization,
            geoLocation
        )
    }

    /**
     * Wraps the birth detail fields in one UpdateBirthDetailsRequest body. The V3 in the name
     * matches the interface method it calls.
     */
    suspend fun postUpdateBirthDetaildataV3(
        authorization: String?,
        updateBirthDetailsRequest: UpdateBirthDetailsRequest?
    ): Response<UpdateBirthDetail> {
        return liveApiInterface.postUpdateBirthDetaildataV3(
            authorization,
            updateBirthDetailsRequest
        )
    }

    /**
     * Adds the "Android" platform string and AdviceUtils.emptyText after deviceId, so callers can
     * set neither the third nor the fifth value.
     */
    suspend fun getUserWalletPacket(
        mAuthentication: String?,
        country: String?,
        deviceId: String?,
    ): Response<RechargePackV4Main> {
        return liveApiInterface.getUserWalletPacket(
            mAuthentication,
            country,
            "Android",
            deviceId, AdviceUtils.emptyText
        )
    }

    /**
     * Sends only the current authorization and a token. getRefreshToken further down calls a
     * different endpoint that also carries device type, version code and country.
     */
    suspend fun postRefreshOnlyToken(
        authorization: String?,
        token: String?,
    ): Response<OnlyRefreshDataMain> {
        return liveApiInterface.postRefreshOnlyToken(
            authorization,
            token
        )
    }

    /**
     * Token-only FAQ list. userProductFAQ further down returns the same SessionFaqResponse type
     * from the product interface.
     */
    suspend fun getSessionFaq(
        authorization: String?,
    ): Response<SessionFaqResponse> {
        return liveApiInterface.getSessionFaq(
            authorization
        )
    }

    /**
     * Forwards the stream and user ids, followed by the fixed values 1 and 0, so a caller cannot
     * vary those last two arguments.
     */
    suspend fun getLikeApi(authorization: String?, liveStreamId: Int, userLoginId: Int): Response<LikeStreamData> {
        return liveApiInterface.getLikeApi(authorization, liveStreamId, userLoginId, 1, 0)
    }

    /**
     * The optional message is forwarded after the ids and a fixed value of 1. A null message is
     * passed on as null.
     */
    suspend fun getReportApi(authorization: String?, userLoginId: Int, liveStreamId: Int, message: String?): Response<ReportLiveStreamData> {
        return liveApiInterface.getReportApi(authorization, liveStreamId, userLoginId, 1, message)
    }

    /**
     * The country-bearing wallet request. getUserWalletData chooses it whenever countryID is not
     * null.
     */
    suspend fun getUserWalletV2(
        mAuthentication: String?,
        countryID: String?,
        deviceId: String?,
    ): Response<UserMyWalletV2MainData> {
        return liveApiInterface.getUserWalletV2(
            mAuthentication,
            countryID,
            "Android",
            deviceId
        )
    }

    /**
     * Leaves the country out and calls a separate interface method, still with the "Android"
     * platform string and the deviceId.
     */
    suspend fun getUserWalletV2WithOutCountry(
        mAuthentication: String?,
        deviceId: String?,
    ): Response<UserMyWalletV2MainData> {
        return liveApiInterface.getUserWalletV2WithOutCountry(
            mAuthentication,
            "Android",
            deviceId
        )
    }

    /**
     * Makes the same getUserWalletV2WithOutCountry call as the method above. getUserWalletDataOnly
     * uses it when countryID is null.
     */
    suspend fun getUserWalletV2WithOutOnlyCountry(
        mAuthentication: String?,
        deviceId: String?,
    ): Response<UserMyWalletV2MainData> {
        return liveApiInterface.getUserWalletV2WithOutCountry(
            mAuthentication,
            "Android",
            deviceId
        )
    }

    /**
     * Language and location are saved together in a single request object. The response is the
     * matching AddorUpdate model.
     */
    suspend fun AddorUpdateUserLanguageandLocation(
        authorization: String?,
        addorUpdateUserLanguageandLocationRequest: AddorUpdateUserLanguageandLocationRequest?
    ): Response<AddorUpdateUserLanguageandLocationResponse> = liveApiInterface.AddorUpdateUserLanguageandLocation(
        authorization,
        addorUpdateUserLanguageandLocationRequest
    )

    // onboarding lists: the app languages and the markets offered as location
    suspend fun getAllLanguages(isFilter: Boolean): Response<BaseResponse<LanguageResponse?>> =
        liveApiInterface.getAllLanguages(isFilter)

    /**
     * Neither onboarding list sends a token. isFilter is the only input and is forwarded
     * unchanged.
     */
    suspend fun getAllLocations(isFilter: Boolean): Response<BaseResponse<LocationResponse?>> =
        liveApiInterface.getAllLocations(isFilter)

    /**
     * Gift options shown after a consultation, priced in the given currency. Both login ids are
     * non-null Ints.
     */
    suspend fun getPostConsultGiftListSummary(
        authorization: String?,
        userLoginId: Int,
        currency: String?,
        astrologerLoginId: Int,
        requestType: String?
    ): Response<BaseResponseModel<GiftListAfterSummaryResponse>> = liveApiInterface.getPostConsultGiftListSummary(
        authorization,
        userLoginId,
        currency,
        astrologerLoginId,
        requestType
    )

    /**
     * The logged-in variant sends userLoginId. getCallInitDetailsWithoutLogin below differs only
     * in leaving it out and calling its own interface method.
     */
    suspend fun getCallInitDetails(
        authorization: String?,
        userLoginId: Int,
        liveStreamId: Int,
        astrologerLoginId: Int,
        queueId: Int,
        currency: String?
    ): Response<CallInitDetailsResponse> = liveApiInterface.getCallInitDetails(
        authorization,
        userLoginId,
        liveStreamId,
        astrologerLoginId,
        queueId,
        currency
    )

    /**
     * For callers with no user login id. The remaining ids and currency are sent exactly as in
     * getCallInitDetails.
     */
    suspend fun getCallInitDetailsWithoutLogin(
        authorization: String?,
        liveStreamId: Int,
        astrologerLoginId: Int,
        queueId: Int,
        currency: String?
    ): Response<CallInitDetailsResponse> = liveApiInterface.getCallInitDetailsWithoutLogin(
        authorization,
        liveStreamId,
        astrologerLoginId,
        queueId,
        currency
    )

    /**
     * astrologerLoginId and duration may both be null and go through unchanged. The slots come
     * back as AvailableSlotsResponse.
     */
    suspend fun getAstrologerActiveSessionTimeSlot(
        authorization: String?,
        astrologerLoginId: Int?,
        duration: Int?,
    ): Response<AvailableSlotsResponse> = liveApiInterface.getAstrologerActiveSessionTimeSlot(
        authorization,
        astrologerLoginId,
        duration
    )

    /**
     * Reads a session's details for a proposed new date and slot. The same sessionDate and
     * astroTimeSlotId are later sent to the reschedule calls.
     */
    suspend fun getSessionDetailsForReschedule(
        authorization: String?,
        sessionConsultationId: Int?,
        userLoginId: Int?,
        sessionDate: String?,
        astroTimeSlotId: Int?,
    ): Response<SessionBriefSummaryResponse> = liveApiInterface.getSessionDetailsForReschedule(
        authorization,
        sessionConsultationId,
        userLoginId,
        sessionDate,
        astroTimeSlotId
    )

    /**
     * Logged-in call summary. getProgressSummaryWithoutLogin below drops userLoginId and uses its
     * own interface method.
     */
    suspend fun getProgressSummary(
        authorization: String?,
        userLoginId: Int,
        liveStreamId: Int,
        astrologerLoginId: Int,
        currency: String?
    ): Response<CallSummaryResponse> = liveApiInterface.getProgressSummary(
        authorization,
        userLoginId,
        liveStreamId,
        astrologerLoginId,
        currency
    )

    /**
     * Same summary as above for callers without a user login id. Stream, astrologer and currency
     * are passed on unchanged.
     */
    suspend fun getProgressSummaryWithoutLogin(
        authorization: String?,
        liveStreamId: Int,
        astrologerLoginId: Int,
        currency: String?
    ): Response<CallSummaryResponse> = liveApiInterface.getProgressSummaryWithoutLogin(
        authorization,
        liveStreamId,
        astrologerLoginId,
        currency
    )

    /**
     * Returns the same CallQueueListResponse type as getCallQueueListSummary. This one has no
     * astrologerLoginId and calls a different endpoint.
     */
    suspend fun getQueueList(
        authorization: String?,
        liveStreamId: Int,
        userLoginId: Int
    ): Response<CallQueueListResponse> = liveApiInterface.getQueueList(
        authorization,
        liveStreamId,
        userLoginId
    )

    /**
     * Checks blocking for a user on one stream. Both ids are non-null Ints.
     */
    suspend fun getBlockedUser(
        authorization: String?,
        userLoginId: Int,
        liveStreamId: Int
    ): Response<ShowBlockedResponse>  = liveApiInterface.getBlockedUser(
        authorization,
        userLoginId,
        liveStreamId
    )

    /**
     * Troubleshooting data for a single live stream id.
     */
    suspend fun getTroubleShoot(
        authorization: String?,
        liveStreamId: Int,
    ): Response<TroubleShootResponse> = liveApiInterface.getTroubleShoot(
        authorization,
        liveStreamId
    )

    /**
     * Leaves a live stream queue. userSessionCompleted further down returns the same
     * CancelQueueResponse type from a different endpoint.
     */
    suspend fun getCancelQueue(
        authorization: String?,
        userLoginId: Int,
        liveStreamId: Int
    ): Response<CancelQueueResponse> = liveApiInterface.getCancelQueue(
        authorization,
        userLoginId,
        liveStreamId
    )

    /**
     * isOfferPrice is a non-null Boolean, so the caller must choose the price mode explicitly. Six
     * values are forwarded in order.
     */
    suspend fun getJoinQueueSession(
        authorization: String?,
        userLoginId: Int,
        astrologerLoginId: Int,
        liveStreamId: Int,
        currency: String?,
        isOfferPrice: Boolean,
    ): Response<JoinQueueVoiceResponse> = liveApiInterface.getJoinQueueSession(
        authorization,
        userLoginId,
        astrologerLoginId,
        liveStreamId,
        currency,
        isOfferPrice
    )

    /**
     * The parameter order differs from getJoinQueueSession: liveStreamId comes first and queueId
     * is added. The forward keeps this method's own order.
     */
    suspend fun getInitSession(
        authorization: String?,
        liveStreamId: Int,
        astrologerLoginId: Int,
        userLoginId: Int,
        queueId: Int,
        currency: String?,
        isOfferPrice: Boolean,
    ): Response<CallNowResponse> = liveApiInterface.getInitSession(
        authorization,
        liveStreamId,
        astrologerLoginId,
        userLoginId,
        queueId,
        currency,
        isOfferPrice
    )

    /**
     * Calls the interface method getRefundSessionInWallet. sessionConsultationId may be null while
     * userLoginId may not.
     */
    suspend fun getRefundSession(
        authorization: String?,
        userLoginId: Int,
        sessionConsultationId: Int?,
    ): Response<RefundResponse> = liveApiInterface.getRefundSessionInWallet(
        authorization,
        userLoginId,
        sessionConsultationId
    )

    /**
     * JsonObject-body form of the pause call. getPauseQueue further down builds that body from a
     * single callSessionId.
     */
    suspend fun getPauseUserQueue(
        authorization: String?,
        acceptLanguage: String?,
        jsonObject: JsonObject?
    ): Response<PauseQueueResponse> = multiQueueApiInterface.getPauseUserQueue(
        authorization,acceptLanguage,jsonObject
    )

    /**
     * JsonObject-body form of the reactivate call. The Int? overload of the same name further down
     * builds the body and calls this one.
     */
    suspend fun getReactivateQueue(
        authorization: String?,
        acceptLanguage: String?,
        jsonObject: JsonObject?
    ): Response<ReactivateQueueResponse> = multiQueueApiInterface.getReactivateQueue(
        authorization,acceptLanguage,jsonObject
    )

    /**
     * A queue call that, unlike the neighbouring ones, goes to liveApiInterface rather than
     * multiQueueApiInterface. The JSON body is forwarded as given.
     */
    suspend fun astrologerSummaryJoinMQ(
        authorization: String?,
        language: String?,
        jsonObject: JsonObject?
    ): Response<MultiQueueLeaveJoinResponse> = liveApiInterface.astrologerSummaryJoinMQ(
        authorization,language,jsonObject
    )

    /**
     * Returns AstrologerQueueSummaryResponse, while getAstrologerQueueSummary below returns
     * UserQueueSummaryResponse. When wiring a screen, check the type rather than the method name.
     */
    suspend fun getUserQueueSummary(
        authorization: String?,
        acceptLanguage: String?,
        userLoginId: Int?
    ): Response<AstrologerQueueSummaryResponse> = multiQueueApiInterface.getUserQueueSummary(
        authorization,
        acceptLanguage,
        userLoginId
    )

    /**
     * Both ids may be null here, unlike most live show calls. The result is the UidResponse model.
     */
    suspend fun getLiveStreamUid(
        authorization: String?,
        liveStreamId: Int?,
        astrologerLoginId: Int?,
    ): Response<UidResponse> = liveApiInterface.getLiveStreamUid(
        authorization,
        liveStreamId,
        astrologerLoginId
    )

    /**
     * Carries the decision as a Boolean. getAcceptSession and getRejectSession below carry an Int
     * statusId to separate endpoints instead.
     */
    suspend fun getAcceptRejectUserSession(
        authorization: String?,
        liveStreamId: Int,
        sessionId: Int,
        isAccepted: Boolean
    ): Response<UserCallAcceptedResponse> = liveApiInterface.getAcceptRejectUserSession(
        authorization,
        liveStreamId,
        sessionId,
        isAccepted
    )

    /**
     * Accept path with an explicit statusId, returning the same UserCallAcceptedResponse type as
     * getAcceptRejectUserSession.
     */
    suspend fun getAcceptSession(
        authorization: String?,
        liveStreamId: Int,
        sessionId: Int,
        statusId: Int
    ): Response<UserCallAcceptedResponse> =  liveApiInterface.getAcceptSession(
        authorization,
        liveStreamId,
        sessionId,
        statusId
    )

    /**
     * Reject path mirroring getAcceptSession, but its result type is UserCallRejectedResponse.
     */
    suspend fun getRejectSession(
        authorization: String?,
        liveStreamId: Int,
        sessionId: Int,
        statusId: Int
    ): Response<UserCallRejectedResponse> =  liveApiInterface.getRejectSession(
        authorization,
        liveStreamId,
        sessionId,
        statusId
    )

    /**
     * userTypeId is a non-null Int sent with the stream id. The trailing comma in the argument
     * list has no effect.
     */
    suspend fun createLiveStreamUserNotify(
        authorization: String?,
        astrologerLiveStreamId: Int,
        userTypeId:Int,
    ): Response<NotifyMeApiResponse> =  liveApiInterface.createLiveStreamUserNotify(
        authorization,
        astrologerLiveStreamId,
        userTypeId,
    )

    /**
     * Takes a prebuilt JsonObject and an accepted language value. validateSendAstrologerGift
     * further down is the separate check that returns GiftSendValidation.
     */
    suspend fun SendGiftToAstrologer(
        authorization: String?,
        acceptedLanguage:String?,
        jsonObject: JsonObject?
    ): Response<BaseResponseModel<SendGiftToAstrologerResponse>> =  liveApiInterface.SendGiftToAstrologer(
        authorization,
        acceptedLanguage,
        jsonObject
    )



    /**
     * Sends the same TarotCardRequest type as getTarotCardSelected below. Only the endpoint
     * differs, and both return TarotListMainResponse.
     */
    suspend fun getTarotCardSelection(authorization: String?,cards: TarotCardRequest?): Response<TarotListMainResponse> {
        return liveApiInterface.getTarotCardSelection(authorization, cards)
    }

    /**
     * Mirrors getTarotCardSelection with the getTarotCardSelected endpoint, using the same request
     * and response types.
     */
    suspend fun getTarotCardSelected(authorization: String?,cards: TarotCardRequest?): Response<TarotListMainResponse> {
        return liveApiInterface.getTarotCardSelected(authorization, cards)
    }

    /**
     * Shop-side user info for address forms, from productBookingInterface, keyed by token and
     * language only.
     */
    suspend fun getAddressUserLoginInfo(
        authorization: String?,
        acceptedLanguage: String?
    ): Response<UserInfoResponse> = productBookingInterface.getAddressUserLoginInfo(
        authorization, acceptedLanguage
    )

    /**
     * orderStatusId may be null while paging and userLoginId may not. Whether a null status widens
     * the list is up to the server.
     */
    suspend fun getPurchasedProductOrdersUser(
        authorization: String?,
        acceptedLanguage: String?,
        userLoginId: Int,
        orderStatusId: Int?,
        pageNumber: Int,
        pageSize: Int
    ): Response<ProductHistoryMainResponse> = productBookingInterface.getPurchasedProductOrdersUser(
        authorization,
        acceptedLanguage,
        userLoginId,
        orderStatusId,
        pageNumber,
        pageSize
    )

    /**
     * A single order detail by a non-null productOrderDetailId.
     */
    suspend fun getPurchaseProductOrderDetailUser(
        authorization: String?,
        acceptedLanguage: String?,
        productOrderDetailId: Int,
    ): Response<OrderDetailsResponse> = productBookingInterface.getPurchaseProductOrderDetailUser(
        authorization,
        acceptedLanguage,
        productOrderDetailId
    )

    /**
     * Looks up address master data from a pinCode String. The caller must pass the code exactly as
     * the server expects it, since nothing here formats it.
     */
    suspend fun getAddressMasterDataLookup(
        authorization: String?,
        acceptedLanguage: String?,
        pinCode: String?
    ): Response<PinCodeResponse> = productBookingInterface.getAddressMasterDataLookup(
        authorization, acceptedLanguage, pinCode
    )

    /**
     * Remedy cart for one upsell id in the given language. acceptedLanguage and languageId are
     * sent as separate values.
     */
    suspend fun getAstrologerUpSellProductDetailsUser(
        authorization: String?,
        acceptedLanguage: String?,
        astrologerUpSellId: Int?,
        languageId: String?
    ): Response<RemedyCartResponse> = productBookingInterface.getAstrologerUpSellProductDetailsUser(
        authorization,
        acceptedLanguage,
        astrologerUpSellId,
        languageId
    )

    /**
     * Saved shipping addresses for one user. userLoginId may be null and is passed on as is.
     */
    suspend fun userShippingAddressSummary(
        authorization: String?,
        acceptedLanguage: String?,
        userLoginId: Int?
    ): Response<UserSavedAddressResponse> = productBookingInterface.userShippingAddressSummary(
        authorization,
        acceptedLanguage,
        userLoginId
    )

    /**
     * Removes a product through a JsonObject body built by the caller, so the key names live at
     * the call site.
     */
    suspend fun userSideShoppingCartRemoveProduct(
        authorization: String?,
        acceptedLanguage: String?,
        jsonObject: JsonObject?
    ): Response<RemoveProductResponse> = productBookingInterface.userSideShoppingCartRemoveProduct(
        authorization, acceptedLanguage, jsonObject
    )

    /**
     * Country lookup for shipping addresses. countryId is a String here, as in the other shop
     * calls.
     */
    suspend fun getCountryLookUpForShippingAddress(
        authorization: String?,
        acceptedLanguage: String?,
        countryId: String?
    ): Response<CountryCodeResponse> =
        productBookingInterface.getCountryLookUpForShippingAddress(
            authorization,
            acceptedLanguage,
            countryId
        )

    /**
     * States or provinces for one countryId, used alongside the country lookup above.
     */
    suspend fun getStateProvince(
        authorization: String?,
        acceptedLanguage: String?,
        countryId: String?,
    ): Response<StateCodeResponse> = productBookingInterface.getStateProvince(
        authorization,
        acceptedLanguage,
        countryId
    )

    /**
     * Marks one saved address as default. Both ids may be null and are forwarded unchanged.
     */
    suspend fun updateDefaultAddress(
        authorization: String?,
        acceptedLanguage: String?,
        shippingAddressId: Int?,
        userLoginId: Int?
    ): Response<UpdateDefaultResponse> = productBookingInterface.updateDefaultAddress(
        authorization,
        acceptedLanguage,
        shippingAddressId,
        userLoginId
    )

    /**
     * One endpoint serves both saving and updating. Which one happens depends on what the caller
     * puts in the JsonObject.
     */
    suspend fun saveAndUpdateShippingAddressDetail(
        authorization: String?, acceptedLanguage: String?,
        jsonObject: JsonObject?
    ): Response<SaveUpdateAddressResponse> = productBookingInterface.saveAndUpdateShippingAddressDetail(
        authorization,
        acceptedLanguage,
        jsonObject
    )

    /**
     * Eight values are forwarded in order. The four Int? ids narrow the product, and languageId
     * and countryId close the list.
     */
    suspend fun productItemCheckOutSummaryByProductId(
        authorization: String?,
        acceptedLanguage: String?,
        astrologerUpSellId: Int?,
        shoppingCartId: Int?,
        productItemId: Int?,
        productUnitMappingId: Int?,
        languageId: String?,
        countryId: String?
    ): Response<ProductDetailsResponse> = productBookingInterface.productItemCheckOutSummaryByProductId(
        authorization,
        acceptedLanguage,
        astrologerUpSellId,
        shoppingCartId,
        productItemId,
        productUnitMappingId,
        languageId,
        countryId
    )

    /**
     * Summary reached from an existing order. It returns the same ProductDetailsResponse type as
     * the checkout summary above.
     */
    suspend fun productItemSummaryFromMyOrder(
        authorization: String?,
        acceptedLanguage: String?,
        productOrderDetailId: Int?,
        languageId: String?,
        countryId: String?
    ): Response<ProductDetailsResponse> = productBookingInterface.productItemSummaryFromMyOrder(
        authorization,
        acceptedLanguage,
        productOrderDetailId,
        languageId, countryId
    )

    /**
     * Adds a product through a caller-built JsonObject. aYMallCartAddNewProduct further down
     * returns the same AddCartResponse type from another endpoint.
     */
    suspend fun userSideShoppingCartAddNewProduct(
        authorization: String?,
        acceptedLanguage: String?,
        jsonObject: JsonObject?
    ): Response<AddCartResponse> = productBookingInterface.userSideShoppingCartAddNewProduct(
        authorization, acceptedLanguage, jsonObject
    )

    /**
     * acceptedLanguage fills both the second and the third interface argument, so a single value
     * drives both. The filter keys follow after.
     */
    suspend fun getProductSortFilterLookup(
        authorization: String?,
        acceptedLanguage: String?,
        countryId: String?,
                productCategoryId: Int?,
                productCampaignId: Int?,
                slug: String?
    ): Response<SortFilterOptionResponse> = productBookingInterface.getProductSortFilterLookup(
        authorization,
        acceptedLanguage,
        acceptedLanguage,
    countryId,
        productCategoryId, productCampaignId, slug
    )

    /**
     * Calls the interface method addressDetailsResponse for a single shipping address id.
     */
    suspend fun addressDetails(
        authorization: String?,
        acceptedLanguage: String?,
        shippingAddressId: Int?
    ): Response<AddressDetailsResponse> = productBookingInterface.addressDetailsResponse(
        authorization, acceptedLanguage, shippingAddressId
    )

    /**
     * acceptedLanguage is forwarded twice, as the second and the fourth argument, around
     * productItemId.
     */
    suspend fun productFAQDetailsSummary(
        authorization: String?,
        acceptedLanguage: String?,
        productItemId: Int?
    ): Response<ProductFaqResponse> = productBookingInterface.productFAQDetailsSummary(
        authorization,
        acceptedLanguage,
        productItemId, acceptedLanguage
    )

    /**
     * acceptedLanguage appears again after countryId, so seven arguments go out for six inputs.
     * Paging values are non-null.
     */
    suspend fun productRatingSummary(
        authorization: String?,
        acceptedLanguage: String?,
        productItemId: Int?, countryId: String?, pageNumber: Int, pageSize: Int
    ): Response<ProductReviewResponse> = productBookingInterface.productRatingSummary(
        authorization, acceptedLanguage, productItemId, countryId,
        acceptedLanguage, pageNumber, pageSize
    )

    /**
     * The result is BaseResponseModel<Any>, so callers must check the concrete body type before
     * using it.
     */
    suspend fun postRedeemCouponCode(
        authorization: String?,
        jsonObject: JsonObject?
    ): Response<BaseResponseModel<Any>> =
        liveApiInterface.postRedeemCouponCode(authorization,jsonObject)

    /**
     * Makes the same interface call as getOrderSummaryV2MainResponse further down. Either method
     * returns the V2 order summary.
     */
    suspend fun getUserRechargeOrderSummary(
        authorization: String?,
        orderId: String?
    ) : Response<OrderSummaryV2MainResponse> =
        liveApiInterface.getUserRechargeOrderSummaryV2(authorization,orderId)

    //virtual order
    suspend fun generateVirtualOrderV2(
        authorization: String?,
        virtualBeanRequest: VirtualBeanRequest?
    ): Response<VirtualOrderMainResponse> {
        // Sends the whole VirtualBeanRequest object and returns the created order model.
        return liveApiInterface.generateVirtualOrderV2(
            authorization, virtualBeanRequest
        )
    }
    /**
     * deviceType is forwarded as given, not fixed to "Android", so the caller chooses it.
     */
    suspend fun getJusPayPayload(
        authorization: String?,
        deviceType: String?
    ): Response<JusPayloadMainData> {
        return liveApiInterface.getJusPayPayload(
            authorization,
            deviceType
        )
    }
    /**
     * Sends a JusPayInitRequest and gets back the same GetJuspayInitTranSellResponse type that the
     * mall and reschedule init calls further down return.
     */
    suspend fun getJusPayInitTran(
        authorization: String?,
        mJusPayInitRequest: JusPayInitRequest?
    ): Response<GetJuspayInitTranSellResponse> {
        return liveApiInterface.getJusPayInitTran(
            authorization,
            mJusPayInitRequest
        )
    }

    /**
     * Checks a transaction by its orderId String. The result is TroubleShootPaymentData.
     */
    suspend fun getTroubleshootRealTimeTran(
        authorization: String?,
        orderId: String?
    ): Response<TroubleShootPaymentData> {
        return liveApiInterface.getTroubleshootRealTimeTran(
            authorization,
            orderId
        )
    }

    /**
     * The express init takes a JusPayTranMainRequest and returns JuspayTranMainData, which are
     * different types from getJusPayInitTran.
     */
    suspend fun getExpressPayInitTran(
        authorization: String?,
        mJusPayTranMainRequest: JusPayTranMainRequest?
    ): Response<JuspayTranMainData> {
        return liveApiInterface.getExpressPayInitTran(
            authorization, mJusPayTranMainRequest
        )
    }

    /**
     * callSessionID is a non-null Int. The result type is shared with
     * getYogiLiveRotgRechargePacksByAstroPrice.
     */
    suspend fun getRechargePacks(authorization: String?, callSessionID: Int) : Response<GetTopRechargePackResponse> =
        liveApiInterface.getRechargePacks(authorization,callSessionID)

    /**
     * The body is a HashMap<String, Any>, so its keys are set at the call site. The result is a
     * Boolean inside BaseResponseModel.
     */
    suspend fun postToggleFollowMuteNotifications(authorization: String?, data: HashMap<String, Any>?): Response<BaseResponseModel<Boolean>> {
        return liveApiInterface.postToggleFollowMuteNotifications(authorization, data)
    }
    /**
     * Returns an ArrayList of NotificationResponse for one astrologer, inside BaseResponseModel.
     */
    suspend fun getToggleFollowNotifications(authorization: String?, astrologerLoginId: Int): Response<BaseResponseModel<ArrayList<NotificationResponse>>> = liveApiInterface.getToggleFollowNotifications(
        authorization, astrologerLoginId)

    //express flow
    suspend fun getExpressPassSummary(authorization: String?, countryID: String?, isExpired: Boolean): Response<EPassValidExpireResponse> =
        liveApiInterface.getExpressPassSummary(authorization, countryID, isExpired)

    suspend fun getExpressDeal(authorization: String?, countryId: String?, languageId: String?): Response<EPassCardDealsResponse> = liveApiInterface.getExpressDeal(authorization, languageId, countryId)

    /**
     * ePassQuantity is a non-null Int sent with the language to the pack data endpoint.
     */
    suspend fun getMQUserExpressQueuePackData(authorization: String?, language: String?, ePassQuantity: Int): Response<MQEPassPackResponse> = liveApiInterface.getMQUserExpressQueuePackData(
        authorization, language, ePassQuantity)

    /**
     * Four non-null Boolean flags are forwarded between the date range and paging. pageSize may be
     * null while pageNumber may not.
     */
    suspend fun getEPassRechargeHistory(
        authorization: String?,
        acceptedLanguage: String?,
        userLoginId: Int,
        fromDate: String?,
        toDate: String?,
        isRedeem: Boolean,
        isReturned: Boolean,
        isGifted: Boolean,
        isPurchased: Boolean,
        pageNumber: Int,
        pageSize: Int?,
    ): Response<EPassRechargeSummaryResponse> = liveApiInterface.getEPassRechargeHistory(
        authorization, acceptedLanguage, userLoginId, fromDate, toDate, isRedeem,
        isReturned, isGifted, isPurchased, pageNumber, pageSize)


    /**
     * JsonObject-body resume. getResumeQueue further down builds the body from callSessionId.
     */
    suspend fun mqResumeQueue(authorization: String?, acceptLanguage: String?,jsonObject: JsonObject?): Response<ResumeQueueResponse> = multiQueueApiInterface.mqResumeQueue(
        authorization, acceptLanguage, jsonObject
    )


    /**
     * Validation body is built by the caller. The result is MultiEPassValidationResponse.
     */
    suspend fun ePassValidation(authorization: String?, acceptLanguage: String?, jsonObject: JsonObject?): Response<MultiEPassValidationResponse> = multiQueueApiInterface.ePassValidation(
        authorization, acceptLanguage, jsonObject
    )

    /**
     * User acceptance of a chat in the multi-queue, forwarding the caller's JsonObject.
     */
    suspend fun mqUserAcceptChat(authorization: String?, acceptLanguage: String?, jsonObject: JsonObject?): Response<MultiQueueUserAcceptChat> = multiQueueApiInterface.mqUserAcceptChat(
        authorization, acceptLanguage, jsonObject
    )

    /**
     * JsonObject-body leave call. getLeaveQueue further down is the helper that builds its
     * single-key body.
     */
    suspend fun mqLeaveQueue(authorization: String?, acceptLanguage: String?, jsonObject: JsonObject?): Response<LeaveMultiQueueResponse> = multiQueueApiInterface.mqLeaveQueue(
        authorization, acceptLanguage, jsonObject
    )

    /**
     * JsonObject-body upgrade. getUpgradeEPassMQ further down fills its four keys.
     */
    suspend fun upgradeEPassMQ(authorization: String?, acceptLanguage: String?, jsonObject: JsonObject?): Response<UpgradeEPassResponse> = multiQueueApiInterface.upgradeEPassMQ(
        authorization, acceptLanguage, jsonObject
    )

    /**
     * JsonObject-body redial. getMqRedialConsultation further down fills callLogId, callSessionId
     * and isRedial.
     */
    suspend fun mqRedialConsultation(authorization: String?, acceptLanguage: String?, jsonObject: JsonObject?): Response<MultiQueueRedialConsultationResponse> = multiQueueApiInterface.mqRedialConsultation(
        authorization, acceptLanguage, jsonObject
    )

    // multi-queue calls from their parts: the JSON body is built here, a null value sent as JSON null
    suspend fun getLeaveQueue(authorization: String?, acceptLanguage: String?, callSessionId: Int?): Response<LeaveMultiQueueResponse> =
        mqLeaveQueue(authorization, acceptLanguage, JsonObject().apply { addProperty("callSessionId", callSessionId) })

    /**
     * The key strings are what the server reads. Renaming a Kotlin parameter is harmless, but
     * changing a quoted key changes the request.
     */
    suspend fun getMqRedialConsultation(authorization: String?, acceptLanguage: String?, callLogId: Int?, callSessionId: Int?, isRedial: Boolean?): Response<MultiQueueRedialConsultationResponse> =
        mqRedialConsultation(authorization, acceptLanguage, JsonObject().apply {
            // isRedial goes through the Boolean overload of addProperty and the two ids through
            // the Number overload.
            addProperty("callLogId", callLogId)
            addProperty("callSessionId", callSessionId)
            addProperty("isRedial", isRedial)
        })

    /**
     * Builds the single-key body and hands it to getPauseUserQueue, which forwards it to the
     * multi-queue interface.
     */
    suspend fun getPauseQueue(authorization: String?, acceptLanguage: String?, callSessionId: Int?): Response<PauseQueueResponse> =
        getPauseUserQueue(authorization, acceptLanguage, JsonObject().apply { addProperty("callSessionId", callSessionId) })

    /**
     * Builds the same callSessionId body and forwards it through mqResumeQueue.
     */
    suspend fun getResumeQueue(authorization: String?, acceptLanguage: String?, callSessionId: Int?): Response<ResumeQueueResponse> =
        mqResumeQueue(authorization, acceptLanguage, JsonObject().apply { addProperty("callSessionId", callSessionId) })

    /**
     * Calls the JsonObject overload of the same name. Kotlin resolves it from the third argument's
     * type, JsonObject rather than Int?, so this call does not recurse.
     */
    suspend fun getReactivateQueue(authorization: String?, acceptLanguage: String?, callSessionId: Int?): Response<ReactivateQueueResponse> =
        getReactivateQueue(authorization, acceptLanguage, JsonObject().apply { addProperty("callSessionId", callSessionId) })

    /**
     * Fills four keys, one of them fixed, and passes the body to upgradeEPassMQ.
     */
    suspend fun getUpgradeEPassMQ(authorization: String?, acceptLanguage: String?, callSessionId: Int?, rechargeType: String?, ePassQuantity: Int?): Response<UpgradeEPassResponse> =
        upgradeEPassMQ(authorization, acceptLanguage, JsonObject().apply {
            addProperty("callSessionId", callSessionId)
            // userType is written as "Android" on every request, whatever the caller passes.
            addProperty("userType", "Android")
            addProperty("rechargeType", rechargeType)
            // The Kotlin name ePassQuantity is written under the key "epassQuantity", with a
            // lowercase p.
            addProperty("epassQuantity", ePassQuantity)
        })

    /**
     * Builds a body holding only userLoginId and calls mqUserActiveCallChat, which is declared
     * further down. Declaration order does not matter within the class.
     */
    suspend fun getUserActiveCallChat(authorization: String?, acceptLanguage: String?, userLoginId: Int?): Response<ActiveCallChatResponse> =
        mqUserActiveCallChat(authorization, acceptLanguage, JsonObject().apply { addProperty("userLoginId", userLoginId) })

    /** The popup summary for the app's platform, in the language asked for. */
    suspend fun getUserPopupSummary(authorization: String?, acceptLanguage: String?): Response<PopupSummaryResponse> =
        getUserPopupSummary(authorization, acceptLanguage, JsonObject().apply {
            // platform is fixed and acceptLanguage fills both the header argument and the
            // languageId key of the body.
            addProperty("platform", "Android")
            addProperty("languageId", acceptLanguage)
        })

    /** Without a country the wallet is asked for without one. */
    suspend fun getUserWalletData(authorization: String?, countryID: String?, deviceId: String?): Response<UserMyWalletV2MainData> =
        if (countryID != null) getUserWalletV2(authorization, countryID, deviceId)
        else getUserWalletV2WithOutCountry(authorization, deviceId)

    /**
     * Uses the same null test as getUserWalletData. Its two branches make the same interface calls
     * as that helper's branches, so both helpers send matching requests for the same inputs.
     */
    suspend fun getUserWalletDataOnly(authorization: String?, countryID: String?, deviceId: String?): Response<UserMyWalletV2MainData> =
        if (countryID != null) getUserWalletOnlyV2(authorization, countryID, deviceId)
        else getUserWalletV2WithOutOnlyCountry(authorization, deviceId)

    /** A rating given on a consultation ("On Consultation") goes to the cancel endpoint with its operation id. */
    suspend fun mSaveAppRatingAndReviewFeedBack(authorization: String?, userLoginId: String?, operationId: Int, rating: String?, remark: String?, feedBackType: String?, isAppFeedBack: String?, isPlayStoreFeedBack: String?, isSkipped: String?): Response<AppRatingResponse> =
        if (feedBackType == "On Consultation") mCancelAppRatingAndReviewFeedBack(authorization, userLoginId, operationId, rating, remark, feedBackType, isAppFeedBack, isPlayStoreFeedBack, isSkipped)
        else mSaveAppRatingAndReviewFeedBack(authorization, userLoginId, rating, remark, feedBackType, isAppFeedBack, isPlayStoreFeedBack, isSkipped)

    /**
     * userLoginId and statusId may be null, while the paging values may not.
     */
    suspend fun getMySessionForUserList(authorization: String?, userLoginId: Int?, statusId: Int?, pageNumber: Int, pageSize: Int): Response<MySessionResponse> = liveApiInterface.getMySessionForUserList(
        authorization, userLoginId, statusId, pageNumber, pageSize)

    /**
     * Takes a raw body of the OkHttp RequestBody type imported as Q_2. The result is typed as
     * ImageUploadResponse, so the caller handles it like an upload reply.
     */
    suspend fun updateSessionStatusByUser(authorization: String?, mSessionConsultationId: Int, mAstrologerStatusId: Int, body: Q_2?): Response<ImageUploadResponse> = liveApiInterface.updateSessionStatusByUser(
        authorization, mSessionConsultationId, mAstrologerStatusId, body)

    /**
     * Calls getAstrologerUpSellBriefSummaryById and returns the same SessionBriefSummaryResponse
     * type as getSessionDetailsForReschedule.
     */
    suspend fun getSessionBriefSummaryById(authorization: String?, astrologerUpSellId: Int?): Response<SessionBriefSummaryResponse> = liveApiInterface.getAstrologerUpSellBriefSummaryById(
        authorization, astrologerUpSellId)

    /**
     * Eight values are forwarded in their declared order. The first three ids may be null, the
     * product detail id, sharer and isHelpDoc may not, and the Q_2 body comes last.
     */
    suspend fun uploadMultiFileNew(authorization: String?,
                                   consultationId: Int?,
                                   consultationTypeId: Int?,
                                   mUpSellSessionId: Int?,
                                   mUpSellProductDetailId: Int,
                                   mSharedBy: Int,
                                   isHelpDoc: Boolean,
                                   body: Q_2?): Response<ImageUploadResponse> = liveApiInterface.uploadMultiFileNew(
        authorization,
        consultationId,
        consultationTypeId,
        mUpSellSessionId,
        mUpSellProductDetailId,
        mSharedBy,
        isHelpDoc,
        body)

    /**
     * Calls getConsulationDocuments, spelled that way on the interface. The detail id is a String
     * here.
     */
    suspend fun getConsultationDocuments(authorization: String?, astrologerUpSellSessionDetailId: String?): Response<GetDocumentsResponse> = liveApiInterface.getConsulationDocuments(
        authorization, astrologerUpSellSessionDetailId)

    /**
     * Feature value update for an upsell item through a caller-built JsonObject. The result is
     * UpdateItemSizeResponse.
     */
    suspend fun updateFeatureValueUpSellRequest(authorization: String?, acceptedLanguage: String?, jsonObject: JsonObject?): Response<UpdateItemSizeResponse> = productBookingInterface.updateFeatureValueUpSellRequest(
        authorization, acceptedLanguage, jsonObject)

    /**
     * languageId is forwarded twice, second and seventh, so a single value drives both slots of
     * getOfferAstrologerSummary.
     */
    suspend fun getUserCampaignData(
        mAuthentication: String?,
        languageId: String?,
        userLoginId: Int?,
        campaignId: Int?,
        country: String?,
        userStateName: String?,
        pageNumber: Int,
        pageSize: Int
    ): Response<UserCampaignMainResponse> {
        return liveApiInterface.getOfferAstrologerSummary(
            mAuthentication,
            languageId,
            userLoginId, campaignId, country, userStateName, languageId, pageNumber, pageSize)
    }

    /**
     * JsonObject-body active call or chat lookup. getUserActiveCallChat above builds the body for
     * it.
     */
    suspend fun mqUserActiveCallChat(authorization: String?, acceptLanguage: String?, jsonObject: JsonObject?): Response<ActiveCallChatResponse> = multiQueueApiInterface.userActiveCallChat(
        authorization, acceptLanguage, jsonObject)

    /**
     * Marks a live session complete. It returns the same CancelQueueResponse type as
     * getCancelQueue.
     */
    suspend fun userSessionCompleted(authorization: String?, liveStreamId: Int, sessionId: Int): Response<CancelQueueResponse> = liveApiInterface.userSessionCompleted(
        authorization, liveStreamId, sessionId)


    /**
     * Every argument may be null. The review text and rating go through unchanged with the session
     * and user ids.
     */
    suspend fun setAstrologerSessionReview(
        authorization: String?, mCallSessionId: Int?, mReview: String?, mRating: Int?, mUserLoginId: Int?,
    ): Response<SessionReviewResponse> = liveApiInterface.setAstrologerSessionReview(
        authorization,
        mCallSessionId, mReview, mRating, mUserLoginId
    )

    /**
     * Token only. It calls setTogglePhoneComm and returns ToggleResponse, the same type as
     * updateConsultationLanguage.
     */
    suspend fun updateFeedbackOption(authorization: String?): Response<ToggleResponse> = liveApiInterface.setTogglePhoneComm(
        authorization)

    /**
     * The arguments go out as deviceId, isAppSetupId, addId, which is not their declared order.
     * Keep that sequence when editing this call.
     */
    suspend fun fireBaseTokenUpdate(mAuthorization: String?, deviceId: String?, addId: String?, isAppSetupId: Boolean,
                                    deviceType: String?, gcmRegistrationId: String?): Response<ApiResponse> = liveApiInterface.postUpdateGcmRegistrationId(
        mAuthorization, deviceId, isAppSetupId, addId, deviceType, gcmRegistrationId
    )


    /**
     * The platform argument is fixed to "Android" after languageId.
     */
    suspend fun getFreeSectionBannerBriefSummary(authorization: String?, languageId: String?): Response<FreeSectionResponse> = liveApiInterface.getFreeSectionBannerBriefSummary(
        authorization, languageId, "Android")


    /**
     * Wallet payment of a reschedule fee for the given date and slot. The three ids may be null.
     */
    suspend fun updatePaymentByWalletForRescheduleFee(authorization: String?, sessionConsultationId: Int?, sessionDate: String?, astroTimeSlotId: Int?): Response<WalletPaymentResponse> {
        return liveApiInterface.updatePaymentByWalletForRescheduleFee(
            authorization, sessionConsultationId, sessionDate, astroTimeSlotId)
    }


    /**
     * The body is forwarded to addOrUpdateFeedbacktoCEO, and the result type is
     * BaseCalrolixDeleteResponse.
     */
    suspend fun postFeedbackToCEO(authorization: String?, requestBody: Q_2?): Response<BaseCalrolixDeleteResponse> {
        return liveApiInterface.addOrUpdateFeedbacktoCEO(
            authorization, requestBody)
    }


    /**
     * Takes the same seven inputs as getBanners but calls getAdBannerImageNew, which returns
     * BaseAdBannerModel.
     */
    suspend fun getAdBannerImageNew(
        authorization: String?,
        platform: String?,
        countryId: String?,
        moduleType: String?,
        repeatUser: Boolean?,
        isFreeConsultation: Boolean?,
        appVersion: String?
    ): Response<BaseAdBannerModel> {

        return liveApiInterface.getAdBannerImageNew(
            authorization, platform, countryId,
            moduleType, repeatUser, isFreeConsultation, appVersion
        )
    }


    /**
     * Nine values are forwarded in order. Paging here is nullable, unlike most paged calls in this
     * class.
     */
    suspend fun getProductCheckOutItemSummaryForUser(authorization: String?, acceptedLanguage: String?, astrologerUpSellId: Int?, shoppingCartId: Int?, searchString: String?, userLoginId: Int?, languageId: String?, pageNumber: Int?, pageSize: Int?): Response<AstroyogiMallResponse> = productBookingInterface.getProductCheckOutItemSummaryForUser(
        authorization,
        acceptedLanguage,
        astrologerUpSellId,
        shoppingCartId,
        searchString,
        userLoginId,
        languageId,
        pageNumber,
        pageSize
    )


    /**
     * Called with an upsell id to record a payment after the wallet is charged. It returns
     * WalletPaymentResponse, like the reschedule fee call.
     */
    suspend fun updatePaymentAfterWalletDeduction(authorization: String?, mAstrologerUpSellId: Int?): Response<WalletPaymentResponse> =
        liveApiInterface.updatePaymentAfterWalletDeduction(
            authorization, mAstrologerUpSellId)


    /**
     * Mall cart quantity change using a caller-built JsonObject.
     */
    suspend fun aYMallCartUpdateSingleQuantity(authorization: String?, acceptedLanguage: String?, jsonObject: JsonObject?): Response<ProductUpdateSingleResponse> = productBookingInterface.aYMallCartUpdateSingleQuantity(
        authorization, acceptedLanguage, jsonObject)


    /**
     * Mall cart removal. It returns RemoveCartResponse, unlike RemoveProductResponse from the
     * other cart removal above.
     */
    suspend fun aYMallCartRemoveProduct(authorization: String?, acceptedLanguage: String?, jsonObject: JsonObject?): Response<RemoveCartResponse> = productBookingInterface.aYMallCartRemoveProduct(
        authorization, acceptedLanguage, jsonObject)


    /**
     * Same fields as the save call plus operationId. The nine-argument
     * mSaveAppRatingAndReviewFeedBack routes here on a match.
     */
    suspend fun mCancelAppRatingAndReviewFeedBack(authorization: String?, userLoginId: String?, operationId: Int, rating: String?, remark: String?, feedBackType: String?, isAppFeedBack: String?, isPlayStoreFeedBack: String?, isSkipped: String?): Response<AppRatingResponse> = liveApiInterface.cancelpostsaveApprating(
        authorization,
        userLoginId,
        operationId, rating, remark, feedBackType, isAppFeedBack, isPlayStoreFeedBack, isSkipped
    )

    /**
     * Eight-argument save without operationId. Kotlin picks it over the nine-argument router by
     * arity, so the router does not call itself.
     */
    suspend fun mSaveAppRatingAndReviewFeedBack(authorization: String?, userLoginId: String?, rating: String?, remark: String?, feedBackType: String?, isAppFeedBack: String?, isPlayStoreFeedBack: String?, isSkipped: String?): Response<AppRatingResponse> = liveApiInterface.postsaveApprating(
        authorization,
        userLoginId, rating, remark, feedBackType, isAppFeedBack, isPlayStoreFeedBack, isSkipped
    )


    /**
     * The result is BaseResponseModel<Any>, so the body type is left to the caller to check.
     */
    suspend fun postSendGiftAfterPostConsultation(
        authorization: String?,
        jsonObject: JsonObject?
    ): Response<BaseResponseModel<Any>> = liveApiInterface.postSendGiftAfterPostConsultation(
        authorization,
        jsonObject,
    )

    /**
     * url is passed first to the interface method. Leaving it out sends the default path string,
     * while a caller may pass another.
     */
    suspend fun validateSendAstrologerGift(
        authorization: String?,
        acceptedLanguage: String?,
        jsonObject: JsonObject?,
        url: String? = "/api/LiveStreamConsultation/ValidateSendAstrologerGift"
    ): Response<BaseResponseModel<GiftSendValidation>> = liveApiInterface.validateSendAstrologerGift(
        url,
        authorization,
        acceptedLanguage,
        jsonObject
    )



    /**
     * queryLanguageId is forwarded twice, second and fourth, around countryId.
     */
    suspend fun getAstrologerPromoTnbListingSummary(
        authorization: String?, queryLanguageId: String?, countryId: String?, moduleName: String?, isFreeConsultation: Boolean
    ): Response<BaseResponseModel<AstrologerPromoTnbListingSummary>> = liveApiInterface.getAstrologerPromoTnbListingSummary(
        authorization,
        queryLanguageId,
        countryId,
        queryLanguageId,
        moduleName,
        isFreeConsultation
    )


    /**
     * Gift catalog for one stream and user, priced in the given currency and returned as an
     * ArrayList inside BaseResponseModel.
     */
    suspend fun getAstrologerGiftListSummary(
        authorization: String?,
        acceptedLanguage: String?,
        liveStreamId: Int,
        userLoginId: Int,
        currency: String?
    ): Response<BaseResponseModel<ArrayList<VirtualGift>>> = liveApiInterface.getAstrologerGiftListSummary(
        authorization,
        acceptedLanguage,
        liveStreamId,
        userLoginId,
        currency
    )



    /**
     * A fixed "545" string fills the sixth slot, and consultationType is passed by name. Callers
     * cannot change that literal.
     */
    suspend fun getJoinConsultQueueLiveStream(
        authorization: String?,
        userLoginId: Int,
        astrologerLoginId: Int,
        liveStreamId: Int,
        currency: String?,
        consultationType: Int,
    ): Response<CallNowResponse> = liveApiInterface.getJoinConsultQueueLiveStream(
        authorization,
        userLoginId,
        astrologerLoginId,
        liveStreamId,
        currency,
        "545",
        consultationType = consultationType
    )

    /**
     * All ids may be null here, unlike getJoinQueueSession. The validation result comes back
     * inside BaseResponseModel.
     */
    suspend fun getJoinQueueValidate(
        authorization: String?,
        userLoginId: Int?,
        astrologerLoginId: Int?,
        liveStreamId: Int?,
        currency: String?,
    ): Response<BaseResponseModel<JoinQueueValidate>> = liveApiInterface.getJoinQueueValidate(
        authorization,
        userLoginId,
        astrologerLoginId,
        liveStreamId,
        currency
    )
    //rotg

    suspend fun getYogiLiveRotgRechargePacksByAstroPrice(
        authorization: String?,
        mCampaignId: Int?
    ): Response<GetTopRechargePackResponse> {
        // mCampaignId may be null. The result type is shared with getRechargePacks.
        return liveApiInterface.getYogiLiveRotgRechargePacksByAstroPrice(
            authorization,
            mCampaignId
        )
    }

    /**
     * Seven inputs become eight interface arguments because acceptedLanguage is forwarded twice at
     * the start.
     */
    suspend fun getEligibleCouponCodesForUser(
        authorization: String?,
        acceptedLanguage: String?,
        platform: String?,
        countryId: String?,
        installedVersionCode: String?,
        shoppingCartId: Int?,
        expressCartId: Int?
    ): Response<MallCouponResponse> {
        // The shopping and express cart ids may both be null. Which cart the coupons apply to is
        // left to the server.
        return productBookingInterface.getEligibleCouponCodesForUser(
            authorization,
            acceptedLanguage,
            acceptedLanguage,
            platform,
            countryId,
            installedVersionCode,
            shoppingCartId,
            expressCartId
        )
    }

    //Yogi Mall
    suspend fun yogiMallHomePageDetail(
        authorization: String?,
        acceptedLanguage: String?,
        platform: String?,
        languageId: String?,
        countryId: String?,
    ): Response<ProductMallResponse> = productBookingInterface.yogiMallHomePageDetail(
        authorization,
        acceptedLanguage,
        platform,
        languageId,
        countryId
    )

    /**
     * Eighteen values are forwarded in exactly the declared order. Many share the types Int? or
     * String?, so reordering them would compile silently.
     */
    suspend fun yogiMallListingPageDetail(
        authorization: String?,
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
    ): Response<ProductListResponse> = productBookingInterface.yogiMallListingPageDetail(
        authorization,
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

    /**
     * shippingAddressId is a non-null Int here, unlike the nullable ids in the other address
     * calls.
     */
    suspend fun setDeliverSelected(
        authorization: String?,
        acceptedLanguage: String?,
        shippingAddressId: Int,
    ): Response<DeliverAddressResponse> = productBookingInterface.setDeliverSelected(
        authorization,
        acceptedLanguage,
        shippingAddressId
    )

    /**
     * Mall product summary from an order. It returns the same ProductMallDetailResponse type as
     * the lookup by product id below.
     */
    suspend fun yogiMallProductItemSummaryOrder(
        authorization: String?,
        acceptedLanguage: String?,
        productOrderDetailId: Int?,
        languageId: String?,
        countryId: String?
    ): Response<ProductMallDetailResponse> = productBookingInterface.yogiMallProductItemSummaryOrder(
        authorization,
        acceptedLanguage,
        productOrderDetailId,
        languageId,
        countryId
    )

    /**
     * acceptedLanguage is forwarded a second time after countryId, just before slug.
     */
    suspend fun yogiMallShoppingItemSummaryByProductId(
        authorization: String?,
        acceptedLanguage: String?,
        productItemId: Int?,
        productItemUnitMappingId: Int?,
        countryId: String?,
        slug: String?
    ): Response<ProductMallDetailResponse> = productBookingInterface.yogiMallShoppingItemSummaryByProductId(
        authorization,
        acceptedLanguage,
        productItemId,
        productItemUnitMappingId,
        countryId,
        acceptedLanguage,
        slug
    )
    /**
     * Wishlist items are read through a caller-built JsonObject, not through query values.
     */
    suspend fun yogiMallProductWishlistItems(
        authorization: String?,
        acceptedLanguage: String?,
        jsonObject: JsonObject?
    ): Response<ProductWishListResponse> = productBookingInterface.yogiMallProductWishlistItems(
        authorization,
        acceptedLanguage,
        jsonObject
    )


    /**
     * Posts the review body as given and returns SubmitRatingResponse.
     */
    suspend fun saveProductReview(
        authorization: String?,
        acceptedLanguage: String?,
        jsonObject: JsonObject?
    ): Response<SubmitRatingResponse> = productBookingInterface.saveProductReview(
        authorization, acceptedLanguage, jsonObject
    )

    /**
     * acceptedLanguage is appended again after countryId as the fifth interface argument.
     */
    suspend fun yogiMallUserCartDataSummary(
        authorization: String?,
        acceptedLanguage: String?,
        shoppingCartId: Int?,
        countryId: String?
    ): Response<ProductMallCartResponse> = productBookingInterface.yogiMallUserCartDataSummary(
        authorization, acceptedLanguage, shoppingCartId, countryId, acceptedLanguage
    )

    /**
     * Same argument layout as the user cart summary, but keyed by expressCartId.
     */
    suspend fun yogiMallExpressCartDataSummary(
        authorization: String?,
        acceptedLanguage: String?,
        expressCartId: Int?,
        countryId: String?
    ): Response<ExpressCartProductResponse> = productBookingInterface.yogiMallExpressCartDataSummary(
        authorization, acceptedLanguage, expressCartId, countryId, acceptedLanguage
    )

    /**
     * Express cart add through a caller-built JsonObject.
     */
    suspend fun aYMallExpressCartAddNewProduct(
        authorization: String?,
        acceptedLanguage: String?,
        jsonObject: JsonObject?
    ): Response<AddExpressProductResponse> = productBookingInterface.aYMallExpressCartAddNewProduct(
        authorization, acceptedLanguage, jsonObject
    )

    /**
     * Express cart removal through a caller-built JsonObject.
     */
    suspend fun aYMallExpressCartRemoveProduct(
        authorization: String?,
        acceptedLanguage: String?,
        jsonObject: JsonObject?
    ): Response<RemoveExpressResponse> = productBookingInterface.aYMallExpressCartRemoveProduct(
        authorization, acceptedLanguage, jsonObject
    )

    /**
     * Express cart quantity change. It returns ExpressUpdateResponse rather than the mall cart
     * type.
     */
    suspend fun aYMallExpressCartUpdateSingleQuantity(
        authorization: String?,
        acceptedLanguage: String?,
        jsonObject: JsonObject?
    ): Response<ExpressUpdateResponse> = productBookingInterface.aYMallExpressCartUpdateSingleQuantity(
        authorization, acceptedLanguage, jsonObject
    )

    /**
     * Mall cart add, returning the same AddCartResponse type as userSideShoppingCartAddNewProduct.
     */
    suspend fun aYMallCartAddNewProduct(
        authorization: String?,
        acceptedLanguage: String?,
        jsonObject: JsonObject?
    ): Response<AddCartResponse> = productBookingInterface.aYMallCartAddNewProduct(
        authorization, acceptedLanguage, jsonObject
    )

    /**
     * acceptedLanguage is forwarded again after the two cart ids, so nine inputs become ten
     * interface arguments.
     */
    suspend fun couponCodeEligibilityForUser(
        authorization: String?,
        acceptedLanguage: String?,
        productOfferCampaignId: Int?,
        offerName: String?,
        shoppingCartId: Int?,
        expressCartId: Int?,
        platform: String?,
        countryId: String?,
        installedVersionCode: String?
    ): Response<MallApplyCouponResponse> = productBookingInterface.couponCodeEligibilityForUser(
        authorization,
        acceptedLanguage,
        productOfferCampaignId,
        offerName,
        shoppingCartId,
        expressCartId,
        acceptedLanguage,
        platform,
        countryId,
        installedVersionCode
    )

    /**
     * Calls the same removeWishlistItem endpoint as removeWishlistItem further down, with
     * identical arguments.
     */
    suspend fun removeStockOutListItem(
        authorization: String?,
        acceptedLanguage: String?,
        jsonObject: JsonObject?
    ): Response<WishListResponse> = productBookingInterface.removeWishlistItem(
        authorization,
        acceptedLanguage,
        jsonObject
    )

    /**
     * Quantity change for the user shopping cart, separate from the mall cart quantity call.
     */
    suspend fun userShoppingCartUpdateSingleQuantity(
        authorization: String?,
        acceptedLanguage: String?,
        jsonObject: JsonObject?
    ): Response<UpdateQuantityResponse> = productBookingInterface.userShoppingCartUpdateSingleQuantity(
        authorization,
        acceptedLanguage,
        jsonObject
    )

    /**
     * Back-in-stock notification request through a caller-built JsonObject.
     */
    suspend fun userProductNotifyMe(
        authorization: String?,
        acceptedLanguage: String?,
        jsonObject: JsonObject?
    ): Response<NotifyProductResponse> = productBookingInterface.userProductNotifyMe(
        authorization,
        acceptedLanguage,
        jsonObject
    )

    /**
     * Product FAQ from the product interface, returned as SessionFaqResponse.
     */
    suspend fun userProductFAQ(
        authorization: String?,
        acceptedLanguage: String?
    ): Response<SessionFaqResponse> = productBookingInterface.userProductFAQ(
        authorization,
        acceptedLanguage
    )

    /**
     * acceptedLanguage appears again after the cart ids, before platform, country and version
     * code.
     */
    suspend fun removeAppliedCouponCodeOnShoppingCart(
        authorization: String?,
        acceptedLanguage: String?,
        shoppingCartId: Int?,
        expressCartId: Int?,
        platform: String?,
        countryId: String?,
        installedVersionCode: String?
    ): Response<RemoveMallCouponResponse> = productBookingInterface.removeAppliedCouponCodeOnShoppingCart(
        authorization,
        acceptedLanguage,
        shoppingCartId,
        expressCartId,
        acceptedLanguage,
        platform,
        countryId,
        installedVersionCode
    )

    /**
     * ringSize is a non-null Double sent with the language.
     */
    suspend fun getRingSize(
        authorization: String?,
        acceptedLanguage: String?,
        ringSize: Double
    ): Response<GetRingSizeResponse> = productBookingInterface.getRingSize(
        authorization, acceptedLanguage, ringSize
    )

    /**
     * Token-only check returning LanguageSelectedResponse. The capitalised method name matches the
     * interface method.
     */
    suspend fun GetIsLanguageSelected(authorization: String?): Response<LanguageSelectedResponse> =
        liveApiInterface.GetIsLanguageSelected(authorization)

    /**
     * Adds a wishlist item and returns the same WishListResponse type as the removal calls.
     */
    suspend fun addWishListItem(
        authorization: String?,
        acceptedLanguage: String?,
        jsonObject: JsonObject?
    ): Response<WishListResponse> = productBookingInterface.addWishListItem(
        authorization, acceptedLanguage, jsonObject
    )

    /**
     * Calls sendSignInOtp. isResend is a String, so the caller formats the flag.
     */
    suspend fun callSendOtpApi(
        authorization: String?,
        phoneNumber: String?,
        phoneCode: String?,
        countryCode: String?,
        plateForm: String?,
        isResend: String?,
        deviceId: String?
    ): Response<loginmsresponse> = liveApiInterface.sendSignInOtp(
        authorization, phoneNumber, phoneCode, countryCode, plateForm, isResend, deviceId
    )

    /**
     * Dismisses rather than rejects a pending payment, using the same id type as
     * rejectPendingPaymentForUser.
     */
    suspend fun dismissPendingPaymentForUser(
        authorization: String?,
        astrologerUpSellId: Int?
    ): Response<DismissPaymentsResponse> = liveApiInterface.dismissPendingPaymentForUser(
        authorization, astrologerUpSellId
    )

    /**
     * Response<Void> carries no body, so callers can only check the status code.
     */
    suspend fun extendDuration(authorization: String?, jsonObject: JsonObject?): Response<Void> =
        multiQueueApiInterface.extendDuration(authorization, jsonObject)

    /**
     * FAQ list for the express pass, keyed by languageId.
     */
    suspend fun faqEPass(authorization: String?, languageId: String?): Response<FaqResponse> =
        liveApiInterface.faqEPass(authorization, languageId)

    // The home call always asks for the first page of eight live streams
    suspend fun getAstrologerOnGoingLiveStreamForHome(
        authorization: String?,
        languageId: String?,
        userLoginId: Int?
    ): Response<LiveShowHomeResponse> = liveApiInterface.getAstrologerOnGoingLiveStreamForHome(
        authorization, languageId, 1, 8, userLoginId
    )

    /**
     * Logged-in swipe summary. The LogOut variant below drops userLoginId and uses its own
     * endpoint.
     */
    suspend fun getAstrologerOnGoingLiveStreamSwipeSummary(
        authorization: String?,
        languageId: String?,
        userLoginId: Int?
    ): Response<GoLiveStreamApiMainResponse> = liveApiInterface.getAstrologerOnGoingLiveStreamSwipeSummary(
        authorization, languageId, userLoginId
    )

    /**
     * Swipe summary without a user id, returning the same response type.
     */
    suspend fun getAstrologerOnGoingLiveStreamSwipeSummaryLogOut(
        authorization: String?,
        languageId: String?
    ): Response<GoLiveStreamApiMainResponse> = liveApiInterface.getAstrologerOnGoingLiveStreamSwipeSummaryLogOut(
        authorization, languageId
    )

    /**
     * JsonObject-body summary returning UserQueueSummaryResponse from the multi-queue interface.
     */
    suspend fun getAstrologerQueueSummary(
        authorization: String?,
        acceptLanguage: String?,
        jsonObject: JsonObject?
    ): Response<UserQueueSummaryResponse> = multiQueueApiInterface.getAstrologerQueueSummary(
        authorization, acceptLanguage, jsonObject
    )

    /**
     * Adds astrologerLoginId to the queue list request and calls getCallQueueListSummary.
     */
    suspend fun getCallQueueListSummary(
        authorization: String?,
        liveStreamId: Int,
        userLoginId: Int,
        astrologerLoginId: Int
    ): Response<CallQueueListResponse> = liveApiInterface.getCallQueueListSummary(
        authorization, liveStreamId, userLoginId, astrologerLoginId
    )

    /**
     * Token-only claim of an express pass gift.
     */
    suspend fun getClaimEPassGift(authorization: String?): Response<Claimgiftresponse> =
        liveApiInterface.getClaimEPassGift(authorization)

    /**
     * packId and quantity are non-null Ints. It returns the same MQEPassPackResponse type as
     * getMQUserExpressQueuePackData.
     */
    suspend fun getEPassDetails(
        authorization: String?,
        packId: Int,
        quantity: Int,
        countryId: String?
    ): Response<MQEPassPackResponse> = liveApiInterface.getEPassDetails(
        authorization, packId, quantity, countryId
    )

    /**
     * Mall init taking a ProductMallInitRequest and the accepted language.
     */
    suspend fun getJusPayInitTranAYMall(
        authorization: String?,
        acceptedLanguage: String?,
        productMallRequest: ProductMallInitRequest?
    ): Response<GetJuspayInitTranSellResponse> = liveApiInterface.getJusPayInitTranAYMall(
        authorization, acceptedLanguage, productMallRequest
    )

    /**
     * Init for a reschedule fee payment from a JusPayInitRescheduleRequest.
     */
    suspend fun getJuspayInitTranSessionReschedulingFee(
        authorization: String?,
        mJusPayInitRescheduleRequest: JusPayInitRescheduleRequest?
    ): Response<GetJuspayInitTranSellResponse> = liveApiInterface.getJuspayInitTranSessionReschedulingFee(
        authorization, mJusPayInitRescheduleRequest
    )

    /**
     * language is forwarded twice, second and fifth, around userLoginId and countryId.
     */
    suspend fun getLeaveQueueAstrologerBriefSummary(
        authorization: String?,
        language: String?,
        userLoginId: Int?,
        countryId: String?
    ): Response<PopularAstrologerLeaveResponse> = liveApiInterface.getLeaveQueueAstrologerBriefSummary(
        authorization, language, userLoginId, countryId, language
    )

    /**
     * Same interface call as getUserRechargeOrderSummary above, under another name.
     */
    suspend fun getOrderSummaryV2MainResponse(
        authorization: String?,
        orderId: String?
    ): Response<OrderSummaryV2MainResponse> = liveApiInterface.getUserRechargeOrderSummaryV2(
        authorization, orderId
    )

    /**
     * amount may be null while userLoginId may not. Packs come back as an ArrayList inside
     * BaseResponseModel.
     */
    suspend fun getRechargePackListGiftWise(
        authorization: String?,
        acceptedLanguage: String?,
        amount: Double?,
        userLoginId: Int,
        currency: String?
    ): Response<BaseResponseModel<ArrayList<RechargePackDetails>>> = liveApiInterface.getRechargePackListGiftWise(
        authorization, acceptedLanguage, amount, userLoginId, currency
    )

    /**
     * Appends AdviceUtils.emptyText after countryId, so the sixth value is never set by the
     * caller.
     */
    suspend fun getRefreshToken(
        mAuthorization: String?,
        deviceType: String?,
        token: String?,
        installedVersionCode: Int,
        countryId: String?
    ): Response<MainBeanRefreshToken> = liveApiInterface.postRefreshToken(
        mAuthorization, deviceType, token, installedVersionCode, countryId, AdviceUtils.emptyText
    )

    /**
     * Invoice lookup by a userRechargeId String.
     */
    suspend fun getUserPassbookInvoicePdfByRechargeId(
        authorization: String?,
        userRechargeId: String?
    ): Response<InvoiceResponse> = liveApiInterface.getUserPassbookInvoicePdfByRechargeId(
        authorization, userRechargeId
    )

    /**
     * Token-only dequeue from a live show queue.
     */
    suspend fun liveShowDequeueQueue(authorization: String?): Response<LiveShowDequeMainResponseData> =
        liveApiInterface.liveShowDequeueQueue(authorization)

    /**
     * The same call as removeStockOutListItem, kept under this name as well.
     */
    suspend fun removeWishlistItem(
        authorization: String?,
        acceptedLanguage: String?,
        jsonObject: JsonObject?
    ): Response<WishListResponse> = productBookingInterface.removeWishlistItem(
        authorization, acceptedLanguage, jsonObject
    )

    /**
     * Sends the whole ReScheduledSlotsBody and returns ReSchduledSlotsResponse, keeping the
     * model's spelling.
     */
    suspend fun rescheduleAstrologerUpSellSession(
        authorization: String?,
        mReScheduledSlotsBody: ReScheduledSlotsBody?
    ): Response<ReSchduledSlotsResponse> = liveApiInterface.rescheduleAstrologerUpSellSession(
        authorization, mReScheduledSlotsBody
    )

    /**
     * sessionConsultationId is a String here, while other session calls take an Int? id, and
     * astroTimeSlotId is non-null.
     */
    suspend fun rescheduleSessionConsultation(
        authorization: String?,
        sessionConsultationId: String?,
        sessionDate: String?,
        astroTimeSlotId: Int
    ): Response<RescheduleAfterPaymentResponse> = liveApiInterface.rescheduleSessionConsultation(
        authorization, sessionConsultationId, sessionDate, astroTimeSlotId
    )

    /**
     * Five values are forwarded in order. Only the token and pack name are strings, besides
     * language.
     */
    suspend fun subscribeYouniverse(
        authorization: String?,
        language: String?,
        subscriptionPackName: String?,
        userTypeId: Int?,
        userLoginId: Int?
    ): Response<BaseResponseSubscModel> = liveApiInterface.subscribeYouniverse(
        authorization, language, subscriptionPackName, userTypeId, userLoginId
    )

    /**
     * The parameter named userRechargeId holds the whole HashMap body that is forwarded to
     * toggleFollow.
     */
    suspend fun toggleFollow(
        authorization: String?,
        userRechargeId: HashMap<String, Any>?
    ): Response<BaseResponseModel<FollowToggleRespone>> = liveApiInterface.toggleFollow(
        authorization, userRechargeId
    )

    /**
     * Primary and secondary languages are sent together. Either may be null.
     */
    suspend fun updateConsultationLanguage(
        authorization: String?,
        primaryLanguage: String?,
        secondaryLanguage: String?
    ): Response<ToggleResponse> = liveApiInterface.updateConsultationLanguage(
        authorization, primaryLanguage, secondaryLanguage
    )

    /**
     * Delivery instruction update through a caller-built JsonObject.
     */
    suspend fun updateDeliveryInstruction(
        authorization: String?,
        acceptedLanguage: String?,
        jsonObject: JsonObject?
    ): Response<DeliveryInstructionResponse> = productBookingInterface.updateDeliveryInstruction(
        authorization, acceptedLanguage, jsonObject
    )

    /**
     * Returns RemedyCartResponse, the same type as getAstrologerUpSellProductDetailsUser.
     */
    suspend fun userSideShoppingCartUpdateProductQuantity(
        authorization: String?,
        acceptedLanguage: String?,
        jsonObject: JsonObject?
    ): Response<RemedyCartResponse> = productBookingInterface.userSideShoppingCartUpdateProductQuantity(
        authorization, acceptedLanguage, jsonObject
    )

    /**
     * Adds a fixed "application/json" value before the body, so the caller cannot change the
     * content type.
     */
    suspend fun voiceCallAccept(
        authorization: String?,
        jsonObject: JsonObject?
    ): Response<VoipCallResponse> = voiceCallingInterface.voiceCallAccept(
        authorization, "application/json", jsonObject
    )

    /**
     * Reject path with the same fixed content type value and the same VoipCallResponse result.
     */
    suspend fun voiceCallReject(
        authorization: String?,
        jsonObject: JsonObject?
    ): Response<VoipCallResponse> = voiceCallingInterface.voiceCallReject(
        authorization, "application/json", jsonObject
    )
}
