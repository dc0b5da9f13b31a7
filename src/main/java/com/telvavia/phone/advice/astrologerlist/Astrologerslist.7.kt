package com.telvavia.phone.advice.astrologerlist

import app.binding.AstrologerslistBinding
import app.listeners4.AstroCallListener
import app.listeners4.MultiQueueListener
import listeners.PhoneAuthListener
import app.listeners4.PhoneUpdateListener
import app.listeners4.AstroStatusListener
import app.listeners4.AstroSearchListener
import app.listeners4.CountryDialogListener
import app.listeners4.QuitDialogListener
import app.listeners4.AstroNotifyListener
import app.listeners4.AstroPagingListener
import app.listeners4.AstrologerClickListener
import app.listeners4.BirthDetailUpdateListener
import app.listeners4.PersonalDetailUpdateListener
import app.listeners4.CountryCodeListener
import app.listeners4.PhoneEditListener
import app.listeners4.ChatConfirmListener
import app.listeners4.ChatAcceptListener
import app.listeners4.NotifyMeListener
import app.listeners4.MobileNumberUpdateListener

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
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
import com.telvavia.phone.advice.dialoginterface.AstrologerBusyDialog
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity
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
import com.telvavia.phone.advice.multiQueue.dialogs.JoinMultipleAstrologerDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.ConsultationType

