/*
 * Collects relative request paths as public static final String constants, one per endpoint, with
 * no methods or mutable state and so no required call order. Values are bare paths without scheme
 * or host. Most follow an /api/Controller/Action shape, while a few use other prefixes such as
 * /voiceapivoip, /v1 and a numeric /1 segment. Constant names often carry a different suffix or
 * wording than the path they hold, so the string value, not the name, decides which route is
 * requested. Each constant is a compile-time String constant, which Java copies into every class
 * that reads it, so changing a value means rebuilding those readers too.
 */
package com.telvavia.phone.advice.apicall;

/**
 * Only static constants are declared, so callers read them as ApiUrls.Name; an instance would hold
 * nothing of its own.
 */
public class ApiUrls {

    /**
     * The name says send, but the action is GenerateOtpV3 in UserAccountV2. VerifySignInOtp on the
     * next line carries the matching V3 suffix, whereas resendOtpApi near the end points at a
     * separate OtpComm controller with no suffix.
     */
    public static final String SendSignInOtp = "/api/UserAccountV2/GenerateOtpV3";
    public static final String VerifySignInOtp = "/api/UserAccountV2/VerifyOtpV3";
    public static final String SignUpAndSignInWithOtpV6 = "/api/UserAccountV2/SignUpAndSignInWithOtpV6";
    public static final String SignInV3 = "/api/UserAccountV2/SignInV3";
    /**
     * The constant ends in V2 while its path ends in CreateTtaAppUserV3, so a search by the V3
     * name will not find this entry.
     */
    public static final String CreateTtaAppUserV2 = "/api/TtaApp/CreateTtaAppUserV3";
    public static final String PhoneNumberAvailabilityV4 = "/api/UserProfile/PhoneNumberAvailabilityV4";
    public static final String ForgotPassword = "/api/UserAccount/ForgotPassword";
    /**
     * Three patch routes sit side by side, each holding a path that differs from its name.
     * PatchUserDetail requests PatchUserDetailV1 under UserMyProfile. PatchUserDetailV3 requests
     * PatchUserDetailNewV3 and PatchUserDetailV4 requests PatchUserDetailV5, both under
     * UserMyProfileV2.
     */
    public static final String PatchUserDetail = "/api/UserMyProfile/PatchUserDetailV1";
    public static final String PatchUserDetailV3 = "/api/UserMyProfileV2/PatchUserDetailNewV3";
    public static final String PatchUserDetailV4 = "/api/UserMyProfileV2/PatchUserDetailV5";
    public static final String GetUserCalrolixProfile = "/api/UserCalrolix/GetUserCalrolixProfile";
    public static final String GetAstrologerNextAvailability = "/api/AstrologerDetail/GetAstrologerNextAvailability";
    /**
     * The path adds a V1 suffix that the constant name leaves out.
     */
    public static final String AstrologerPromoTnbListingSummary = "/api/AstrologerListing/AstrologerPromoTnbListingSummaryV1";
    /**
     * Despite the name, the action is GetAstrologerCategorySummary under StaticData, and no other
     * entry here uses that action.
     */
    public static final String GetCategoryNameList = "/api/StaticData/GetAstrologerCategorySummary";
    public static final String GetAppSignupScreenBannerV4 = "/api/StaticData/GetAppSignupScreenBannerV4";
    public static final String RefreshToken = "/api/Session/RefreshToken";
    public static final String VerifyPhoneNoWithTrueCaller = "/api/UserProfile/VerifyPhoneNoWithTruecaller";
    public static final String GetAstrologerSummarySelectList = "/api/AstrologerDetail/GetAstrologerSummarySelectList";
    public static final String OnGoingLiveShow = "/api/AstrologerLiveStream/OnGoingLiveShow";
    public static final String GetAstrologerExpoV6 = "/api/AstrologerDetailV2/GetAstrologerExpoV6";
    /**
     * The name has no suffix, but the path is GetAstrologerLiveStreamSummaryV2.
     */
    public static final String GetAstrologerLiveStreamSummary = "/api/AstrologerLiveStream/GetAstrologerLiveStreamSummaryV2";
    public static final String GetAstrologerLiveStreamExpoV2 = "/api/AstrologerLiveStream/GetAstrologerLiveStreamExpoV2";
    public static final String AstrologerOnGoingLiveStreamForHome = "/api/AstrologerLiveStream/AstrologerOnGoingLiveStreamForHome";
    public static final String AstrologerOnGoingLiveStreamSwipeSummary = "/api/AstrologerLiveStream/AstrologerOnGoingLiveStreamSwipeSummary";
    public static final String GetOfferAstrologerSummary = "/api/AstrologerDetailV2/GetOfferAstrologerSummary";
    public static final String GetCashbacklistDetails = "/api/UserRecharge/GetCashbacklistDetails";
    public static final String RescheduleAstrologerUpSellSession = "/api/AstrologerUpSell/RescheduleAstrologerUpSellSession";
    public static final String UserSessionBookingRechargeHistory = "/api/AstrologerUpSell/UserSessionBookingRechargeHistory";
    public static final String GetUserDetail = "/api/UserMyProfile/GetUserDetailV1";
    public static final String GetVideoSummary = "/api/Videofeed/GetVideoSummary";
    public static final String GetVideoBriefSummary = "/api/Videofeed/GetVideoBriefSummary";
    public static final String UpdateUserDetail = "/api/UserMyProfile/UpdateUserDetailV3";
    /**
     * Differs from GetUserExpressQueuePackDetailSummary, declared further down in the same
     * UserMyRecharge controller, only by the MQ ending. That ending is part of the path and not
     * just the name, so picking the wrong constant requests a different action.
     */
    public static final String GetUserExpressQueuePackDetailSummaryMQ = "/api/UserMyRecharge/GetUserExpressQueuePackDetailSummaryMQ";
    /**
     * Unlike the /api/Controller/Action entries, this path begins with a numeric 1 segment and
     * ends in .json, and the constant name keeps only its last segment.
     */
    public static final String profiles = "/1/delete/profiles.json";
    /**
     * Two brief-summary routes coexist: this V10 one under AstrologerDetail and
     * GetAstrologerBriefSummaryV3 under AstrologerDetailV2. The suffix number alone does not tell
     * which controller is hit.
     */
    public static final String GetAstrologerBriefSummaryV10 = "/api/AstrologerDetail/GetAstrologerBriefSummaryV10";
    public static final String GetAstrologerBriefSummaryV3 = "/api/AstrologerDetailV2/GetAstrologerBriefSummaryV3";
    public static final String GetAstrologerActiveSessionTimeSlotV3 = "/api/AstrologerLiveSession/GetAstrologerActiveSessionTimeSlotV3";
    public static final String ToggleFollowNotifications = "/api/UserMyActivity/ToggleFollowNotifications";
    public static final String ToggleFollow = "/api/UserMyActivity/ToggleFollow";
    public static final String ToggleFollowMuteNotifications = "/api/UserMyActivity/ToggleFollowMuteNotifications";
    public static final String GetFollowingAstrologers = "/api/UserMyDetail/GetFollowingAstrologers";
    /**
     * GetAstrologerReviewV5 goes to AstrologerDetail, while GetAstrologerReview, with no suffix,
     * goes to AstrologerDetailV2. The two names differ only by V5, yet the controllers differ too.
     */
    public static final String GetAstrologerReviewV5 = "/api/AstrologerDetail/GetAstrologerReviewV5";
    public static final String GetAstrologerReview = "/api/AstrologerDetailV2/GetAstrologerReview";
    public static final String GetRecommendedAstrologerV2 = "/api/AstrologerDetail/GetRecommendedAstrologerV2";
    /**
     * The doubled A in GetRetentionAAstrologerBriefSummaryV1 is part of the path as well as the
     * name. Editing it would request a different route.
     */
    public static final String GetRetentionAAstrologerBriefSummaryV1 = "/api/AstrologerDetail/GetRetentionAAstrologerBriefSummaryV1";
    public static final String ValidateSendAstrologerGift = "/api/LiveStreamConsultation/ValidateSendAstrologerGift";
    public static final String ValidateSendAfterPcAstrologerGift = "/api/LiveStreamConsultation/ValidateSendAfterPcAstrologerGift";
    public static final String ClaimGiftedEpass = "/api/UserMyRecharge/ClaimGiftedEpass";
    public static final String SendGiftToAstrologer = "/api/LiveStreamConsultation/SendGiftToAstrologer";
    public static final String AfterPostConsultGiftListSummary = "/api/LiveStreamConsultation/AfterPostConsultGiftListSummary";
    public static final String PostSaveAppRatingAndReviewFeedBack = "/api/UserActivityV2/SaveAppRatingAndReviewFeedBack";
    public static final String SendGiftAfterPostConsultation = "/api/LiveStreamConsultation/SendGiftAfterPostConsultation";
    public static final String ShareLiveStreamGift = "/api/AstrologerLiveStream/ShareLiveStreamGift";
    public static final String AstrologerGiftListSummary = "/api/LiveStreamConsultation/AstrologerGiftListSummary";
    public static final String RechargePackListGiftWise = "/api/LiveStreamConsultation/RechargePackListGiftWise";
    public static final String QueuedList = "/api/LiveStreamConsultation/QueuedList";
    public static final String JoinQueueValidate = "/api/LiveStreamConsultation/JoinQueueValidate";
    public static final String JoinQueueSession = "/api/LiveStreamConsultation/JoinQueueSession";
    /**
     * The name has no suffix; the requested action is CallInitDetailsV3.
     */
    public static final String CallInitDetails = "/api/LiveStreamConsultation/CallInitDetailsV3";
    public static final String RescheduleSessionConsultaion = "/api/AstrologerLiveSession/RescheduleSessionConsultaion";
    public static final String RejectSession = "/api/LiveStreamConsultation/RejectSession";
    public static final String AcceptSession = "/api/LiveStreamConsultation/AcceptSession";
    /**
     * The name has no suffix, but the path requests CancelQueueV2 in LiveStreamConsultation.
     */
    public static final String CancelQueue = "/api/LiveStreamConsultation/CancelQueueV2";
    public static final String InitSession = "/api/LiveStreamConsultation/InitSession";
    /**
     * The action is SessionEndV2; the word Completed appears only in the constant name.
     */
    public static final String SessionCompleted = "/api/LiveStreamConsultation/SessionEndV2";
    /**
     * The constant says V2 but the path is CallProgressSummaryV4, so the suffix in a name here
     * cannot be used to infer the suffix of its route.
     */
    public static final String CallProgressSummaryV2 = "/api/LiveStreamConsultation/CallProgressSummaryV4";
    public static final String GetLiveStreamAgoraUID = "/api/LiveStreamConsultation/GetLiveStreamAgoraUID";
    public static final String CallQueueListSummary = "/api/LiveStreamConsultation/CallQueueListSummary";
    public static final String TroubleShoot = "/api/LiveStreamConsultation/TroubleShoot";
    /**
     * The path is JoinConsultQueueLiveStreamV2 in LiveStreamConsultation. It is distinct from
     * joinConsultQueue, which targets UserComm/JoinConsultQueue, although the two names differ
     * only by case and the LiveStream ending.
     */
    public static final String JoinConsultQueueLiveStream = "/api/LiveStreamConsultation/JoinConsultQueueLiveStreamV2";
    public static final String GetLoveCompatibility = "/api/LoveV2/GetLoveCompatibility";
    public static final String GetMySessionForUserList = "/api/AstrologerUpSell/GetMySessionForUserList";
    public static final String GetNumerologyForFiveAPI = "/api/NumerologyV2/GetNumerologyForFiveAPI";
    public static final String GetLoveCompatNumerology = "/api/NumerologyV2/GetLoveCompatNumerology";
    public static final String AddLiveStreamUserNotify = "/api/UserMyActivity/AddLiveStreamUserNotify";
    public static final String GetUserWalletV8 = "/api/UserMyRecharge/GetUserWalletV8";
    /**
     * Named V6 but requests GetUserWalletPacketV8, the same suffix as GetUserWalletV8 on the line
     * before.
     */
    public static final String GetUserWalletPacketV6 = "/api/UserMyRecharge/GetUserWalletPacketV8";
    /**
     * The name's VSummary ending is not in the path. The path is GetUserWalletPacketSummary under
     * UserMyRechargeV2, a different controller from the two wallet entries before it.
     */
    public static final String GetUserWalletPacketVSummary = "/api/UserMyRechargeV2/GetUserWalletPacketSummary";
    public static final String GetUserRecharge = "/api/UserMyRecharge/GetUserRecharge";
    /**
     * One of several UserMyRecharge routes whose actions start with GetJusPayInit or
     * GetJuspayInit: this one, getJuspayInitTranSessionReschedulingFee,
     * getJuspayInitTranAstroUpSell, GetJusPayInitTranAYMall and GetJusPayInitSdkPayload. The paths
     * mix JusPay and Juspay casing, and each value is sent with its own casing.
     */
    public static final String GetJusPayInitTran = "/api/UserMyRecharge/GetJusPayInitTran";
    public static final String UpdatePaymentAfterWalletDeduction = "/api/UserMyRecharge/UpdatePaymentAfterWalletDeduction";
    /**
     * Shares UserMyRecharge with UpdatePaymentAfterWalletDeduction but is a separate action for
     * the reschedule fee, alongside the separate getJuspayInitTranSessionReschedulingFee route.
     */
    public static final String UpdatePaymentByWalletForRescheduleFee = "/api/UserMyRecharge/UpdatePaymentByWalletForRescheduleFee";
    public static final String ToggleUserNotifyMeV2 = "/api/UserMyActivity/ToggleUserNotifyMeV2";
    public static final String GetUserRechargeOrderSummaryV2 = "/api/UserMyRecharge/GetUserRechargeOrderSummaryV2";

