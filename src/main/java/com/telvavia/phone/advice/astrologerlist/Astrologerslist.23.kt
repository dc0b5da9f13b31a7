package com.telvavia.phone.advice.astrologerlist

import app.binding.AstrologerslistBinding
import app.core.dispatch.Subscribe
import listeners.ActivityTabListener
import listeners.AppComponents
import app.listeners4.AstroCallListener
import app.listeners4.AstroNotifyListener
import app.listeners4.AstroPagingListener
import app.listeners4.AstroSearchListener
import app.listeners4.AstroStatusListener
import app.listeners4.AstrologerClickListener
import listeners.ChannelListener
import app.listeners4.ChatAcceptListener
import app.listeners4.ChatConfirmListener
import listeners.DialogHost
import app.listeners4.MobileNumberUpdateListener
import app.listeners4.MultiQueueListener
import app.listeners4.NotifyMeListener
import app.listeners4.PhoneAuthListener
import app.listeners4.PhoneEditListener
import app.listeners4.PhoneUpdateListener
import listeners.SessionManager2
import app.preferences.AppPreferences
import app.pusher.DialogPusherEventData

import android.view.View
import android.widget.Toast
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.b_2
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifv2apicall.FreeConsultationListApiCall
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.getAstroListBfirSumV2Interface
import com.telvavia.phone.advice.apicall.didApiCall.AddOrUpdateDIDUserInterface
import com.telvavia.phone.advice.apicall.didApiCall.GetPopUpForDIDUserConfirmationInterface
import com.telvavia.phone.advice.apicall.filterBanner.FilterBannerDataListener
import com.telvavia.phone.advice.apicall.filterList.CategoryFilterDataListener
import com.telvavia.phone.advice.apicall.loginOtp.NewLoginOtpInterface
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.AllMultiQueueInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.AllMultiQueueLeaveJoinApiCall
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.MultiQueueLeaveJoinInterface
import com.telvavia.phone.advice.apicall.newAstroList.ApiCallNewAstro
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.UserPatchDataInterFace
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.Estimate
import com.telvavia.phone.advice.apicall.recommendation.ApiCallRecommend
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface
import com.telvavia.phone.advice.apicall.userCompleteNess.UserCompletenessApiInterface
import com.telvavia.phone.advice.apicall.userakinstrologerlistcall.AstrologerAkinMyListV2APICall
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean.UpdateBirthDetailapiV3
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetailsRequest
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.viewmodels.FreeFiveViewModels
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.dialoginterface.AcceptChatDialog
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEPassDialog
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.multiQueue.ChatStatusPusherResponse
import com.telvavia.phone.advice.multiQueue.ParentItemClickListener
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.JoinQueueConsultInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.JoinQueueValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MqUserAcceptChatApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MqUserAcceptChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MqRedialConsultationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue.MqUpgradeEPassInterface
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.panchang.viewmodel.GetOfferAstrologerSummaryApi
import com.telvavia.phone.advice.panchang.viewmodel.NewAstroListManojApi
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.reDial.RedialBottomSheet
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheet
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.tarotSelection.TarotCardSelectionRequestDialog
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.DialogType
import dagger.hilt.android.AndroidEntryPoint

/**
 * This is the astrologer list screen. It implements every callback interface itself, so each API
 * helper and dialog is handed `this` and reports back here.
 */
