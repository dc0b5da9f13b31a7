package com.telvavia.phone.advice.astrologerlist

import app.listeners4.AstroCallListener
import app.listeners4.AstroNotifyListener
import app.listeners4.AstroPagingListener
import app.listeners4.AstroSearchListener
import app.listeners4.AstroStatusListener
import app.listeners4.AstrologerClickListener
import app.listeners4.BirthDetailUpdateListener
import app.listeners4.ChatAcceptListener
import app.listeners4.ChatConfirmListener
import app.listeners4.CountryCodeListener
import app.listeners4.CountryDialogListener
import app.listeners4.MobileNumberUpdateListener
import app.listeners4.MultiQueueListener
import app.listeners4.NotifyMeListener
import app.listeners4.PersonalDetailUpdateListener
import app.listeners4.PhoneAuthListener
import app.listeners4.PhoneEditListener
import app.listeners4.PhoneUpdateListener
import app.listeners4.QuitDialogListener
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import app.preferences.AppPreferences
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.getAstroListBfirSumV2Interface
import com.telvavia.phone.advice.apicall.didApiCall.AddOrUpdateDIDUserInterface
import com.telvavia.phone.advice.apicall.didApiCall.GetPopUpForDIDUserConfirmationInterface
import com.telvavia.phone.advice.apicall.filterBanner.FilterBannerDataListener
import com.telvavia.phone.advice.apicall.filterList.CategoryFilterDataListener
import com.telvavia.phone.advice.apicall.loginOtp.NewLoginOtpInterface
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.AllMultiQueueInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.MultiQueueLeaveJoinInterface
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.UserPatchDataInterFace
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface
import com.telvavia.phone.advice.apicall.userCompleteNess.UserCompletenessApiInterface
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.activity.FreeAstroListMainViewAllActivity
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.epass.activity.EPassListActivity
import com.telvavia.phone.advice.expressqueue.MyWalletRechargeDeals
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.horoscope.dailyHoroscope.chineseHoroscope.ChineseHoroscopeActivity
import com.telvavia.phone.advice.horoscope.dailyHoroscope.loveCompatibility.LoveCompatibilityActivity
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.ZodiacSignActivity
import com.telvavia.phone.advice.javaclass.ActivityMyConsultationNew
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.javaclass.BlogDescription
import com.telvavia.phone.advice.javaclass.IPLWebViewActivity
import com.telvavia.phone.advice.javaclass.LoyaltyScreenActivity
import com.telvavia.phone.advice.javaclass.MyWallet
import com.telvavia.phone.advice.javaclass.UserLoyaltyStatusActivity
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.livestream.LiveStreamAstrologerListActivity
import com.telvavia.phone.advice.multiQueue.ParentItemClickListener
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.JoinQueueConsultInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.JoinQueueValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MqUserAcceptChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MqRedialConsultationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue.MqUpgradeEPassInterface
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.numerology.ui.activity.NumerologySplash
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.paymentmodule.NewWalletActivity
import com.telvavia.phone.advice.paymentmodule.NewWalletNriActivity
import com.telvavia.phone.advice.productMall.ui.ProductMallCartActivity
import com.telvavia.phone.advice.productMall.ui.ProductMallDetailsActivity
import com.telvavia.phone.advice.productMall.ui.WishListActivity
import com.telvavia.phone.advice.productMall.ui.YogiMallActivity
import com.telvavia.phone.advice.productMall.ui.YogiMallListActivity
import com.telvavia.phone.advice.productSelling.ui.MyProductOrdersActivity
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.session_booking.ui.activity.MySessionsActivity
import com.telvavia.phone.advice.tarotFortuneTeller.activities.SingleCardReadingActivity
import com.telvavia.phone.advice.tarotFortuneTeller.activities.ThreeCardReadingActivity
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.userPassbook.ui.UserPassbookActivity
import com.telvavia.phone.advice.vedicLuck.VedicHomeActivity
import com.telvavia.phone.advice.videoSection.VideoList