    /**
     * Reads from AstrologerLiveSession, while getJuspayInitTranSessionReschedulingFee on the next
     * line sits in UserMyRecharge. The lowercase first letter is only a Java naming difference;
     * the path keeps its uppercase action.
     */
    public static final String getSessionDetailsForReschedule = "/api/AstrologerLiveSession/GetSessionDetailsForReschedule";
    public static final String getJuspayInitTranSessionReschedulingFee = "/api/UserMyRecharge/GetJuspayInitTranSessionReschedulingFee";

    /**
     * Both the name and the path carry MQ (UpgradeEpassMQ), while ePassValidation maps to
     * UpgradeEpassValidation in the same UserComm controller. Both paths spell Epass with a
     * lowercase p.
     */
    public static final String upgradeEPassMQ = "/api/UserComm/UpgradeEpassMQ";
    public static final String ePassValidation = "/api/UserComm/UpgradeEpassValidation";
    public static final String getJuspayInitTranAstroUpSell = "/api/UserMyRecharge/GetJuspayInitTranAstroUpSell";
    public static final String getAstrologerUpSellBriefSummaryById = "/api/AstrologerUpSell/GetAstrologerUpSellBriefSummaryById";
    public static final String GetUserExpressFaqSummary = "/api/UserMyRecharge/GetUserExpressFaqSummary";
    /**
     * rejectAstrologerUpSellStatusByUser, dismissPendingPaymentForUser and
     * getPendingPaymentsForUser share the AstrologerUpSell controller with
     * getAstrologerUpSellBriefSummaryById. The upsell product routes further down use
     * AstrologerUpSellProduct instead.
     */
    public static final String rejectAstrologerUpSellStatusByUser = "/api/AstrologerUpSell/RejectAstrologerUpSellStatusByUser";
    public static final String dismissPendingPaymentForUser = "/api/AstrologerUpSell/DismissPendingPaymentForUser";
    public static final String getPendingPaymentsForUser = "/api/AstrologerUpSell/GetPendingPaymentsForUser";
    public static final String GetVedicLuckPrediction = "/api/Vedic/GetVedicLuckPrediction";
    /**
     * GetPlanetryDetailsDegree is spelled this way in both the name and the path; the value is the
     * route requested, so it stays as written.
     */
    public static final String GetPlanetryDetailsDegree = "/api/VedicPanchang/GetPlanetryDetailsDegree";
    public static final String GetChaughadiyaDetailV2 = "/api/VedicPanchang/GetChaughadiyaDetailV2";
    public static final String GetHoraChart = "/api/VedicPanchang/GetHoraChart";
    public static final String GetHoraDetailV2 = "/api/VedicPanchang/GetHoraDetailV2";
    public static final String GetAdvancePanchangDetail = "/api/VedicPanchang/GetAdvancePanchangDetail";
    public static final String GetAstroDetail = "/api/VedicPanchang/GetAstroDetail";
    /**
     * The Panchang prefix keeps this apart from GetBirthDetail, which requests
     * UserMyProfile/GetBirthDetail, and from GetUserBirthDetail under UserMyProfileV2. All three
     * are different routes.
     */
    public static final String PanchangGetBirthDetail = "/api/VedicPanchang/GetBirthDetail";
    public static final String GetCalrolixMatchingDoshaDetails = "/api/VedicPanchang/GetCalrolixMatchingDoshaDetails";
    public static final String GetCalrolixMatchingAshtakootDetails = "/api/VedicPanchang/GetCalrolixMatchingAshtakootDetails";
    public static final String GetCalrolixMatchingGallaroReport = "/api/VedicPanchang/GetCalrolixMatchingGallaroReport";
    public static final String GetCurrentDasha = "/api/VedicPanchang/GetCurrentDasha";
    /**
     * GetMajorVdasha through GetSubSubSubSubVdasha form a chain of five VedicPanchang actions that
     * differ only by the number of Sub prefixes, zero to four. Choosing the wrong constant quietly
     * requests a different depth. GetCurrentDasha on the line before spells Dasha without the V.
     */
    public static final String GetMajorVdasha = "/api/VedicPanchang/GetMajorVdasha";
    public static final String GetSubVdasha = "/api/VedicPanchang/GetSubVdasha";
    public static final String GetSubSubVdasha = "/api/VedicPanchang/GetSubSubVdasha";
    public static final String GetSubSubSubVdasha = "/api/VedicPanchang/GetSubSubSubVdasha";
    public static final String GetSubSubSubSubVdasha = "/api/VedicPanchang/GetSubSubSubSubVdasha";

