package com.telvavia.phone.advice.apicall;

import faqdata.ManualLocationRunnable;

import io.reactivex.Observable;

import com.google.gson.JsonObject;
import com.google.type.DateTime;
import com.telvavia.phone.advice.apicall.appsettings.appsettingbean.AppSettingMainResponse;
import com.telvavia.phone.advice.apicall.astrologerreview.astrologerreviewbean.AstrologerReviewResponse;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2;
import com.telvavia.phone.advice.apicall.astronotifeapicall.usernotefiybeandata.NotefiyMainData;
import com.telvavia.phone.advice.apicall.astronotifeapicall.usernotefiybeandata.NotifyOffMainData;
import com.telvavia.phone.advice.apicall.blogdiscriptionapicall.MainBlogDiscriptionData;
import com.telvavia.phone.advice.apicall.chathistoryapicall.chathistorybean.UserChatHistoryMainData;
import com.telvavia.phone.advice.apicall.chatreviewapi.ChatApiMain;
import com.telvavia.phone.advice.apicall.claimuserfreeloylatybonuapi.apicallbeandata.UserLoyaltyClaimMainData;
import com.telvavia.phone.advice.apicall.cleverTapLogin.CleverTapLoginsResponse;
import com.telvavia.phone.advice.apicall.cleverTapProfileDelete.CleverProfileDeleteRequest;
import com.telvavia.phone.advice.apicall.cleverTapProfileDelete.CleverProfileDeleteResponse;
import com.telvavia.phone.advice.apicall.createttaappuser.beandata.AppUserApiMain;
import com.telvavia.phone.advice.apicall.dailyhoroscopesummary.beandatahoroscopesummary.HoroscopeSummaryResponse;
import com.telvavia.phone.advice.apicall.deletechatapi.deletechatapibean.DeleteChatApiMainResponse;
import com.telvavia.phone.advice.apicall.deletedeactivate.deactivatebean.DeactivatelMain;
import com.telvavia.phone.advice.apicall.deletedeactivate.deldeactreasonbean.DelDeactReasonMain;
import com.telvavia.phone.advice.apicall.deletedeactivate.deletebean.DeleteMain;
import com.telvavia.phone.advice.apicall.deletekundli.beandatadelete.BaseCalrolixDeleteResponse;
import com.telvavia.phone.advice.apicall.dequeueapicall.dequeuebeandata.DequeMainResponseData;
import com.telvavia.phone.advice.apicall.didApiCall.AddOrUpdateDIDUserRequestBody;
import com.telvavia.phone.advice.apicall.didApiCall.AddorUpdateDIDUserResponse;
import com.telvavia.phone.advice.apicall.didApiCall.GetPopUpForDIDUserConfirmationResponse;
import com.telvavia.phone.advice.apicall.filterBanner.model.FilterBannerResponse;
import com.telvavia.phone.advice.apicall.filterList.model.FilterCategoryResponse;
import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.MainFilterData;
import com.telvavia.phone.advice.apicall.forgotPassword.forgotpasswordbeandata.ForgetPasswordApiMain;
import com.telvavia.phone.advice.apicall.geocodingapicall.geocodingdetailbean.GeoCodeMainData;
import com.telvavia.phone.advice.apicall.getconsultationreview.BaseConsultationResponseModel;
import com.telvavia.phone.advice.apicall.getipaddress.IPAddressData;
import com.telvavia.phone.advice.apicall.acceptChatOutSide.acceptChatBean.AcceptChatOutSideMainData;
import com.telvavia.phone.advice.apicall.acceptorrejectchatapi.acceptorrejectbean.AcceptOrRejectMainData;
import com.telvavia.phone.advice.apicall.adduderintentapi.intentuserbean.MainUserIntentData;
import com.telvavia.phone.advice.apicall.adduderintentapi.intentuserbean.UserDataIntent;
import com.telvavia.phone.advice.apicall.bloglistapicall.blogbeandata.MainDataBlogList;
import com.telvavia.phone.advice.apicall.feedbackapicall.feedbackbeans.FeedbackApimain;
import com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean.MainDataAstrologerExpoV2;
import com.telvavia.phone.advice.apicall.activechatestimateapicall.activechatestimatebean.ActiveChatEstimateMainResponse;
import com.telvavia.phone.advice.apicall.astrologerunavailabilityapi.astrounavailabilitybean.AstroUnavalibiltyMainData;
import com.telvavia.phone.advice.apicall.astroprofileap.AstroProfileMainData;
import com.telvavia.phone.advice.apicall.astroprofileap.astroprofilev2api.astroprofilev2bean.AstroProfileMainDataV2;
import com.telvavia.phone.advice.apicall.callinghistory.CallingHisApiMain;
import com.telvavia.phone.advice.apicall.callinghistory.liveShowHistory.LiveShowCallHistory;
import com.telvavia.phone.advice.apicall.changepasswordcall.changepasswordbeandata.ChangePasswordMainData;
import com.telvavia.phone.advice.apicall.faqapicall.faqdatabean.FaqMainData;
import com.telvavia.phone.advice.apicall.getphonecom.getphonecombean.GetPhoneComMainResponse;
import com.telvavia.phone.advice.apicall.isauthorizetoreviewapi.authorizebean.IsAuthorizeForReviewData;
import com.telvavia.phone.advice.apicall.joinqueueapicall.joinqueuebeandata.JoinQueueMainResponse;
import com.telvavia.phone.advice.apicall.loyaltyuserwalletpack.loyaltyuserwalletpackbean.LoyaltyUserWalletPackMainResponse;
import com.telvavia.phone.advice.apicall.loginOtp.loginbeans.loginmsresponse;
import com.telvavia.phone.advice.apicall.loginuser.loginbeandata.LoginAPiMain;
import com.telvavia.phone.advice.apicall.loyaltyclaimpackapi.loyaltyclaimpackbean.LoyaltyClaimPackMainResponse;
import com.telvavia.phone.advice.apicall.loyaltycontactus.loyaltycontactbean.LoyaltyContactUsRequestBody;
import com.telvavia.phone.advice.apicall.loyaltycontactus.loyaltycontactbean.LoyaltyContactUsResponseBody;
import com.telvavia.phone.advice.apicall.loyaltyfaqapi.loyoaltyfaqbeandata.LoyaltyFaqMainResponseBody;
import com.telvavia.phone.advice.apicall.loyaltyloginuserpoint.loyaltyloginuserbean.LoginUserPointMainResponseBody;
import com.telvavia.phone.advice.apicall.loyaltyloginuserpointapi.loyaltloginyuserpointbean.LoyaltyLoginPointMainResponseBody;
import com.telvavia.phone.advice.apicall.loyaltypointsapicall.loyaltypointbeandata.LoyaltyPointMainResponseBody;
import com.telvavia.phone.advice.apicall.loyaltyuserpointredemeedapi.loyaltyuserpointredemeedbean.LoginUserPointRedemeedMainResponse;
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackResponse;
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.MultiQueueLeaveJoinResponse;
import com.telvavia.phone.advice.apicall.myConsultationApiCall.UserConsultationDetailSummaryResponse;
import com.telvavia.phone.advice.apicall.newAstroProifle.cacheData.ProfileCacheResponse;
import com.telvavia.phone.advice.apicall.newAstroProifle.dynamicData.ProfileDynamicResponse;
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewMainDataBlogList;
import com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean.NewLocationBody;
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.newpatchdetailapibean.UserPatchMainDataNew;
import com.telvavia.phone.advice.apicall.nextavailableastro.BaseAstroNextAvailable;
import com.telvavia.phone.advice.apicall.notificationscreen.notificationapibean.NotificationScreenapicall;
import com.telvavia.phone.advice.apicall.notificationsummary.notificationapibean.NotificationUpdateMainResponse;
import com.telvavia.phone.advice.apicall.onGoingLiveShow.OnGoingLiveShowResponse;
import com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilitybeandata.MainDataAvailabilPhoneNumber;
import com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilitybeandata.UpdatedTrueCallerRequest;
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placebean.MainDataPlace;
import com.telvavia.phone.advice.apicall.popularAstrologers.PopularAstrologerLeaveResponse;
import com.telvavia.phone.advice.apicall.privacypolicyapicall.privacypolicybeandata.MainDataPrivacyPolicy;
import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.QuestionApiMain;
import com.telvavia.phone.advice.apicall.rechargehistory.RechargeApimain;
import com.telvavia.phone.advice.apicall.timezoeapicall.timezonebean.TimeZoneAstrolgyData;
import com.telvavia.phone.advice.apicall.timezoeapicall.timezonebean.TimeZoneData;
import com.telvavia.phone.advice.apicall.placeapicall.placeapibeandata.PlaceDataMain;
import com.telvavia.phone.advice.apicall.togglephonecomapi.togglephonecombean.TogglePhoneMainResponse;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken;
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.OnlyRefreshDataMain;
import com.telvavia.phone.advice.apicall.updatephonenumberapicall.phonenumberbean.UpdateMobileMainBean;
import com.telvavia.phone.advice.apicall.userCompleteNess.UserCompleteResponse;
import com.telvavia.phone.advice.apicall.usercompletenessapicall.usercompletenessbean.UserCompletenessMain;
import com.telvavia.phone.advice.apicall.userDedicatedCampagine.model.UserDedicatedResponse;
import com.telvavia.phone.advice.apicall.userchattemplateapi.userchattemplatebean.UserChatTemplateMainResponse;
import com.telvavia.phone.advice.apicall.usermydetail.getaddressforedit.useraddressbean.UserAddressMainData;
import com.telvavia.phone.advice.apicall.usermydetail.getbirthdetailedit.userbirthbeandata.MainDataUserBirthDetail;
import com.telvavia.phone.advice.apicall.usermydetail.updateaddressbygeocoordinate.updateaddressbygeocoordinatebeandata.AddressByGeoCoorder;
import com.telvavia.phone.advice.apicall.usermydetail.updateaddress.udateaddressbean.Updateaddressmain;
import com.telvavia.phone.advice.apicall.usermydetail.updateaddressbylocation.updateaddressbylocationbeandata.AddressByLocationMainData;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean.UpdateBirthDetailsRequestV4;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.GeoLocation;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetail;
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetailsRequest;
import com.telvavia.phone.advice.apicall.usermydetail.updatepersonaldetails.updatepersonalbean.PersonalMain;
import com.telvavia.phone.advice.apicall.usermydetail.userupdateemailid.updateemailiddatabean.EmailUpdateMainData;
import com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.usermywalletv2bean.UserMyWalletV2MainData;
import com.telvavia.phone.advice.apicall.userpartnerdetailforchat.userpartnerdetailforchatbean.MainDataUserPartnerBirthDetail;
import com.telvavia.phone.advice.apicall.viewrating.viewratingbean.BaseRatingResponseModel;
import com.telvavia.phone.advice.contactUs.apicall.beandata.BaseContactResponeModel;
import com.telvavia.phone.advice.faq.apicall.BaseHelpModel;
import com.telvavia.phone.advice.horoscope.apicall.chinesehoroscopeforyear.beandatachinesehoroscope.ChineseHoroscopeForYearResponse;
import com.telvavia.phone.advice.horoscope.apicall.getlovecompatibility.getlovecompatibilitybeandata.lovecompatibilityApiResponse;
import com.telvavia.phone.advice.horoscope.apicall.languageselection.beandataselectlanguage.SelectLanguageModelhoroscop;
import com.telvavia.phone.advice.horoscope.apicall.zodiacsign.beandataupdatedob.UpdateZodiacSignResponse;
import com.telvavia.phone.advice.horoscope.apicall.zodiacsignpersonality.beandatazodiacsigntraitsumm.ZodiacSignPersonalityResponse;
import com.telvavia.phone.advice.calrolix.apicall.birthdetails.beandata.MainDatAstroDetail;
import com.telvavia.phone.advice.calrolix.apicall.birthdetails.beandata.MainDataPlanetDegree;
import com.telvavia.phone.advice.calrolix.apicall.callinchartapi.chartbean.ChartMainData;
import com.telvavia.phone.advice.calrolix.apicall.dosha.kalsarpdosha.kalsarpdatabean.MainKalSarpDosh;
import com.telvavia.phone.advice.calrolix.apicall.dosha.manglikdosha.manglidoshadatabean.MainDataGallaro;
import com.telvavia.phone.advice.calrolix.apicall.dosha.pitradosha.pitradoshadatabean.MainDataPitra;
import com.telvavia.phone.advice.calrolix.apicall.dosha.sadesathidosha.sadesatidatabean.MainDataSadeSati;
import com.telvavia.phone.advice.calrolix.apicall.gemstonesremedy.beandatagemstonesremedy.MainDataGemstone;
import com.telvavia.phone.advice.calrolix.apicall.kundliascendant.beandatakundliascedantreport.MainDataAscReport;
import com.telvavia.phone.advice.calrolix.apicall.kundlibiorhythmstatus.beandatakundlibiorhythm.MainDataBiorhythms;
import com.telvavia.phone.advice.calrolix.apicall.kundlibirthdetails.beandatakundlibirthdetails.MainDataBirthDetail;
import com.telvavia.phone.advice.calrolix.apicall.kundlidailynakshatra.beandatadailynakshatra.MainDataNakshatraReport;
import com.telvavia.phone.advice.calrolix.apicall.kundlifavorable.beandatakundlifavorabledetails.MainDataFavorabel;
import com.telvavia.phone.advice.calrolix.apicall.kundlilifereport.beandatahousereportkundli.MainDataHouseReport;
import com.telvavia.phone.advice.calrolix.apicall.kundlilifesignreport.beandatakundlihousesignreport.MainDatHousingReport;
import com.telvavia.phone.advice.calrolix.apicall.rudraksharemedy.beandatarudraksharemedy.MainDataRuderaksh;
import com.telvavia.phone.advice.calrolix.apicall.sadhesatiremedy.beandatasahesatiremedy.MainDataSadhesatiRamedy;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.MainDataUserCalrolix;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserCalrolixUpdateMainData;
import com.telvavia.phone.advice.calrolix.apicall.userkundliupdateapi.userkundliupdatedatabean.UserUpdateRequestBody;
import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.MainDataMajorDasha;
import com.telvavia.phone.advice.calrolix.apicall.vishotridashacurrent.currentvishotridashabean.MainCurrentVishmotriDasha;
import com.telvavia.phone.advice.liveShow.liveShowApiCall.dequeueapicall.dequeuebeandata.LiveShowDequeMainResponseData;
import com.telvavia.phone.advice.liveShow.liveShowApiCall.liveShowAnalytics.LiveShowAnalyticsRequest;
import com.telvavia.phone.advice.liveShow.liveShowApiCall.liveShowAnalytics.LiveShowAnalyticsResponse;
import com.telvavia.phone.advice.liveShow.liveShowApiCall.troubleshootApiCall.TroubleShootResponse;
import com.telvavia.phone.advice.liveShow.model.LikeStreamData;
import com.telvavia.phone.advice.liveShow.model.ReportLiveStreamData;
import com.telvavia.phone.advice.liveShow.model.ShowBlockedResponse;
import com.telvavia.phone.advice.liveShow.model.astrologerUid.UidResponse;
import com.telvavia.phone.advice.liveShow.model.callInitResponse.CallInitDetailsResponse;
import com.telvavia.phone.advice.liveShow.model.callNowInitResponse.CallNowResponse;
import com.telvavia.phone.advice.liveShow.model.callSummary.CallSummaryResponse;
import com.telvavia.phone.advice.liveShow.model.cancelQueue.CancelQueueResponse;
import com.telvavia.phone.advice.liveShow.model.inCallQueueList.CallQueueListResponse;
import com.telvavia.phone.advice.liveShow.model.joinQueue.JoinQueueVoiceResponse;
import com.telvavia.phone.advice.liveShow.model.userCallAccept.UserCallAcceptedResponse;
import com.telvavia.phone.advice.liveShow.model.userCallRejected.UserCallRejectedResponse;
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.homelivestreamastrologerapi.homelivestreambean.HomeLiveStreamMainResponse;
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean.LiveStreamApiMainResponse;
import com.telvavia.phone.advice.livestream.livestreamapis.notifymeapi.notifymebean.NotifyMeApiResponse;
import com.telvavia.phone.advice.loginsignup.apicall.sendotpforactivation.BaseResponseActivation;
import com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.TrueCallerBody;
import com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.beandatasignupsignin.LoginSignUpResponseModel;
import com.telvavia.phone.advice.main.model.BaseResponseModel;
import com.telvavia.phone.advice.matchmaking.apicall.beandatamatchmakingbirthdetails.MainDataMatchMackingBirthDetail;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackingashtakootpointsapi.ashakootpointdatabean.MainDataAshkoot;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackingdashkootapi.matchmackingdashkootbean.MainData;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackingreport.matchmackingreportbean.MainDataFinalMatchReport;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackinhmanglikdoshaapi.matchmackingmanglidatabean.MainDataMangliMatchMaking;
import com.telvavia.phone.advice.matchmaking.apicall.matchmakingastrodetails.beandatamatchamkingastrodetails.MainDataMatchMackingAstroDetail;
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.MultiEPassValidationResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.joinFreeQueueConsult.JoinFreeConsultationResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.joinFreeValidation.JoinFreeValidationResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.dataClasses.JoinQueueConsultResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MultiQueueUserAcceptChat;
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MultiQueueRedialConsultationResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.GetTopRechargePackResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPass.UpgradeEPassResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.userEndChat.MultiQueueUserEndChat;
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryResponse;
import com.telvavia.phone.advice.panchang.beans.ChaughadiyaDetailResponse;
import com.telvavia.phone.advice.panchang.beans.ChoghadiyaBaseResponse;
import com.telvavia.phone.advice.panchang.beans.PanchangBaseResponse;
import com.telvavia.phone.advice.panchang.beans.PanchangDetailResponse;
import com.telvavia.phone.advice.panchang.beans.SubhHoraBaseResponse;
import com.telvavia.phone.advice.panchang.beans.SubhHoraDetailResponse;
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignMainResponse;
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadbean.JusPayloadMainData;
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JusPayTranMainRequest;
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JuspayTranMainData;
import com.telvavia.phone.advice.epass.models.epass_card_deal.EPassCardDealsResponse;
import com.telvavia.phone.advice.expressqueue.apicall.claimGift.Claimgiftresponse;
import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean.OrderSummaryV2MainResponse;
import com.telvavia.phone.advice.paymentmodule.apis.troubleshootpayment.troubleshootpaymentbean.TroubleShootPaymentData;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.UserMyRechargeResponse;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.RechargePackV4Main;
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualBeanRequest;
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualOrderMainResponse;
import com.telvavia.phone.advice.tarotFortuneTeller.beans.ApiBaseResponse;
import com.telvavia.phone.advice.tarotFortuneTeller.beans.MonthlyTarotApiResponseBean;
import com.telvavia.phone.advice.tarotFortuneTeller.beans.SingleCardApiResponseBean;
import com.telvavia.phone.advice.tarotFortuneTeller.beans.ThreeCardReadingApiResponseBean;
import com.telvavia.phone.advice.tarotSelection.TarotCardRequest;
import com.telvavia.phone.advice.tarotSelection.apiCall.apiResponse.TarotListMainResponse;
import com.telvavia.phone.advice.vedicLuck.apicall.getuservedicdetail.beandatavedicdetail.BaseVedicResponseModel;
import com.telvavia.phone.advice.vedicLuck.apicall.getvedicluckhighlights.beandatahighlights.VedicLuckResponseModel;
import com.telvavia.phone.advice.vedicLuck.apicall.subscriptionapi.beandatasubscription.BaseResponseSubscModel;
import com.telvavia.phone.advice.videoSection.youtubelistapicall.videolistbean.CategoryListMainData;
import com.telvavia.phone.advice.videoSection.youtubelistapicall.videolistbean.MainVideoData;
import com.telvavia.phone.advice.voip.VoipCallResponse;
import com.telvavia.phone.advice.ralmerix.apicall.getWhatsAppOpted.GetWhatsAppOptedResponse;
import com.telvavia.phone.advice.ralmerix.apicall.toggleWhatsAppOpted.ToggleWhatsAppOptedResponse;

