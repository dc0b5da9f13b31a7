package com.telvavia.phone.advice.astrologerlist

import app.datetime.CleverTapApi
import consult.ConsultType
import app.binding.AstrologerslistBinding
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
import app.astro.login.AstroLoginLauncher

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.b_2
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.getAstroListBfirSumV2Interface
import com.telvavia.phone.advice.apicall.didApiCall.AddOrUpdateDIDUserInterface
import com.telvavia.phone.advice.apicall.didApiCall.GetPopUpForDIDUserConfirmationInterface
import com.telvavia.phone.advice.apicall.filterBanner.FilterBannerDataListener
import com.telvavia.phone.advice.apicall.filterList.CategoryFilterDataListener
import com.telvavia.phone.advice.apicall.loginOtp.NewLoginOtpApi
import com.telvavia.phone.advice.apicall.loginOtp.NewLoginOtpInterface
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.AllMultiQueueInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.MultiQueueLeaveJoinApiCall
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.MultiQueueLeaveJoinInterface
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.UserPatchDataInterFace
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface
import com.telvavia.phone.advice.apicall.userCompleteNess.UserCompletenessApiCall
import com.telvavia.phone.advice.apicall.userCompleteNess.UserCompletenessApiInterface
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.multiQueue.ParentItemClickListener
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.ResponseItem
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.JoinQueueConsultInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.JoinQueueValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MqUserAcceptChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MqRedialConsultationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.RedialConsultationMultiQueueApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueApiCall
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue.MqUpgradeEPassInterface
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.tarotSelection.TarotCardRequest
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionApiCall
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.voip.dialogs.CallPermissionInterface
import com.telvavia.phone.advice.voip.dialogs.PermissionSettingDialog
import com.telvavia.phone.advice.voip.dialogs.VpnDetectionDialog
import com.telvavia.phone.advice.voip.dialogs.XiaomiPermissionDialog
import com.telvavia.phone.advice.voip.dialogs.XiaomiPermissionInterface
import dagger.hilt.android.AndroidEntryPoint
import app.preferences.AppPreferences
import java.util.HashMap

/**
 * Fragment for the astrologer list. It implements the listener interfaces itself because the API
 * call objects are built with `this` and report their results back to it.
 */