    public static final String GetPrivacyPolicy = "/api/StaticData/GetPrivacyPolicy";
    public static final String GetStaticAppModule = "/api/StaticData/GetStaticAppModule";
    /**
     * Vai is part of the action in the path and is reproduced in the constant; the value must stay
     * as written to reach the same route.
     */
    public static final String GetContactUsDetailsVaiLocation = "/api/StaticData/GetContactUsDetailsVaiLocation";
    public static final String GetTTAListingPageBanners = "/api/StaticData/GetTTAListingPageBanners";
    /**
     * UserNotificationBriefSummary and its V2 both live in UserNotification, while notificationurl
     * and notificationdeleteurl near the end use a separate Notification controller.
     */
    public static final String UserNotificationBriefSummary = "/api/UserNotification/UserNotificationBriefSummary";
    public static final String UserNotificationBriefSummaryV2 = "/api/UserNotification/UserNotificationBriefSummaryV2";
    /**
     * Delete and Deactivate are separate UserMyAccount actions, each with a V1 suffix in the path
     * that the constant name omits.
     */
    public static final String DeleteUserAccount = "/api/UserMyAccount/DeleteUserAccountV1";
    public static final String DeactivateUserAccount = "/api/UserMyAccount/DeactivateUserAccountV1";
    public static final String GetChatSummary = "/api/ChatComm/GetChatSummary";
    /**
     * The country lookup is in ShippingAddress, but the state/province lookup on the next line is
     * in ProductLookUp, as is GetAddressMasterDataLookup further down.
     */
    public static final String GetCountryLookUpForShippingAddress = "/api/ShippingAddress/GetCountryLookUpForShippingAddress";
    public static final String GetStateProvinceLookUp = "/api/ProductLookUp/GetStateProvinceLookUp";
    public static final String SaveAndUpdateShippingAddressDetail = "/api/ShippingAddress/SaveAndUpdateShippingAddressDetail";
    public static final String GetShippingAddressDetailsByID = "/api/ShippingAddress/GetShippingAddressDetailsByID";
    public static final String UserShippingAddressSummary = "/api/ShippingAddress/UserShippingAddressSummary";
    public static final String SetDeliverSelected = "/api/ShippingAddress/SetDeliverSelected";
    public static final String UpdateShippingAddressAsDefault = "/api/ShippingAddress/UpdateShippingAddressAsDefault";
    public static final String UpdateDeliveryInstructionInShippingAddress = "/api/ShippingAddress/UpdateDeliveryInstructionInShippingAddress";