import java.util.ArrayList;
import com.telvavia.phone.advice.calrolix.apicall.callinchartapi.chartbean.chartData;
import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.MainDataVishmottariDasha;
import com.telvavia.phone.advice.calrolix.apicall.kundliadbanner.beandatakundliadbanner.BaseAdBannerModel;
import com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean.GetUserQueListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApicallInterface {




    //create user api
    @FormUrlEncoded
    @POST("/api/TtaApp/CreateTtaAppUserV3")
    Call<AppUserApiMain> postCreateTtaAppUser(
            @Header("Authorization") String Authorization,
            @Field("DeviceId") String DeviceId,
            @Field("IsAppSetupId") boolean IsAppSetupId,
            @Field("AdId") String AdId,
            @Field("DeviceType") String DeviceType,
            @Field("GcmRegistrationId") String GcmRegistrationId,
            @Field("EmailAddress") String EmailAddress,
            @Field("latitude") double latitude,
            @Field("longitude") double longitude,
            @Field("UserCityName") String UserCityName,
            @Field("UserStateName") String UserStateName,
            @Field("CountryId") String CountryId

    );


    // Login user otp sign in
    @FormUrlEncoded
    @POST("/api/UserAccountV2/SignInV3")
    Call<LoginAPiMain> postSignIn(
            @Header("Authorization") String Authorization,
            @Field("EmailAddressOrPhoneNumber") String EmailAddressOrPhoneNumber,
            @Field("Password") String Password,
            @Field("DeviceId") String DeviceId,
            @Field("IsWhatsAppOpted") boolean IsWhatsAppOpted);

    //forgot password
    @FormUrlEncoded
    @POST("/api/UserAccount/ForgotPassword")
    Call<ForgetPasswordApiMain> postForgotPassword(
            @Header("Authorization") String Authorization,
            @Field("EmailAddress") String EmailAddress,
            @Field("PhoneCode") String PhoneCode,
            @Field("PhoneNumber") String PhoneNumber
    );



    //SignUp And Sign In with otp
    @POST("/api/UserAccountV2/SignUpAndSignInWithOtpV6")
    Call<LoginSignUpResponseModel> signupstatus(
            @Header("Authorization") String Authorization,
            @Header("Accept-Language") String acceptLanguage,
            @Body NewLocationBody location);

    /**
     * Same VerifyOtpV3 path as VerifyMSsigninsignupstatus, but the body is NewLocationBody. The
     * JSON fields the server receives come from whichever body class is passed.
     */
    @POST("/api/UserAccountV2/VerifyOtpV3")
    Call<LoginSignUpResponseModel> VerifyMSsignupstatus(
            @Header("Authorization") String Authorization,
            @Header("Accept-Language") String acceptLanguage,
            @Body NewLocationBody location);

    /**
     * Posts a TrueCallerBody to the same VerifyOtpV3 path as VerifyMSsignupstatus. Both parse into
     * LoginSignUpResponseModel.
     */
    @POST("/api/UserAccountV2/VerifyOtpV3")
    Call<LoginSignUpResponseModel> VerifyMSsigninsignupstatus(
            @Header("Authorization") String Authorization,
            @Header("Accept-Language") String acceptLanguage,
            @Body TrueCallerBody location);

    /**
     * Same SignUpAndSignInWithOtpV6 path and response as signupstatus, with a TrueCallerBody
     * serialized in place of NewLocationBody.
     */
    @POST("/api/UserAccountV2/SignUpAndSignInWithOtpV6")
    Call<LoginSignUpResponseModel> signinsignupstatus(
            @Header("Authorization") String Authorization,
            @Header("Accept-Language") String acceptLanguage,
            @Body TrueCallerBody location);


    //Account activation verification
    @POST("/api/UserAccountV2/AccountActivationV2")
    Call<BaseResponseActivation> getaccountactivation(
            @Header("Authorization") String Authorization,
            @Header("Accept-Language") String acceptLanguage,
            @Body TrueCallerBody body);

    @POST("/api/UserMyProfile/TogglePhoneComm")
    Call<TogglePhoneMainResponse> setTogglePhoneComm(
            @Header("Authorization") String Authorization
    );

    //Get all depart details
    @GET("/api/StaticData/GetContactUsDetailsVaiLocation")
    Call<BaseContactResponeModel> getCountryData(
            @Header("Authorization") String token,
            @Query("country") String country,
            @Query("isSelectAll") boolean isSelectAll,
            @Query("city") String city
    );

    //Get Need Help Selected
    @FormUrlEncoded
    @POST("/api/UserMyActivity/AddUserFaqFeedback")
    Call<BaseHelpModel> getNeedHelp(
            @Header("Authorization") String authorization,
            @Header("Accept-language") String language,
            @Field("FaqId") Integer faqID, @Field("UserLoginId") Integer userLoginId,
            @Field("LanguageId") String languageID, @Field("Remark") String remark
    );

    //get help data
    @GET("/api/StaticData/GetTtaAppFaqV2")
    Call<ManualLocationRunnable> getFaqData(
            @Header("Authorization") String Authorization,
            @Query("FaqType") String faqType
    );

    //public blog api
    @GET("/api/article/GetArticleFeedEn")
    Call<NewMainDataBlogList> getNewBlogListData(
            @Header("Authorization") String authorization,
            @Query("pageNumber") Integer pageNumber,
            @Query("pageSize") Integer pageSize,
            @Query("clientid") String clientId
    );

    /**
     * Same path as getNewBlogListData, but it sends articleId and slug instead of paging and
     * parses into MainBlogDiscriptionData. The response shape depends on which method is called,
     * not on the server. A null articleId or slug is left out of the query.
     */
    @GET("/api/article/GetArticleFeedEn")
    Call<MainBlogDiscriptionData> getBlogDiscriptionData(
            @Header("Authorization") String Authorization,
            @Query("clientid") String clientId,
            @Query("articleId") Integer articleId,
            @Query("slug") String slug
    );

    //get astrologer list new api
    @GET("/api/AstrologerDetail/GetAstrologerBriefSummaryV10")
    Call<MainlistdataBrifv2> getNewAstroList(
            @Header("Authorization") String token,
            @Header("Accept-Language") String languageId,
            @Query("isLiveChat") boolean isLiveChat,
            @Query("dltdAstroCategoryId") String astroCategoryId,
            @Query("dltdAstroTopicId") String astroTopicId,
            @Query("dltdLanguageId") String dltdLanguageId,
            @Query("minAverageRating") Integer minAverageRating,
            @Query("minExperienceYear") Integer minExperienceYear,
            @Query("maxExperienceYear") Integer maxExperienceYear,
            @Query("minPerMinutePrice") Double minPerMinutePrice,
            @Query("maxPerMinutePrice") Double maxPerMinutePrice,
            @Query("countryId") String countryId,
            @Query("dltdCityId") String dltdCityId,
            @Query("SearchText") String search,
            @Query("phoneStatus") String phoneStatus,
            @Query("pageNumber") Integer pageNumber,
            @Query("pageSize") Integer pageSize,
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude,
            @Query("userStateName") String userStateName,
            @Query("userCityName") String userCityName,
            @Query("isNew") Boolean isNew
    );


    //Astrologer MyList Api Call
    @GET("/api/UserMyDetail/GetUserAkinAstrologerV7")
    Call<MainlistdataBrifv2> getAstrologerAkinMyListV2(
            @Header("Authorization") String token,
            @Header("Accept-language") String language,
            @Query("countryId") String countryId,
            @Query("pageNumber") Integer pageNumber,
            @Query("pageSize") Integer pageSize,
            @Query("userStateName") String userStateName
    );

    //Astrologer MyList Api Call without a language (the older list beans)
    @GET("/api/UserMyDetail/GetUserAkinAstrologerV7")
    Call<com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2> getAstrologerAkinMyListV2(
            @Header("Authorization") String token,
            @Query("countryId") String countryId,
            @Query("pageNumber") Integer pageNumber,
            @Query("pageSize") Integer pageSize,
            @Query("userStateName") String userStateName
    );

    //privacy policy api
    @GET("/api/StaticData/GetPrivacyPolicy")
    Call<MainDataPrivacyPolicy> getPrivacyPolicy(
            @Header("Authorization") String Authorization
    );


    //get videolist for slider
    @GET("/api/Videofeed/GetVideoBriefSummary")
    Call<MainVideoData> getVideoListFor(
            @Header("Authorization") String Authorization,
            @Query("lang") String lang,
            @Query("nextPageToken") String nextPageToken,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize
    );

    //App settings
    @GET("/api/TtaApp/AppSetting")
    Call<AppSettingMainResponse> getKeyDetail(
            @Header("Authorization") String Authorization,
            @Query("deviceType") String deviceType
    );


    //Astrologer Remark reson Api
    @GET("/api/StaticData/GetAstroRemark")
    Call<DelDeactReasonMain> postReasonList(
            @Header("Authorization") String Authorization,
            @Query("Type") String type
    );


    //token refresh api call
    @FormUrlEncoded
    @POST("/api/TtaApp/TtaAppStartUpV3")
    Call<MainBeanRefreshToken> postRefreshToken(
            @Header("Authorization") String Authorization,
            @Field("DeviceType") String DeviceType,
            @Field("Token") String Token,
            @Field("InstalledVersionCode") Integer InstalledVersionCode,
            @Field("CountryId") String countryId,
            @Field("AppInstance") String appInstance
    );

    /**
     * The token is sent twice, in the Authorization header and again as the form field "Token".
     * Both arguments must be supplied because the form needs at least one field.
     */
    @FormUrlEncoded
    @POST("/api/Session/RefreshToken")
    Call<OnlyRefreshDataMain> postRefresOnlyToken(
            @Header("Authorization") String Authorization,
            @Field("Token") String Authorizations
    );

    //place detail Api Call: the address components of one place
    @GET("/maps/api/place/details/json")
    Call<PlaceDataMain> getPlaceDetail(
            @Query("place_id") String placeId,
            @Query("key") String key,
            @Query("fields") String fields
    );

    //place Api Call
    @GET("/v1/autocomplete.php")
    Call<ArrayList<MainDataPlace>> getNewPlaceDetail(
            @Query("key") String Key,
            @Query("q") String q,
            @Query("format") String format,
            @Query("limit") String limit,
            @Query("addressdetails") String addressdetails,
            @Query("bounded") String bounded,
            @Query("countrycodes") String countrycodes
    );

    //for Geo api Call
    @GET("/v1/reverse.php")
    Call<GeoCodeMainData> getGeoCodeDetail(
            @Query("key") String Key,
            @Query("format") String format,
            @Query("lat") String lat,
            @Query("lon") String lon
    );

    //hora chart
    @GET("/api/VedicPanchang/GetHoraChart")
    Call<ChartMainData> postChart(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") Integer day,
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("hour") Integer hour,
            @Query("min") int min,
            @Query("lat") double lat,
            @Query("lon") double lon,
            @Query("tzone") float tzone,
            @Query("chartId") String chartId
    );

    //calrolix Astrodetail
    @GET("/api/VedicPanchang/GetAstroDetail")
    Call<MainDatAstroDetail> getCalrolixAstroDetails(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") Integer day,
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("hour") Integer hour,
            @Query("min") int min,
            @Query("lat") double lat,
            @Query("lon") double lon,
            @Query("tzone") float tzone
    );

    //General house report
    @GET("/api/VedicPanchang/GetGeneralHouseReport")
    Call<MainDataHouseReport> getPlanetHouseReport(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") int day,
            @Query("month") int month,
            @Query("year") int year,
            @Query("hour") int hour,
            @Query("min") int min,
            @Query("lat") float lat,
            @Query("lon") float lon,
            @Query("tzone") float tzone,
            @Query("planetName") String planetName
    );

    //General rashi report
    @GET("/api/VedicPanchang/GetGeneralRashiReport")
    Call<MainDatHousingReport> getSignHouseReport(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") int day,
            @Query("month") int month,
            @Query("year") int year,
            @Query("hour") int hour,
            @Query("min") int min,
            @Query("lat") float lat,
            @Query("lon") float lon,
            @Query("tzone") float tzone,
            @Query("planetName") String planetName
    );

    //Gemstone Remedy
    @GET("/api/VedicPanchang/GetBasicGemSuggestion")
    Call<MainDataGemstone> getGemstonesRemedyResponse(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") int day,
            @Query("month") int month,
            @Query("year") int year,
            @Query("hour") int hour,
            @Query("min") int min,
            @Query("lat") float lat,
            @Query("lon") float lon,
            @Query("tzone") float tzone
    );

    /**
     * lat, lon and tzone are float here, while the dosha and dasha calls use double for lat and
     * lon. A float keeps only about seven significant digits, so long coordinates may be rounded
     * before they reach the query string.
     */
    @GET("/api/VedicPanchang/GetBiorhythm")
    Call<MainDataBiorhythms> getBiorhythmstatusDetails(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") int day,
            @Query("month") int month,
            @Query("year") int year,
            @Query("hour") int hour,
            @Query("min") int min,
            @Query("lat") float lat,
            @Query("lon") float lon,
            @Query("tzone") float tzone
    );

    //Birthdetails
    @GET("/api/VedicPanchang/GetBirthDetail")
    Call<MainDataBirthDetail> getUserBirthDetails(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") int day,
            @Query("month") int month,
            @Query("year") int year,
            @Query("hour") int hour,
            @Query("min") int min,
            @Query("lat") float lat,
            @Query("lon") float lon,
            @Query("tzone") float tzone
    );

    //DailyNakshtra Prediction
    @GET("/api/VedicPanchang/GetDailyNakshatraPredictionDetail")
    Call<MainDataNakshatraReport> getDailyNakshatraDetails(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") int day,
            @Query("month") int month,
            @Query("year") int year,
            @Query("hour") int hour,
            @Query("min") int min,
            @Query("lat") float lat,
            @Query("lon") float lon,
            @Query("tzone") float tzone
    );

    //Rudraksha Remedy
    @GET("/api/VedicPanchang/GetRudrakshaSuggestion")
    Call<MainDataRuderaksh> getRudrakshaRemedyResponse(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") int day,
            @Query("month") int month,
            @Query("year") int year,
            @Query("hour") int hour,
            @Query("min") int min,
            @Query("lat") float lat,
            @Query("lon") float lon,
            @Query("tzone") float tzone
    );

    //UserCalrolix Profile
    @GET("/api/UserCalrolix/GetUserCalrolixProfile")
    Call<MainDataUserCalrolix> GetUserCalrolix(
            @Header("Authorization") String Authorization,
            @Header("Accept-Language") String acceptLanguage,
            @Query(value = "UserLoginId", encoded = true) Integer UserLoginId,
            @Query(value = "AstrologerLoginId", encoded = true) Integer AstrologerLoginId
    );

    //deactivate Api call
    @FormUrlEncoded
    @POST("/api/UserMyAccount/DeactivateUserAccountV1")
    Call<DeactivatelMain> postDeactivateCall(
            @Header("Authorization") String Authorization,
            @Field("UserLoginId") int UserLoginId,
            @Field("AstroRemarkId") int AstroRemarkId,
            @Field("Otp") String Otp,
            @Field("Remark") String Remark
    );

    //delete Api call
    @FormUrlEncoded
    @POST("/api/UserMyAccount/DeleteUserAccountV1")
    Call<DeleteMain> postDeleteAccount(
            @Header("Authorization") String Authorization,
            @Field("UserLoginId") int UserLoginId,
            @Field("AstroRemarkId") int AstroRemarkId,
            @Field("Otp") String Otp,
            @Field("Remark") String Remark
    );

    //Sadhesati Remedy
    @GET("/api/VedicPanchang/GetSadhesatiRemedies")
    Call<MainDataSadhesatiRamedy> getSadhesatiResponse(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") int day,
            @Query("month") int month,
            @Query("year") int year,
            @Query("hour") int hour,
            @Query("min") int min,
            @Query("lat") float lat,
            @Query("lon") float lon,
            @Query("tzone") float tzone
    );

    //Timezone of a location (map time zone lookup)
    @GET("/maps/api/timezone/json")
    Call<TimeZoneData> getTimeZone(
            @Query("location") String location,
            @Query("timestamp") long timestamp,
            @Query("key") String key
    );

    //Timezone Location
    @GET("/api/VedicPanchang/GetTimezoneDST")
    Call<TimeZoneAstrolgyData> getAstlogyTimeZone(
            @Header("Authorization") String Authorization,
            @Query("latitude") float latitude,
            @Query("longitude") float longitude,
            @Query("date") String date
    );

    //Ascendant Report
    @GET("/api/VedicPanchang/GetGeneralAscendantReport")
    Call<MainDataAscReport> getAscendantReport(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") int day,
            @Query("month") int month,
            @Query("year") int year,
            @Query("hour") int hour,
            @Query("min") int min,
            @Query("lat") float lat,
            @Query("lon") float lon,
            @Query("tzone") float tzone
    );


    //Question and answer api call
    @GET("/api/StaticData/GetAstroTopicQuestion")
    Call<QuestionApiMain> getAstroTopicQuestion(
            @Header("Authorization") String Authorization
    );


    //numero table
    @GET("/api/VedicPanchang/GetNumeroTable")
    Call<MainDataFavorabel> getfavorablepointsdetails(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") int day,
            @Query("month") int month,
            @Query("year") int year,
            @Query("name") String name
    );

    //delete calrolix
    @FormUrlEncoded
    @POST("/api/UserCalrolix/DeactivateCalrolixProfile")
    Call<BaseCalrolixDeleteResponse> getDeletekundli(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String language,
            @Field("userProfileId") Integer userProfileId
    );

    //Sade Sati Result
    @GET("/api/VedicPanchang/GetSadhesatiCurrentStatus")
    Call<MainDataSadeSati> postSadeSatiDosha(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") Integer day,
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("hour") Integer hour,
            @Query("min") int min,
            @Query("lat") double lat,
            @Query("lon") double lon,
            @Query("tzone") float tzone
    );

    //Pitra Dosha
    @GET("/api/VedicPanchang/GetPitraDoshReport")
    Call<MainDataPitra> postPitraDosha(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") Integer day,
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("hour") Integer hour,
            @Query("min") int min,
            @Query("lat") double lat,
            @Query("lon") double lon,
            @Query("tzone") float tzone
    );

    //GallaroDosha
    @GET("/api/VedicPanchang/GetGallaro")
    Call<MainDataGallaro> postManglikkDosha(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") Integer day,
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("hour") Integer hour,
            @Query("min") int min,
            @Query("lat") double lat,
            @Query("lon") double lon,
            @Query("tzone") float tzone
    );

    //Kalsrp dosha
    @GET("/api/VedicPanchang/GetKalsarpaDetails")
    Call<MainKalSarpDosh> postkalsarpdosh(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") Integer day,
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("hour") Integer hour,
            @Query("min") int min,
            @Query("lat") double lat,
            @Query("lon") double lon,
            @Query("tzone") float tzone
    );

    //get planet degree Api call
    @GET("/api/VedicPanchang/GetPlanetryDetailsDegree")
    Call<MainDataPlanetDegree> getPlanetDegreeformApi(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") Integer day,
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("hour") Integer hour,
            @Query("min") int min,
            @Query("lat") double lat,
            @Query("lon") double lon,
            @Query("tzone") float tzone
    );

    //Current Visomotari Dasha
    @GET("/api/VedicPanchang/GetCurrentDasha")
    Call<MainCurrentVishmotriDasha> postCurrentVishotriDasha(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") Integer day,
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("hour") Integer hour,
            @Query("min") int min,
            @Query("lat") double lat,
            @Query("lon") double lon,
            @Query("tzone") float tzone
    );

    //major dasha calrolix
    @GET("/api/VedicPanchang/GetMajorVdasha")
    Call<MainDataMajorDasha> postMajorVishmottariDasha(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") Integer day,
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("hour") Integer hour,
            @Query("min") int min,
            @Query("lat") double lat,
            @Query("lon") double lon,
            @Query("tzone") float tzone
    );

    //Minor Visomotari Dasha
    @GET("/api/VedicPanchang/GetSubVdasha")
    Call<MainDataMajorDasha> postMinorVishmottariDasha(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") Integer day,
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("hour") Integer hour,
            @Query("min") int min,
            @Query("lat") double lat,
            @Query("lon") double lon,
            @Query("tzone") float tzone,
            @Query("planetId") String planetId
    );

    //Sub minor visomotori dasha
    @GET("/api/VedicPanchang/GetSubSubVdasha")
    Call<MainDataMajorDasha> postSubMinorVishmottariDasha(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") Integer day,
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("hour") Integer hour,
            @Query("min") int min,
            @Query("lat") double lat,
            @Query("lon") double lon,
            @Query("tzone") float tzone,
            @Query("planetId") String planetId
    );

    //Sub Sub minor visomotari dasha
    @GET("/api/VedicPanchang/GetSubSubSubVdasha")
    Call<MainDataMajorDasha> postSubSubMinorVishmottariDasha(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") Integer day,
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("hour") Integer hour,
            @Query("min") int min,
            @Query("lat") double lat,
            @Query("lon") double lon,
            @Query("tzone") float tzone,
            @Query("planetId") String planetId
    );

    //Sub Sub Sub minor visomotari dasha
    @GET("/api/VedicPanchang/GetSubSubSubSubVdasha")
    Call<MainDataMajorDasha> postSubSubSubMinorVishmottariDasha(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") Integer day,
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("hour") Integer hour,
            @Query("min") int min,
            @Query("lat") double lat,
            @Query("lon") double lon,
            @Query("tzone") float tzone,
            @Query("planetId") String planetId
    );

    // Calrolix charts, the vimshottari and yogini dashas, the varshaphal chart, the calrolix ad banner and the express queue's users.
    @GET("/api/VedicPanchang/GetHoraChart")
    Call<ArrayList<chartData>> postChartApi(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") Integer day,
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("hour") Integer hour,
            @Query("min") int min,
            @Query("lat") double lat,
            @Query("lon") double lon,
            @Query("tzone") float tzone,
            @Query("chartId") String chartId
    );

    @GET("/api/VedicPanchang/GetCurrentDasha")
    Call<MainDataVishmottariDasha> postVishmottariDasha(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") Integer day,
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("hour") Integer hour,
            @Query("min") int min,
            @Query("lat") double lat,
            @Query("lon") double lon,
            @Query("tzone") float tzone
    );

    @GET("/api/VedicPanchang/GetMajorYoginiDasha")
    Call<ArrayList<chartData>> postmajor_yogini_dashaApi(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") Integer day,
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("hour") Integer hour,
            @Query("min") int min,
            @Query("lat") double lat,
            @Query("lon") double lon,
            @Query("tzone") float tzone
    );

    @GET("/api/VedicPanchang/GetVarshaphalChart")
    Call<ArrayList<chartData>> postVarshPhalaChartImgeApi(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") Integer day,
            @Query("month") Integer month,
            @Query("year") Integer year,
            @Query("hour") Integer hour,
            @Query("min") int min,
            @Query("lat") double lat,
            @Query("lon") double lon,
            @Query("tzone") float tzone,
            @Query("varshaphalYear") int varshaphalYear
    );

    @GET("/api/UserKundli/GetKundliAdBanner")
    Observable<BaseAdBannerModel> getAdbannerimage(
            @Header("Authorization") String Authorization,
            @Query("language") String language,
            @Query("dateOfBirth") String dateOfBirth,
            @Query("timeOfBirth") String timeOfBirth,
            @Query("cityName") String cityName,
            @Query("countryName") String countryName,
            @Query("lat") Double lat,
            @Query("lon") Double lon,
            @Header("Accept-Language") String acceptLanguage
    );

    @GET("/api/UserCommDetail/UserInExpressQueueSummary")
    Call<GetUserQueListResponse> getUserINExpressQueeeSummary(
            @Header("Authorization") String Authorization,
            @Query("branchId") String branchId,
            @Query("asid") String asid
    );

    //advance panchang detail
    @GET("/api/VedicPanchang/GetAdvancePanchangDetail")
    Call<PanchangBaseResponse<PanchangDetailResponse>> getPanchangDetailResult(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") int day,
            @Query("month") int month,
            @Query("year") int year,
            @Query("hour") int hour,
            @Query("min") int min,
            @Query("lat") float lat,
            @Query("lon") float lon,
            @Query("tzone") float tzone
    );

    /**
     * Retrofit hands the full generic type to the converter. ChaughadiyaDetailResponse inside
     * ChoghadiyaBaseResponse is therefore what decides how the nested payload is parsed; dropping
     * the type argument loses that.
     */
    @GET("/api/VedicPanchang/GetChaughadiyaDetailV2")
    Call<ChoghadiyaBaseResponse<ChaughadiyaDetailResponse>> getChoghadiyaDetailResult(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") int day,
            @Query("month") int month,
            @Query("year") int year,
            @Query("hour") int hour,
            @Query("min") int min,
            @Query("lat") float lat,
            @Query("lon") float lon,
            @Query("tzone") float tzone
    );

    /**
     * The generic argument SubhHoraDetailResponse is what the converter uses for the nested data.
     * day, month, year, hour and min are ints and always sent.
     */
    @GET("/api/VedicPanchang/GetHoraDetailV2")
    Call<SubhHoraBaseResponse<SubhHoraDetailResponse>> getHoraDetailResult(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") int day,
            @Query("month") int month,
            @Query("year") int year,
            @Query("hour") int hour,
            @Query("min") int min,
            @Query("lat") float lat,
            @Query("lon") float lon,
            @Query("tzone") float tzone
    );

    //Matchmaking dashkoot Api
    @GET("/api/VedicPanchang/GetMatchDashakootPoints")
    Call<MainData> postMatchMakingDashkootPointApi(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("m_day") Integer m_day,
            @Query("m_month") Integer m_month,
            @Query("m_year") Integer m_year,
            @Query("m_hour") Integer m_hour,
            @Query("m_min") int m_min,
            @Query("m_lat") double m_lat,
            @Query("m_lon") double m_lon,
            @Query("m_tzone") float m_tzone,
            @Query("f_day") Integer f_day,
            @Query("f_month") Integer f_month,
            @Query("f_year") Integer f_year,
            @Query("f_hour") Integer f_hour,
            @Query("f_min") int f_min,
            @Query("f_lat") double f_lat,
            @Query("f_lon") double f_lon,
            @Query("f_tzone") float f_tzone
    );

    //matchmaking ashtakoot api
    @GET("/api/VedicPanchang/GetCalrolixMatchingAshtakootDetails")
    Call<MainDataAshkoot> postMatchMakingAshtakootPointApi(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("m_day") Integer m_day,
            @Query("m_month") Integer m_month,
            @Query("m_year") Integer m_year,
            @Query("m_hour") Integer m_hour,
            @Query("m_min") int m_min,
            @Query("m_lat") double m_lat,
            @Query("m_lon") double m_lon,
            @Query("m_tzone") float m_tzone,
            @Query("f_day") Integer f_day,
            @Query("f_month") Integer f_month,
            @Query("f_year") Integer f_year,
            @Query("f_hour") Integer f_hour,
            @Query("f_min") int f_min,
            @Query("f_lat") double f_lat,
            @Query("f_lon") double f_lon,
            @Query("f_tzone") float f_tzone
    );

    //Mangal Dosha Matchmaking
    @GET("/api/VedicPanchang/GetCalrolixMatchingGallaroReport")
    Call<MainDataMangliMatchMaking> getMatchMakingGallaroReportApi(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("m_day") Integer m_day,
            @Query("m_month") Integer m_month,
            @Query("m_year") Integer m_year,
            @Query("m_hour") Integer m_hour,
            @Query("m_min") int m_min,
            @Query("m_lat") double m_lat,
            @Query("m_lon") double m_lon,
            @Query("m_tzone") float m_tzone,
            @Query("f_day") Integer f_day,
            @Query("f_month") Integer f_month,
            @Query("f_year") Integer f_year,
            @Query("f_hour") Integer f_hour,
            @Query("f_min") int f_min,
            @Query("f_lat") double f_lat,
            @Query("f_lon") double f_lon,
            @Query("f_tzone") float f_tzone
    );

    /**
     * m_ fields carry the first person's birth data and f_ fields the second's. Swapping the two
     * sets changes the report without any error. Null Integer date parts are omitted from the
     * query, but m_min and f_min are ints and always sent.
     */
    @GET("/api/VedicPanchang/GetCalrolixMatchingDoshaDetails")
    Call<MainDataFinalMatchReport> getMatchMakingReportConclusion(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("m_day") Integer m_day,
            @Query("m_month") Integer m_month,
            @Query("m_year") Integer m_year,
            @Query("m_hour") Integer m_hour,
            @Query("m_min") int m_min,
            @Query("m_lat") double m_lat,
            @Query("m_lon") double m_lon,
            @Query("m_tzone") float m_tzone,
            @Query("f_day") Integer f_day,
            @Query("f_month") Integer f_month,
            @Query("f_year") Integer f_year,
            @Query("f_hour") Integer f_hour,
            @Query("f_min") int f_min,
            @Query("f_lat") double f_lat,
            @Query("f_lon") double f_lon,
            @Query("f_tzone") float f_tzone
    );

    //Matchmaking Birth Details
    @GET("/api/VedicPanchang/GetMatchBirthDetails")
    Call<MainDataMatchMackingBirthDetail> getMatchmakingBirthDetails(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("m_day") int m_day,
            @Query("m_month") int m_month,
            @Query("m_year") int m_year,
            @Query("m_hour") int m_hour,
            @Query("m_min") int m_min,
            @Query("m_lat") float m_lat,
            @Query("m_lon") float m_lon,
            @Query("m_tzone") float m_tzone,
            @Query("f_day") int f_day,
            @Query("f_month") int f_month,
            @Query("f_year") int f_year,
            @Query("f_hour") int f_hour,
            @Query("f_min") int f_min,
            @Query("f_lat") float f_lat,
            @Query("f_lon") float f_lon,
            @Query("f_tzone") float f_tzone
    );

    //Matchmaking Astro Details
    @GET("/api/VedicPanchang/GetMatchAstroDetails")
    Call<MainDataMatchMackingAstroDetail> getMatchmakingAstroDetails(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("m_day") int m_day,
            @Query("m_month") int m_month,
            @Query("m_year") int m_year,
            @Query("m_hour") int m_hour,
            @Query("m_min") int m_min,
            @Query("m_lat") float m_lat,
            @Query("m_lon") float m_lon,
            @Query("m_tzone") float m_tzone,
            @Query("f_day") int f_day,
            @Query("f_month") int f_month,
            @Query("f_year") int f_year,
            @Query("f_hour") int f_hour,
            @Query("f_min") int f_min,
            @Query("f_lat") float f_lat,
            @Query("f_lon") float f_lon,
            @Query("f_tzone") float f_tzone
    );


    //update user personal data
    @FormUrlEncoded
    @POST("/api/UserMyProfile/UpdatePersonalDetail")
    Call<PersonalMain> postUpdatepersonaldata(
            @Header("Authorization") String Authorization,
            @Field("FirstName") String FirstName,
            @Field("LastName") String LastName,
            @Field("EmailAddress") String EmailAddress,
            @Field("CountryId") String CountryId,
            @Field("Gender") String Gender
    );

    //Get User Address For Edit
    @GET("/api/UserMyProfile/GetAddress")
    Call<UserAddressMainData> getUserAddressForEdit(
            @Header("Authorization") String Authorization
    );

    //Update User Address
    @FormUrlEncoded
    @POST("/api/UserMyProfile/UpdateAddress")
    Call<Updateaddressmain> postUpdateAddress(
            @Header("Authorization") String Authorization,
            @Field("AddressLine") String AddressLine,
            @Field("Locality") String Locality,
            @Field("PostalCode") String PostalCode,
            @Field("CityId") Integer CityId,
            @Field("StateProvinceId") Integer StateProvinceId,
            @Field("CountryId") String CountryId,
            @Field("PhoneNumber") String PhoneNumber,
            @Field("PhoneCode") String PhoneCode,
            @Field("EmailAddress") String EmailAddress
    );

    //get user birth detail
    @GET("/api/UserMyProfile/GetBirthDetail")
    Call<MainDataUserBirthDetail> getUserBirthDetail(
            @Header("Authorization") String Authorization
    );

    //Update birth detail
    @PATCH("/api/UserMyProfileV2/PatchUserDetailNewV3")
    Call<UpdateBirthDetail> postUpdateBirthDetaildataV3(
            @Header("Authorization") String Authorization,
            @Body UpdateBirthDetailsRequest request
    );
    /**
     * Sends UpdateBirthDetailsRequestV4 as JSON to the PatchUserDetailV5 path. The
     * UpdateBirthDetail response type is shared with the V3 method, so a change to it affects
     * both.
     */
    @PATCH("/api/UserMyProfileV2/PatchUserDetailV5")
    Call<UpdateBirthDetail> postUpdateBirthDetaildataV4(
            @Header("Authorization") String Authorization,
            @Body UpdateBirthDetailsRequestV4 request
    );

    /**
     * Form encoding is combined with PATCH. Date is a plain String, so its format is whatever the
     * caller builds. IsTimeAccurate is a primitive and always goes out as "true" or "false".
     */
    @FormUrlEncoded
    @PATCH("/api/UserMyProfile/PatchUserDetailV1")
    Call<UserPatchMainDataNew> UserPatchDetail(
            @Header("Authorization") String Authorization,
            @Field("Name") String Name,
            @Field("EmailAddress") String EmailAddress,
            @Field("Gender") String Gender,
            @Field("Date") String Date,
            @Field("IsTimeAccurate") boolean IsTimeAccurate,
            @Field("GooglePlaceId") String GooglePlaceId
    );


    //get user birth detail for chat
    @GET("/api/UserMyProfileV2/GetUserBirthDetail")
    Call<MainDataUserPartnerBirthDetail> getUserBirthDetailForChat(
            @Header("Authorization") String Authorization
    );

    //update address by location
    @POST("/api/UserMyProfileV2/UpdateAddressByGeoLocation")
    Call<AddressByLocationMainData> postUpdateAddressByLocation(
            @Header("Authorization") String Authorization,
            @Body GeoLocation geoLocation
    );

    //update address by geo coordinate
    @POST("/api/UserMyProfileV2/UpdateAddressByGeoLocation")
    Call<AddressByGeoCoorder> postUpdateAddressByGeoCoordinate(
            @Header("Authorization") String Authorization,
            @Body GeoLocation geoLocation
    );

    //Update User Email Id
    @FormUrlEncoded
    @POST("/api/UserMyProfile/UpdateEmailAddress")
    Call<EmailUpdateMainData> postUpdateEmailid(
            @Header("Authorization") String Authorization,
            @Field("EmailAddress") String EmailAddress
    );

    //Send Otp
    @FormUrlEncoded
    @POST("/api/UserAccountV2/GenerateOtpV3")
    Call<loginmsresponse> sendSignInOtp(
            @Header("Authorization") String Authorization,
            @Field("MobileNumber") String MobileNumber,
            @Field("PhonCode") String PhonCode,
            @Field("CountryCode") String CountryCode,
            @Field("Plateform") String Plateform,
            @Field("IsResend") String IsResend,
            @Field("PhoneDeviceId") String PhoneDeviceId
    );

    //Update Mobile Number user Mobile
    @FormUrlEncoded
    @POST("/api/UserMyProfile/UpdatePhoneNumberV1")
    Call<UpdateMobileMainBean> postUpdatePhoneNumber(
            @Header("Authorization") String Authorization,
            @Field("Otp") String Otp,
            @Field("PhoneNumber") String PhoneNumber,
            @Field("PhoneCode") String PhoneCode
    );

    //Toggle push notification
    @FormUrlEncoded
    @POST("/api/TtaApp/TogglePushNotification")
    Call<NotificationScreenapicall> postUserAstroPushnotificationSet(
            @Header("Authorization") String Authorization,
            @Field("DeviceId") String DeviceId,
            @Field("DeviceType") String DeviceType
    );

    //update and user calrolix profile edit
    @POST("/api/UserKundli/AddUpdateUserKundliProfileV3")
    Call<UserCalrolixUpdateMainData> postdUpdateUserCalrolixProfile(
            @Header("Authorization") String Authorization,
            @Header("Accept-Language") String Accept_Language,
            @Body UserUpdateRequestBody requestBody
    );

    //For  phone number Availability
    @FormUrlEncoded
    @POST("/api/UserProfile/PhoneNumberAvailabilityV4")
    Call<MainDataAvailabilPhoneNumber> postPhoneNumberAvailability(
            @Header("Authorization") String Authorization,
            @Field("PhoneNumber") String PhoneNumber,
            @Field("PhoneCode") String PhoneCode,
            @Field("PhonenumberWithPhonecode") String PhonenumberWithPhonecode
    );
    //NewTrueCaller Signup
    @POST("/api/UserProfile/VerifyPhoneNoWithTruecaller")
    Call<MainDataAvailabilPhoneNumber> verifyPhoneNoWithTrueCaller(
            @Header("Authorization") String Authorization,
            @Body UpdatedTrueCallerRequest request
    );

    //For detailed notification
   @FormUrlEncoded
    @POST("/api/UserMyActivity/ToggleUserNotifyMeV2")
    Call<NotefiyMainData> saveAstroNotifyMe(
            @Header("Authorization") String Authorization,
            @Field("AstrologerLoginId") Integer AstrologerLoginId,
            @Field("IsOnce") boolean IsOnce,
            @Field("IsEveryTime") boolean IsEveryTime
    );

    /**
     * Same three fields as saveAstroNotifyMe but a different endpoint and response class. Both
     * booleans are primitives and are always sent.
     */
    @FormUrlEncoded
    @POST("/api/UserMyActivity/UpdateNotifyMe")
    Call<NotifyOffMainData> updateAstroNotifyMe(
            @Header("Authorization") String Authorization,
            @Field("AstrologerLoginId") Integer AstrologerLoginId,
            @Field("IsOnce") boolean IsOnce,
            @Field("IsEveryTime") boolean IsEveryTime
    );

    //cleverTap countLogin api
    @POST("/api/CleverTap/HitAndAddCountLogin")
    Call<CleverTapLoginsResponse> hitAndAddCountLogin(
            @Header("Authorization") String Authorization,
            @Header("Accept-Language") String Accept_Language,
            @Body JsonObject requestBody
    );

    //cleverTap countSignUp api
    @POST("/api/CleverTap/HitAndAddCountSignUp")
    Call<CleverTapLoginsResponse> hitAndAddCountSignUp(
            @Header("Authorization") String Authorization,
            @Header("Accept-Language") String Accept_Language,
            @Body JsonObject requestBody
    );

    //cleverTap profile delete
    @POST("/1/delete/profiles.json")
    Call<CleverProfileDeleteResponse> cleverTapProfileDelete(
            @Header("X-CleverTap-Account-Id") String accountId,
            @Header("X-CleverTap-Passcode") String passcode,
            @Header("Content-Type") String contentType,
            @Body CleverProfileDeleteRequest request
    );


    //Chat API Rating
    @FormUrlEncoded
    @POST("/api/UserMyActivity/AddAstrologerCallChatReviewV3")
    Call<ChatApiMain> setAstrologerRating(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Field("CallChatLogId") Integer CallChatLogId,
            @Field("Review") String Review,
            @Field("Rating") Integer Rating,
            @Field("ConsultationType") String ConsultationType,
            @Field("IsAnonymous") boolean IsAnonymous
    );


    //getChatHistory api
    @GET("/api/ChatComm/GetChatSummary")
    Call<UserChatHistoryMainData> getUserChatHistory(
            @Header("Authorization") String Authorization,
            @Query("roomId") String roomId
    );

    //get user chat template
    @GET("/api/StaticData/GetUserChatTemplate")
    Call<UserChatTemplateMainResponse> getUserChatTemplate(
            @Header("Authorization") String Authorization
    );


    //Call Chat rating Get show
    @GET("/api/UserActivityV2/GetConsultationForReviewV2")
    Call<BaseConsultationResponseModel> getConsultationForReview(@Header("Authorization") String token,
                                                           @Header("Accept-Language") String lang );

    //view rating of a consultation
    @GET("/api/AstrologerDetail/GetAstrologerReviewV5")
    Call<BaseRatingResponseModel> getratingResponse(@Header("Authorization") String token,
                                                    @Header("Accept-Language") String lang,
                                                    @Query("userConsultationId") Integer userConsultationId);

    //user consultation detail summary
    @GET("/api/UserMyConsultation/GetUserConsultationDetailSummary")
    Call<UserConsultationDetailSummaryResponse> getUserConsultationDetailSummary(
            @Header("Authorization") String Authorization,
            @Query("ConsultationTypeId") String consultationTypeId,
            @Query("FromDate") DateTime fromDate,
            @Query("ToDate") DateTime toDate,
            @Query("pageSize") Integer pageSize,
            @Query("pageNumber") Integer pageNumber
    );

    //deactivate consultation
    @POST("/api/UserMyConsultation/DeActivateConsultation")
    Call<BaseResponseModel<DeleteChatApiMainResponse>> deactivateConsultation(
            @Header("Authorization") String Authorization,
            @Body JsonObject data
    );

    /**
     * hasReview, pageNumber and pageSize are primitives and always sent. A null userLoginId or
     * astrologerLoginId is dropped from the query.
     */
    @GET("/api/AstrologerDetailV2/GetAstrologerReview")
    Call<AstrologerReviewResponse> getAstrologerReview(
            @Header("Authorization") String Authorization,
            @Query("userLoginId") Integer userLoginId,
            @Query("astrologerLoginId") Integer astrologerLoginId,
            @Query("hasReview") boolean hasReview,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize);

    //Get Astro Notification view data
    @GET("/api/UserNotification/UserNotificationBriefSummaryV2")
    Call<NotificationUpdateMainResponse> getUserNotificationSummary(
            @Header("Authorization") String Authorization,
            @Query("plateform") String plateform,
            @Query("notificationId") String notificationId,
            @Query("pageNumber") Integer pageNumber,
            @Query("pageSize") Integer pageSize,
            @Query("isActive") boolean isActive,
            @Query("UserLoginId") String userLoginId,
            @Query("CountryId") String CountryId,
            @Query("StateProvinceName") String stateProvinceName
    );

    //get user my wallet data according to version
    @GET("/api/UserMyRecharge/GetUserWalletV8")
    Call<UserMyWalletV2MainData> getUserWalletV2(
            @Header("Authorization") String Authorization,
            @Query("countryId") String countryId,
            @Query("deviceType") String device,
            @Query("deviecId") String deviceId
    );
    //get user my wallet data according to version
    @GET("/api/UserMyRecharge/GetUserWalletV8")
    Call<UserMyWalletV2MainData> getUserWalletV2WithOutCountry(
            @Header("Authorization") String Authorization,
            @Query("deviceType") String device,
            @Query("deviecId") String deviceId
    );


    //Get astrologer brief summary
    @GET("/api/AstrologerDetailV2/GetAstrologerBriefSummaryV3")
    Call<MainlistdataBrifv2> newAstrologerApiGetAstrologerBriefSummary(
            @Header("Authorization") String token,
            @Header("Accept-language") String language,
            @Query("isLiveChat") Boolean isLiveChat,
            @Query("dltdAstroCategoryId") String astroid,
            @Query("dltdAstroTopicId") String astrotopicId,
            @Query("dltdLanguageId") String languageid,
            @Query("minAverageRating") Integer minAverageRating,
            @Query("minExperienceYear") Integer minExperienceYear,
            @Query("maxExperienceYear") Integer maxExperienceYear,
            @Query("minPerMinutePrice") Double minPerMinutePrice,
            @Query("maxPerMinutePrice") Double maxPerMinutePrice,
            @Query("countryId") String countryId,
            @Query("dltdCityId") String dltdCityId,
            @Query("SearchText") String search,
            @Query("phoneStatus") String phoneStatus,
            @Query("pageNumber") Integer pageNumber,
            @Query("pageSize") Integer pageSize,
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude,
            @Query("userStateName") String userStateName,
            @Query("userCityName") String userCityName,
            @Query("dltdAstrologerLoginId") String dltdAstrologerLoginId
    );

    /**
     * Path, parameters and response match newAstrologerApiGetAstrologerBriefSummary exactly. A
     * change to the endpoint's parameters has to be mirrored in both methods.
     */
    @GET("/api/AstrologerDetailV2/GetAstrologerBriefSummaryV3")
    Call<MainlistdataBrifv2> newAstrologerFreeFive(
            @Header("Authorization") String token,
            @Header("Accept-language") String language,
            @Query("isLiveChat") Boolean isLiveChat,
            @Query("dltdAstroCategoryId") String astroid,
            @Query("dltdAstroTopicId") String astrotopicId,
            @Query("dltdLanguageId") String languageid,
            @Query("minAverageRating") Integer minAverageRating,
            @Query("minExperienceYear") Integer minExperienceYear,
            @Query("maxExperienceYear") Integer maxExperienceYear,
            @Query("minPerMinutePrice") Double minPerMinutePrice,
            @Query("maxPerMinutePrice") Double maxPerMinutePrice,
            @Query("countryId") String countryId,
            @Query("dltdCityId") String dltdCityId,
            @Query("SearchText") String search,
            @Query("phoneStatus") String phoneStatus,
            @Query("pageNumber") Integer pageNumber,
            @Query("pageSize") Integer pageSize,
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude,
            @Query("userStateName") String userStateName,
            @Query("userCityName") String userCityName,
            @Query("dltdAstrologerLoginId") String dltdAstrologerLoginId
    );

    //recommended astrollogers
    @GET("/api/AstrologerDetail/GetRecommendedAstrologerV2")
    Call<MainlistdataBrifv2> getrecommendation(
            @Header("Authorization") String token,
            @Header("Accept-Language") String languageId,
            @Query("countryId") String countryId,
            @Query("isLiveChat") Boolean isLiveChat,
            @Query("phoneStatus") String phoneStatus,
            @Query("pageNumber") Integer pageNumber,
            @Query("pageSize") Integer pageSize,
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude,
            @Query("userStateName") String userStateName,
            @Query("userCityName") String userCityName
    );

    /**
     * Hits the same brief-summary endpoint with only search, country and paging. The other filters
     * are absent from the query rather than sent empty, so server defaults apply to them.
     */
    @GET("/api/AstrologerDetailV2/GetAstrologerBriefSummaryV3")
    Call<MainlistdataBrifv2> newAstrologerSearchApiGetAstrologerBriefSummary(
            @Header("Authorization") String token,
            @Header("Accept-language") String languageid,
            @Query("SearchText") String search,
            @Query("countryId") String countryId,
            @Query("pageNumber") Integer pageNumber,
            @Query("pageSize") Integer pageSize
    );

    /**
     * pageNumber and pageSize are ints and always sent. A null nextPageToken or category is
     * omitted.
     */
    @GET("/api/Videofeed/GetVideoSummary")
    Call<CategoryListMainData> getCategoryVideoList(
            @Header("Authorization") String Authorization,
            @Query("category") String category,
            @Query("lang") String lang,
            @Query("nextPageToken") String nextPageToken,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize

    );


    //apply multi filter api
    @GET("/api/AstrologerDetail/GetAstrologerSummarySelectList")
    Call<MainFilterData> getFilterScreenData(
            @Header("Authorization") String Authorization
    );

    //GeOt List of Category List
    @GET("/api/StaticData/GetAstrologerCategorySummary")
    Call<FilterCategoryResponse> getFilterCategory(
            @Header("Authorization") String Authorization,
            @Header("Accept-Language") String springerIds
    );
    /**
     * astroCategoryId and astroTopicId are Integer, so passing null drops them from the query
     * instead of sending 0.
     */
    @GET("/api/StaticData/GetTTAListingPageBanners")
    Call<FilterBannerResponse> getGetTTAListingPageBanners(
            @Header("Authorization") String Authorization,
            @Header("Accept-Language") String acceptLanguage,
            @Query("CountryId") String countryId,
            @Query("AstroCategoryId") Integer astroCategoryId,
            @Query("AstroTopicId") Integer astroTopicId,
            @Query("CommonInput") String springerIds
    );

    // Join Multi Queue Api
    @POST("/api/AstrologerDetailV2/AstrologerSummaryJoinMQ")
    Call<MultiQueueLeaveJoinResponse> astrologerSummaryJoinMQ(@Header("Authorization") String authorization,
                                                       @Header("Accept-Language") String languageId,
                                                        @Body JsonObject data);
    // Upgrade Express Pass Validation  Api
    @POST("/api/UserComm/UpgradeEpassValidation")
    Call<MultiEPassValidationResponse> ePassValidation(@Header("Authorization") String authorization,
                                                       @Header("Accept-language") String languageId,
                                                       @Body JsonObject ePass);

    // Upgrade Express Pass Upgrade Api
    @POST("/api/UserComm/UpgradeEpassMQ")
    Call<UpgradeEPassResponse> upgradeEpassMQ(@Header("Authorization") String authorization,
                                                       @Header("Accept-language") String languageId,
                                                       @Body JsonObject ePass);
    // Multi Queue Leave Queue API
    @POST("/api/UserComm/LeaveQueue")
    Call<LeaveMultiQueueResponse> mqLeaveQueue(@Header("Authorization") String authorization,
                                               @Header("Accept-language") String languageId,
                                               @Body JsonObject leave);
    // Multi Queue Redial Queue API
    @POST("/api/UserComm/RedialConsultation")
    Call<MultiQueueRedialConsultationResponse> mqRedialConsultation(@Header("Authorization") String authorization,
                                                                    @Header("Accept-language") String languageId,
                                                                    @Body JsonObject redial);
    // Multi Queue Resume Queue API
    @POST("/api/UserComm/ResumeQueue")
    Call<ResumeQueueResponse> mqResumeQueue(@Header("Authorization") String authorization,
                                            @Header("Accept-language") String languageId,
                                            @Body JsonObject resume);
    // Multi Queue Accept Chat API
    @POST("/api/UserComm/UserAcceptChat")
    Call<MultiQueueUserAcceptChat> mqUserAcceptChat(@Header("Authorization") String authorization,
                                                    @Header("Accept-language") String languageId,
                                                    @Body JsonObject acceptChat);
    // Multi Queue Join Queue Consultation API

    @POST("/api/UserComm/JoinConsultQueue")
    Call<JoinQueueConsultResponse> getJoinConsultQueue(@Header("Authorization") String authorization, @Header("Accept-language") String languageId, @Body JsonObject data);

    // Multi Queue Join Queue Validation API

    @POST("/api/UserComm/JoinQueueValidation")
    Call<JoinQueueValidationResponse> getJoinQueueValidation(@Header("Authorization") String authorization, @Header("Accept-language") String languageId, @Body JsonObject data);

    // Multi Queue Join Free Queue Consultation API

    @POST("/api/UserComm/JoinFreeConsult")
    Call<JoinFreeConsultationResponse> getJoinFreeConsultQueue(@Header("Authorization") String authorization, @Header("Accept-language") String languageId, @Body JsonObject data);

    // Multi Queue Join Free Queue Validation API

    @POST("/api/UserComm/JoinFreeQueueValidation")
    Call<JoinFreeValidationResponse> getJoinFreeQueueValidation(@Header("Authorization") String authorization, @Header("Accept-language") String languageId, @Body JsonObject data);

    /**
     * Posts with no body. Same path as liveShowDequeueQueue, but the response parses into
     * DequeMainResponseData.
     */
    @POST("/api/UserMyComm/DequeuePhoneConsultQueue")
    Call<DequeMainResponseData> dequeueQueue(@Header("Authorization") String authorization);

    /**
     * Same dequeue path as dequeueQueue, parsed into the live-show response class instead.
     */
    @POST("/api/UserMyComm/DequeuePhoneConsultQueue")
    Call<LiveShowDequeMainResponseData> liveShowDequeueQueue(@Header("Authorization") String authorization);

    /**
     * The language goes out twice, as the Accept-Language header and as the languageId query.
     * userLoginId, campaignId and paging are ints and always sent.
     */
    @GET("/api/AstrologerDetailV2/GetOfferAstrologerSummary")
    Call<UserCampaignMainResponse> getOfferAstrologerSummary(
            @Header("Authorization") String Authorization,
            @Header("Accept-Language") String languageId,
            @Query("userLoginId") int userLoginId,
            @Query("campaignId") int campaignID,
            @Query("countryId") String countryId,
            @Query("userStateName") String userStateName,
            @Query("languageId") String languageId2,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize

    );

    //get astrologer list new api call for campaign
    @GET("/api/AstrologerDetailV2/GetAstrologerCampaignBriefSummary")
    Call<MainlistdataBrifv2> getAstrologerListCampaign(
            @Header("Authorization") String token,
            @Query("isLiveChat") Boolean isLiveChat,
            @Query("dltdAstroCategoryId") String astroCategoryId,
            @Query("dltdAstroTopicId") String astroTopicId,
            @Query("dltdLanguageId") String dltdLanguageId,
            @Query("minAverageRating") Integer minAverageRating,
            @Query("minExperienceYear") Integer minExperienceYear,
            @Query("maxExperienceYear") Integer maxExperienceYear,
            @Query("minPerMinutePrice") Double minPerMinutePrice,
            @Query("maxPerMinutePrice") Double maxPerMinutePrice,
            @Query("countryId") String countryId,
            @Query("dltdCityId") String dltdCityId,
            @Query("SearchText") String search,
            @Query("phoneStatus") String phoneStatus,
            @Query("pageNumber") Integer pageNumber,
            @Query("pageSize") Integer pageSize,
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude,
            @Query("userStateName") String userStateName,
            @Query("userCityName") String userCityName,
            @Query("astroCampaignId") Integer astroCampaignId

    );

    //DIDUserService
    @GET("/api/UserActivity/GetPopUpForDIDUserConfirmation")
    Call<GetPopUpForDIDUserConfirmationResponse> getPopUpForDIDUserConfirmation(
            @Header("Authorization") String Authorization
    );
    //DIDUserService popup
    @POST("/api/UserActivity/AddOrUpdateDIDUserConfirmation")
    Call<AddorUpdateDIDUserResponse> addOrUpdateDIDUserConfirmation(
            @Header("Authorization") String Authorization,
            @Body AddOrUpdateDIDUserRequestBody data
    );

    //loyalty points
    @GET("/api/UserMyLoyalty/GetUserLoyaltyPackV2")
    Call<LoyaltyPointMainResponseBody> getLoyaltyPacks(
            @Header("Authorization") String Authorization,
            @Query("countryId") String countryId,
            @Query("isActive") boolean isActive
            );

    /**
     * Same path as getLoyaltyPacks without isActive, parsed into a different response class.
     * Leaving isActive out means the server's default for it applies.
     */
    @GET("/api/UserMyLoyalty/GetUserLoyaltyPackV2")
    Call<LoginUserPointMainResponseBody> getLoginUserLoyaltyPacks(
            @Header("Authorization") String Authorization,
            @Query("countryId") String countryId
    );

    /**
     * Reads from the UserMyLoyalty controller; getUserLoyaltyBonusPack reads the similarly named
     * pack from UserLoyalty and also sends isActive.
     */
    @GET("/api/UserMyLoyalty/GetUserMyLoyaltyBonusPack")
    Call<LoyaltyLoginPointMainResponseBody> getLoginUserLoyaltyBonusPack(
            @Header("Authorization") String Authorization,
            @Query("countryId") String countryId
    );

    /**
     * Uses the UserLoyalty controller, unlike the UserMyLoyalty bonus-pack call. isActive is a
     * primitive and always sent.
     */
    @GET("/api/UserLoyalty/GetUserLoyaltyBonusPack")
    Call<LoyaltyClaimPackMainResponse> getUserLoyaltyBonusPack(
            @Header("Authorization") String Authorization,
            @Query("countryId") String countryId,
            @Query("isActive") boolean isActive
    );

    /**
     * A POST despite the get prefix. The single countryId field satisfies the form-encoding rule
     * of at least one field.
     */
    @FormUrlEncoded
    @POST("/api/UserMyLoyalty/ClaimUserFreeLoylatyBonus")
    Call<UserLoyaltyClaimMainData> getClaimUserFreeLoylatyBonus(
            @Header("Authorization") String Authorization,
            @Field("countryId") String countryId
    );

    //loyalty faq
    @GET("/api/UserLoyalty/GetUserLoyaltyExpo")
    Call<LoyaltyFaqMainResponseBody> getLoyaltyFaq(
            @Header("Authorization") String Authorization
    );

    //loyalty contact us
    @POST("/api/UserLoyalty/TriggerLoyaltyFaqToEmail")
    Call<LoyaltyContactUsResponseBody> postLoyaltyContactUs(
            @Header("Authorization") String Authorization,
            @Body LoyaltyContactUsRequestBody requestBody
    );

    /**
     * Both ids are ints, so a 0 is sent as "0" rather than omitted.
     */
    @GET("/api/LiveStreamConsultation/GetLiveStreamAgoraUID")
    Call<UidResponse> getLiveStreamUid(
            @Header("Authorization") String Authorization,
            @Query("liveStreamId") int liveStreamId,
            @Query("astrologerLoginId") int astrologerLoginId
    );

    /**
     * All ids are primitive ints and always sent. Use getCallInitDetailsWithoutLogin when no user
     * id exists, rather than passing a placeholder.
     */
    @GET("/api/LiveStreamConsultation/CallInitDetailsV3")
    Call<CallInitDetailsResponse> getCallInitDetails(
            @Header("Authorization") String Authorization,
            @Query("userLoginId") int userLoginId,
            @Query("liveStreamId") int liveStreamId,
            @Query("astrologerLoginId") int astrologerLoginId,
            @Query("queueId") int queueId,
            @Query("currency") String currency
    );
    /**
     * Same path and response as getCallInitDetails but without userLoginId. Because that parameter
     * is a primitive int and cannot be null, leaving it out of the query takes this second method.
     */
    @GET("/api/LiveStreamConsultation/CallInitDetailsV3")
    Call<CallInitDetailsResponse> getCallInitDetailsWithoutLogin(
            @Header("Authorization") String Authorization,
            @Query("liveStreamId") int liveStreamId,
            @Query("astrologerLoginId") int astrologerLoginId,
            @Query("queueId") int queueId,
            @Query("currency") String currency
    );

    /**
     * Includes userLoginId. getProgressSummaryWithoutLogin is the variant that leaves it out.
     */
    @GET("/api/LiveStreamConsultation/CallProgressSummaryV4")
    Call<CallSummaryResponse> getProgressSummary(
            @Header("Authorization") String Authorization,
            @Query("userLoginId") int userLoginId,
            @Query("liveStreamId") int liveStreamId,
            @Query("astrologerLoginId") int astrologerLoginId,
            @Query("currency") String currency
    );
    /**
     * Same path and response as getProgressSummary minus userLoginId. The int parameter cannot be
     * null, so this variant is how the query goes out without it.
     */
    @GET("/api/LiveStreamConsultation/CallProgressSummaryV4")
    Call<CallSummaryResponse> getProgressSummaryWithoutLogin(
            @Header("Authorization") String Authorization,
            @Query("liveStreamId") int liveStreamId,
            @Query("astrologerLoginId") int astrologerLoginId,
            @Query("currency") String currency
    );

    /**
     * All four fields are ints, so GiftId and Amount always go out even when 0.
     */
    @FormUrlEncoded
    @POST("/api/AstrologerLiveStream/ShareLiveStreamGift")
    Call<LikeStreamData> getLikeApi(
            @Header("Authorization") String Authorization,
            @Field("AstrologerLiveStreamId") int astrologerLiveStreamId,
            @Field("UserLoginId") int userLoginId,
            @Field("GiftId") int giftId,
            @Field("Amount") int Amount
    );


    /**
     * Parameter order is userLoginId then liveStreamId, the reverse of getQueueList.
     */
    @GET("/api/AstrologerLiveStream/GetLiveStreamBlcokedUser")
    Call<ShowBlockedResponse> getBlockedUser(
            @Header("Authorization") String Authorization,
            @Query("userLoginId") int userLoginId,
            @Query("liveStreamId") int liveStreamId
    );

    /**
     * Parameter order is liveStreamId then userLoginId, the reverse of getBlockedUser. Both are
     * ints, so swapped arguments compile and silently query the wrong ids.
     */
    @GET("/api/LiveStreamConsultation/QueuedList")
    Call<CallQueueListResponse> getQueueList(
            @Header("Authorization") String Authorization,
            @Query("liveStreamId") int liveStreamId,
            @Query("userLoginId") int userLoginId
    );

    /**
     * Form field names are capitalised and sent exactly as written.
     */
    @FormUrlEncoded
    @POST("/api/LiveStreamConsultation/CancelQueueV2")
    Call<CancelQueueResponse> getCancelQueue(
            @Header("Authorization") String Authorization,
            @Field("UserLoginId") int userLoginId,
            @Field("LiveStreamId") int liveStreamId
    );

    /**
     * A null remark is left out of the form, while the int fields are always sent.
     */
    @FormUrlEncoded
    @POST("/api/AstrologerLiveStream/ReportLiveStream")
    Call<ReportLiveStreamData> getReportApi(
            @Header("Authorization") String Authorization,
            @Field("AstrologerLiveStreamId") int astrologerLiveStreamId,
            @Field("UserLoginId") int userLoginId ,
            @Field("ReportTypeId") int reportTypeId ,
            @Field("Remark") String remark

    );

    /**
     * Takes the same three fields as getRejectSession; only the path differs. statusId is chosen
     * by the caller.
     */
    @FormUrlEncoded
    @POST("/api/LiveStreamConsultation/AcceptSession")
    Call<UserCallAcceptedResponse> getAcceptSession(
            @Header("Authorization") String Authorization,
            @Field("LiveStreamId") int liveStreamId,
            @Field("SessionId") int sessionId,
            @Field("StatusId") int statusId
    );

    /**
     * Mirrors getAcceptSession's fields on the RejectSession path.
     */
    @FormUrlEncoded
    @POST("/api/LiveStreamConsultation/RejectSession")
    Call<UserCallRejectedResponse> getRejectSession(
            @Header("Authorization") String Authorization,
            @Field("LiveStreamId") int liveStreamId,
            @Field("SessionId") int sessionId,
            @Field("StatusId") int statusId
    );

    /**
     * The form field is written "livestreamId", lower-case s. Field names go out exactly as
     * written, unlike the "LiveStreamId" used elsewhere.
     */
    @FormUrlEncoded
    @POST("/api/LiveStreamConsultation/TroubleShoot")
    Call<TroubleShootResponse> getTroubleShoot(
            @Header("Authorization") String Authorization,
            @Field("livestreamId") int liveStreamId
    );

    /**
     * Both fields are ints and always sent.
     */
    @FormUrlEncoded
    @POST("/api/UserMyActivity/AddLiveStreamUserNotify")
    Call<NotifyMeApiResponse> createLiveStreamUserNotify(
            @Header("Authorization") String Authorization,
            @Field("AstrologerLiveStreamId") int astrologerLiveStreamId,
            @Field("UserTypeId") int userTypeId
    );

    /**
     * Returns Result2 rather than Call, so Retrofit builds this method only if a
     * CallAdapter.Factory for Result2 is registered; without one, creating the method fails with
     * "Unable to create call adapter".
     */
    @GET("/api/HoroscopeV2/ZodiacSignSumm")
    Observable<UpdateZodiacSignResponse> getUpdateDobresponse(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("dateOfBirth") String dateOfBirth
    );

    /**
     * Result2 return type, so the same call-adapter requirement as getUpdateDobresponse applies. A
     * null string parameter is dropped from the query.
     */
    @GET("/api/HoroscopeV2/ZodiacSignTraitSumm")
    Observable<ZodiacSignPersonalityResponse> getZodiacSigTraitSummResponse(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("zodiacSignId") String zodiacSignId,
            @Query("languageId") String languageId,
            @Query("cmsTraitId") String cmsTraitId
    );

    /**
     * Returns a plain Call, unlike its Result2 neighbours. zodiacSignId is an int and always sent.
     */
    @GET("/api/HoroscopeV2/HoroscopeSummaryV3")
    Call<HoroscopeSummaryResponse> getHoroscopeSummaryResponse(
            @Header("Authorization") String Authorization,
            @Header("Accept-Language") String acceptLanguage,
            @Query("predictionDate") String predictionDate,
            @Query("zodiacSignId") int zodiacSignId
    );

    /**
     * Result2 return type needs its registered call adapter. A null genderId is omitted.
     */
    @GET("/api/LoveV2/GetLoveCompatibility")
    Observable<lovecompatibilityApiResponse> getlovecompatibilityResponse(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("zodiacSignId") String zodiacSignId,
            @Query("partnerZodiacSignId") String partnerZodiacSignId,
            @Query("genderId") String genderId
    );

    /**
     * The server reads the query names, not the Java parameter names. The first string is sent as
     * chineseZodiacSignName and the second as dateOfBirth, so callers must pass them in that
     * order.
     */
    @GET("/api/ChineseAstrologyV2/GetYearlyChineseHoroscope")
    Observable<ChineseHoroscopeForYearResponse> getChineseHoroscopeForYearResponse(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("chineseZodiacSignName") String zodiacSignId,
            @Query("dateOfBirth") String partnerZodiacSignId
    );


    /**
     * Result2 return type needs its registered call adapter. appId is an int and always sent.
     */
    @GET("/api/StaticData/GetStaticAppModule")
    Observable<SelectLanguageModelhoroscop> getlanguageselectionhor(
            @Header("Authorization") String Authorization,
            @Query("appId") int appId,
            @Query("languageId") String languageId
    );

    //Retrofit call for virtual order Api Call
    @POST("/api/UserMyRecharge/GenerateVirtualOrderForCoupCode")
    Call<VirtualOrderMainResponse> generateVirtualOrderV2(
            @Header("Authorization") String Authorization,
            @Body VirtualBeanRequest virtualBeanRequest
    );

    // juspay init sdk api call
    @GET("/api/UserMyRecharge/GetJusPayInitSdkPayload")
    Call<JusPayloadMainData> getJusPayPayload(
            @Header("Authorization") String Authorization,
            @Query("deviceType") String deviceType

    );

    //juspay intialize
    @POST("/api/UserMyRecharge/GetJusPayInitTran")
    Call<JuspayTranMainData> getJusPayInitTran(
            @Header("Authorization") String Authorization,
            @Body JusPayTranMainRequest jusPayTranMainRequest
    );

    //juspay intialize for an express pass
    @POST("/api/UserMyRecharge/GetJusPayInitTran")
    Call<JuspayTranMainData> getExpressPayInitTran(
            @Header("Authorization") String Authorization,
            @Body JusPayTranMainRequest jusPayTranMainRequest
    );

    //express pass packs of a country
    @GET("/api/UserMyRecharge/GetUserExpressQueuePackV2")
    Call<EPassCardDealsResponse> getExpressDeal(
            @Header("Authorization") String Authorization,
            @Query("CountryId") String countryId
    );

    //claim a gifted express pass
    @POST("/api/UserMyRecharge/ClaimGiftedEpass")
    Call<Claimgiftresponse> getclaimgift(
            @Header("Authorization") String Authorization
    );

    // Express pass screens: one page of the user's express passes (walkthrough on the first visit)
    @GET("/api/UserMyProfile/GetUserExpressPassSummaryV2")
    Call<com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall.expresspassbean.ExpressPassResponse> getExpressPassSummary(
            @Header("Authorization") String Authorization,
            @Query("IsWalkthrough") boolean walkthrough,
            @Query("PageNumber") int pageIndex,
            @Query("PageSize") int pageCount
    );

    // Express pass screens: one page of the user's express pass history
    @GET("/api/UserProfile/GetExpressQueueRechargeSummaryV3")
    Call<com.telvavia.phone.advice.expressqueue.apicall.expresspasshistoryapicall.expresspasshistorybeans.Expresspasshistoryresponse> getExpresshistory(
            @Header("Authorization") String Authorization,
            @Query("pageNumber") int pageNumber,
            @Query("pageSize") int pageSize
    );

    //order troubleshoot api
    @GET("/api/UserMyRecharge/TroubleshootRealTimeTran")
    Call<TroubleShootPaymentData> getTroubleshootRealTimeTran(
            @Header("Authorization") String Authorization,
            @Query("OrderId") String orderId);

    // order summary for invoice
    @GET("/api/UserMyRecharge/GetUserRechargeOrderSummaryV2")
    Call<OrderSummaryV2MainResponse> getUserRechargeOrderSummaryV2(
            @Header("Authorization") String Authorization,
            @Query("OrderId") String orderId);

    //Redeem loyalty bonus pack
    @FormUrlEncoded
    @POST("/api/UserMyLoyalty/RedeemUserLoyaltyBonusPack")
    Call<LoginUserPointRedemeedMainResponse> getUserRedeemedLoyaltyPointPacks(
            @Header("Authorization") String Authorization,
            @Field("UserLoyaltyBonusPackId") int userLoyaltyBonusPackId
    );

    //wallet packet summary
    @GET("/api/UserMyRechargeV2/GetUserWalletPacketSummary")
    Call<UserMyRechargeResponse> getUserWalletPacketV5(
            @Header("Authorization") String Authorization,
            @Query("deviceType") String deviceType,
            @Query("IsROTG") boolean isROTG,
            @Query("deviceId") String ROTGUserId,
            @Query("astroPerMinutePrice") Double CallRate,
            @Query("appInstance") String AppInstance
    );

    // wallet packs of a country (v8: with the user's completeness and marketing flag)
    @GET("/api/UserMyRecharge/GetUserWalletPacketV8")
    Call<RechargePackV4Main> getUserWalletPacketV8(
            @Header("Authorization") String Authorization,
            @Query("countryId") String countryId,
            @Query("deviceType") String deviceType,
            @Query("deviecId") String deviceId,
            @Query("appInstance") String AppInstance
    );

    //voice call filter pack
    @GET("/api/UserMyRechargeV2/GetTopRechargePacksByAstrologerPrice")
    Call<GetTopRechargePackResponse> getYogiLiveRechargePacks(
            @Header("Authorization") String Authorization,
            @Query("CallSessionId") int CallSessionId
    );

    // Vedic Results
    //Get this api is used user vedic detail
    @GET("/api/Vedic/GetVedicLuckPrediction")
    Call<VedicLuckResponseModel> getvedicluckhighlights(@Header("Authorization") String token,
                                                        @Header("Accept-Language") String lang,
                                                        @Query("userLoginId") Integer userloginId);


    /**
     * A null userloginId is dropped from the query.
     */
    @GET("/api/Vedic/GetUserVedicDetail")
    Call<BaseVedicResponseModel> getuservedicluckdetails(@Header("Authorization") String token,
                                                         @Header("Accept-Language") String lang,
                                                         @Query("userLoginId") Integer userloginId);

    //subscription status
    @FormUrlEncoded
    @POST("/api/UserMyActivity/AddUserSubscriptionForSubscriptionPack")
    Call<BaseResponseSubscModel> getsubstatus(@Header("Authorization") String token,
                                              @Header("Accept-language") String language,
                                              @Field("SubscriptionPackName") String SubscriptionPackName,
                                              @Field("UserTypeId") Integer UserTypeId,
                                              @Field("UserLoginId") Integer UserLoginId
    );


    /*ActiveCallChat*/
    @POST("/api/UserCommDetail/GetUserActiveChatCall")
    Call<ActiveCallChatResponse> userActiveChatCall(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String languageId,
            @Body JsonObject phoneRequestBody);


    /**
     * The JsonObject body is serialized as-is, so its keys must match what the server expects.
     */
    @POST("/api/UserComm/UserEndChat")
    Call<MultiQueueUserEndChat> userEndChat(@Header("Authorization") String authorization,
                                            @Header("Accept-language") String languageId,
                                            @Body JsonObject data);

    /**
     * Posts to UserAstroQueueSummary and parses into UserQueueSummaryResponse. The response class
     * follows the path, not the method name, so changing one means checking the other.
     */
    @POST("/api/UserCommDetail/UserAstroQueueSummary")
    Call<UserQueueSummaryResponse> getAstrologerQueueSummary(@Header("Authorization") String authorization,
                                                             @Header("Accept-language") String languageId,
                                                             @Body JsonObject user);

    /**
     * Calls UserQueueSummary but parses into AstrologerQueueSummaryResponse. Keep the response
     * type matched to this path when renaming either. A null userLoginId drops the query
     * parameter.
     */
    @GET("/api/UserCommDetail/UserQueueSummary")
    Call<AstrologerQueueSummaryResponse> getUserQueueSummary(@Header("Authorization") String authorization,
                                                             @Header("Accept-language") String languageId,
                                                             @Query("userLoginId") Integer userLoginId);

    //Upgrade Pack
    @GET("/api/UserMyRecharge/GetUserExpressQueuePackDetailSummaryMQ")
    Call<MQEPassPackResponse> getMqEPassPack(
            @Header("Authorization") String Authorization,
            @Header("Accept-Language") String lang,
            @Query("quantity") int billion
    );



    //for astrologer Next Available
    @GET("/api/AstrologerDetail/GetAstrologerNextAvailability")
    Call<BaseAstroNextAvailable>getNextAvailability(@Header("Authorization") String token,
                                                    @Query("astrologerLoginId") Integer astrologerLoginId
    );

    /**
     * The JsonObject body is sent as-is; no field names are checked at compile time.
     */
    @POST("/api/UserComm/PauseUserQueue")
    Call<PauseQueueResponse> getPauseUserQueue(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Body JsonObject data
    );

    /**
     * Same shape as getPauseUserQueue; only the path and response class differ.
     */
    @POST("/api/UserComm/ReactivateQueue")
    Call<ReactivateQueueResponse> getReactivateQueue(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Body JsonObject data
    );

    /* WhatsApp updates*/
    // Get WhatsApp opted
    @GET("/api/UserMyProfile/GetWhatsAppOpted")
    Call<GetWhatsAppOptedResponse> getGetWhatsAppOpted(
            @Header("Authorization") String Authorization
    );
    // Toggle WhatsApp opted
    @POST("/api/UserMyProfile/ToggleWhatsAppOpted")
    Call<ToggleWhatsAppOptedResponse> getWhatsAppOptedResponse(
            @Header("Authorization") String Authorization,
            @Query("IsWhatsAppOpted") boolean isWhatsAppOpted
    );

    /**
     * Any null Integer argument is left out of the query rather than sent as 0.
     */
    @GET("/api/UserMyRecharge/GetUserRecharge")
    Call<RechargeApimain> getRechargehistoryList(
            @Header("Authorization") String token,
            @Query("userLoginId") Integer userLoginId,
            @Query("pageNumber") Integer pageNumber,
            @Query("pageSize") Integer pageSize
    );

    //user profile completeness
    @GET("/api/UserMyDetail/GetUserCompleteness")
    Call<UserCompleteResponse> getUserCompleteness(
            @Header("Authorization") String token,
            @Header("Accept-Language") String lang,
            @Query("userLoginId") int userLoginId
    );

    //user profile completeness without a language (the older completeness beans)
    @GET("/api/UserMyDetail/GetUserCompleteness")
    Call<UserCompletenessMain> getUserCompleteness(
            @Header("Authorization") String token,
            @Query("userLoginId") int userLoginId
    );

    /*Call live show Api's*/

    @POST("/api/AstrologerLiveStream/SaveUserLiveStreamChatSummary")
    Call<LiveShowAnalyticsResponse> saveLiveShowData(@Header("Authorization") String Authorization,
                                                     @Body LiveShowAnalyticsRequest liveShowAnalyticsRequest);


    /**
     * The explicit Content-Type header overrides the media type the converter gives the JsonObject
     * body, so the value passed here is what the server sees for the body.
     */
    @POST("/voiceapivoip/v1/voiphandler")
    Call<VoipCallResponse> voiceCallHangUp(@Header("Authorization") String authorization,
                                           @Header("Content-Type") String contentType,
                                           @Body JsonObject data);

    //for Astro summary list
    @GET("/api/AstrologerDetailV2/GetLeaveQueueAstrologerBriefSummary")
    Call<PopularAstrologerLeaveResponse>getLeaveQueueAstrologerBriefSummary(@Header("Authorization") String token,
                                                                            @Header("Accept-Language") String languageId,
                                                                            @Query("userLoginId") int userLoginId,
                                                                            @Query("countryId") String countryId,
                                                                            @Query("languageId") String languageId2
    );


    //Tarot Fortune Teller
    //Single card api call
    @GET("/api/TarotV2/TarotCardPredictionSummV2")
    Call<ApiBaseResponse<SingleCardApiResponseBean>> getSingleCardResult(@Header("Authorization") String authorization,
                                                                         @Query("dltdTarotCardNumber") String dltdTarotCardNumber,
                                                                         @Query("tarotCategoryId") int tarotCategoryId
    );

    //Three card api call here
    @GET("/api/TarotV2/TarotCardPredictionSummV2")
    Call<ApiBaseResponse<ThreeCardReadingApiResponseBean>> getThreeCardResult(@Header("Authorization") String authorization,
                                                                              @Query("dltdTarotCardNumber") String dltdTarotCardNumber,
                                                                              @Query("tarotCategoryId") int tarotCategoryId
    );

    //Get Monthly card api call here
    @GET("/api/TarotV2/GetMonthlyTarotPredictionV2")
    Call<MonthlyTarotApiResponseBean> getMonthlyTarotResult(@Header("Authorization") String authorization,
                                                            @Query("predictionDate") String predictionDate,
                                                            @Query("zodiacSignId") int zodiacSignId,
                                                            @Query("cmsFrequencyId") int cmsFrequencyId

    );

    //Get Yearly card api call here
    @GET("/api/TarotV2/GetYearlyTarotPredictionV2")
    Call<MonthlyTarotApiResponseBean> getYearlyTarotResult(@Header("Authorization") String authorization,
                                                           @Query("predictionDate") String predictionDate,
                                                           @Query("zodiacSignId") int zodiacSignId,
                                                           @Query("cmsFrequencyId") int cmsFrequencyId
    );

    // Tarot Card selection screen
    @POST("/api/Tarot/GetTarotCards")
    Call<TarotListMainResponse> getTarotCardSelected(
            @Header("Authorization") String Authorization,
            @Body TarotCardRequest requestBody
    );

    /**
     * Path, body type and response are identical to getTarotCardSelected.
     */
    @POST("/api/Tarot/GetTarotCards")
    Call<TarotListMainResponse> getTarotCardSelection(
            @Header("Authorization") String Authorization,
            @Body TarotCardRequest requestBody
    );

    //Get User Campaign List
    @GET("/api/AstrologerDetailV2/GetUserAstroBriefSummaryForCampaign")
    Call<UserDedicatedResponse> getUserAstrologerCampaignList(
            @Header("Authorization") String token,
            @Header("Accept-Language") String languageId,
            @Query("userLoginId") int userLoginId,
            @Query("campaignId") int campaignId,
            @Query("languageId") String languageId2,
            @Query("countryId") String countryId,
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude,
            @Query("userStateName") String userStateName,
            @Query("userCityName") String userCityName,
            @Query("pageNumber") Integer pageNumber,
            @Query("pageSize") Integer pageSize
    );

    //InitSession
    @FormUrlEncoded
    @POST("/api/LiveStreamConsultation/InitSession")
    Call<CallNowResponse> getInitSession(
            @Header("Authorization") String Authorization,
            @Field("LiveStreamId") int liveStreamId,
            @Field("AstrologerLoginId") int astrologerLoginId,
            @Field("UserLoginId") int userLoginId,
            @Field("queueId") int queueId,
            @Field("currency") String currency,
            @Field("IsOfferPrice") boolean IsOfferPrice
    );
    /**
     * Sends "Currency" with a capital C, while getInitSession sends "currency". Field names go out
     * exactly as written.
     */
    @FormUrlEncoded
    @POST("/api/LiveStreamConsultation/JoinQueueSession")
    Call<JoinQueueVoiceResponse> getJoinQueueSession(
            @Header("Authorization") String Authorization,
            @Field("UserLoginId") int userLoginId,
            @Field("AstrologerLoginId") int astrologerLoginId,
            @Field("LiveStreamId") int liveStreamId,
            @Field("Currency") String currency,
            @Field("IsOfferPrice") boolean IsOfferPrice
    );
    /**
     * userLoginId is a String here, while other live-stream calls use int. A null value omits it.
     */
    @GET("/api/AstrologerLiveStream/GetAstrologerLiveStreamExpoV2")
    Call<HomeLiveStreamMainResponse> getLiveStreamAstrologerForHome(
            @Header("Authorization") String Authorization,
          @Query("userLoginId") String userLoginId
    );

    /**
     * Only the Authorization header is sent; there are no query parameters.
     */
    @GET("/api/AstrologerLiveStream/OnGoingLiveShow")
    Call<OnGoingLiveShowResponse> getOnGoingLiveShowResponse(
            @Header("Authorization") String Authorization
    );

    /**
     * Page values are Integer, so null drops them and the server's paging defaults apply.
     */
    @GET("/api/AstrologerLiveStream/GetAstrologerLiveStreamSummaryV2")
    Call<LiveStreamApiMainResponse> getLiveStreamAstrologer(
            @Header("Authorization") String Authorization,
            @Query("pageNumber") Integer pageNumber,
            @Query("pageSize") Integer pageSize,
            @Query("userLoginId") String userLoginId
    );
    ////profile Api call
    @GET("/api/AstrologerDetailV2/GetAstrologerProfileCacheableApp")
    Call<ProfileCacheResponse> getProfileCacheData(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("astrologerLoginId") Integer astrologerLoginId,
            @Query("slug") String slug
    );

    ////profile Api call
    @GET("/api/AstrologerDetailV2/GetAstrologerProfileDetailDynamicApp")
    Call<ProfileDynamicResponse> getProfileDynamicData(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("astrologerLoginId") Integer astrologerLoginId,
            @Query("userLoginId") Integer userLoginId,
            @Query("countryId") String countryId,
            @Query("languageId") String languageId,
            @Query("IsTnb") Boolean IsTnb
    );

    // The caller's public IP address, from the IP lookup host (ApiUtils.getIpDetail).
    @GET("/?format=json")
    Call<IPAddressData> getIpAddress();

    // Astrologer list (v2): the same filters as getNewAstroList, without the language header.
    @GET("/api/AstrologerDetail/GetAstrologerBriefSummaryV2")
    Call<com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2> getAstrologerMainListV2(
            @Header("Authorization") String token,
            @Query("isLiveChat") Boolean isLiveChat,
            @Query("dltdAstroCategoryId") String astroCategoryId,
            @Query("dltdAstroTopicId") String astroTopicId,
            @Query("dltdLanguageId") String dltdLanguageId,
            @Query("minAverageRating") Integer minAverageRating,
            @Query("minExperienceYear") Integer minExperienceYear,
            @Query("maxExperienceYear") Integer maxExperienceYear,
            @Query("minPerMinutePrice") Double minPerMinutePrice,
            @Query("maxPerMinutePrice") Double maxPerMinutePrice,
            @Query("countryId") String countryId,
            @Query("dltdCityId") String dltdCityId,
            @Query("SearchText") String search,
            @Query("phoneStatus") String phoneStatus,
            @Query("pageNumber") Integer pageNumber,
            @Query("pageSize") Integer pageSize,
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude,
            @Query("userStateName") String userStateName,
            @Query("userCityName") String userCityName
    );

    // Astrologer profile by login id or slug (a null one is left out of the query).
    @GET("/api/AstrologerDetail/GetAstrologerProfileSummaryV5")
    Call<AstroProfileMainDataV2> getAstroProfileSummaryV5(
            @Header("Authorization") String token,
            @Query("astrologerLoginId") Integer astrologerLoginId,
            @Query("appType") String appType,
            @Query("slug") String slug
    );

    @GET("/api/AstrologerDetail/GetAstrologerProfileSummary")
    Call<AstroProfileMainData> getAstroProfileSummary(
            @Header("Authorization") String token,
            @Query("astrologerLoginId") Integer astrologerLoginId,
            @Query("appType") String appType,
            @Query("slug") String slug
    );

    // Joins the phone-consultation queue of an astrologer; DequeuePhoneConsultQueue leaves it.
    @FormUrlEncoded
    @POST("/api/UserMyComm/JoinPhoneConsultQueue")
    Call<JoinQueueMainResponse> joinPhoneConsultQueue(
            @Header("Authorization") String authorization,
            @Field("AstrologerLoginId") String astrologerLoginId,
            @Field("IsSharePartnerDetail") boolean isSharePartnerDetail,
            @Field("ConsultationType") String consultationType,
            @Field("RecommendationPriority") Integer recommendationPriority,
            @Field("TilePosition") Integer tilePosition,
            @Field("QueueType") String queueType,
            @Field("RechargeType") String rechargeType,
            @Field("ReduceQueueTime") String reduceQueueTime,
            @Field("ExtraFlag") boolean extraFlag,
            @Field("ExtraValue") Integer extraValue
    );

    @GET("/api/AstrologerDetailV2/GetAstrologerExpoV2")
    Call<MainDataAstrologerExpoV2> getGetAstrologerExpoV2(
            @Header("Authorization") String authorization,
            @Query("countryId") String countryId,
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude,
            @Query("astrologerType") String astrologerType,
            @Query("astrologerDefaultRate") double astrologerDefaultRate,
            @Query("deviceType") String deviceType,
            @Query("versionName") String versionName
    );

    @GET("/api/ChatComm/GetChatEstimate")
    Call<ActiveChatEstimateMainResponse> getChatEstimate(
            @Header("Authorization") String authorization,
            @Query("userLoginId") int userLoginId
    );

    @GET("/api/AstrologerDetail/GetAstrologerUnavailabilitySummary")
    Call<AstroUnavalibiltyMainData> getUnavailabilitySummary(
            @Header("Authorization") String authorization,
            @Query("astrologerLoginId") Integer astrologerLoginId
    );

    @GET("/api/LiveStreamConsultation/GetUserLiveCallHistory")
    Call<LiveShowCallHistory> getLiveCallHistoryList(
            @Header("Authorization") String authorization,
            @Query("pageNumber") int pageNumber
    );

    @FormUrlEncoded
    @POST("/api/UserAccount/ChangePassword")
    Call<ChangePasswordMainData> postChangePassword(
            @Header("Authorization") String authorization,
            @Field("OldPassword") String oldPassword,
            @Field("NewPassword") String newPassword,
            @Field("ConfirmPassword") String confirmPassword
    );

    @GET("/api/UserMyConsultation/GetConsultationFeedback")
    Call<ChatApiMain> getchatfeedbacklistConsult(
            @Header("Authorization") String authorization,
            @Query("consultationId") Integer consultationId,
            @Query("module") String module,
            @Query("astrologerLoginId") Integer astrologerLoginId,
            @Query("appType") String appType
    );

    @GET("/api/StaticData/GetTtaAppFaq")
    Call<FaqMainData> getFaqMainData(
            @Header("Authorization") String authorization,
            @Query("pageId") String pageId
    );

    @GET("/api/StaticData/GetTtaAppFaq")
    Call<com.telvavia.phone.advice.apicall.faqapicall.oldfaqbeandata.FaqMainData> getFaqMainDataOld(
            @Header("Authorization") String authorization,
            @Query("countryId") String countryId
    );

    @GET("/api/UserMyProfile/GetPhoneComm")
    Call<GetPhoneComMainResponse> getTogglePhoneComm(@Header("Authorization") String authorization);

    @GET("/api/UserMyConsultation/IsAuthorizeToReview")
    Call<IsAuthorizeForReviewData> IsAuthorizeToReview(
            @Header("Authorization") String authorization,
            @Query("userLoginId") Integer userLoginId,
            @Query("queueNumber") Integer queueNumber
    );

    @GET("/api/UserMyLoyalty/GetUserWalletPoint")
    Call<LoyaltyUserWalletPackMainResponse> getUserWalletPoint(
            @Header("Authorization") String authorization,
            @Query("walletType") String walletType
    );

    // One page of the user's call history; the body carries pageNumber and pageSize.
    @POST("/api/UserMyComm/GetUserCallHistory")
    Call<CallingHisApiMain> getcallinghistoryList(
            @Header("Authorization") String authorization,
            @Body JsonObject body
    );

    // The user's answer to a chat request that came while they were outside the chat screen.
    @FormUrlEncoded
    @POST("/api/ChatComm/AcceptChatOutSide")
    Call<AcceptChatOutSideMainData> acceptChatOutSide(
            @Header("Authorization") String authorization,
            @Field("IsAccept") boolean isAccept
    );

    // The user's answer to an astrologer's chat request.
    @FormUrlEncoded
    @POST("/api/ChatComm/AcceptOrRejectChat")
    Call<AcceptOrRejectMainData> acceptOrRejectChat(
            @Header("Authorization") String authorization,
            @Field("IsAccept") boolean isAccept
    );

    @POST("/api/UserMyDetail/AddUserIntent")
    Call<MainUserIntentData> postAddUserIntent(
            @Header("Authorization") String authorization,
            @Body UserDataIntent userDataIntent
    );

    @GET("/api/AstrologerDetail/GetAstrologerMainList")
    Call<com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbeandata.Mainlistdata> getAstrologerMainList(
            @Header("Authorization") String token,
            @Query("astrologerType") String astrologerType,
            @Query("topicSlug") String topicSlug,
            @Query("sortBy") String sortBy,
            @Query("pageNumber") Integer pageNumber,
            @Query("pageSize") Integer pageSize,
            @Query("astroTopicId") Integer astroTopicId,
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude,
            @Query("countryId") String countryId,
            @Query("astrologerName") String astrologerName,
            @Query("userStateName") String userStateName,
            @Query("userCityName") String userCityName,
            @Query("minExperienceYear") Integer minExperienceYear,
            @Query("maxExperienceYear") Integer maxExperienceYear,
            @Query("minPerMinutePrice") Double minPerMinutePrice,
            @Query("maxPerMinutePrice") Double maxPerMinutePrice
    );

    // Turns on the "notify me" of an astrologer for the user.
    @FormUrlEncoded
    @POST("/api/UserMyDetail/SetAstrologerNotifyMe")
    Call<NotefiyMainData> postUserAstroNotifySet(
            @Header("Authorization") String authorization,
            @Field("AstrologerLoginId") Integer astrologerLoginId
    );

    @GET("/api/article/GetArticleList")
    Call<MainDataBlogList> getBlogListData(
            @Header("Authorization") String authorization,
            @Query("pageIndex") Integer pageIndex,
            @Query("pageSize") Integer pageSize
    );

    @GET("/api/AstrologerDetail/GetAstrologerFeedback")
    Call<FeedbackApimain> getcallfeedbacklist(
            @Header("Authorization") String authorization,
            @Query("advisoryTypeId") Integer advisoryTypeId,
            @Query("searchKey") String searchKey,
            @Query("pageNumber") Integer pageNumber
    );

    // Sign-in with a social account; the request is the provider's sign-in payload.
    @FormUrlEncoded
    @POST("/api/UserAccountV2/SocialSignIn")
    Call<LoginAPiMain> postSocialSignIn(
            @Header("Authorization") String authorization,
            @Field("SocialLoginRequest") String socialLoginRequest
    );

    @GET("/api/UserMyProfile/GetPersonalDetail")
    Call<com.telvavia.phone.advice.apicall.usermydetail.userpersonaldetailapi.userpersonaldatabean.UserPeronalMainData> getUserPersonalDetail(
            @Header("Authorization") String authorization
    );

    @GET("/api/UserMyActivity/GetUserSessionList")
    Call<com.telvavia.phone.advice.apicall.usersessionsummary.usersessionbean.UserSessionMainData> getUserSessionList(
            @Header("Authorization") String authorization,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize
    );

    @GET("/api/UserMyActivity/GetChatHistoryList")
    Call<com.telvavia.phone.advice.apicall.userchathistoryapi.userchathistorybean.ChatHistoryMainData> getChatHistoryList(
            @Header("Authorization") String authorization,
            @Query("pageIndex") Integer pageIndex,
            @Query("pageSize") Integer pageSize
    );

    @GET("/api/ChatComm/GetUserActiveChatSession")
    Call<com.telvavia.phone.advice.apicall.useractivechatsession.useractivechatbean.UserActiveChatMainData> getUserActiveChatSession(
            @Header("Authorization") String authorization
    );

    @GET("/api/UserReferral/GetUserReferralPacketData")
    Call<com.telvavia.phone.advice.apicall.referalapicall.referaldatabean.MainReferalData> getUserReferralPacketData(
            @Header("Authorization") String authorization
    );

    @GET("/api/PhoneConsult/GetCallQueuedEstimate")
    Call<com.telvavia.phone.advice.apicall.queuedestimateapi.queuedestimatebean.QueueEstimateDataMainResponse> getCallQueuedEstimate(
            @Header("Authorization") String authorization
    );

    @FormUrlEncoded
    @POST("/api/UserMyComm/PhoneConsultValidateV6")
    Call<com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.PhoneConsultResponsen> phoneConsultValidateV6(
            @Header("Authorization") String authorization,
            @Field("AstrologerLoginId") String astrologerLoginId,
            @Field("ConsultationType") String consultationType,
            @Field("Amount") double amount,
            @Field("IsNetmeraPay") boolean isNetmeraPay,
            @Field("IsFreeFiveMin") boolean isFreeFiveMin
    );

    @FormUrlEncoded
    @POST("/api/UserMyComm/InitPhoneConsultValidate")
    Call<com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.PhoneConsultResponsen> initPhoneConsultValidate(
            @Header("Authorization") String authorization,
            @Field("AstrologerLoginId") String astrologerLoginId,
            @Field("ConsultationType") String consultationType,
            @Field("Amount") double amount,
            @Field("IsNetmeraPay") boolean isNetmeraPay
    );

    // Starts the phone consult the validate call allowed: the backend rings the user and the astrologer.
    @FormUrlEncoded
    @POST("/api/UserMyComm/InitPhoneConsultCall")
    Call<com.telvavia.phone.advice.apicall.phoneconsult.phoneconsultdatabean.MainCallData> initChatConsult(
            @Header("Authorization") String authorization,
            @Field("AstrologerLoginId") String astrologerLoginId,
            @Field("ConsultationType") String consultationType,
            @Field("IsSecondCall") boolean isSecondCall,
            @Field("UserCallRequestId") Integer userCallRequestId,
            @Field("PhoneHistoryId") Integer phoneHistoryId
    );

    @FormUrlEncoded
    @POST("/api/UserAccountV2/SignInWithOtp")
    Call<com.telvavia.phone.advice.apicall.signInwithotpapi.signinwithotpbean.MainDataSignInWithOTP> postSignInWithOtp(
            @Header("Authorization") String authorization,
            @Field("PhoneNumber") String phoneNumber,
            @Field("DeviceId") String deviceId,
            @Field("Otp") String otp
    );

    // The caller passes the first name and the last name, in that order.
    @FormUrlEncoded
    @PATCH("/api/UserMyProfile/PatchPersonalDetail")
    Call<com.telvavia.phone.advice.apicall.patchpersonaldetail.patchuserdetailbean.UserPatchMainData> patchPatchPersonalDetail(
            @Header("Authorization") String authorization,
            @Field("FirstName") String firstName,
            @Field("LastName") String lastName
    );

    @POST("/api/UserAccountV2/SignUpWithOtp")
    Call<com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean.NewSignupData> postSignUpWithOtp(
            @Header("Authorization") String authorization,
            @Body com.telvavia.phone.advice.apicall.newsignupapicall.newsignupbean.NewLocationBody body
    );

    @POST("/api/UserAccountV2/SignUp")
    Call<com.telvavia.phone.advice.apicall.signUp.beandata.Signup> postSignUp(
            @Header("Authorization") String authorization,
            @Body com.telvavia.phone.advice.apicall.signUp.beandata.LocationBody body
    );

    @POST("/api/UserAccountV2/SocialSignUp")
    Call<com.telvavia.phone.advice.apicall.signUp.beandata.Signup> postSocialSignUp(
            @Header("Authorization") String authorization,
            @Body com.telvavia.phone.advice.apicall.signupsocial.socialsignupapicall.socialloginbeatdata.LocationBodysocial body
    );

    // home, start and account callers (older endpoint versions the apicall classes still call)
    @GET("/api/UserActivityV2/GetConsultationForReviewV2")
    Call<com.telvavia.phone.advice.apicall.getconsultationreview.databean.BaseConsultationResponseModel> getConsultationForReview(@Header("Authorization") String token,
                                                                 @Header("Accept-Language") String lang,
                                                                 @Query("callLogId") Integer callLogId);

    @GET("/api/AstrologerDetail/GetAstrologerExpo")
    Call<com.telvavia.phone.advice.apicall.HomeScreen.beandata.MainData> getGetAstrologerExpo(
            @Header("Authorization") String authorization,
            @Query("countryId") String countryId,
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude);

    @FormUrlEncoded
    @POST("/api/AstrologerDetail/AstrologerSummaryJoinMQ")
    Call<com.telvavia.phone.advice.apicall.joinMultipleAstrologer.JoinMultipleAstrologerResponse> getAstrologerSummaryJoinMQ(
            @Header("Authorization") String authorization,
            @Field("userLoginId") String userLoginId,
            @Field("queueTypeId") int queueTypeId,
            @Field("astrologerId") String astrologerId,
            @Field("version") String version,
            @Field("createdBy") String createdBy);

    @FormUrlEncoded
    @POST("/api/UserMyComm/InitPromotionalConsult")
    Call<com.telvavia.phone.advice.apicall.phoneconsult.phoneconsultdatabean.MainCallData> InitPromotionalConsult(
            @Header("Authorization") String authorization,
            @Field("AstrologerLoginId") String astrologerLoginId,
            @Field("ConsultationType") String consultationType,
            @Field("IsSecondCall") boolean isSecondCall,
            @Field("UserConsultationRequestId") Integer userConsultationRequestId,
            @Field("PhoneHistoryId") Integer phoneHistoryId);

    @FormUrlEncoded
    @POST("/api/UserMyComm/PhoneConsultValidate")
    Call<com.telvavia.phone.advice.apicall.phoneconsultvalidateapi.phoneconsultvalidatedatabean.PhoneConsultValidationMainData> postPhoneConsultValidate(
            @Header("Authorization") String authorization,
            @Field("UserConsultationId") Integer userConsultationId);

    @GET("/api/AstrologerDetail/GetAstrologerReview")
    Call<com.telvavia.phone.advice.apicall.reviewgetapi.reviewgetapibean.ReviewgetApi> getcallreviewlist(
            @Header("Authorization") String authorization,
            @Query("pageNumber") Integer pageNumber,
            @Query("pageSize") Integer pageSize,
            @Query("isMyReview") boolean isMyReview,
            @Query("astrologerLoginId") Integer astrologerLoginId);

    @FormUrlEncoded
    @POST("/api/UserChat/LeaveChatChannel")
    Call<com.telvavia.phone.advice.apicall.sendbirdleavechatapi.sendBirdLeaveChatBean.SendBirdLeaveChatMainResponse> leaveChatChannel(
            @Header("Authorization") String authorization,
            @Field("UserId") String userId,
            @Field("ChannelUrl") String channelUrl,
            @Field("ApiToken") String apiToken);

    @GET("/api/StaticData/GetCityByStateProvinceId")
    Call<com.telvavia.phone.advice.apicall.staticdata.getcity.citydatabean.CityMainData> getCityByStateProvinceId(
            @Header("Authorization") String authorization,
            @Query("stateProvinceId") Integer stateProvinceId);

    @GET("/api/StaticData/GetStateByCountryId")
    Call<com.telvavia.phone.advice.apicall.staticdata.getstateprovince.statedatabean.StateMainData> getStateByCountryID(
            @Header("Authorization") String authorization,
            @Query("countryId") String countryId);

    @FormUrlEncoded
    @POST("/api/UserMyDetail/UpdateGcmRegistrationId")
    Call<com.telvavia.phone.advice.beans.ErrorPojoClass> postUpdateGcmRegistrationId(
            @Header("Authorization") String authorization,
            @Field("UserLoginId") String userLoginId,
            @Field("GcmRegistrationId") String gcmRegistrationId,
            @Field("DeviceId") String deviceId);

    @GET("/api/UserMyDetail/GetUserAkinAstrologer")
    Call<com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbeandata.Mainlistdata> getAstrologerAkinMyList(
            @Header("Authorization") String authorization,
            @Query("searchKeyword") String searchKeyword,
            @Query("pageNumber") Integer pageNumber,
            @Query("pageSize") Integer pageSize);

    @PATCH("/api/UserMyProfile/PatchUserDetail")
    Call<com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetail> postUpdateBirthDetaildata(
            @Header("Authorization") String authorization,
            @Body com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetailsRequest request);

    @GET("/api/UserMyRecharge/GetUserWallet")
    Call<com.telvavia.phone.advice.apicall.usermywallet.usermywalletbean.MainUserMyWalletData> getUserWallet(
            @Header("Authorization") String authorization,
            @Query("countryId") String countryId);

    @GET("/api/UserMyRecharge/GetUserWallet")
    Call<com.telvavia.phone.advice.apicall.usermywallet.usermywalletbean.MainUserMyWalletData> getUserWalletWithOutCountry(
            @Header("Authorization") String authorization);

    // the same endpoints read into the bean packages of their second apicall classes
    @GET("/api/article/GetArticleFeedEn")
    Call<com.telvavia.phone.advice.apicall.blogdiscriptionapicall.blogdatadiscriptionapicall.blogdiscriptionbendata.MainBlogDiscriptionData> getBlogDiscriptionDataBean(
            @Header("Authorization") String Authorization,
            @Query("clientid") String clientId,
            @Query("articleId") Integer articleId,
            @Query("slug") String slug);

    @GET("/api/UserMyRecharge/GetUserRecharge")
    Call<com.telvavia.phone.advice.apicall.rechargehistory.beanrecharge.RechargeApimain> getRechargehistoryListBean(
            @Header("Authorization") String token,
            @Query("pageNumber") Integer pageNumber,
            @Query("pageSize") Integer pageSize,
            @Query("userLoginId") Integer userLoginId);

    // the login screen's banner and the OTP calls of the login/sign-up apicall classes
    @GET("/api/StaticData/GetAppSignupScreenBannerV4")
    Call<com.telvavia.phone.advice.loginApiCall.apiResponse.LoginBannerApiResponse> getLoginBanner(
            @Header("Authorization") String authorization,
            @Query("UserId") String userId,
            @Query("IsFreeConsultation") boolean isFreeConsultation);

    @FormUrlEncoded
    @POST("/api/UserAccountV2/GenerateOtpV3")
    Observable<com.telvavia.phone.advice.loginsignup.apicall.sendotp.apicall.otpsend.beandatasendotp.BasicSendOtpModel> getsendotp(
            @Header("Authorization") String authorization,
            @Header("Accept-Language") String language,
            @Field("MobileNumber") String mobileNumber,
            @Field("PhonCode") String phonCode);

    @FormUrlEncoded
    @POST("/api/OtpComm/SendOtp")
    Observable<com.telvavia.phone.advice.loginsignup.apicall.sendotp.apicall.resendotp.beandataresenotp.BasicResendOtpRespnseModel> getresendotp(
            @Header("Authorization") String authorization,
            @Header("Accept-Language") String language,
            @Field("MobileNumber") String mobileNumber,
            @Field("PhonCode") String phonCode,
            @Field("OtpType") String otpType);

    @FormUrlEncoded
    @POST("/api/UserAccountV2/GenerateOtpV3")
    Observable<com.telvavia.phone.advice.loginsignup.apicall.sendotpforactivation.BaseResponseActivation> getsendotpforactivation(
            @Header("Authorization") String authorization,
            @Header("Accept-Language") String language,
            @Field("MobileNumber") String mobileNumber,
            @Field("PhonCode") String phonCode);

    // the kundli biorhythm and sadhesati remedy calls of the Rx apicall classes
    @GET("/api/VedicPanchang/GetBiorhythm")
    Observable<com.telvavia.phone.advice.calrolix.apicall.kundlibiorhythmstatus.kundlibiorhythmstatus.beandatakundlibiorhythm.BaseBiorhythmStatusResponseModel> getBiorhythmstatusDetailsModel(
            @Header("Authorization") String Authorization,
            @Query("name") String name,
            @Query("day") int day,
            @Query("month") int month,
            @Query("year") int year,
            @Query("hour") int hour,
            @Query("min") int min,
            @Query("lat") float lat,
            @Query("lon") float lon,
            @Query("tzone") float tzone);

    @GET("/api/VedicPanchang/GetSadhesatiRemedies")
    Observable<com.telvavia.phone.advice.calrolix.apicall.sadhesatiremedy.beandatasahesatiremedy.BaseSadhesatiRemedyResponseModel> getSadhesatiResponseModel(
            @Header("Authorization") String Authorization,
            @Header("Accept-language") String Accept_language,
            @Query("day") int day,
            @Query("month") int month,
            @Query("year") int year,
            @Query("hour") int hour,
            @Query("min") int min,
            @Query("lat") float lat,
            @Query("lon") float lon,
            @Query("tzone") float tzone);
}