@AndroidEntryPoint
open class Astrologerslist : Hilt_Astrologerslist(), CountryCodeListener, AstroNotifyListener,
    AstroPagingListener, AstrologerClickListener,
    AstroSearchListener,
    CountryDialogListener,
    AstroStatusListener, PersonalDetailUpdateListener,
    UserPatchDataInterFace, getAstroListBfirSumV2Interface,
    ChatConfirmListener, ChatAcceptListener, BirthDetailUpdateListener, PhoneUpdateListener,
    PhoneAuthListener, MobileNumberUpdateListener,
    PhoneEditListener, RecommendInterface, RedialBottomSheetInterface,
    RedialTimeOutBottomSheetInterface,
    ExpressJoinConfirmationInterface, UseEpassClickDetails, MQConfirmUseEPassClick,
    TarotSelectionInterface, QuitDialogListener,
    NotifyMeListener, PermitionInterFace, NewLoginOtpInterface, UserQueueSummaryInterface,
    AstrologerQueueSummaryInterface,
    ReactivateQueueInterface, PauseQueueInterface, ResumeQueueInterface,
    JoinQueueValidationInterface, AstroCallListener,
    MultiQueueListener, JoinQueueConsultInterface,
    LeaveMultiQueueInterface, MqRedialConsultationInterface, MqUserAcceptChatInterface,
    UserCompletenessApiInterface,
    EPassValidationInterface, ParentItemClickListener,
    MqEPressPayDialogInterface, MqUpgradeEPassInterface,
    ActiveCallChatInterface, MQEPassPackInterface, MultiQueueErrorInterface,
    MultiQueueSuccessInterface,
    MultiQueueLeaveJoinInterface, AllMultiQueueInterface,
    UserCampaignInterface, CategoryFilterDataListener,
    FilterBannerDataListener, GetPopUpForDIDUserConfirmationInterface, AddOrUpdateDIDUserInterface