    public static final String TtaAppStartUpV3 = "/api/TtaApp/TtaAppStartUpV3";
    public static final String UpdateNotifyMe = "/api/UserMyActivity/UpdateNotifyMe";
    /**
     * The name has no suffix, but the path is GetLiveStreamExpoV2 under TtaApp. That is a
     * different controller and action from GetAstrologerLiveStreamExpoV2 under
     * AstrologerLiveStream.
     */
    public static final String GetLiveStreamExpo = "/api/TtaApp/GetLiveStreamExpoV2";
    public static final String GetLeaveQueueAstrologerBriefSummary = "/api/AstrologerDetailV2/GetLeaveQueueAstrologerBriefSummary";
    public static final String AcceptRejectUserSession = "/api/LiveStreamConsultation/AcceptRejectUserSession";
    public static final String astrologerSummaryJoinMQ = "/api/AstrologerDetailV2/AstrologerSummaryJoinMQ";
    public static final String GetUserPassbookInvoicePdfByRechargeId = "/api/UserMyActivity/GetUserPassbookInvoicePdfByRechargeId";
    /**
     * Names and paths diverge here. GetTransactionsCategoryList requests
     * StaticData/GetUserPassBookDetails, and GetTransactionslistDetails on the next line requests
     * UserMyActivity/UserPassbookHistory.
     */
    public static final String GetTransactionsCategoryList = "/api/StaticData/GetUserPassBookDetails";
    public static final String GetTransactionslistDetails = "/api/UserMyActivity/UserPassbookHistory";
    /**
     * The path drops the Get prefix (UserPassbookSummaryById). It also writes Passbook with a
     * lowercase b, unlike GetUserPassBookDetails in StaticData.
     */
    public static final String GetUserPassbookSummaryById = "/api/UserMyActivity/UserPassbookSummaryById";
    /**
     * The constant says Coupon but the action says Coupen. The same holds for
     * GetEligibleCouponCodesForUser and CouponCodeEligibilityForUser, so a text search for Coupon
     * finds the names but not the paths.
     */
    public static final String RemoveAppliedCouponCodeOnShoppingCart = "/api/UserCartManage/RemoveAppliedCoupenCodeOnShoppingCart";
    public static final String GetEligibleCouponCodesForUser = "/api/UserCartManage/GetEligibleCoupenCodesForUser";
    public static final String UpdateFeatureValueUpSellRequest = "/api/AstrologerUpSellProduct/UpdateFeatureValueUpSellRequest";
    public static final String GetAstrologerUpSellProductDetailsUser = "/api/AstrologerUpSellProduct/GetAstrologerUpSellProductDetailsUser";
    public static final String GetPurchaseProductOrderDetailUser = "/api/AstrologerUpSellProduct/GetPurchaseProductOrderDetailUser";
    public static final String GetPurchasedProductOrdersUser = "/api/AstrologerUpSellProduct/GetPurchasedProductOrdersUser";
    /**
     * This is the only UserShoppingCart route here. The other cart families in UserCartManage,
     * namely AYMallUserExpressCart, UserSideShoppingCart and AYMallUserShoppingCart, each have
     * add, update and remove entries, so the constant chosen decides which cart a request touches.
     */
    public static final String UserShoppingCartUpdateSingleQuantity = "/api/UserCartManage/UserShoppingCartUpdateSingleQuantity";
    /**
     * The constant omits User, but the path is AYMallUserExpressCartUpdateSingleQuantity;
     * AYMallExpressCartAddNewProduct on the next line does the same.
     */
    public static final String AYMallExpressCartUpdateSingleQuantity = "/api/UserCartManage/AYMallUserExpressCartUpdateSingleQuantity";
    public static final String AYMallExpressCartAddNewProduct = "/api/UserCartManage/AYMallUserExpressCartAddNewProduct";
    /**
     * The remove action drops the User word that the add and update paths in this family keep:
     * AYMallExpressCartRemoveProduct versus AYMallUserExpressCartAddNewProduct.
     */
    public static final String AYMallExpressCartRemoveProduct = "/api/UserCartManage/AYMallExpressCartRemoveProduct";
    public static final String GetUserAstroBriefSummaryForCampaign = "/api/AstrologerDetailV2/GetUserAstroBriefSummaryForCampaign";
    public static final String AddWishListItem = "/api/ProductAdvFeature/AddWishListItem";
    public static final String RemoveWishlistItem = "/api/ProductAdvFeature/RemoveWishlistItem";
    /**
     * The path's action is YogiiMallProductRatingSummary in ProductAdvFeature, with the doubled i
     * kept as written.
     */
    public static final String ProductRatingSummary = "/api/ProductAdvFeature/YogiiMallProductRatingSummary";
    public static final String ProductItemSummaryFromMyOrder = "/api/AYShoppingMall/ProductItemSummaryFromMyOrder";
    /**
     * The path's action ends with FromMyOrder, which the name shortens to Order.
     * ProductItemSummaryFromMyOrder on the line before is a separate action in the same
     * AYShoppingMall controller.
     */
    public static final String YogiMallProductItemSummaryOrder = "/api/AYShoppingMall/YogiMallProductItemSummaryFromMyOrder";
    public static final String YogiMallUserCartDataSummary = "/api/AYShoppingMall/YogiMallUserCartDataSummary";
    public static final String GetProductCheckOutItemSummaryForUser = "/api/AYShoppingMall/GetProductCheckOutItemSummaryForUser";
    public static final String ProductFAQDetailsSummary = "/api/AYShoppingMall/ProductFAQDetailsSummary";
    public static final String GetUserExpressQueuePackDetailSummary = "/api/UserMyRecharge/GetUserExpressQueuePackDetailSummary";
    public static final String GetExpressQueueRechargeSummaryV3 = "/api/UserProfile/GetExpressQueueRechargeSummaryV3";
    public static final String GetTimezoneDST = "/api/VedicPanchang/GetTimezoneDST";
    public static final String GetProductSortFilterLookup = "/api/ProductLookUp/GetProductSortFilterLookup";
    public static final String AddUserSubscriptionForSubscriptionPack = "/api/UserMyActivity/AddUserSubscriptionForSubscriptionPack";
    /**
     * Both words differ from the name in the path: CoupenCodeEligabilityForUser. The value is sent
     * exactly as written.
     */
    public static final String CouponCodeEligibilityForUser = "/api/UserCartManage/CoupenCodeEligabilityForUser";
    public static final String RedeemCouponCode = "/api/GiftCouponManagement/RedeemCouponCode";
    /**
     * The path inserts ShoppingCart into the action:
     * ProductShoppingCartCheckOutSummaryByProductId.
     */
    public static final String ProductItemCheckOutSummaryByProductId = "/api/AYShoppingMall/ProductShoppingCartCheckOutSummaryByProductId";
    public static final String UserSideShoppingCartAddNewProduct = "/api/UserCartManage/UserSideShoppingCartAddNewProduct";
    public static final String UserProductFAQ = "/api/ProductLookUp/UserProductFAQ";
    public static final String UserSideShoppingCartUpdateProductQuantity = "/api/UserCartManage/UserSideShoppingCartUpdateProductQuantity";
    public static final String UserSideShoppingCartRemoveProduct = "/api/UserCartManage/UserSideShoppingCartRemoveProduct";
    public static final String GetRingSize = "/api/UserCartManage/GetRingSize";
    /**
     * The constant spells JusPay and the path spells Juspay; the value is what gets requested.
     */
    public static final String GetJusPayInitTranAYMall = "/api/UserMyRecharge/GetJuspayInitTranAYMall";
    public static final String UpdateRefundPaymentForAuditSessionInWallet = "/api/AstrologerLiveSession/UpdateRefundPaymentForAuditSessionInWallet";
    public static final String AddOrUpdateDIDUserConfirmation = "/api/UserActivity/AddOrUpdateDIDUserConfirmation";
    //voicecall
    public static final String VoiceCallAcceptReject = "/voiceapivoip/v1/voiphandler";