@AndroidEntryPoint
class Astrologerslist : Hilt_Astrologerslist(), SessionManager2, AstroNotifyListener, AstroPagingListener,
    ActivityTabListener, AstrologerClickListener, AstroSearchListener, AstroStatusListener, DialogHost,
    UserPatchDataInterFace, getAstroListBfirSumV2Interface, ChatConfirmListener, ChatAcceptListener, AppComponents,
    PhoneUpdateListener, PhoneAuthListener, MobileNumberUpdateListener, PhoneEditListener, RecommendInterface,
    RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface, ExpressJoinConfirmationInterface,
    UseEpassClickDetails, MQConfirmUseEPassClick, TarotSelectionInterface, ChannelListener, NotifyMeListener,
    PermitionInterFace, NewLoginOtpInterface, UserQueueSummaryInterface, AstrologerQueueSummaryInterface,
    ReactivateQueueInterface, PauseQueueInterface, ResumeQueueInterface, JoinQueueValidationInterface, AstroCallListener,
    MultiQueueListener, JoinQueueConsultInterface, LeaveMultiQueueInterface, MqRedialConsultationInterface,
    MqUserAcceptChatInterface, UserCompletenessApiInterface, EPassValidationInterface, ParentItemClickListener,
    MqEPressPayDialogInterface, MqUpgradeEPassInterface, ActiveCallChatInterface, MQEPassPackInterface,
    MultiQueueErrorInterface, MultiQueueSuccessInterface, MultiQueueLeaveJoinInterface, AllMultiQueueInterface,
    UserCampaignInterface, CategoryFilterDataListener, FilterBannerDataListener,
    GetPopUpForDIDUserConfirmationInterface, AddOrUpdateDIDUserInterface {

    /**
     * This selects the endpoint loadData calls. Recognised values are "UserAstroList",
     * "AstroList", "RecommendedList", "NewAstro", "OneRupeeConsult", "MultiQueue" and
     * "userCampaign", compared ignoring case.
     */
    private var UseAPI: String? = null
    private var binding: AstrologerslistBinding? = null
    /**
     * pageNumber and pageSize are sent as they are to whichever endpoint UseAPI selects. loadData
     * does not change them.
     */
    private var pageNumber: Int = 0
    private var pageSize: Int = 0
    private var getAstroListApiCall: AstrologerAkinMyListV2APICall? = null
    private var filterFields: FilterFieldsForAstroList? = null
    private var astroListBrifSumV2ApiCall: NewAstroListManojApi? = null
    private var redialBottomSheet: RedialBottomSheet? = null
    private var redialTimeOutBottomSheet: RedialTimeOutBottomSheet? = null
    private var freeConsultationListApiCall: FreeConsultationListApiCall? = null
    private var apiCallRecommend: ApiCallRecommend? = null
    private var apiCallNewAstro: ApiCallNewAstro? = null
    private var mUseEPassDialog: UseEPassDialog? = null
    private var tarotCardSelectionRequestDialog: TarotCardSelectionRequestDialog? = null
    private var mAcceptChatDialog: AcceptChatDialog? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var updateBirthDeatilapi: UpdateBirthDetailapiV3? = null
    private var mainListMultiQueueLeaveJoinApiCall: AllMultiQueueLeaveJoinApiCall? = null
    private var getOfferAstrologerSummaryApi: GetOfferAstrologerSummaryApi? = null
    private var freeFiveViewModels: FreeFiveViewModels? = null
    private var mqUserAcceptChatApiCall: MqUserAcceptChatApiCall? = null

    /**
     * Returns this fragment as its own search listener, so callers do not need to cast it.
     */
    fun getsearchTextLisner(): AstroSearchListener {
        return this
    }

    override fun getUserUpdatePersonalDetailNew(
        success: Boolean?,
        message: String?,
        phone: String?,
        estimatePrice: Estimate?,
        body: UpdateBirthDetailsRequest?,
    ) {
        // The request body is forwarded unchanged. updateBirthDeatilapi must already exist when
        // this callback fires, or the not-null assertion throws.
        updateBirthDeatilapi!!.UpdateBirthDetailapimain(body)
    }

    override fun getclickdetailsexpass(msg: String?) {
        // A null activity means the fragment is detached. Both the dialog and the refresh need it,
        // so the call stops here.
        if (activity == null) return
        // This dismisses only a dialog that is still showing, so a repeated callback does nothing
        // to an already closed dialog.
        if (mUseEPassDialog != null && mUseEPassDialog!!.isShowing) {
            mUseEPassDialog!!.dismiss()
        }
        // The list is reloaded after every e-pass click result, whether or not a dialog was open.
        refreshListApiCall()
    }

    override fun isChatAccept(
        isAccept: Boolean,
        error: Boolean,
        response: ChatStatusPusherResponse?,
    ) {
        // Stops when detached, because opening the chat screen and calling the API both need the
        // activity.
        if (activity == null) return
        // This acts only when both the error flag is set and a response exists. Accept opens the
        // chat screen. Reject reports the rejection through mqUserAcceptChatApiCall instead.
        if (error && response != null) {
            if (isAccept) {
                callChatScreen(response, false)
            } else {
                // Assumes mqUserAcceptChatApiCall was created before any reject arrives. The
                // not-null assertion throws otherwise.
                mqUserAcceptChatApiCall!!.mqUserAcceptChat(
                    response,
                    false,
                )
                b_2.q(mFirebaseAnalytics, "MQ_User_Reject_Chat_Api_Call")
            }
        }
        // The accept/reject dialog is closed on every path, including when the error flag is false
        // or the response is null.
        hideDialogEventBase(
            DialogPusherEventData(DialogType.AstrologerAcceptReject),
        )
    }

    // Closes the dialog named by a pusher status event if it is still on screen.
    @Subscribe
    fun hideDialogFromPusherStatus(dialogEvent: DialogPusherEventData) {
        // Each type closes only its own dialog, and only if that dialog exists and is on screen.
        // Events for other dialog types are ignored.
        when (dialogEvent.pusherDialogType) {
            DialogType.AstrologerAcceptReject -> {
                // Plain dialogs are checked with isShowing, while the bottom sheets below use the
                // fragment's isVisible.
                if (mAcceptChatDialog != null && mAcceptChatDialog!!.isShowing) {
                    mAcceptChatDialog!!.dismiss()
                }
            }

            DialogType.RedialDialog -> {
                // The bottom sheets are fragments, and pusher events can arrive after state has
                // been saved. dismissAllowingStateLoss does not throw IllegalStateException in
                // that case, where a plain dismiss would. isVisible skips sheets that are not
                // shown or not attached.
                if (redialBottomSheet != null && redialBottomSheet!!.isVisible) {
                    redialBottomSheet!!.dismissAllowingStateLoss()
                }
            }

            DialogType.OutRedialDialog -> {
                if (redialTimeOutBottomSheet != null && redialTimeOutBottomSheet!!.isVisible) {
                    redialTimeOutBottomSheet!!.dismissAllowingStateLoss()
                }
            }

            DialogType.TarotCardDialog -> {
                if (tarotCardSelectionRequestDialog != null && tarotCardSelectionRequestDialog!!.isShowing) {
                    tarotCardSelectionRequestDialog!!.dismiss()
                }
            }

            else -> {}
        }
    }

    // Requests the next page from the list API chosen by UseAPI.
    fun loadData() {
        // Stops when detached, because every branch reads preferences and builds helpers from the
        // activity.
        if (activity == null) return
        // This posts to the UI thread before the network check, so it runs whether or not a
        // request follows.
        activity!!.runOnUiThread(AstrologerListRunnable(this, 16))
        // Without a network, only a toast is shown. No request goes out, and pageNumber and
        // pageSize are left as they are.
        if (AdviceUtils.isNetworkAvailable) {
            when {
                // The branches are tried in order and the first match wins. Every comparison
                // ignores case, so "astrolist" selects the same endpoint as "AstroList". A null or
                // unmatched UseAPI sends no request and leaves the loading view unchanged.
                UseAPI?.equals("UserAstroList", ignoreCase = true) == true -> {
                    binding!!.loadingView.visibility = View.VISIBLE
                    // Each API helper is created on first use and then reused for later pages and
                    // refreshes. It is bound to the activity that was current when it was created.
                    if (getAstroListApiCall == null) {
                        getAstroListApiCall = AstrologerAkinMyListV2APICall(activity!!, this)
                    }
                    getAstroListApiCall!!.AstrologerslistApiCall(
                        AppPreferences.getCountryShortName(activity!!),
                        pageNumber,
                        pageSize,
                        AppPreferences.getStateName(activity!!),
                    )
                }

                // Coordinates are sent only when both stored values exist, as checked below.
                UseAPI?.equals("AstroList", ignoreCase = true) == true -> {
                    binding!!.loadingView.visibility = View.VISIBLE
                    if (astroListBrifSumV2ApiCall == null) {
                        astroListBrifSumV2ApiCall = NewAstroListManojApi(activity!!, this)
                    }
                    // Only this branch sends null coordinates, and it does so when either stored
                    // value is missing. The other branches fall back to 0.0 for each missing value
                    // on its own. So the same stored state can reach different endpoints as null
                    // here and as 0.0 elsewhere.
                    if (AppPreferences.getLatLocation(activity!!) != null && AppPreferences.getLongLocation(activity!!) != null) {
                        var latloc = 0.0
                        var longLoc = 0.0
                        // An empty string or the literal text "null", in any case, skips parsing
                        // and leaves 0.0. A value that fails to parse is swallowed and also leaves
                        // 0.0. For example, "12.97" is sent as 12.97, but "abc" or "" is sent as
                        // 0.0.
                        if (AppPreferences.getLatLocation(activity!!)!!
                                .isNotEmpty() &&
                            !AppPreferences.getLatLocation(activity!!)!!.equals("null", ignoreCase = true)
                        ) {
                            try {
                                latloc = AppPreferences.getLatLocation(activity!!)!!.toDouble()
                            } catch (e: NullPointerException) {
                            } catch (e: NumberFormatException) {
                            }
                        }
                        if (AppPreferences.getLongLocation(activity!!)!!
                                .isNotEmpty() &&
                            !AppPreferences.getLongLocation(activity!!)!!.equals("null", ignoreCase = true)
                        ) {
                            try {
                                longLoc = AppPreferences.getLongLocation(activity!!)!!.toDouble()
                            } catch (e: NullPointerException) {
                            } catch (e: NumberFormatException) {
                            }
                        }
                        // Nothing is requested while filterFields is null, even though the loading
                        // view has already been made visible.
                        filterFields?.let {
                            astroListBrifSumV2ApiCall!!.getNewAstroList(
                                if (it.isFree == true) true else null,
                                it.keyword,
                                it.searchText,
                                it.language,
                                it.minExperience,
                                it.maxExperience,
                                it.rating,
                                it.minPrice,
                                it.maxPrice,
                                it.sortBy,
                                it.skill,
                                pageNumber,
                                pageSize,
                                filterFields!!.orderBy,
                                latloc,
                                longLoc,
                                AppPreferences.getStateName(activity!!),
                                AppPreferences.getCityName(activity!!),
                                false,
                                freeFiveViewModels!!.commaSepartedAstrologerLoginId,
                            )
                        }
                    } else {
                        filterFields?.let {
                            astroListBrifSumV2ApiCall!!.getNewAstroList(
                                if (it.isFree == true) true else null,
                                it.keyword,
                                it.searchText,
                                it.language,
                                it.minExperience,
                                it.maxExperience,
                                it.rating,
                                it.minPrice,
                                it.maxPrice,
                                it.sortBy,
                                it.skill,
                                pageNumber,
                                pageSize,
                                filterFields!!.orderBy,
                                null,
                                null,
                                AppPreferences.getStateName(activity!!),
                                AppPreferences.getCityName(activity!!),
                                false,
                                freeFiveViewModels!!.commaSepartedAstrologerLoginId,
                            )
                        }
                    }
                }

                // Recommendations take the country, free flag and skill, but no keyword, price or
                // rating filters.
                UseAPI?.equals("RecommendedList", ignoreCase = true) == true -> {
                    binding!!.loadingView.visibility = View.VISIBLE
                    if (apiCallRecommend == null) {
                        apiCallRecommend = ApiCallRecommend(activity!!, this)
                    }
                    var latloc = 0.0
                    var longLoc = 0.0
                    // Each coordinate is checked and parsed on its own, so a valid latitude with a
                    // missing longitude sends the latitude and 0.0.
                    if (AppPreferences.getLatLocation(activity!!) != null && !AppPreferences.getLatLocation(activity!!)!!.isEmpty() &&
                        !AppPreferences.getLatLocation(activity!!)!!.equals("null", ignoreCase = true)
                    ) {
                        try {
                            latloc = AppPreferences.getLatLocation(activity!!)!!.toDouble()
                        } catch (e: NullPointerException) {
                        } catch (e: NumberFormatException) {
                        }
                    }
                    if (AppPreferences.getLongLocation(activity!!) != null &&
                        !AppPreferences.getLongLocation(activity!!)!!.isEmpty() &&
                        !AppPreferences.getLongLocation(activity!!)!!.equals("null", ignoreCase = true)
                    ) {
                        try {
                            longLoc = AppPreferences.getLongLocation(activity!!)!!.toDouble()
                        } catch (e: NullPointerException) {
                        } catch (e: NumberFormatException) {
                        }
                    }
                    // As above, nothing is requested while filterFields is null.
                    filterFields?.let {
                        apiCallRecommend!!.getRecommendData(
                            AppPreferences.getCountryShortName(activity!!),
                            if (it.isFree == true) true else null,
                            filterFields!!.skill,
                            pageNumber,
                            pageSize,
                            latloc,
                            longLoc,
                            AppPreferences.getStateName(activity!!),
                            AppPreferences.getCityName(activity!!),
                        )
                    }
                }

                // Same coordinate handling as RecommendedList, with the full filter set.
                UseAPI?.equals("NewAstro", ignoreCase = true) == true -> {
                    binding!!.loadingView.visibility = View.VISIBLE
                    if (apiCallNewAstro == null) {
                        apiCallNewAstro = ApiCallNewAstro(activity!!, this)
                    }
                    var latloc = 0.0
                    var longLoc = 0.0
                    if (AppPreferences.getLatLocation(activity!!) != null && !AppPreferences.getLatLocation(
                            activity!!,
                        )!!.isEmpty() &&
                        !AppPreferences.getLatLocation(activity!!)!!.equals("null", ignoreCase = true)
                    ) {
                        try {
                            latloc = AppPreferences.getLatLocation(activity!!)!!.toDouble()
                        } catch (e: NullPointerException) {
                        } catch (e: NumberFormatException) {
                        }
                    }
                    if (AppPreferences.getLongLocation(activity!!) != null && !AppPreferences.getLongLocation(activity!!)!!.isEmpty() &&
                        !AppPreferences.getLongLocation(activity!!)!!.equals("null", ignoreCase = true)
                    ) {
                        try {
                            longLoc = AppPreferences.getLongLocation(activity!!)!!.toDouble()
                        } catch (e: NullPointerException) {
                        } catch (e: NumberFormatException) {
                        }
                    }
                    filterFields?.let {
                        // Unlike the other branches, isFree is passed through unchanged here. So
                        // false reaches this endpoint as false, not null, and a null stays null.
                        apiCallNewAstro!!.getNewAstroList(
                            it.isFree,
                            it.keyword,
                            it.searchText,
                            it.language,
                            it.minExperience,
                            it.maxExperience,
                            it.rating,
                            it.minPrice,
                            it.maxPrice,
                            it.sortBy,
                            it.skill,
                            pageNumber,
                            pageSize,
                            filterFields!!.orderBy,
                            latloc,
                            longLoc,
                            AppPreferences.getStateName(activity!!),
                            AppPreferences.getCityName(activity!!),
                        )
                    }
                }

                // Same coordinate handling as RecommendedList, plus AdviceUtils.boxedCountTwo as
                // the last argument.
                UseAPI?.equals("OneRupeeConsult", ignoreCase = true) == true -> {
                    binding!!.loadingView.visibility = View.VISIBLE
                    if (freeConsultationListApiCall == null) {
                        freeConsultationListApiCall = FreeConsultationListApiCall(activity!!, this)
                    }
                    var latloc = 0.0
                    var longLoc = 0.0
                    if (AppPreferences.getLatLocation(activity!!) != null && !AppPreferences.getLatLocation(
                            activity!!,
                        )!!.isEmpty() &&
                        !AppPreferences.getLatLocation(activity!!)!!.equals("null", ignoreCase = true)
                    ) {
                        try {
                            latloc = AppPreferences.getLatLocation(activity!!)!!.toDouble()
                        } catch (e: NullPointerException) {
                        } catch (e: NumberFormatException) {
                        }
                    }
                    if (AppPreferences.getLongLocation(activity!!) != null && !AppPreferences.getLongLocation(activity!!)!!.isEmpty() &&
                        !AppPreferences.getLongLocation(activity!!)!!.equals("null", ignoreCase = true)
                    ) {
                        try {
                            longLoc = AppPreferences.getLongLocation(activity!!)!!.toDouble()
                        } catch (e: NullPointerException) {
                        } catch (e: NumberFormatException) {
                        }
                    }
                    filterFields?.let {
                        freeConsultationListApiCall!!.freeConsultationList(
                            if (it.isFree == true) true else null,
                            it.keyword,
                            it.searchText,
                            it.language,
                            it.minExperience,
                            it.maxExperience,
                            it.rating,
                            it.minPrice,
                            it.maxPrice,
                            it.sortBy,
                            it.skill,
                            pageNumber,
                            pageSize,
                            filterFields!!.orderBy,
                            latloc,
                            longLoc,
                            AppPreferences.getStateName(activity!!),
                            AppPreferences.getCityName(activity!!),
                            AdviceUtils.boxedCountTwo,
                        )
                    }
                }

                // This branch uses no filterFields, so it requests even when those are null.
                UseAPI?.equals("MultiQueue", ignoreCase = true) == true -> {
                    binding!!.loadingView.visibility = View.VISIBLE
                    if (mainListMultiQueueLeaveJoinApiCall == null) {
                        mainListMultiQueueLeaveJoinApiCall = AllMultiQueueLeaveJoinApiCall(activity!!, this)
                    }
                    // A missing or empty language id falls back to "EN".
                    val langId = if (AppPreferences.getSelectedLanguageId(activity!!) != null && !AppPreferences.getSelectedLanguageId(activity!!)!!.isEmpty()) {
                        AppPreferences.getSelectedLanguageId(activity!!)
                    } else {
                        "EN"
                    }
                    // A missing or empty country falls back to "IN". The userCampaign branch
                    // passes the stored country with no such fallback.
                    val countryName = if (AppPreferences.getCountryShortName(activity!!) != null && !AppPreferences.getCountryShortName(activity!!)!!.isEmpty()) {
                        AppPreferences.getCountryShortName(activity!!)
                    } else {
                        "IN"
                    }
                    // An empty state name is sent as null rather than as an empty string.
                    val stateName = if (AppPreferences.getStateName(activity!!) != null && !AppPreferences.getStateName(activity!!)!!.isEmpty()) {
                        AppPreferences.getStateName(activity!!)
                    } else {
                        null
                    }
                    val loginId = AppPreferences.getUserLoginId(activity!!)
                    // A request is only made when a login id is stored. toInt throws
                    // NumberFormatException if that id is not a decimal Int, for example text or
                    // anything above 2147483647. Nothing here catches that exception.
                    if (loginId != null && !loginId.isEmpty()) {
                        mainListMultiQueueLeaveJoinApiCall!!.getAllMultiQueueAstrologerBriefSummary(
                            langId,
                            loginId.toInt(),
                            countryName,
                            stateName,
                            pageNumber,
                            pageSize,
                        )
                    }
                }

                UseAPI?.equals("userCampaign", ignoreCase = true) == true -> {
                    binding!!.loadingView.visibility = View.VISIBLE
                    // Same "EN" fallback as the MultiQueue branch. The country and state are
                    // passed as stored.
                    val langId = if (AppPreferences.getSelectedLanguageId(activity!!) != null && !AppPreferences.getSelectedLanguageId(activity!!)!!.isEmpty()) {
                        AppPreferences.getSelectedLanguageId(activity!!)
                    } else {
                        "EN"
                    }
                    // Created lazily and reused, like the other helpers.
                    if (getOfferAstrologerSummaryApi == null) {
                        getOfferAstrologerSummaryApi = GetOfferAstrologerSummaryApi(activity!!, this)
                    }
                    val loginId = AppPreferences.getUserLoginId(activity!!)
                    // Without a stored login id, no request is made. As in the MultiQueue branch,
                    // toInt throws on a non-numeric id.
                    if (loginId != null && !loginId.isEmpty()) {
                        getOfferAstrologerSummaryApi!!.getAstrologerInCampaign(
                            loginId.toInt(),
                            AdviceUtils.boxedCountTwo,
                            AppPreferences.getStateName(activity!!),
                            AppPreferences.getCountryShortName(activity!!),
                            langId,
                            pageNumber,
                            pageSize,
                        )
                    }
                }
            }
        } else {
            // Calling resources here assumes the fragment is still attached, which the activity
            // check at the top of loadData covers.
            Toast.makeText(activity!!, resources.getString(R.string.NoInternetconnection), Toast.LENGTH_SHORT).show()
        }
    }
}
