package com.telvavia.phone.advice.astrologerlist

import app.tasks2.PhoneAuthExecutor

import app.onboarding.screens.LocationFragment

import app.listeners4.MobileNumberUpdateListener
import app.listeners4.AstroCallListener
import app.listeners4.PhoneAuthListener
import app.listeners4.PhoneUpdateListener
import app.listeners4.AstroStatusListener
import app.listeners4.AstroSearchListener
import app.listeners4.CountryDialogListener
import app.listeners4.QuitDialogListener
import listeners.ActivityTabListener
import app.listeners4.BirthDetailUpdateListener
import app.listeners4.PersonalDetailUpdateListener
import app.listeners4.CountryCodeListener
import app.listeners4.MultiQueueListener
import app.listeners4.AstroNotifyListener
import app.listeners4.AstroPagingListener
import app.listeners4.ChatConfirmListener
import app.listeners4.ChatAcceptListener
import app.listeners4.PhoneEditListener
import app.listeners4.NotifyMeListener

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import callbacks.PhoneAuthCallbacks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.instabug.bug.InstabugReporter
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.getAstroListBfirSumV2Interface
import com.telvavia.phone.advice.apicall.didApiCall.AddOrUpdateDIDUserInterface
import com.telvavia.phone.advice.apicall.didApiCall.GetPopUpForDIDUserConfirmationInterface
import com.telvavia.phone.advice.apicall.filterBanner.FilterBannerApiCall
import com.telvavia.phone.advice.apicall.filterBanner.FilterBannerDataListener
import com.telvavia.phone.advice.apicall.filterList.CategoryFilterDataListener
import com.telvavia.phone.advice.apicall.loginOtp.NewLoginOtpInterface
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackApiCall
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.AllMultiQueueInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.MultiQueueLeaveJoinInterface
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.UserPatchDataInterFace
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface
import com.telvavia.phone.advice.apicall.userCompleteNess.UserCompletenessApiInterface
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.dialoginterface.QueueJoinConfirmDialog
import com.telvavia.phone.advice.epass.activity.EPassPaymentDetailsActivity
import com.telvavia.phone.advice.epass.dialog.MultiQueueEPassJoinQueueBottomSheet
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.javaclass.ChatScreenActivity
import com.telvavia.phone.advice.javaclass.MyWallet
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.multiQueue.ChatStatusPusherResponse
import com.telvavia.phone.advice.multiQueue.ParentItemClickListener
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.ResponseItem
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.JoinQueueConsultApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.JoinQueueConsultInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.JoinQueueValidationApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.JoinQueueValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationSummary
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MqUserAcceptChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MqRedialConsultationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue.MqUpgradeEPassInterface
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.paymentmodule.NewWalletActivity
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.utils.AdviceUtils
import dagger.hilt.android.AndroidEntryPoint
import executors.UiExecutors
import phoneauth.PhoneVerifier
import preconditions.Checks
import app.preferences.AppPreferences
import verification.PhoneVerificationOptions
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class Astrologerslist : Hilt_Astrologerslist(), CountryCodeListener, CountryDialogListener,
    AstroNotifyListener, AstroPagingListener, ActivityTabListener, AstroSearchListener,
    AstroStatusListener, PersonalDetailUpdateListener, UserPatchDataInterFace,
    getAstroListBfirSumV2Interface, ChatConfirmListener, ChatAcceptListener,
    BirthDetailUpdateListener, PhoneUpdateListener, PhoneAuthListener, MobileNumberUpdateListener,
    PhoneEditListener, RecommendInterface, RedialBottomSheetInterface,
    RedialTimeOutBottomSheetInterface, ExpressJoinConfirmationInterface,
    UseEpassClickDetails, MQConfirmUseEPassClick, TarotSelectionInterface,
    QuitDialogListener, NotifyMeListener, PermitionInterFace, NewLoginOtpInterface,
    UserQueueSummaryInterface, AstrologerQueueSummaryInterface, ReactivateQueueInterface,
    PauseQueueInterface, ResumeQueueInterface, JoinQueueValidationInterface, AstroCallListener,
    MultiQueueListener, JoinQueueConsultInterface, LeaveMultiQueueInterface,
    MqRedialConsultationInterface, MqUserAcceptChatInterface, UserCompletenessApiInterface,
    EPassValidationInterface, ParentItemClickListener, MqEPressPayDialogInterface,
    MqUpgradeEPassInterface, ActiveCallChatInterface, MQEPassPackInterface,
    MultiQueueErrorInterface, MultiQueueSuccessInterface,
    MultiQueueLeaveJoinInterface, AllMultiQueueInterface, UserCampaignInterface,
    CategoryFilterDataListener, FilterBannerDataListener, GetPopUpForDIDUserConfirmationInterface,
    AddOrUpdateDIDUserInterface {

    private var astroClickPosition: Int = 0
    // Read by callChatScreen. Only "OneRupeeConsult" changes the chat intent.
    private var UseAPI: String? = null

    private var PhoneCode: String? = null
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private var validationSummary: JoinQueueValidationSummary? = null
    private var consultationType: String? = null
    private var multiQueueAstroCallNowDialog: QueueJoinConfirmDialog? = null
    private var multiQueueEPassJoinQueueBottomSheet: MultiQueueEPassJoinQueueBottomSheet? = null
    private lateinit var joinQueueValidationApiCall: JoinQueueValidationApiCall
    private var IsSharePartnerDetail: Boolean = false
    private lateinit var ePassValidationApiCall: EPassValidationApiCall
    private lateinit var AstroDetail: Mainlist
    private lateinit var filterFields: FilterFieldsForAstroList
    private lateinit var filterBannerApiCall: FilterBannerApiCall
    private lateinit var astrologerFilterDialog: AstrologerFilterDialog
    private lateinit var mCallbacks: PhoneAuthCallbacks
    private lateinit var mAuth: FirebaseAuth

    var isCallInitFromPopup: Boolean = false

    private lateinit var joinQueueConsultApiCall: JoinQueueConsultApiCall
    private lateinit var userQueueSummaryApiCall: UserQueueSummaryApiCall
    private lateinit var leaveMultiQueueApiCall: LeaveMultiQueueApiCall
    private lateinit var activeCallChatApiCall: ActiveCallChatApiCall
    private lateinit var mqePassPackApiCall: MQEPassPackApiCall
    private lateinit var mainListSingleItem: ResponseItem
    // Passed unchanged into the join-consult request to record which screen started it.
    private var screenTagCameFrom: String? = null

    private lateinit var activityResultExpressPay: ActivityResultLauncher<Intent>

    private var phoneStatus: String? = null
    private var chatStatus: String? = null

    // Holds the flag of the last notify tap. It may have been rewritten to "Busy" for free or TNB
    // astrologers.
    private var notifyAstrologerCallType: String? = null


    private fun callActiveCallChatApi() {
        // The stored login id must be a numeric string. toInt throws NumberFormatException
        // otherwise.
        if (AppPreferences.getUserLoginId(activity) != null) {
            activeCallChatApiCall.getActiveCallChat(
                AppPreferences.getUserLoginId(activity)
                    .toInt()
            )
            InstabugReporter.logEvent(mFirebaseAnalytics, "MQ_Active_CallChat_Api_Call")
        }
    }

    private fun callCategoryBannerApi(
        integer: Int?,
        integer1: Int?,
        s1: String?
    ) {
        if (activity != null) {
            // An empty or missing saved language falls back to "EN", so the banner request always
            // carries a language.
            var languageId: String? = ""
            if (AppPreferences.getSelectedLanguageId(activity) != null && (!AppPreferences.getSelectedLanguageId(
                    activity
                ).isEmpty())
            ) {
                languageId = AppPreferences.getSelectedLanguageId(activity)
            } else {
                languageId = "EN"
            }
            filterBannerApiCall.getCategoryFilterApiData(
                AppPreferences.getCountryShortName(activity),
                languageId,
                integer,
                integer1,
                s1
            )
        }
    }

    private fun callChatNotifyListClick(
        astroClickPosition: Int,
        mainlist: Mainlist, NotificationFlag: String?, isApiCallNeedToHit: Boolean
    ) {
        hideSoftWindowKeyboard()
        // Taps from the list always clear the popup flag, so only a popup-driven path leaves it
        // true.
        isCallInitFromPopup = false
        this.notifyAstrologerCallType = NotificationFlag
        if (activity != null) {
            // AstroDetail is lateinit and is assigned here. The join, validation, dialog and
            // analytics paths read it, so calling them before this assignment throws
            // UninitializedPropertyAccessException.
            AstroDetail = mainlist
            this.astroClickPosition = astroClickPosition
            phoneStatus = mainlist.getPhoneStatus()
            chatStatus = mainlist.getChatStatus()
            // Astrologers offering free or TNB consultations are treated as busy instead of offline
            if ((mainlist.isProvideFreeConsultation || mainlist.isTnbActive) &&
                (notifyAstrologerCallType!!.equals("Offline Chat", ignoreCase = true) ||
                notifyAstrologerCallType!!.equals("Offline Call", ignoreCase = true))
            )
                notifyAstrologerCallType = "Busy"
            // The runnable receives the NotificationFlag argument, not the field. So after the
            // rewrite to "Busy" above, the field and the runnable can hold different values.
            // runOnUiThread runs the runnable at once when already on the UI thread, and otherwise
            // posts it.
            activity!!.runOnUiThread(
                ChatNotifyClickRunnable(
                    this,
                    astroClickPosition,
                    mainlist,
                    NotificationFlag,
                    isApiCallNeedToHit,
                    0
                )
            )
        }
    }


    private fun callChatScreen(response: ChatStatusPusherResponse, b1: Boolean?) {
        if (activity != null) {
            val cintent_chat : Intent = Intent(activity, ChatScreenActivity::class.java)
            cintent_chat.putExtra("AstrologerName", response.getAstrologerName())
            cintent_chat.putExtra("ChannelName", response.getChannelUrl())
            cintent_chat.putExtra("UserChatId", response.getSendbirdUserId())
            cintent_chat.putExtra("AstroChatId", response.getSendbirdAstroId())
            cintent_chat.putExtra("ChatTime", response.getMaxDuration())
            cintent_chat.putExtra("AstroLoginId", response.getAstrologerLoginId())
            cintent_chat.putExtra("ChatLogId", response.getChatLogId())
            cintent_chat.putExtra("userActiveChatData", response)
            cintent_chat.putExtra("userAcceptChat", b1)
            cintent_chat.putExtra("ProfileImage", response.getAstrologerProfileImage())
            // intentCalledFrom is added only for the "OneRupeeConsult" flow, compared ignoring
            // case. For any other value the chat screen gets no such extra.
            if (UseAPI != null && (!UseAPI!!.isEmpty()) && UseAPI!!.equals(
                    "OneRupeeConsult",
                    ignoreCase = true
                )
            ) {
                cintent_chat.putExtra("intentCalledFrom", UseAPI)
            }
            startActivity(cintent_chat)
        }
    }

    private fun callDialogMethod() {
        if (activity != null) {
            if (validationSummary != null && validationSummary!!.getUserNormalQueueSummary() != null) {
                // chatStatus is force-unwrapped, so it must already be set
                // (callChatNotifyListClick sets it from the tapped astrologer). A queue number of
                // 0 with a non-offline chat status shows the confirm dialog. A positive number or
                // an offline status shows the e-pass bottom sheet instead.
                if (validationSummary!!.getUserNormalQueueSummary().getNormalQueueNumber() == 0 && !chatStatus!!.equals(
                        "Offline",
                        ignoreCase = true
                    )
                ) {
                    // An already showing dialog is dismissed before it is replaced, so at most one
                    // confirm dialog is on screen.
                    if (multiQueueAstroCallNowDialog != null && multiQueueAstroCallNowDialog!!.isShowing) {
                        multiQueueAstroCallNowDialog!!.dismiss()
                    }
                    // With no consultationType, nothing is shown in this branch.
                    if (consultationType != null) {
                        multiQueueAstroCallNowDialog = QueueJoinConfirmDialog(
                            activity,
                            AstroDetail,
                            this,
                            validationSummary,
                            consultationType
                        )
                        multiQueueAstroCallNowDialog!!.show()
                    }
                } else if (validationSummary!!.getUserNormalQueueSummary()
                        .getNormalQueueNumber() > 0 || chatStatus!!.equals(
                        "Offline",
                        ignoreCase = true
                    )
                ) {
                    // The previous sheet is dismissed with state loss allowed, so this cannot
                    // throw after the host's state has been saved.
                    if (multiQueueEPassJoinQueueBottomSheet != null) {
                        multiQueueEPassJoinQueueBottomSheet!!.dismissAllowingStateLoss()
                    }
                    multiQueueEPassJoinQueueBottomSheet =
                        MultiQueueEPassJoinQueueBottomSheet.newInstance()
                    val bundle = Bundle()
                    bundle.putSerializable("validationSummary", validationSummary)
                    bundle.putString("consultationType", consultationType)
                    bundle.putString("phoneStatus", phoneStatus)
                    bundle.putString("chatStatus", chatStatus)
                    multiQueueEPassJoinQueueBottomSheet!!.setArguments(bundle)
                    // The sheet cannot be dismissed by back or outside tap. It closes only through
                    // its own actions.
                    multiQueueEPassJoinQueueBottomSheet!!.setCancelable(false)
                    multiQueueEPassJoinQueueBottomSheet!!.show(childFragmentManager, "")
                }
            }
        }
    }

    private fun callEPassPackApi(i: Int, z: Boolean) {
        if (activity != null) {
            mqePassPackApiCall = MQEPassPackApiCall(activity, this)
            mqePassPackApiCall.getMQEPassPack(i, z)
        }
    }

    private fun callEPassPurchaseRedirection(
        i: Int,
        z: Boolean,
        i1: Int,
        z2: Boolean,
        z3: Boolean
    ) {
        if (activity != null) {
            // When the VPN check fails, the flow stops here and no request is made.
            if (!checkVpnCondition(
                    activity
                )
            ) return
            // The currency override and every country other than "IN" go to the pack API with the
            // upgrade flag z3. Only "IN" without the override opens the payment screen, whose
            // result comes back through activityResultExpressPay.
            if (AdviceUtils.DefaultCurrencyOverride) {
                callEPassPackApi(i, z3)
            } else if (!(AppPreferences.getCountryShortName(activity) != null && AppPreferences.getCountryShortName(
                    activity
                ) == "IN")
            ) {
                callEPassPackApi(i, z3)
            } else {
                val intent = Intent(activity, EPassPaymentDetailsActivity::class.java)
                intent.putExtra("IS_REQUIRED_E_PASS", true)
                intent.putExtra("class", "Expressdialog")
                // i is the total e-passes needed and i1 is how many the user already holds.
                intent.putExtra("Total_EPass_Need", i)
                intent.putExtra("User_Have_EPass_Count", i1)
                intent.putExtra("E_PASS_USED_LAYOUT", z)
                intent.putExtra("Check_Upgrade_Check_View", z2)
                intent.putExtra("upgradeEPass", z3)
                activityResultExpressPay.launch(intent)
            }
        }
    }

    private fun callEPassValidationApi() {
        if (activity != null) {
            // The queue item must carry a call session id, because the `!!` throws on null.
            ePassValidationApiCall.getEPassValidation(mainListSingleItem.getCallSessionId()!!)
            InstabugReporter.logEvent(mFirebaseAnalytics, "MQ_EPass_Validation_Api_Call")
        }
    }

    private fun callEstimateApi() {
        if (AppPreferences.getUserLoginId(activity) != null) {
            userQueueSummaryApiCall.userQueueSummary(
                AppPreferences.getUserLoginId(
                    activity
                ).toInt()
            )
            InstabugReporter.logEvent(mFirebaseAnalytics, "MQ_Astrologer_List_Api_Call")
        }
    }

    private fun callFilterDialog() {
        if (activity != null) {
            astrologerFilterDialog =
                AstrologerFilterDialog(activity, filterFields, FilterApplyListener(this))
            astrologerFilterDialog.show()
        }
    }


    // Validates the phone auth options and starts SMS verification of the number
    private fun callFireBaseAuth(s1: String?, s2: String?) {
        // The guard checks the PhoneCode field, while the dial code actually used is the s1
        // argument.
        if (PhoneCode != null && (s2 != null) && activity != null) {
            Checks.checkNotNull(mAuth)
            // The number is built as "+" + dial code + local number. For example, "91" and
            // "9876543210" give "+919876543210".
            val completed = "+" + s1 + s2
            // Converting seconds to seconds leaves the value unchanged: the timeout is 80 seconds,
            // which is inside the 0 to 120 range checked below.
            val timeout: Long = TimeUnit.SECONDS.convert(80L, TimeUnit.SECONDS)
            Checks.checkNotNullWithMessage(mCallbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()")
            Checks.checkNotNullWithMessage(
                activity,
                "You must specify an Activity on your PhoneAuthOptions. Please call #setActivity()"
            )
            // Verification callbacks are delivered on the main thread through this executor.
            val mainThreadExecutor: PhoneAuthExecutor = UiExecutors.mainThread
            if (timeout >= 0L && timeout <= 120L) {
                Checks.checkNotEmpty(
                    completed,
                    "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()"
                )
                PhoneVerifier.verifyPhoneNumber(PhoneVerificationOptions(mAuth, timeout, mCallbacks, mainThreadExecutor, completed, activity!!))
            } else {
                // Auto-retrieval timeouts outside 0 to 120 seconds are rejected before any
                // verification starts.
                throw IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout")
            }
        }
    }

    private fun callHandlerFreeTryBuy() {
        if (activity != null) {
            activity!!.runOnUiThread(AstrologerListRunnable(this, 22))
        }
    }

    private fun callHandlerPusherEstimate() {
        if (activity != null) {
            activity!!.runOnUiThread(AstrologerListRunnable(this, 23))
        }
    }

    private fun callJoinConsultApi(
        i: Int,
        i1: Int,
        s1: String?,
        s2: String?,
        s3: String?,
        integer: Int?,
        i2: Int,
        z: Boolean
    ) {
        if (activity != null) {
            if (!checkVpnCondition(
                    activity
                )
            ) return
            var isNotiEnable = true
            // Notifications became a runtime permission on Android 13 (API 33). On older versions
            // they count as enabled without a check.
            if (Build.VERSION.SDK_INT >= 33) {
                val notiPermission: Array<String> = AdviceUtils.getNotificationPermissions()
                isNotiEnable = AdviceUtils.hasPermissions(
                    activity,
                    notiPermission
                )
            }
            // Both permission states are reported with the join request but do not block it.
            val isMicEnable =
                AdviceUtils.hasPermissions(activity, AdviceUtils.getRecordAudioPermissions())
            // Platform and language are fixed to "Android" and "En", and the two null arguments
            // are always sent empty from here.
            joinQueueConsultApiCall.joinQueueConsult(
                i,
                i1,
                s1,
                "Android",
                "En",
                IsSharePartnerDetail,
                updateAvailableCheck(),
                null,
                null,
                s2,
                s3,
                integer,
                i2,
                AstroDetail.getAstrologerCampaignId(),
                z,
                screenTagCameFrom,
                isNotiEnable,
                isMicEnable
            )
            InstabugReporter.logEvent(mFirebaseAnalytics, "MQ_Join_Consult_Api_Call")
        }
    }

    private fun callJoinQueueValidation(integer: Int?) {
        if (activity != null) {
            mFirebaseAnalytics.logEvent(
                "MQ_Join_Validation_Api_Called",
                Bundle()
            )
            // A new API call object is made for each validation, bound to the current activity.
            joinQueueValidationApiCall = JoinQueueValidationApiCall(activity, this)
            joinQueueValidationApiCall.joinQueueValidation(
                integer,
                AppPreferences.getUserLoginId(activity).toInt(), consultationType,
                "Android", "EN", IsSharePartnerDetail, updateAvailableCheck(),
                0, 0, AstroDetail.isTnbActive
            )
        }
    }

    private fun callLeaveQueueExit() {
        if (activity != null) {
            // After the leave handling runs, the queue estimate is refreshed with false.
            activity!!.runOnUiThread(AstrologerListRunnable(this, 6))
            getQueueEstimateTime(false)
        }
    }

    private fun callMultiQueueLeaveApi() {
        if (activity != null) {
            leaveMultiQueueApiCall = LeaveMultiQueueApiCall(activity, this)
            leaveMultiQueueApiCall.leaveMultiQueue(mainListSingleItem.getCallSessionId()!!)
            InstabugReporter.logEvent(mFirebaseAnalytics, "MQ_Leave_Api_Called")
        }
    }

    private fun callMultiQueueRecharge() {
        if (activity != null) {
            val walletIntent = if (AdviceUtils.DefaultCurrencyOverride) {
                Intent(activity, MyWallet::class.java)
            } else {
                if (AppPreferences.getCountryShortName(activity) != null && AppPreferences.getCountryShortName(
                        activity
                    ).equals("IN", ignoreCase = true)
                ) {
                    // Only the Indian wallet screen receives the filter fields. Their max price is
                    // refreshed from AdviceUtils first, so the wallet sees the current selection.
                    filterFields.maxPrice = AdviceUtils.selectedMaxPrice
                    Intent(activity, NewWalletActivity::class.java)
                        .putExtra("filterFields", filterFields)
                        .putExtra(
                            "AstrologerName",
                            AdviceUtils.selectedAstrologerName
                        )
                } else {
                    Intent(activity, MyWallet::class.java)
                }
            }
            // Every wallet variant gets this flag, so the wallet can tell a multi-queue top-up
            // apart from a normal one.
            walletIntent.putExtra("fromMultiQueueRecharge", true)
            MultiQueueRechargeResult.launch(walletIntent)
        }
    }

    // This launcher must be registered before callMultiQueueRecharge runs, because launch on an
    // uninitialized lateinit throws.
    private lateinit var MultiQueueRechargeResult: ActivityResultLauncher<Intent>

    private fun callOrQueueFunction() {
        if (activity == null) return
        // A consultation goes ahead only when the location has been sent before and both fine and
        // coarse location are granted. Otherwise the location screen is shown first.
        if (activity!!.getSharedPreferences("IS_LOCATION_SENT", Context.MODE_PRIVATE)
                .getBoolean("IS_LOCATION_SENT", false) &&
            ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Analytics failures are caught, so logging can never block the call flow.
            try {
                val bundle = Bundle()
                if (AstroDetail.getLastName() != null) {
                    bundle.putString(
                        FirebaseAnalytics.Param.ITEM_NAME,
                        "${AstroDetail.getFirstName()}${AstroDetail.getLastName()}"
                    )
                } else {
                    bundle.putString(
                        FirebaseAnalytics.Param.ITEM_NAME,
                        AstroDetail.getFirstName()
                    )
                }
                bundle.putString(
                    FirebaseAnalytics.Param.ITEM_ID,
                    AstroDetail.getAstrologerLoginId().toString()
                )
                mFirebaseAnalytics.logEvent("AstroList_CallButton", bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // When payments are flagged off, the user gets only a maintenance toast and no
            // completeness check runs.
            if (AdviceUtils.paymentFlag) {
                checkUserCompleteness()
            } else {
                Toast.makeText(
                    activity,
                    resources.getString(R.string.payments_maintainance),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            // The location screen is pushed onto the back stack, so back returns to the list.
            // State loss is allowed, so this cannot throw after the state has been saved.
            activity!!.supportFragmentManager.beginTransaction()
                .add(R.id.mainlayout, LocationFragment()).addToBackStack("Te.I")
                .commitAllowingStateLoss()
        }
    }

}