    //new api for Shopping Cart
    public static final String AYMallUserShoppingCartAddNewProduct = "/api/UserCartManage/AYMallUserShoppingCartAddNewProduct";
    /**
     * As with the express cart, this family's remove path on the next line omits User
     * (AYMallShoppingCartRemoveProduct), while add and update keep it.
     */
    public static final String AYMallUserShoppingCartUpdateSingleQuantity = "/api/UserCartManage/AYMallUserShoppingCartUpdateSingleQuantity";
    public static final String AYMallShoppingCartRemoveProduct = "/api/UserCartManage/AYMallShoppingCartRemoveProduct";



    public static final String getUserPopupSummary = "/api/UserPopup/GetUserPopupSummary";
    public static final String GetUserExpressPassSummaryV2 = "/api/UserMyProfile/GetUserExpressPassSummaryV2";
    public static final String GetUserExpressQueuePackV2 = "/api/UserMyRecharge/GetUserExpressQueuePackV2";
    public static final String GetUserChatTemplate = "/api/StaticData/GetUserChatTemplate";
    public static final String GenerateVirtualOrderForCoupCode = "/api/UserMyRecharge/GenerateVirtualOrderForCoupCode";
    public static final String UpdateEmailAddress = "/api/UserMyProfile/UpdateEmailAddress";
    public static final String UpdateUserLanguage = "/api/UserMyProfile/UpdateUserLanguage";
    public static final String UpdatePersonalDetail = "/api/UserMyProfile/UpdatePersonalDetail";
    public static final String UpdateAddress = "/api/UserMyProfile/UpdateAddress";
    public static final String GetBirthDetail = "/api/UserMyProfile/GetBirthDetail";
    /**
     * Loyalty routes are split over two controllers. GetUserLoyaltyBonusPack,
     * TriggerLoyaltyFaqToEmail and GetUserLoyaltyExpo use UserLoyalty, while
     * GetUserMyLoyaltyBonusPack, GetUserLoyaltyPackV2, RedeemUserLoyaltyBonusPack and
     * ClaimUserFreeLoylatyBonus use UserMyLoyalty.
     */
    public static final String GetUserLoyaltyBonusPack = "/api/UserLoyalty/GetUserLoyaltyBonusPack";
    public static final String GetUserMyLoyaltyBonusPack = "/api/UserMyLoyalty/GetUserMyLoyaltyBonusPack";
    public static final String GetUserLoyaltyPackV2 = "/api/UserMyLoyalty/GetUserLoyaltyPackV2";
    public static final String RedeemUserLoyaltyBonusPack = "/api/UserMyLoyalty/RedeemUserLoyaltyBonusPack";
    /**
     * Loylaty appears in both the constant and the path, and it must stay in the value to request
     * the same action.
     */
    public static final String ClaimUserFreeLoylatyBonus = "/api/UserMyLoyalty/ClaimUserFreeLoylatyBonus";
    public static final String GetPersonalDetail = "/api/UserMyProfile/GetPersonalDetail";
    public static final String GetAddress = "/api/UserMyProfile/GetAddress";
    public static final String GetDailyNakshatraPredictionDetail = "/api/VedicPanchang/GetDailyNakshatraPredictionDetail";
    public static final String GetKalsarpaDetails = "/api/VedicPanchang/GetKalsarpaDetails";
    public static final String GetSadhesatiCurrentStatus = "/api/VedicPanchang/GetSadhesatiCurrentStatus";
    public static final String GetSadhesatiRemedies = "/api/VedicPanchang/GetSadhesatiRemedies";
    public static final String GetBasicGemSuggestion = "/api/VedicPanchang/GetBasicGemSuggestion";
    public static final String GetGallaro = "/api/VedicPanchang/GetGallaro";
    public static final String GetNumeroTable = "/api/VedicPanchang/GetNumeroTable";
    public static final String GetPitraDoshReport = "/api/VedicPanchang/GetPitraDoshReport";
    public static final String GetBiorhythm = "/api/VedicPanchang/GetBiorhythm";
    public static final String GetUserBirthDetail = "/api/UserMyProfileV2/GetUserBirthDetail";
    public static final String UpdateAddressByGeoLocation = "/api/UserMyProfileV2/UpdateAddressByGeoLocation";
    /**
     * The name says V2, but the request goes to AddUpdateUserCalrolixProfileV3.
     */
    public static final String AddUpdateUserCalrolixProfileV2 = "/api/UserKundli/AddUpdateUserKundliProfileV3";
    public static final String AddOrUpdateFeedbacktoCEO = "/api/Survey/AddOrUpdateFeedbacktoCEO";
    /**
     * Uses the same UserCalrolix controller as GetUserCalrolixProfile, whereas
     * AddUpdateUserCalrolixProfileV2 requests a path under UserKundli.
     */
    public static final String DeactivateCalrolixProfile = "/api/UserCalrolix/DeactivateCalrolixProfile";
    public static final String GetRudrakshaSuggestion = "/api/VedicPanchang/GetRudrakshaSuggestion";
    /**
     * The action is GetTopRechargePacksByAstrologerPrice in UserMyRechargeV2. Only the next entry
     * carries the YogiLive wording in its path.
     */
    public static final String GetYogiLiveRechargePacks = "/api/UserMyRechargeV2/GetTopRechargePacksByAstrologerPrice";
    public static final String GetYogiLiveRotgRechargePacksByAstroPrice = "/api/UserMyRechargeV2/GetYogiLiveRotgRechargePacksByAstroPrice";