class Astrologerslist : Hilt_Astrologerslist(),CountryCodeListener, CountryDialogListener,
    AstroNotifyListener,
    AstroPagingListener,
    AstrologerClickListener,
    AstroSearchListener,
    AstroStatusListener,
    PersonalDetailUpdateListener,
    UserPatchDataInterFace,
    getAstroListBfirSumV2Interface,
    ChatConfirmListener,
    ChatAcceptListener,
    BirthDetailUpdateListener, PhoneUpdateListener, PhoneAuthListener, MobileNumberUpdateListener,
    PhoneEditListener,RecommendInterface,RedialBottomSheetInterface,RedialTimeOutBottomSheetInterface,
    ExpressJoinConfirmationInterface,UseEpassClickDetails, MQConfirmUseEPassClick,
    TarotSelectionInterface,
    QuitDialogListener,NotifyMeListener,PermitionInterFace,NewLoginOtpInterface,
    UserQueueSummaryInterface,AstrologerQueueSummaryInterface,
    ReactivateQueueInterface,
    PauseQueueInterface,
    ResumeQueueInterface,JoinQueueValidationInterface, AstroCallListener,
    MultiQueueListener,
    JoinQueueConsultInterface,LeaveMultiQueueInterface, MqRedialConsultationInterface,
    MqUserAcceptChatInterface,UserCompletenessApiInterface,EPassValidationInterface,
    ParentItemClickListener,MqEPressPayDialogInterface,MqUpgradeEPassInterface,
    ActiveCallChatInterface,MQEPassPackInterface,MultiQueueErrorInterface,
    MultiQueueSuccessInterface,
    MultiQueueLeaveJoinInterface,AllMultiQueueInterface,
    UserCampaignInterface, CategoryFilterDataListener,FilterBannerDataListener,
    GetPopUpForDIDUserConfirmationInterface,
    AddOrUpdateDIDUserInterface {
    // Must be set before callChatNotifyListClick runs, or the when throws; it, not the callType
    // argument, picks the branch.
    private lateinit var notifyAstrologerCallType: String
    // The Offline and Busy popup branches read this field, not their listData argument, so it must
    // be set before consultJoinPopupChatCallClick runs.
    private lateinit var AstroDetail: Mainlist
    private var isNotificationCompulsory = false
    // Every branch assigns the two queue flags as a pair, so both are never true at once.
    private var isJoinCallQueue = false
    private var isJoinChatQueue = false
    // Null means no throttle window is open; the timer handlers start a new one only in that
    // state.
    private var freeTryBuyPusherCountDown: CountDownTimer? = null
    private var multiQueueEstimatePusher: CountDownTimer? = null
    private var consultationType: String? = null
    private var fromInsideList = false
    private var astroBusyDialog: AstrologerBusyDialog? = null
    private var joinMultipleAstrologerDialog: JoinMultipleAstrologerDialog? = null
    private lateinit var binding: AstrologerslistBinding
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    // Throttles try-buy reloads to one 15 s window: data loads at once, and the null check means a
    // second call while a window is open starts no new timer.
    private fun callHandlerFreeTryBuy() {
        if (freeTryBuyPusherCountDown == null) {
            // The first load is immediate; the timer only governs follow-up loads.
            loadTryBuyData()
            // 15000 ms total; ticks fire every 1000 ms but onTick is empty, so only onFinish
            // matters.
            freeTryBuyPusherCountDown = object : CountDownTimer(15000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    getFreeTryBuyPusherCountDown(this@Astrologerslist).cancel()
                    clearFreeTryBuyPusherCountDown(this@Astrologerslist)
                    resetCallFreeTryBuyApiFirstTimePusher(this@Astrologerslist)
                    // Only reloads if a push arrived during the window, so any number of pushes
                    // inside one 15 s window cause at most one extra loadTryBuyData call.
                    if (isFreeTryBuyPusherCame(this@Astrologerslist)) {
                        resetFreeTryBuyPusherCame(this@Astrologerslist)
                        loadTryBuyData()
                    }
                }
            }
            freeTryBuyPusherCountDown?.start()
        }
    }

    // Routes a list click by notifyAstrologerCallType; callType is only passed on to
    // callPermissionDialog. Call branches go through checkAndRequestPermissions, chat branches
    // straight to callOrQueueFunction and skip the full-screen check.
    private fun callChatNotifyListClick(position: Int, listData: Mainlist, callType: String, isFromCallButton: Boolean) {
        when (notifyAstrologerCallType) {

            "Join Call Queue" -> {
                // When the full-screen permission is needed, only the dialog appears; flags,
                // analytics and consultationType stay unchanged for this click. The 0 marks this
                // list entry point; the popup handler passes 1.
                if(AdviceUtils.isRedmiFullScreenPermissionNeeded(activity)){
                    callPermissionDialog(position, listData, callType, isFromCallButton, 0)
                }else{
                    isJoinChatQueue = false
                    isJoinCallQueue = true
                    // Positions 0 to 15 get their own event name, e.g. 3 logs
                    // "Astro_Click_Join_Queue_3", while 16 or -1 log plain
                    // "Astro_Click_Join_Queue".
                    if (position <= 15 && position >= 0) {
                        // Analytics errors are caught so they never stop the consultation flow.
                        try {
                            mFirebaseAnalytics.a(Bundle(), "Astro_Click_Join_Queue_$position")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            mFirebaseAnalytics.a(Bundle(), "Astro_Click_Join_Queue")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    consultationType = ConsultationType.CALL.consultationType
                    checkAndRequestPermissions()
                }
            }
            "Join Chat Queue" -> {
                try {
                    mFirebaseAnalytics.a(Bundle(), "Click_Chat_OnList_JoinQuue")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (position <= 15 && position >= 0) {
                    try {
                        mFirebaseAnalytics.a(Bundle(), "Astro_Click_Join_Queue_$position")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        mFirebaseAnalytics.a(Bundle(), "Astro_Click_Join_Queue")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                consultationType = ConsultationType.CHAT.consultationType
                isJoinChatQueue = true
                isJoinCallQueue = false
                callOrQueueFunction()
            }
            "Offline Chat" -> {
                // Flags and consultationType change only when chatStatus is Offline in any case;
                // otherwise they keep what an earlier click set.
                if (listData.chatStatus.equals(
                        "Offline",
                        ignoreCase = true
                    )
                ) {
                    isJoinChatQueue = true
                    isJoinCallQueue = false
                    consultationType = "Chat"
                }

                if (position <= 15 && position >= 0) {
                    try {
                        mFirebaseAnalytics.a(Bundle(), "Astro_Click_Join_Queue_$position")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        mFirebaseAnalytics.a(Bundle(), "Astro_Click_Join_Queue")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                callOrQueueFunction()
            }
            "Offline Call" -> {
                if(AdviceUtils.isRedmiFullScreenPermissionNeeded(activity)){
                    callPermissionDialog(position, listData, callType, isFromCallButton, 0)
                }else{
                    // As with Offline Chat, state changes only when phoneStatus is Offline.
                    if (listData.phoneStatus.equals(
                            "Offline",
                            ignoreCase = true
                        )
                    ) {
                        isJoinChatQueue = false
                        isJoinCallQueue = true
                        consultationType = "Call"
                    }

                    if (position <= 15 && position >= 0) {
                        try {
                            mFirebaseAnalytics.a(Bundle(), "Astro_Click_Join_Queue_$position")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            mFirebaseAnalytics.a(Bundle(), "Astro_Click_Join_Queue")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    checkAndRequestPermissions()
                }
            }
            "Busy" -> {
                isJoinChatQueue = false
                isJoinCallQueue = false
                // The previous busy dialog is dismissed first so only one is on screen.
                if (astroBusyDialog != null && (astroBusyDialog as AstrologerBusyDialog).isShowing
                ) {
                    (astroBusyDialog as AstrologerBusyDialog).dismiss()
                }

                // A new dialog is built only while the fragment is attached to an activity.
                if (activity != null) {
                    astroBusyDialog = AstrologerBusyDialog(activity!!, listData, "Busy")
                    (astroBusyDialog as AstrologerBusyDialog).show()
                }
            }
            "Call" -> {
                if(AdviceUtils.isRedmiFullScreenPermissionNeeded(activity)){
                    callPermissionDialog(position, listData, callType, isFromCallButton, 0)
                }else {
                    isJoinChatQueue = false
                    isJoinCallQueue = false
                    if (position <= 15 && position >= 0) {
                        try {
                            mFirebaseAnalytics.a(Bundle(), "Astro_Click_Call_$position")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            mFirebaseAnalytics.a(Bundle(), "Astro_Click_Call")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    consultationType = ConsultationType.CALL.consultationType
                    checkAndRequestPermissions()
                }
            }

            "Chat" -> {
                try {
                    mFirebaseAnalytics.a(Bundle(), "Click_Chat_On_List")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                isJoinChatQueue = false
                isJoinCallQueue = false
                consultationType = ConsultationType.CHAT.consultationType
                callOrQueueFunction()
            }

            "NoteFiction" -> {
                // for runtime permission
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU).
                    try {
                        if (ContextCompat.checkSelfPermission(
                                activity!!,
                                Manifest.permission.POST_NOTIFICATIONS
                            ) ==
                            PackageManager.PERMISSION_GRANTED
                        ) {
                            // permission of notification is already allowed
                            afterNotifyCondition()
                        } else {
                            // Set before checkPermission so the permission result is handled as
                            // mandatory.
                            isNotificationCompulsory = true
                            checkPermission()
                        }
                    } catch (e: Exception) {
                        // A null activity or any other failure ends up here and the notify flow
                        // stops.
                        e.printStackTrace()
                    }
                } else {
                    // Below API 33 notifications need no runtime grant, so the flow continues
                    // directly.
                    afterNotifyCondition()
                }
            }

            else -> {
                isJoinChatQueue = false
                isJoinCallQueue = false
                // Any unrecognised type clears both queue flags and hands off to the login flow.
                newLoginFlow()
            }
        }
    }

    // Returns from the queue view to the list and clears fromInsideList so later handling treats
    // the user as outside the list.
    private fun callLeaveQueueExit() {
        fromInsideList = false
        binding.queueLayout.listContainer.visibility = View.VISIBLE
        binding.queueLayout.queueContainer.visibility = View.GONE
    }

    // Popup counterpart of callChatNotifyListClick: it dispatches on callType, passes 1 to
    // callPermissionDialog, closes the join-multiple dialog before proceeding, and its fallback
    // opens LoginSignUpActivity directly.
    private fun consultJoinPopupChatCallClick(
        callType: String,
        position: Int,
        listData: Mainlist
    ) {
        when (callType) {
            "Offline" -> {
                isJoinChatQueue = false
                isJoinCallQueue = false
                if (astroBusyDialog != null && (astroBusyDialog as AstrologerBusyDialog).isShowing
                ) {
                    (astroBusyDialog as AstrologerBusyDialog).dismiss()
                }

                if (activity != null) {

                    // Uses the stored AstroDetail, not listData, for the dialog.
                    astroBusyDialog = AstrologerBusyDialog(activity!!, AstroDetail, "Offline")
                    (astroBusyDialog as AstrologerBusyDialog).show()
                }
            }

            "Busy" -> {
                isJoinChatQueue = false
                isJoinCallQueue = false
                if (astroBusyDialog != null && (astroBusyDialog as AstrologerBusyDialog).isShowing
                ) {
                    (astroBusyDialog as AstrologerBusyDialog).dismiss()
                }

                if (activity != null) {

                    astroBusyDialog = AstrologerBusyDialog(activity!!, AstroDetail, "Busy")
                    (astroBusyDialog as AstrologerBusyDialog).show()
                }
            }

            "Join Call Queue" -> {
                if(AdviceUtils.isRedmiFullScreenPermissionNeeded(activity)){
                    callPermissionDialog(position, listData, callType, false, 1)
                }else{

                isJoinChatQueue = false
                isJoinCallQueue = true
                if (position <= 15 && position >= 0) {
                    try {
                        mFirebaseAnalytics.a(Bundle(), "Astro_Click_Join_Queue_$position")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        mFirebaseAnalytics.a(Bundle(), "Astro_Click_Join_Queue")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The join dialog is dismissed only while showing and while the activity is not
                // finishing.
                if (joinMultipleAstrologerDialog != null && joinMultipleAstrologerDialog!!.isShowing && !activity!!.isFinishing) {
                    joinMultipleAstrologerDialog!!.dismiss()
                }

                consultationType = "Call"
                checkAndRequestPermissions()
            }
            }
            "Join Chat Queue" -> {
                try {
                    mFirebaseAnalytics.a(Bundle(), "Click_Chat_OnList_JoinQuue")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (position <= 15 && position >= 0) {
                    try {
                        mFirebaseAnalytics.a(Bundle(), "Astro_Click_Join_Queue_$position")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        mFirebaseAnalytics.a(Bundle(), "Astro_Click_Join_Queue")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (joinMultipleAstrologerDialog != null && joinMultipleAstrologerDialog!!.isShowing && !activity!!.isFinishing) {
                    joinMultipleAstrologerDialog!!.dismiss()
                }
                consultationType = ConsultationType.CHAT.consultationType
                isJoinChatQueue = true
                isJoinCallQueue = false
                callOrQueueFunction()

            }

            "Call" -> {
                if(AdviceUtils.isRedmiFullScreenPermissionNeeded(activity)){
                    callPermissionDialog(position, listData, callType, false, 1)
                }else{
                isJoinChatQueue = false
                isJoinCallQueue = false
                if (position <= 15 && position >= 0) {
                    try {
                        mFirebaseAnalytics.a(Bundle(), "Astro_Click_Call_$position")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        mFirebaseAnalytics.a(Bundle(), "Astro_Click_Call")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (joinMultipleAstrologerDialog != null && joinMultipleAstrologerDialog!!.isShowing && !activity!!.isFinishing) {
                    joinMultipleAstrologerDialog!!.dismiss()
                }

                consultationType = ConsultationType.CALL.consultationType
                checkAndRequestPermissions()
            }
            }

            "Chat" -> {
                try {
                    mFirebaseAnalytics.a(Bundle(), "Click_Chat_On_List")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (joinMultipleAstrologerDialog != null && joinMultipleAstrologerDialog!!.isShowing && !activity!!.isFinishing) {
                    joinMultipleAstrologerDialog!!.dismiss()
                }

                isJoinChatQueue = false
                isJoinCallQueue = false
                consultationType = ConsultationType.CHAT.consultationType
                callOrQueueFunction()
            }

            else -> {
                if (joinMultipleAstrologerDialog != null && joinMultipleAstrologerDialog!!.isShowing && !activity!!.isFinishing) {
                    joinMultipleAstrologerDialog!!.dismiss()
                }
                isJoinChatQueue = false
                isJoinCallQueue = false
                // Unlike the list handler, this fallback starts the login screen instead of
                // calling newLoginFlow.
                startActivity(Intent(activity, LoginSignUpActivity::class.java))
            }

        }
    }

    // Same 15 s throttle as the try-buy timer, but nothing loads up front; the list refresh
    // happens only when the window ends.
    private fun callHandlerPusherEstimate() {
        if (multiQueueEstimatePusher == null) {
            multiQueueEstimatePusher = object : CountDownTimer(15 * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    getMultiQueueEstimatePusher(this@Astrologerslist).cancel()
                    clearMultiQueueEstimatePusher(this@Astrologerslist)
                    setCallApiForFirstTime(this@Astrologerslist)
                    // The refresh runs after the timer is cancelled and cleared, so the next
                    // pusher can open a new window.
                    triggerRefreshListApiCall(this@Astrologerslist)
                }
            }
            multiQueueEstimatePusher?.start()
        }
    }
}