{
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var filterFields: FilterFieldsForAstroList
    lateinit var someActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Opens the screen that matches the click action of an in-app notification payload.
     */
    private fun handleCleverTapRedirection(map: HashMap<String, String>) {
        try {
            var clickAction = ""
            var dailyHoroPageType = ""
            var name = ""
            var url = ""
            var isSignUp = ""
            var astroCategoryId = ""
            var astroTopicId = ""
            var articleId = ""
            var astrologerLoginId = ""
            var astroCampaignId = ""
            var productTypeId = ""
            var groupName = ""
            var headingNameFromNotification = ""
            var webIpl = ""
            var signUpRequired = ""
            var entry: Map.Entry<String, String>
            var k: String
            var v: String
            val it: Iterator<Map.Entry<String, String>> = map.entries.iterator()
            while (it.hasNext()) {
                entry = it.next()
                k = entry.key
                v = entry.value
                if (k.equals("ClickAction", ignoreCase = true)) {
                    clickAction = v
                }
                if (k.equals("Heading", ignoreCase = true)) {
                    dailyHoroPageType = v
                }
                if (k.equals("ClickUrl", ignoreCase = true)) {
                    url = v
                }
                if (k.equals("IsSignUp", ignoreCase = true)) {
                    isSignUp = v
                }
                if (k.equals("AstroCategoryId", ignoreCase = true)) {
                    astroCategoryId = v
                }
                if (k.equals("GroupName", ignoreCase = true)) {
                    groupName = v
                }
                if (k.equals("AstroTopicId", ignoreCase = true)) {
                    astroTopicId = v
                }
                if (k.equals("Name", ignoreCase = true)) {
                    name = v
                }
                if (k.equals("AstrologerLoginId", ignoreCase = true)) {
                    astrologerLoginId = v
                }
                if (k.equals("ArticleId", ignoreCase = true)) {
                    articleId = v
                }
                if (k.equals("AstroCampaignId", ignoreCase = true)) {
                    astroCampaignId = v
                }
                if (k.equals("ProductTypeId", ignoreCase = true)) {
                    productTypeId = v
                }
                if (k.equals("headingName", ignoreCase = true)) {
                    headingNameFromNotification = v
                }
                if (k.equals("webUrl", ignoreCase = true)) {
                    webIpl = v
                }
                if (k.equals("signUpRequired", ignoreCase = true)) {
                    signUpRequired = v
                }
            }
            if (clickAction != null) {
                val bundle = Bundle()
                mFirebaseAnalytics.a(bundle, "InApp_$clickAction")
                when (clickAction) {
                    "BlogArticle" -> {
                        startActivity(
                            Intent(activity, BlogDescription::class.java)
                                .putExtra("ArticleId", articleId.toInt())
                                .putExtra("Notification", false)
                        )
                    }
                    "AstrologerProfile" -> try {
                        someActivityResultLauncher.launch(
                            Intent(
                                activity,
                                AstroProfile::class.java
                            )
                                .putExtra("AstrologerLoginId", astrologerLoginId.toInt())
                                .putExtra("Notification", false)
                                .putExtra("screenTagCameFrom", clickAction)
                        )
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                    "Recommended" -> {
                        if (AppPreferences.getRealToken(activity) != null)
                            startActivity(
                                Intent(
                                    activity,
                                    RecommendAstroListMainViewAll::class.java
                                )
                                    .putExtra("CategoryName", name)
                                    .putExtra("screenTagCameFrom", clickAction)
                            )
                        else
                            openLoginScreen()
                    }
                    "AstrologerAstroTopic" -> {
                        try {
                            val filterFields = FilterFieldsForAstroList()
                            filterFields.searchText = astroTopicId
                            val countries: MutableSet<String> = HashSet()
                            countries.add(astroTopicId)
                            filterFields.countries = countries
                            startActivity(
                                Intent(
                                    activity,
                                    AstroListMainViewAll::class.java
                                )
                                    .putExtra("filterFields", filterFields)
                                    .putExtra("CategoryName", name)
                                    .putExtra("screenTagCameFrom", name)
                            )
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                    }
                    "AstrologerAstroCategory" -> {
                        try {
                            val filterFields = FilterFieldsForAstroList()
                            filterFields.keyword = astroCategoryId
                            val languages: MutableSet<String> = HashSet()
                            languages.add(astroCategoryId)
                            filterFields.languages = languages
                            startActivity(
                                Intent(
                                    activity,
                                    AstroListMainViewAll::class.java
                                )
                                    .putExtra("filterFields", filterFields)
                                    .putExtra("CategoryName", groupName)
                                    .putExtra("screenTagCameFrom", groupName)
                            )
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                    }
                    "Wallet" -> {
                        if (AppPreferences.getRealToken(activity) != null) {
                            if (AdviceUtils.useMyWallet)
                                startActivity(Intent(activity, MyWallet::class.java))
                            else if (AppPreferences.getCountryShortName(activity)
                                    ?.equals("IN", ignoreCase = true) == true
                            ) startActivity(
                                Intent(
                                    activity,
                                    NewWalletActivity::class.java
                                ).putExtra("filterFields", filterFields)
                            ) else
                                startActivity(Intent(activity, MyWallet::class.java))
                        } else
                            openLoginScreen()
                    }
                    "Calrolix" -> {
                        val intent7 = Intent(
                            activity,
                            KundaliSectionMainActivity::class.java
                        )
                        val bundle5 = Bundle()
                        bundle5.putString("conditionzero", "tab0")
                        bundle5.putBoolean("Notification", false)
                        intent7.putExtras(bundle5)
                        startActivity(intent7)
                    }
                    "Matchmaking" -> {
                        val intent6 = Intent(
                            activity,
                            KundaliSectionMainActivity::class.java
                        )
                        val bundle4 = Bundle()
                        bundle4.putString("conditionone", "tab1")
                        intent6.putExtras(bundle4)
                        startActivity(intent6)
                    }
                    "Webview" -> {
                        if (isSignUp != null) {
                            if (isSignUp.equals("true", ignoreCase = true)) {
                                if (AppPreferences.getRealToken(activity) != null) {
                                    val intent10 = Intent(
                                        activity,
                                        IPLWebViewActivity::class.java
                                    )
                                    intent10.putExtra("Heading", dailyHoroPageType)
                                    intent10.putExtra(
                                        "Url",
                                        AppUtils.buildEntryTokenUrl(
                                            url,
                                            AppPreferences.getRealToken(activity)
                                        )
                                    )
                                    startActivity(intent10)
                                } else
                                    openLoginScreen()
                            } else {
                                if (AppPreferences.getRealToken(activity) != null) {
                                    val intent11 = Intent(
                                        activity,
                                        IPLWebViewActivity::class.java
                                    )
                                    intent11.putExtra("Heading", dailyHoroPageType)
                                    intent11.putExtra("Url", url)
                                    startActivity(intent11)
                                } else {
                                    val intent12 = Intent(
                                        activity,
                                        IPLWebViewActivity::class.java
                                    )
                                    intent12.putExtra("Heading", dailyHoroPageType)
                                    intent12.putExtra("Url", url)
                                    startActivity(intent12)
                                }
                            }
                        } else {
                            if (AppPreferences.getRealToken(activity) != null) {
                                val intent13 = Intent(
                                    activity,
                                    IPLWebViewActivity::class.java
                                )
                                intent13.putExtra("Heading", dailyHoroPageType)
                                intent13.putExtra("Url", url)
                                startActivity(intent13)
                            } else {
                                val intent14 = Intent(
                                    activity,
                                    IPLWebViewActivity::class.java
                                )
                                intent14.putExtra("Heading", dailyHoroPageType)
                                intent14.putExtra("Url", url)
                                startActivity(intent14)
                            }
                        }
                    }
                    "astrologerLive" -> {
                        startActivity(
                            Intent(
                                activity,
                                LiveStreamAstrologerListActivity::class.java
                            )
                        )
                    }
                    "DailyHoroscope" -> {
                        val intent17 = Intent(
                            activity,
                            KundaliSectionMainActivity::class.java
                        )
                        intent17.putExtra("conditionone", "tab3")
                        startActivity(intent17)
                    }
                    "LoyaltyWallet", "UserLoyality" -> {
                        if (AppPreferences.getRealToken(activity) != null)
                            startActivity(
                                Intent(
                                    activity,
                                    UserLoyaltyStatusActivity::class.java
                                )
                            )
                        else
                            startActivity(
                                Intent(
                                    activity,
                                    LoyaltyScreenActivity::class.java
                                )
                            )
                    }
                    "OneRupeeNoConsultation" -> {
                        val intent = Intent(activity, FreeConsultationActivity::class.java)
                        intent.putExtra("screenTagCameFrom", clickAction)
                        startActivity(intent)
                    }
                    "UserDailyHoroscope" -> startDailyHoroscopeActivity(
                        "daily",
                        resources.getString(R.string.dailyHoroId)
                    )
                    "EPassPurchase" -> {
                        if (AppPreferences.getRealToken(activity) != null) {
                            val intent1 =
                                if (AppPreferences.getCountryShortName(activity)
                                        ?.equals("IN", ignoreCase = true) == true
                                ) Intent(
                                    activity,
                                    MyWalletRechargeDeals::class.java
                                )
                                else Intent(activity, NewWalletNriActivity::class.java)
                            intent1.putExtra("from", "FreeBanner")
                            intent1.putExtra("callClass", "ExPressPay")
                            startActivity(intent1)
                        } else
                            openLoginScreen()
                    }
                    "DailyHoroscopeWeekly" -> startDailyHoroscopeActivity(
                        "weekly",
                        resources.getString(R.string.dailyHoroId)
                    )
                    "DailyHoroscopeMonthly" -> startDailyHoroscopeActivity(
                        "monthly",
                        resources.getString(R.string.dailyHoroId)
                    )
                    "DailyHoroscopeYearly" -> startDailyHoroscopeActivity(
                        "yearly",
                        resources.getString(R.string.dailyHoroId)
                    )
                    "TarotReading", "Tarot" -> {
                        val intent24 = Intent(
                            activity,
                            KundaliSectionMainActivity::class.java
                        )
                        intent24.putExtra("Notification", false)
                        intent24.putExtra("conditionone", "tab4")
                        startActivity(intent24)
                    }
                    "OneCardReading" -> startActivity(
                        Intent(
                            activity,
                            SingleCardReadingActivity::class.java
                        )
                            .putExtra("title", getString(R.string.tarotReading))
                    )
                    "ThreeCardReading" -> startActivity(
                        Intent(
                            activity,
                            ThreeCardReadingActivity::class.java
                        )
                            .putExtra("title", getString(R.string.oneMindOneQuestionString))
                    )
                    "LoveCardReading", "LoveTarotReading" -> startActivity(
                        Intent(
                            activity,
                            ThreeCardReadingActivity::class.java
                        )
                            .putExtra("title", getString(R.string.careerLoveMoney))
                    )
                    "WellnessCardReading", "WellnessTarotReading" -> startActivity(
                        Intent(
                            activity,
                            ThreeCardReadingActivity::class.java
                        )
                            .putExtra("title", getString(R.string.wellness))
                    )
                    "StateOfMindReading" -> startActivity(
                        Intent(
                            activity,
                            ThreeCardReadingActivity::class.java
                        )
                            .putExtra("title", getString(R.string.bodyMindSpirit))
                    )
                    "FreeAstrologyConsultation", "FreeAstrologyCategory" -> {
                        if (AppPreferences.getRealToken(activity) != null) {
                            val intent26 = Intent(
                                activity,
                                FreeAstroListMainViewAllActivity::class.java
                            )
                            intent26.putExtra("tryAndBuy", false)
                            intent26.putExtra("screenTagCameFrom", clickAction)
                            startActivity(intent26)
                        } else
                            openLoginScreen()
                    }
                    "YogiiMall" -> {
                        startActivity(Intent(activity, YogiMallActivity::class.java))
                    }
                    "YogiiMallCategory" -> {
                        val intent = Intent(activity, YogiMallListActivity::class.java)
                        intent.putExtra("productCategory", productTypeId.toInt())
                        startActivity(intent)
                    }
                    "YogiiMallCampaign" -> {
                        val intent = Intent(activity, YogiMallListActivity::class.java)
                        intent.putExtra("productCampaign", productTypeId.toInt())
                        startActivity(intent)
                    }
                    "YogiiMallProduct" -> {
                        val intent = Intent(activity, ProductMallDetailsActivity::class.java)
                        intent.putExtra("productItemId", productTypeId.toInt())
                        startActivity(intent)
                    }
                    "YogiiMallProductItem" -> {
                        val intent = Intent(activity, ProductMallDetailsActivity::class.java)
                        intent.putExtra("productItemUnitMappingId", productTypeId.toInt())
                        startActivity(intent)
                    }
                    "YogiiMallCart" -> {
                        if (AppPreferences.getRealToken(activity) != null)
                            startActivity(Intent(activity, ProductMallCartActivity::class.java))
                        else
                            startActivity(Intent(activity, YogiMallActivity::class.java))
                    }
                    "YogiiMallWishList" -> {
                        if (AppPreferences.getRealToken(activity) != null)
                            startActivity(Intent(activity, WishListActivity::class.java))
                        else
                            startActivity(Intent(activity, YogiMallActivity::class.java))
                    }
                    "OrderHistory" -> {
                        if (AppPreferences.getRealToken(activity) != null)
                            startActivity(Intent(activity, MyProductOrdersActivity::class.java))
                        else
                            startActivity(Intent(activity, YogiMallActivity::class.java))
                    }
                    "MyConsultation" -> {
                        if (AppPreferences.getRealToken(activity) != null)
                            startActivity(Intent(activity, ActivityMyConsultationNew::class.java))
                        else
                            openLoginScreen()
                    }
                    "UpcomingSession" -> {
                        if (AppPreferences.getRealToken(activity) != null) {
                            val intent = Intent(activity, MySessionsActivity::class.java)
                            intent.putExtra("from", 1)
                            startActivity(intent)
                        } else
                            openLoginScreen()
                    }
                    "CompletedSession" -> {
                        if (AppPreferences.getRealToken(activity) != null) {
                            val intent = Intent(activity, MySessionsActivity::class.java)
                            intent.putExtra("from", 4)
                            startActivity(intent)
                        } else
                            openLoginScreen()
                    }
                    "CancelledSession" -> {
                        if (AppPreferences.getRealToken(activity) != null) {
                            val intent = Intent(activity, MySessionsActivity::class.java)
                            intent.putExtra("from", 6)
                            startActivity(intent)
                        } else
                            openLoginScreen()
                    }
                    "UserCampaign" -> {
                        if (AppPreferences.getRealToken(activity) != null) {
                            try {
                                startActivity(
                                    Intent(activity, GetOfferAstrologerActivity::class.java)
                                        .putExtra("CategoryName", groupName)
                                        .putExtra("screenTagCameFrom", groupName)
                                )
                            } catch (e: Exception) {
                            }
                        } else
                            openLoginScreen()
                    }
                    "TrialOffer" -> {
                        if (AppPreferences.getRealToken(activity) != null) {
                            val intent = Intent(
                                activity,
                                FreeAstroListMainViewAllActivity::class.java
                            )
                            if (TextUtils.isEmpty(groupName)) {
                                intent.putExtra(
                                    "CategoryName",
                                    requireActivity().getString(R.string.ats)
                                )
                                    .putExtra("screenTagCameFrom", "InAppTryBuy")
                            } else {
                                intent.putExtra("CategoryName", groupName)
                                if (groupName != null && !groupName.isEmpty()) {
                                    intent.putExtra("screenTagCameFrom", groupName)
                                } else {
                                    intent.putExtra("screenTagCameFrom", "InAppTryBuy")
                                }
                            }
                            intent.putExtra("tryAndBuy", true)
                            intent.putExtra("showFilter", false)
                            startActivity(intent)
                        } else {
                            val intent = Intent(activity, AstroListMainViewAll::class.java)
                            if (groupName != null && !groupName.isEmpty()) {
                                intent.putExtra("screenTagCameFrom", groupName)
                            } else {
                                intent.putExtra("screenTagCameFrom", getString(R.string.ats))
                            }
                            startActivity(intent)
                        }
                    }
                    "TarotMonthly" -> startTarotHoroscopeActivity(resources.getString(R.string.monthly_string_id))
                    "Video" -> startActivity(Intent(activity, VideoList::class.java))
                    "ZodiacSign" -> startActivity(
                        Intent(activity, ZodiacSignActivity::class.java)
                    )
                    "LoveCompatibilty" -> startActivity(
                        Intent(activity, LoveCompatibilityActivity::class.java)
                    )
                    "TarotYearly" -> startTarotHoroscopeActivity(
                        resources.getString(R.string.yearlyStringId)
                    )
                    "Numerology" -> startActivity(Intent(activity, NumerologySplash::class.java))
                    "ChineseHoroscope" -> startActivity(
                        Intent(activity, ChineseHoroscopeActivity::class.java)
                    )
                    "GiftExpressPass" -> startActivity(
                        Intent(activity, EPassListActivity::class.java)
                    )
                    "Rechargehistory" -> {
                        if (AppPreferences.getRealToken(activity) != null) startActivity(
                            Intent(
                                activity,
                                UserPassbookActivity::class.java
                            )
                        )
                    }
                    "NewWallet" -> {
                        if (AppPreferences.getRealToken(activity) != null) startActivity(
                            if (AppPreferences.getCountryShortName(activity)
                                    ?.equals("IN", ignoreCase = true) == true
                            ) Intent(
                                activity,
                                MyWalletRechargeDeals::class.java
                            ).putExtra("from", "FreeBannerWallet") else Intent(
                                activity,
                                NewWalletNriActivity::class.java
                            ).putExtra("from", "FreeBannerWallet")
                        ) else
                            openLoginScreen()
                    }
                    "Youniverse" -> startActivity(Intent(activity, VedicHomeActivity::class.java))
                    "PanchangScreen" -> {
                        val intent22 = Intent(
                            activity,
                            KundaliSectionMainActivity::class.java
                        )
                        intent22.putExtra("conditionone", "tab5")
                        startActivity(intent22)
                    }
                    "WebView" -> {
                        if (AppPreferences.getRealToken(activity) != null) {
                            var webHeader: String
                            webHeader =
                                if (headingNameFromNotification == null) resources.getString(
                                    R.string.about
                                ) else headingNameFromNotification
                            val intentIPL = Intent(activity, IPLWebViewActivity::class.java)
                            intentIPL.putExtra("headingName", webHeader)
                            intentIPL.putExtra("webUrl", webIpl)
                            intentIPL.putExtra("signUpRequired", signUpRequired)
                            intentIPL.putExtra(
                                "from",
                                "InAppNotification"
                            )
                            startActivity(intentIPL)
                        } else {
                            if (signUpRequired.equals("true", ignoreCase = true)) {
                                openLoginScreen()
                            } else {
                                var webHeader: String
                                webHeader =
                                    if (headingNameFromNotification == null) resources.getString(
                                        R.string.about
                                    ) else headingNameFromNotification
                                val intentIPL = Intent(activity, IPLWebViewActivity::class.java)
                                intentIPL.putExtra("headingName", webHeader)
                                intentIPL.putExtra("webUrl", webIpl)
                                intentIPL.putExtra("signUpRequired", signUpRequired)
                                intentIPL.putExtra(
                                    "from",
                                    "InAppNotification"
                                )
                                startActivity(intentIPL)
                            }
                        }
                    }
                    "AstrologerCampaign" -> {
                        val intent5 = Intent(
                            activity,
                            AstroListMainViewAll::class.java
                        )
                        if (name == null || name.isEmpty()) name = resources.getString(R.string.ats)
                        AdviceUtils.boxedCountTwo = astroCampaignId.toInt()
                        intent5.putExtra("CategoryName", name)
                        intent5.putExtra("Notification", false)
                        intent5.putExtra("UseAPI", "OneRupeeConsult")
                        intent5.putExtra("screenTagCameFrom", name)
                        startActivity(intent5)
                    }
                }
            }
        } catch (ex: Exception) {
        }
    }
}