    public static final String AppSetting = "/api/TtaApp/AppSetting";
    public static final String UpdateGcmRegistrationIdV2 = "/api/TtaApp/UpdateGcmRegistrationIdV2";
    /**
     * The name mentions Firebase, but the path is UserMyProfile/UpdatePhoneNumberV1 with no such
     * segment.
     */
    public static final String UpdateFirebasePhoneNumber = "/api/UserMyProfile/UpdatePhoneNumberV1";
    public static final String TogglePhoneComm = "/api/UserMyProfile/TogglePhoneComm";
    /**
     * UserComm holds the queue actions: join, join-free, their two validation routes, leave,
     * pause, reactivate and, a few lines on, ResumeQueue. Reactivate and resume are distinct
     * actions with separate constants.
     */
    public static final String joinConsultQueue = "/api/UserComm/JoinConsultQueue";
    public static final String joinFreeQueueValidation = "/api/UserComm/JoinFreeQueueValidation";
    /**
     * The name ends in Queue, but the path ends in JoinFreeConsult.
     */
    public static final String joinFreeConsultQueue = "/api/UserComm/JoinFreeConsult";
    public static final String joinQueueValidation = "/api/UserComm/JoinQueueValidation";
    public static final String leaveQueue = "/api/UserComm/LeaveQueue";
    /**
     * The mq prefix is only in the constant; the path is UserComm/UserAcceptChat.
     * mqRedialConsultation follows the same pattern.
     */
    public static final String mqUserAcceptChat = "/api/UserComm/UserAcceptChat";
    public static final String pauseUserQueue = "/api/UserComm/PauseUserQueue";
    public static final String reactivateQueue = "/api/UserComm/ReactivateQueue";
    /**
     * The path adds a Get prefix and uses UserCommDetail rather than UserComm. UserCommDetail is
     * also the controller for userAstroQueueSummary and userQueueSummary.
     */
    public static final String userActiveChatCall = "/api/UserCommDetail/GetUserActiveChatCall";
    public static final String userProductNotifyMe = "/api/ProductAdvFeature/UserProductNotifyMe";
    public static final String userEndChat = "/api/UserComm/UserEndChat";
    public static final String GetAstrologerAppBannerDataV2 = "/api/AstrologerDetailV2/GetAstrologerAppBannerDataV2";