@AndroidEntryPoint
class Astrologerslist : Hilt_Astrologerslist(), CountryCodeListener, CountryDialogListener,
    AstroNotifyListener,
    AstroPagingListener,
    AstrologerClickListener,
    AstroSearchListener,
    AstroStatusListener,
    PersonalDetailUpdateListener, UserPatchDataInterFace, getAstroListBfirSumV2Interface,
    ChatConfirmListener,
    ChatAcceptListener, BirthDetailUpdateListener, PhoneUpdateListener, PhoneAuthListener,
    MobileNumberUpdateListener, PhoneEditListener, RecommendInterface,
    RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface, ExpressJoinConfirmationInterface,
    UseEpassClickDetails,
    MQConfirmUseEPassClick, TarotSelectionInterface, QuitDialogListener, NotifyMeListener,
    PermitionInterFace, NewLoginOtpInterface, UserQueueSummaryInterface,
    AstrologerQueueSummaryInterface, ReactivateQueueInterface, PauseQueueInterface,
    ResumeQueueInterface,
    JoinQueueValidationInterface, AstroCallListener, MultiQueueListener, JoinQueueConsultInterface,
    LeaveMultiQueueInterface, MqRedialConsultationInterface, MqUserAcceptChatInterface,
    UserCompletenessApiInterface, EPassValidationInterface,
    ParentItemClickListener, MqEPressPayDialogInterface, MqUpgradeEPassInterface,
    ActiveCallChatInterface, MQEPassPackInterface, MultiQueueErrorInterface,
    MultiQueueSuccessInterface, MultiQueueLeaveJoinInterface, AllMultiQueueInterface,
    UserCampaignInterface, CategoryFilterDataListener,FilterBannerDataListener, GetPopUpForDIDUserConfirmationInterface,
    AddOrUpdateDIDUserInterface {
    var isCallInitFromPopup = false
    private var screenTagCameFrom: String? = null
    private var AstroDetail: Mainlist? = null
    private var phoneNumber: String? = null
    private var PhoneCode: String? = null
    private var phoneStatus: String? = null
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var binding: AstrologerslistBinding
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var permissionsForCallLauncher: ActivityResultLauncher<Array<String>>
    private var vpnDetectionDialog: VpnDetectionDialog? = null
    private var xiaomiPermissionDialog: XiaomiPermissionDialog? = null
    private lateinit var cleverTapAPI: CleverTapApi
    private var androidId: String? = null
    private lateinit var newLoginOtpApi: NewLoginOtpApi
    private lateinit var userCompletenessApiCall: UserCompletenessApiCall
    private lateinit var tarotSelectionApiCall: TarotSelectionApiCall
    private lateinit var multiQueueLeaveJoinApiCall: MultiQueueLeaveJoinApiCall

    // The row last clicked. It is used both to find the row's view holder again and as "Card
    // Number" in analytics.
    private var astroClickPosition = 0
    // Set when joining a call or chat queue. Either flag marks the consultation as "joinQ" in
    // analytics.
    private var isJoinCallQueue = false
    private var isJoinChatQueue = false

    private var astrologerQueueSummaryApiCall: AstrologerQueueSummaryApiCall? = null
    private var subListClick = false
    private lateinit var reactivateQueueApiCall: ReactivateQueueApiCall
    private lateinit var resumeQueueApiCall: ResumeQueueApiCall
    private lateinit var pauseQueueApiCall: PauseQueueApiCall
    private lateinit var mainListSingleItem: ResponseItem
    private lateinit var redialConsultationMultiQueueApiCall: RedialConsultationMultiQueueApiCall
    private var mAstrologerName: String? = null
    private var permissionSettingDialog: PermissionSettingDialog? = null

    private fun callPauseQueueApi() {
        if (activity != null) {
            // mainListSingleItem must be set before any of the pause, resume, reactivate or
            // sub-list calls. It is lateinit and throws if read while unset.
            pauseQueueApiCall.pauseQueue(mainListSingleItem.callSessionId)
            b_2.q(mFirebaseAnalytics, "MQ_Pause_Api_Call")
        }
    }

    private fun callPermissionDialog(
        pos: Int,
        listData: Mainlist,
        callType: String,
        isFromCallButton: Boolean,
        calledFrom: Int
    ) {
        activity?.let { activity ->
            xiaomiPermissionDialog =
                XiaomiPermissionDialog(
                    activity,
                    object : XiaomiPermissionInterface {
                        override fun onAllowPermissionCalled() {
                            this@Astrologerslist.activity?.let {
                                // The dialog is closed before the MIUI permission editor opens, so
                                // it isn't left showing on return.
                                invokeCloseXiaomiDialog(this@Astrologerslist)
                                AdviceUtils.openMiuiPermissionEditor(it)
                            }
                        }

                        override fun onCloseCalled() {
                            invokeCloseXiaomiDialog(this@Astrologerslist)
                            // calledFrom picks which consult flow resumes after the dialog closes.
                            // 0 replays the list click with the stored AstroDetail, 1 the join
                            // popup, 2 the popular-astrologer popup. Any other value only closes
                            // the dialog.
                            when (calledFrom) {
                                0 -> {
                                    invokeCallChatNotifyListClick(
                                        this@Astrologerslist,
                                        pos,
                                        getAstroDetail(this@Astrologerslist),
                                        callType,
                                        isFromCallButton
                                    )
                                }

                                1 -> {
                                    callConsultJoinPopupChatCallClick(pos, listData, this@Astrologerslist, callType)
                                }

                                2 -> {
                                    callConsultPopularAstrologerChatCallClick(
                                        pos,
                                        listData,
                                        this@Astrologerslist,
                                        callType
                                    )
                                }
                            }
                        }
                    })
            xiaomiPermissionDialog?.show()
        }
    }

    private fun callPermissionSettingDialog(permission: String) {
        activity?.let { activity ->
            if (permissionSettingDialog != null && permissionSettingDialog?.isShowing == true) {
                permissionSettingDialog?.dismiss()
            }
            permissionSettingDialog = null
            permissionSettingDialog = PermissionSettingDialog(activity,
                resources.getString(R.string.access_barred),
                resources.getString(R.string.permitted_to_access) + " " + permission + ".",
                resources.getString(R.string.cancel), resources.getString(R.string.settings),
                object : CallPermissionInterface {
                    override fun onAllowPermissionCalled() {
                        this@Astrologerslist.activity?.let {
                            if (getPermissionSettingDialog(this@Astrologerslist)?.isShowing == true) {
                                getPermissionSettingDialog(this@Astrologerslist)?.dismiss()
                            }

                            // The request is recorded before the user leaves for system settings.
                            markUserAskedForPermission(this@Astrologerslist)
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            // A "package" URI with this app's own package name opens the app's
                            // details page in system settings.
                            val uri = Uri.fromParts(
                                "package",
                                it.packageName,
                                null
                            )
                            intent.data = uri
                            it.startActivity(intent)
                        }
                    }

                    override fun onCloseCalled() {
                        if (getPermissionSettingDialog(this@Astrologerslist)?.isShowing == true) {
                            getPermissionSettingDialog(this@Astrologerslist)?.dismiss()
                        }
                        // Closing without going to settings still continues into the call or queue
                        // flow.
                        invokeCallOrQueueFunction(this@Astrologerslist)
                    }
                })
            permissionSettingDialog?.show()
        }
    }

    private fun callPopularAstrologerLeave(
        consultStatus: Boolean,
        firstSpeciality: String,
        secondSpeciality: String
    ) {
        activity?.let { activity ->
            val languageName = if (!AppPreferences.getSelectedLanguageId(activity).isNullOrEmpty()) {
                AppPreferences.getSelectedLanguageId(activity)
            } else {
                "EN"
            }
            val countryName = if (!AppPreferences.getCountryShortName(activity).isNullOrEmpty()) {
                AppPreferences.getCountryShortName(activity)
            } else {
                "IN"
            }
            val stateName: String? = if (!AppPreferences.getStateName(activity).isNullOrEmpty()) {
                AppPreferences.getStateName(activity)
            } else {
                null
            }
            multiQueueLeaveJoinApiCall =
                MultiQueueLeaveJoinApiCall(requireActivity(), this)
            // An empty login id skips the request. The id is parsed with toInt, so it has to be
            // numeric.
            AppPreferences.getUserLoginId(activity)?.let { idUser ->
                if (idUser.isNotEmpty()) {
                    multiQueueLeaveJoinApiCall.getLeaveQueueAstrologerBriefSummary(
                        languageName,
                        idUser.toInt(),
                        countryName,
                        stateName,
                        1,
                        10,
                        consultStatus,
                        firstSpeciality,
                        secondSpeciality
                    )
                }
            }
        }
    }

    private fun callReactivateQueueApi() {
        if (activity != null) {
            reactivateQueueApiCall.reactivateQueue(mainListSingleItem.callSessionId)
            b_2.q(mFirebaseAnalytics, "MQ_Reactivate_Api_Call")
        }
    }

    private fun callRedialApiMethod(
        consultationId: Int,
        sourceId: Int,
        consultationThroughEPass: Boolean
    ) {
        if (AdviceUtils.isNetworkConnected) {
            // A new call object is made for each redial. The redial dialog is hidden only once the
            // request is issued; when offline it stays open and only the toast shows.
            redialConsultationMultiQueueApiCall =
                RedialConsultationMultiQueueApiCall(activity, this)
            redialConsultationMultiQueueApiCall.redialConsultationMultiQueue(
                consultationId,
                sourceId,
                consultationThroughEPass
            )

            hideRedialDialog()

            b_2.q(mFirebaseAnalytics, "MQ_Redial_Api_Call")
        } else {
            b_2.r(
                this,
                "Please check your internet connection.",
                Toast.LENGTH_SHORT
            )
        }
    }

    private fun callResumeQueueApi() {
        if (activity != null) {
            resumeQueueApiCall.resumeQueue(mainListSingleItem.callSessionId)
            b_2.q(mFirebaseAnalytics, "MQ_Resume_Api_Call")
        }
    }

    private fun callSendOtpApi(isResend: Boolean) {
        if (activity != null) {

            // Device id order: androidId when non-empty, else AdviceUtils.deviceId, else an empty
            // string after the Play Services check. A null id is never sent.
            var deviceId: String? = AdviceUtils.deviceId

            if (!androidId.isNullOrEmpty()) {
                deviceId = androidId.toString()
            } else if (deviceId.isNullOrEmpty()) {
                AdviceUtils.checkPlayServicesAvailability(activity)
                deviceId = ""
            }

            b_2.q(mFirebaseAnalytics, "ls_generate_otp_click")

            // Sending and resending differ only in the fifth argument, passed as the string "true"
            // or "false".
            if (isResend) {
                newLoginOtpApi.sendSignInOtp(
                    phoneNumber,
                    PhoneCode,
                    AppPreferences.getCountryShortName(activity),
                    "Android",
                    "true",
                    deviceId
                )
            } else {
                newLoginOtpApi.sendSignInOtp(
                    phoneNumber,
                    PhoneCode,
                    AppPreferences.getCountryShortName(activity),
                    "Android",
                    "false",
                    deviceId
                )
            }
        }
    }

    private fun callSubQueueListApi() {
        if (activity != null) {
            // subListClick is reset before the request goes out. astrologerQueueSummaryApiCall
            // must already exist, or the !! throws.
            subListClick = false
            astrologerQueueSummaryApiCall!!.astrologerQueueSummary(mainListSingleItem.callSessionId)
            b_2.q(mFirebaseAnalytics, "MQ_Sub_List_Api_Call")
        }
    }

    private fun callTarotRequest() {
        if (activity != null) {
            tarotSelectionApiCall =
                TarotSelectionApiCall(requireActivity(), this@Astrologerslist)
            val tarotCardRequest = TarotCardRequest()
            // cards is set to null explicitly.
            tarotCardRequest.cards = null
            tarotSelectionApiCall.tarotSelection(tarotCardRequest)
        }
    }

    // Collects only the permissions still missing on this OS version. When none are missing the
    // call or queue flow starts at once; otherwise it is not started here.
    private fun checkAndRequestPermissions() {
        if (activity == null) return
        val permissionsToRequest = mutableListOf<String>()

        // Check Notification permission (Android 13+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                activity as Context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsToRequest.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        // FOREGROUND_SERVICE_MICROPHONE exists only from Android 14, so it is checked only there.
        // RECORD_AUDIO is checked on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            ContextCompat.checkSelfPermission(
                activity as Context,
                Manifest.permission.FOREGROUND_SERVICE_MICROPHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsToRequest.add(Manifest.permission.FOREGROUND_SERVICE_MICROPHONE)
        }

        if (ContextCompat.checkSelfPermission(
                activity as Context,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsToRequest.add(Manifest.permission.RECORD_AUDIO)
        }
        if (permissionsToRequest.isEmpty()) {
            // All needed permissions granted -> call
            callOrQueueFunction()
        } else {
            permissionsForCallLauncher.launch(permissionsToRequest.toTypedArray())
        }
    }

    /*
       * POST_NOTIFICATIONS is a new permission introduced in Android 13.
       * POST_NOTIFICATIONS is a runtime permission which mean that the app should ask permission
       * from the user to use this feature.
       * this method asks that permission.
       * */
    private fun checkPermission() {
        try {
            // Check the build version if build is >= 33 then ask the permission otherwise not.
            if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Check if our app has the permission or not.
                if (ContextCompat.checkSelfPermission(
                        activity as Context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Launch request for permission.
                    requestPermissionLauncher.launch(
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                    )
                    mFirebaseAnalytics.a(
                        Bundle(),
                        "P_N_Astro_List_Screen"
                    )
                }
            }
        } catch (e: Exception) {
            // Any failure is printed and swallowed, so the screen carries on without the
            // notification permission.
            e.printStackTrace()
        }
    }

    private fun checkPermissionContact(): Boolean {
        val write = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_CONTACTS
        )
        val read = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_CONTACTS
        )

        // Both read and write contact access are required; either one alone gives false.
        return write == PackageManager.PERMISSION_GRANTED && read == PackageManager.PERMISSION_GRANTED
    }

    private fun checkUserCompleteness() {
        if (activity != null) {
            userCompletenessApiCall = UserCompletenessApiCall(requireActivity(), this)
            try {
                val userLoginId = AppPreferences.getUserLoginId(activity)
                // A null or blank id skips the request. A non-numeric id fails in toInt and is
                // ignored by the catch below.
                if (userLoginId != null && userLoginId.trim().isNotEmpty()) {
                    userCompletenessApiCall.getUserCompleteness(
                        userLoginId.toInt()
                    )
                }
            } catch (ignored: Exception) {
            }
        }
    }

    private fun checkViewHolderAvailAndPerformClick(listing: RecyclerView): Boolean {
        // Returns null when the row at the stored position isn't laid out, for example when
        // scrolled off screen. In that case no click happens and the method returns false.
        val holder = listing.findViewHolderForAdapterPosition(astroClickPosition)
        if (holder != null) {
            // The screen tag is compared case-insensitively with CALL. Any other tag, including
            // null, clicks the default button view instead.
            val view: View = if (AstroLoginLauncher.screenTag
                    .equals(ConsultType.CALL.name, true)
            ) {
                holder.itemView.findViewById(R.id.ivCall)
            } else {
                holder.itemView.findViewById(R.id.clDefaultButtonView)
            }
            // Replays the tap on the row's own button, so the normal click handling runs rather
            // than a separate path.
            view.performClick()
            return true
        }
        return false
    }

    private fun checkVpnCondition(ctx: Context): Boolean {
        // The snackbar helper may be evaluated twice, once per comparison. Result 1 blocks, result
        // 2 blocks and opens the VPN dialog, and any other result lets the flow continue.
        if (AdviceUtils.showPermissionSnackbar(ctx, binding.snackbarAnchor) == 1) {
            return false
        } else if (AdviceUtils.showPermissionSnackbar(ctx, binding.snackbarAnchor) == 2) {
            openVpnDetectionDialog()
            return false
        }
        return true
    }

    private fun closeVpnDetectionDialog() {
        if (vpnDetectionDialog != null && vpnDetectionDialog?.isShowing == true) {
            vpnDetectionDialog?.dismiss()
        }
    }

    private fun closeXiaomiDialog() {
        if (xiaomiPermissionDialog != null && xiaomiPermissionDialog?.isShowing == true) {
            xiaomiPermissionDialog?.dismiss()
        }
    }

    private fun conditionToShowTarotPopup(cardCount: Int, selectionType: Int) {
        try {
            // Falls back to the label "Astrologer" when no astrologer name is stored.
            if (!mAstrologerName.isNullOrEmpty()) {
                showTarotRequestDialog(
                    mAstrologerName ?: "",
                    cardCount,
                    selectionType
                )
            } else {
                showTarotRequestDialog(
                    "Astrologer",
                    cardCount,
                    selectionType
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun consultJoinPopupChatCallClick(
        pos: Int,
        mainlist: Mainlist,
        consultStatus: String
    ) {
        activity?.let { activity ->
            isCallInitFromPopup = true
            hideSoftWindowKeyboard()
            AstroDetail = mainlist
            astroClickPosition = pos
            // Only the join-popup path stores phoneStatus. Apart from that, the two popup paths
            // differ only in the runnable's last argument, 1 here and 0 below.
            phoneStatus = consultStatus
            activity.runOnUiThread(
                AstrologerListMainlistRunnable(
                    this,
                    consultStatus,
                    pos,
                    mainlist,
                    1
                )
            )
        }
    }

    private fun consultPopularAstrologerChatCallClick(
        pos: Int,
        mainlist: Mainlist,
        consultStatus: String
    ) {
        activity?.let { activity ->
            isCallInitFromPopup = true
            hideSoftWindowKeyboard()
            AstroDetail = mainlist
            astroClickPosition = pos
            activity.runOnUiThread(
                AstrologerListMainlistRunnable(
                    this,
                    consultStatus,
                    pos,
                    mainlist,
                    0
                )
            )
        }
    }

    // Builds the "Consultation initiate" event from state left by the last click. AstroDetail must
    // be set first, or the !! throws. astroClickPosition is sent as the card number, so a click
    // path that skips setting it reports a stale position.
    private fun consultationInitiate(consultType: String?, reason: String?, consultStatus: String?) {
        val hashMap = HashMap<String, Any?>()
        if (consultType != null) {
            hashMap["Consultation Type"] = consultType
        }
        hashMap["Source"] = "Astro List"
        // Either queue flag turns the category into "joinQ"; only when both are false is it
        // "Normal".
        if (isJoinCallQueue || isJoinChatQueue) {
            hashMap["Consultation Category"] = "joinQ"
        } else {
            hashMap["Consultation Category"] = "Normal"
        }
        if (!screenTagCameFrom.isNullOrEmpty()){
            hashMap["Consultation Category Type"] = screenTagCameFrom
        }

        hashMap["Card Number"] = astroClickPosition
        // The queue number is always 0 from this screen.
        hashMap["Queue Number"] = 0

        hashMap["Category"] = AstroDetail!!.astroCategoryNameDltd
        // Optional keys are left out rather than sent empty, except Status, which is put even when
        // null.
        if (reason != null && !reason.isEmpty()) {
            hashMap["Reason"] = reason
        }
        hashMap["Status"] = consultStatus
        hashMap["Platform"] = "Android"
        try {
            hashMap["AppVersion"] = "18.5"
        } catch (ignored: Exception) {
        }
        hashMap["screen"] = "AstrologerListView"

        cleverTapAPI
            .pushEvent("Consultation initiate", hashMap)
    }
}