    public static final String userResumeQueue = "/api/UserComm/ResumeQueue";

    public static final String userAstroQueueSummary = "/api/UserCommDetail/UserAstroQueueSummary";

    public static final String userQueueSummary = "/api/UserCommDetail/UserQueueSummary";

    public static final String AccountActivationV2 = "/api/UserAccountV2/AccountActivationV2";

    public static final String SaveProductReview = "/api/ProductAdvFeature/SaveProductReview";
    public static final String HoroscopeSummaryV3 = "/api/HoroscopeV2/HoroscopeSummaryV3";
    public static final String ZodiacSignSumm = "/api/HoroscopeV2/ZodiacSignSumm";
    public static final String ZodiacSignTraitSumm = "/api/HoroscopeV2/ZodiacSignTraitSumm";
    public static final String AddorUpdateUserNumerologyProfile = "/api/UserProfile/AddorUpdateUserNumerologyProfile";
    public static final String GetNumerologyProfileForNewUser = "/api/UserProfile/GetNumerologyProfileForNewUser";
    public static final String GetNumerologyProfileForUser = "/api/UserProfile/GetNumerologyProfileForUser";
    public static final String GetNumerologyForYearlyWeeklyDailyV1 = "/api/NumerologyV2/GetNumerologyForYearlyWeeklyDailyV1";
    public static final String GetNumerologyLuck = "/api/NumerologyV2/GetNumerologyLuck";
    public static final String TriggerLoyaltyFaqToEmail = "/api/UserLoyalty/TriggerLoyaltyFaqToEmail";
    public static final String GetUserLoyaltyExpo = "/api/UserLoyalty/GetUserLoyaltyExpo";
    /**
     * The lowercase names hide the actions. notificationurl requests BellNotificationSummary and
     * notificationdeleteurl requests DeleteUserNotificationById, both in Notification rather than
     * UserNotification.
     */
    public static final String notificationurl = "/api/Notification/BellNotificationSummary";
    public static final String notificationdeleteurl = "/api/Notification/DeleteUserNotificationById";
    /**
     * The path's action carries a Get prefix that the name drops.
     */
    public static final String FreeSectionBannerBriefSummary = "/api/FreeSectionBanner/GetFreeSectionBannerBriefSummary";
    public static final String GetArticleFeedEn = "/api/article/GetArticleFeedEn";

    public static final String GetPopUpForDIDUserConfirmation = "/api/UserActivity/GetPopUpForDIDUserConfirmation";
    public static final String AddorUpdateUserLanguageandLocation = "/api/UserMyProfileV2/AddorUpdateUserLanguageandLocation";
    public static final String GetIsLanguageSelected = "/api/UserMyProfileV2/GetIsLanguageSelected";
    // onboarding lists: the app languages and the markets offered as the user's location
    public static final String GetAllLanguages = "/api/StaticData/GetAllLanguages";
    public static final String GetAllLocations = "/api/StaticData/GetAllLocations";
    public static final String AddUserFaqFeedback = "/api/UserMyActivity/AddUserFaqFeedback";
    public static final String AddAstrologerSessionReview = "/api/UserMyActivity/AddAstrologerSessionReview";
    public static final String AddAstrologerCallChatReviewV3 = "/api/UserMyActivity/AddAstrologerCallChatReviewV3";

    public static final String SaveUserLiveStreamChatSummary = "/api/AstrologerLiveStream/SaveUserLiveStreamChatSummary";
    /**
     * Blcoked is spelled this way in both the name and the path; the value is the route requested,
     * so it stays as written.
     */
    public static final String GetLiveStreamBlcokedUser = "/api/AstrologerLiveStream/GetLiveStreamBlcokedUser";
    public static final String ReportLiveStream = "/api/AstrologerLiveStream/ReportLiveStream";

    public static final String GetUserCompleteness = "/api/UserMyDetail/GetUserCompleteness";

    public static final String GetYearlyChineseHoroscope = "/api/ChineseAstrologyV2/GetYearlyChineseHoroscope";
    public static final String GetUserVedicDetail = "/api/Vedic/GetUserVedicDetail";
    public static final String GetTarotCards = "/api/Tarot/GetTarotCards";
    public static final String GetYearlyTarotPredictionV2 = "/api/TarotV2/GetYearlyTarotPredictionV2";

    public static final String TarotCardPredictionSummV2 = "/api/TarotV2/TarotCardPredictionSummV2";
    public static final String GetAstrologerProfileDetailDynamicApp = "/api/AstrologerDetailV2/GetAstrologerProfileDetailDynamicApp";
    public static final String GetAstrologerProfileCacheableApp = "/api/AstrologerDetailV2/GetAstrologerProfileCacheableApp";
    public static final String GetMonthlyTarotPredictionV2 = "/api/TarotV2/GetMonthlyTarotPredictionV2";
    public static final String GetAstrologerCampaignBriefSummary = "/api/AstrologerDetailV2/GetAstrologerCampaignBriefSummary";
    //YOGI MALL WORK
    public static final String YogiMallShoppingItemSummaryByProductId = "/api/AYShoppingMall/YogiMallShoppingItemSummaryByProductId";
    /**
     * YogiMallHomePageDetail and YogiMallListingPageDetail share AYShoppingMall, but
     * YogiMallProductWishlistItems a few lines on is under ProductAdvFeature.
     */
    public static final String YogiMallHomePageDetail = "/api/AYShoppingMall/YogiMallHomePageDetail";
    public static final String YogiMallListingPageDetail = "/api/AYShoppingMall/YogiMallListingPageDetail";
    /**
     * The name omits User, but the path is YogiMallUserExpressCartDataSummary.
     */
    public static final String YogiMallExpressCartDataSummary = "/api/AYShoppingMall/YogiMallUserExpressCartDataSummary";
    public static final String YogiMallProductWishlistItems = "/api/ProductAdvFeature/YogiMallProductWishlistItems";
    public static final String GetJusPayInitSdkPayload = "/api/UserMyRecharge/GetJusPayInitSdkPayload";
    public static final String TroubleshootRealTimeTran = "/api/UserMyRecharge/TroubleshootRealTimeTran";
    public static final String GetAstroTopicQuestion = "/api/StaticData/GetAstroTopicQuestion";

    public static final String GetAstroRemark = "/api/StaticData/GetAstroRemark";
    public static final String GetAddressMasterDataLookup = "/api/ProductLookUp/GetAddressMasterDataLookup";
    public static final String GetAddressUserLoginInfo = "/api/ShippingAddress/GetAddressUserLoginInfo";
    public static final String GetAstroUpSellTTAFAQ = "/api/StaticData/GetAstroUpSellTTAFAQ";
    public static final String GetUserAkinAstrologerV7 = "/api/UserMyDetail/GetUserAkinAstrologerV7";
    // WhatsApp Opt
    public static final String ToggleWhatsAppOpted = "/api/UserMyProfile/ToggleWhatsAppOpted";
    /**
     * The Get route beside ToggleWhatsAppOpted, both in UserMyProfile. TogglePushNotification on
     * the next line is under TtaApp instead.
     */
    public static final String GetWhatsAppOpted = "/api/UserMyProfile/GetWhatsAppOpted";
    public static final String TogglePushNotification = "/api/TtaApp/TogglePushNotification";
    public static final String DeActivateConsultation = "/api/UserMyConsultation/DeActivateConsultation";
    public static final String GetConsultationForReviewV2 = "/api/UserActivityV2/GetConsultationForReviewV2";
    public static final String SaveConsultationDocumentsUsingFormData = "/api/UserConsultation/SaveConsultationDocumentsUsingFormData";
    /**
     * Saving goes to SaveConsultationDocumentsUsingFormData and reading goes to
     * GetConsulationDocuments, both in UserConsultation. The read action spells Consulation
     * without the t, so one search term does not find both.
     */
    public static final String GetConsulationDocuments = "/api/UserConsultation/GetConsulationDocuments";
    public static final String DequeuePhoneConsultQueue = "/api/UserMyComm/DequeuePhoneConsultQueue";
    public static final String GetTtaAppFaqV2 = "/api/StaticData/GetTtaAppFaqV2";
    public static final String UpdateSessionStatusByUserWithFormData = "/api/AstrologerLiveSession/UpdateSessionStatusByUserWithFormData";
    public static final String GetUserConsultationDetailSummary = "/api/UserMyConsultation/GetUserConsultationDetailSummary";
    public static final String ExtendDuration = "/api/UserComm/ExtendDuration";
    //Clever Tap implement
    public static final String hitAndAddCountSignUp = "/api/CleverTap/HitAndAddCountSignUp";
    /**
     * The login counterpart of hitAndAddCountSignUp, under the same controller with an uppercase
     * action name.
     */
    public static final String hitAndAddCountLogin = "/api/CleverTap/HitAndAddCountLogin";


    public static final String GetMatchAstroDetails = "/api/VedicPanchang/GetMatchAstroDetails";
    public static final String GetMatchBirthDetails = "/api/VedicPanchang/GetMatchBirthDetails";
    public static final String GetMatchDashakootPoints = "/api/VedicPanchang/GetMatchDashakootPoints";


    public static final String GetGeneralAscendantReport = "/api/VedicPanchang/GetGeneralAscendantReport";
    public static final String GetGeneralHouseReport = "/api/VedicPanchang/GetGeneralHouseReport";
    public static final String GetGeneralRashiReport = "/api/VedicPanchang/GetGeneralRashiReport";

    public static final String mqRedialConsultation = "/api/UserComm/RedialConsultation";
    /**
     * Despite resend in the name, the path is OtpComm/SendOtp, a different controller from the
     * UserAccountV2 GenerateOtpV3 route behind SendSignInOtp.
     */
    public static final String resendOtpApi = "/api/OtpComm/SendOtp";
    // Location search endpoints
    public static final String autocomplete = "/v1/autocomplete.php";
    /**
     * Shares the /v1 prefix and .php ending with autocomplete and is the only other entry shaped
     * that way, unlike the /api routes.
     */
    public static final String reverse = "/v1/reverse.php";

}
