package com.telvavia.phone.advice.astrologerlist

import app.binding.AstrologerslistBinding

import app.listeners4.MobileNumberUpdateListener
import app.listeners4.AstroCallListener
import app.listeners4.PhoneAuthListener
import app.listeners4.PhoneUpdateListener
import app.listeners4.AstroStatusListener
import app.listeners4.AstroSearchListener
import app.listeners4.CountryDialogListener
import app.listeners4.QuitDialogListener
import app.listeners4.AstrologerClickListener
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
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvavia.phone.advice.R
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
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.multiQueue.MultiQueueChildAdapter
import com.telvavia.phone.advice.multiQueue.ParentItemClickListener
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.ResponseItem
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
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserAstroQueueSummaryItem
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserAstrologerData
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.dialogs.ConsultPopularAstrologerDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.panchang.viewmodel.NewAstroListManojApi
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.utils.AdviceUtils
import java.util.ArrayList

/**
 * This screen is the callback target for many API, dialog and list listeners at once. Responses
 * from any of them land on this instance, so they share the state fields below.
 */
class Astrologerslist : Hilt_Astrologerslist(),
    CountryCodeListener,
    CountryDialogListener,
    AstroNotifyListener,
    AstroPagingListener,
    AstrologerClickListener,
    AstroSearchListener,
    AstroStatusListener,
    PersonalDetailUpdateListener,
    UserPatchDataInterFace,
    getAstroListBfirSumV2Interface, ChatConfirmListener, ChatAcceptListener,
    BirthDetailUpdateListener, PhoneUpdateListener, PhoneAuthListener, MobileNumberUpdateListener, PhoneEditListener,
    RecommendInterface, RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface,
    ExpressJoinConfirmationInterface, UseEpassClickDetails, MQConfirmUseEPassClick,
    TarotSelectionInterface, QuitDialogListener, NotifyMeListener, PermitionInterFace,
    NewLoginOtpInterface, UserQueueSummaryInterface, AstrologerQueueSummaryInterface,ReactivateQueueInterface,
    PauseQueueInterface, ResumeQueueInterface, JoinQueueValidationInterface, AstroCallListener, MultiQueueListener,
    JoinQueueConsultInterface, LeaveMultiQueueInterface, MqRedialConsultationInterface, MqUserAcceptChatInterface,
    UserCompletenessApiInterface, EPassValidationInterface, ParentItemClickListener, MqEPressPayDialogInterface,
    MqUpgradeEPassInterface, ActiveCallChatInterface, MQEPassPackInterface, MultiQueueErrorInterface,
    MultiQueueSuccessInterface, MultiQueueLeaveJoinInterface, AllMultiQueueInterface, UserCampaignInterface,
    CategoryFilterDataListener, FilterBannerDataListener,
    GetPopUpForDIDUserConfirmationInterface, AddOrUpdateDIDUserInterface {

    // When this is null, afterNotifyCondition skips the notify dialog and shows the slow-internet
    // toast.
    private var AstroDetail: Mainlist? = null
    private var astroListBrifSumV2ApiCall: NewAstroListManojApi? = null
    private var astrologerFilterDialog: AstrologerFilterDialog? = null
    private var astrologerPromoTnbListingSummary: ArrayList<Any>? = null
    private var consultPopularAstrologerDialog: ConsultPopularAstrologerDialog? = null
    // Used to open the astrologer profile so that its result returns here. A null launcher makes
    // the profile taps do nothing.
    internal var someActivityResultLauncher: ActivityResultLauncher<Intent>? = null

    private var mainListSingleItem: ResponseItem? = null
    private var userAstrologerSubItem: UserAstrologerData? = null
    private lateinit var binding: AstrologerslistBinding

    // A null or empty list selects the empty-queue layout in addItemInSubList.
    private var userAstrologerQueueSummary: MutableList<UserAstroQueueSummaryItem>? = null
    // addItemInSubList sets this to true when it switches to the detail view; it is never set back
    // to false in this class.
    private var fromInsideList: Boolean = false

    // Switches the multi-queue panel from the list to one astrologer's detail view and rebuilds
    // its buttons and listeners. Callers must set userAstrologerSubItem before calling, because
    // most steps below dereference it with !! whether or not mainListSingleItem is set. The method
    // does nothing while the fragment is not attached to an activity.
    private fun addItemInSubList() {
        if (activity != null) {
            fromInsideList = true
            binding!!.multiQueueLayout.queueListLayout.visibility = View.GONE
            binding!!.multiQueueLayout.queueDetailLayout.visibility = View.VISIBLE
            val location = IntArray(2)
            binding.multiQueueLayout.queueDetailLayout.getLocationOnScreen(location)

            if (mainListSingleItem != null) {
                if (mainListSingleItem!!.astrologerName != null && !mainListSingleItem!!.astrologerName!!.isEmpty()) {
                    binding.multiQueueLayout.astrologerNameText.text = mainListSingleItem!!.astrologerName
                }
                if (mainListSingleItem!!.profileImage != null && !mainListSingleItem!!.profileImage!!.isEmpty()) {
                    // The image path is appended to the R.string.s3 string and loaded at 60 by 60,
                    // using avataro as the fallback drawable. Nothing is loaded when profileImage
                    // is null or empty, so the previous image stays in the view.
                    com.bumptech.glide.b_2.b(context).d(this)
                        .p(resources.getString(R.string.s3) + mainListSingleItem!!.profileImage)
                        .c().m(R.drawable.avataro).f(K.o_2.b).g(R.drawable.avataro)
                        .l(60, 60).F(binding.multiQueueLayout.astrologerImage)
                }

                // The ePass tag and the upgrade button are never shown together. The upgrade
                // button appears only when the user has no ePass yet and isEpassUpgradeble is
                // true.
                if (userAstrologerSubItem!!.userQueueStatusSummary.isEpass) {
                    binding.multiQueueLayout.ePassTag.visibility = View.VISIBLE
                    binding.multiQueueLayout.upgradeEPassButton.visibility = View.GONE
                } else {
                    binding.multiQueueLayout.ePassTag.visibility = View.GONE
                    if (userAstrologerSubItem!!.userQueueStatusSummary.isEpassUpgradeble) {
                        binding.multiQueueLayout.upgradeEPassButton.visibility = View.VISIBLE
                    } else {
                        binding.multiQueueLayout.upgradeEPassButton.visibility = View.GONE
                    }
                }
            }


            // A null or empty member list leads to the empty-queue layout, with the status message
            // rendered from HTML in place of the recycler.
            if (userAstrologerQueueSummary != null && !userAstrologerQueueSummary!!.isEmpty()) {
                binding.multiQueueLayout.queueMembersLayout.visibility = View.VISIBLE
                binding.multiQueueLayout.emptyQueueLayout.visibility = View.GONE

                // The inactive-users line needs both a count above zero and a non-empty message;
                // if either is missing the line is hidden.
                if (userAstrologerSubItem!!.totalInactiveUsers != null
                    && userAstrologerSubItem!!.totalInactiveUsers!!.toInt() > 0
                    && userAstrologerSubItem!!.totalInactiveUsersMessage != null
                    && !userAstrologerSubItem!!.totalInactiveUsersMessage!!.isEmpty()){
                    binding.multiQueueLayout.inactiveUsersText.visibility = View.VISIBLE
                    binding.multiQueueLayout.inactiveUsersText.text = "" + userAstrologerSubItem!!.totalInactiveUsersMessage
                }else{
                    binding.multiQueueLayout.inactiveUsersText.visibility = View.GONE
                }

                // A new adapter is built on every call from the current summary list and status,
                // so the recycler always shows this call's data and never a previous adapter's.
                val childItemAdapter = MultiQueueChildAdapter(
                    activity,
                    userAstrologerQueueSummary,
                    userAstrologerSubItem!!.userQueueStatusSummary
                )
                val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                binding.multiQueueLayout.queueRecyclerView.layoutManager = layoutManager
                binding.multiQueueLayout.queueRecyclerView.adapter = childItemAdapter
                binding.multiQueueLayout.queueListHeader.visibility = View.VISIBLE
            } else {
                binding.multiQueueLayout.queueListHeader.visibility = View.GONE
                binding.multiQueueLayout.queueMembersLayout.visibility = View.GONE
                binding.multiQueueLayout.emptyQueueLayout.visibility = View.VISIBLE
                binding.multiQueueLayout.queueStatusText.text =
                    Html.fromHtml("" + userAstrologerSubItem!!.userQueueStatusSummary.queueStatusMessage)
            }

            // The same layout is reused on every call, so all status buttons are hidden first.
            // Without this reset, a button from an earlier status would stay visible next to the
            // one picked below.
            binding.multiQueueLayout.callNowButton.visibility = View.GONE
            binding.multiQueueLayout.chatNowButton.visibility = View.GONE
            binding.multiQueueLayout.resumeButton.visibility = View.GONE
            binding.multiQueueLayout.rechargeButton.visibility = View.GONE
            binding.multiQueueLayout.pauseButton.visibility = View.GONE
            binding.multiQueueLayout.pauseDisabledButton.visibility = View.GONE

            // Exactly one of the two leave buttons is visible, chosen by allowedCancel. This runs
            // before the status switch, which never touches either leave button.
            if (userAstrologerSubItem!!.userQueueStatusSummary.allowedCancel) {
                binding.multiQueueLayout.leaveButton.visibility = View.VISIBLE
                binding.multiQueueLayout.leaveDisabledButton.visibility = View.GONE
            } else {
                binding.multiQueueLayout.leaveButton.visibility = View.GONE
                binding.multiQueueLayout.leaveDisabledButton.visibility = View.VISIBLE
            }

            if (userAstrologerSubItem != null && userAstrologerSubItem!!.userQueueStatusSummary != null) {
                // Show the action button that matches the user's current queue status
                when (userAstrologerSubItem!!.userQueueStatusSummary.callStatusId) {
                    19 -> {
                        binding.multiQueueLayout.resumeButton.visibility = View.VISIBLE
                    }
                    22 -> {
                        if (userAstrologerSubItem!!.userQueueStatusSummary.consultationType.equals(
                                "Call",
                                ignoreCase = true
                            )
                        ) {
                            binding.multiQueueLayout.callNowButton.visibility = View.VISIBLE
                        } else {
                            binding.multiQueueLayout.chatNowButton.visibility = View.VISIBLE
                        }
                    }
                    25 -> {
                        binding.multiQueueLayout.rechargeButton.visibility = View.VISIBLE
                    }
                    26 -> {
                        binding.multiQueueLayout.rechargeButton.visibility = View.VISIBLE
                    }
                    27 -> {
                        binding.multiQueueLayout.resumeButton.visibility = View.VISIBLE
                    }
                    else -> {
                        if (userAstrologerSubItem!!.userQueueStatusSummary.allowedPaused != null && userAstrologerSubItem!!.userQueueStatusSummary.allowedPaused!!) {
                            binding.multiQueueLayout.pauseButton.visibility = View.VISIBLE
                        } else {
                            binding.multiQueueLayout.pauseDisabledButton.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // setOnClickListener replaces any earlier listener, so calling this method repeatedly
            // does not stack handlers on the same button.
            binding.multiQueueLayout.leaveButton.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    // Without mainListSingleItem there is no name for the leave dialog, so the tap
                    // is ignored.
                    if (mainListSingleItem != null) {
                        showMultiLeaveQueue(mainListSingleItem!!.astrologerName)
                        com.instabug.bug.b_2.q(firebaseAnalytics, "MQ_Inside_Leave_Click")
                    }
                }
            }))
            binding.multiQueueLayout.resumeButton.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    // When offline, a short toast is shown and no request is sent. The flag is
                    // also left unchanged.
                    if (AdviceUtils.isNetworkAvailable) {
                        // The inside-status flag is raised before the request is invoked, so it is
                        // already set by the time any response comes back. Upgrade ePass below
                        // does not set it.
                        setInsideQueueStatusUpdated(true)
                        invokeCallResumeQueueApi()
                        com.instabug.bug.b_2.q(firebaseAnalytics, "MQ_Inside_Resume_Click")
                    } else {
                        com.instabug.bug.b_2.r(
                            this@Astrologerslist,
                            "Please check your internet connection.",
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            }))
            binding.multiQueueLayout.rechargeButton.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    if (AdviceUtils.isNetworkAvailable) {
                        setInsideQueueStatusUpdated(true)
                        invokeCallMultiQueueRecharge()
                        com.instabug.bug.b_2.q(firebaseAnalytics, "MQ_Inside_Recharge_Click")
                    } else {
                        com.instabug.bug.b_2.r(
                            this@Astrologerslist,
                            "Please check your internet connection.",
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            }))
            binding.multiQueueLayout.pauseButton.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    showHoldDialog()
                    com.instabug.bug.b_2.q(firebaseAnalytics, "MQ_Inside_Pause_Click")
                }
            }))
            // Call Now and Chat Now send the same reactivate-queue request; only the analytics
            // event name differs.
            binding.multiQueueLayout.callNowButton.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    if (AdviceUtils.isNetworkAvailable) {
                        setInsideQueueStatusUpdated(true)
                        invokeCallReactivateQueueApi()
                        com.instabug.bug.b_2.q(firebaseAnalytics, "MQ_Inside_CallNow_Click")
                    } else {
                        com.instabug.bug.b_2.r(
                            this@Astrologerslist,
                            "Please check your internet connection.",
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            }))
            binding.multiQueueLayout.chatNowButton.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    if (AdviceUtils.isNetworkAvailable) {
                        setInsideQueueStatusUpdated(true)
                        invokeCallReactivateQueueApi()
                        com.instabug.bug.b_2.q(firebaseAnalytics, "MQ_Inside_ChatNow_Click")
                    } else {
                        com.instabug.bug.b_2.r(
                            this@Astrologerslist,
                            "Please check your internet connection.",
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            }))

            // The profile screen is opened through someActivityResultLauncher rather than a plain
            // startActivity, so its result comes back to this screen. The name-text listener below
            // does the same thing with a different event name.
            binding.multiQueueLayout.astrologerImage.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    if (AdviceUtils.isNetworkAvailable) {
                        // The !! on the launcher, on mainListSingleItem and on firebaseAnalytics
                        // throw NullPointerException, which is caught here. If any of them is null
                        // the tap only prints a stack trace, and the analytics event after the
                        // launch is skipped as well.
                        try {
                            someActivityResultLauncher!!.launch(
                                Intent(
                                    activity,
                                    AstroProfile::class.java
                                ).putExtra(
                                    "AstrologerLoginId", mainListSingleItem!!.astrologerLoginId
                                ).putExtra(
                                    "screenTagCameFrom",
                                    "QueueToProfile"
                                )
                            )
                            firebaseAnalytics!!.a(Bundle(), "MQ_Inside_AstrologerPic_Click")
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                    } else {
                        com.instabug.bug.b_2.r(
                            this@Astrologerslist,
                            "Please check your internet connection.",
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            }))
            binding.multiQueueLayout.astrologerNameText.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    if (AdviceUtils.isNetworkAvailable) {
                        try {
                            someActivityResultLauncher!!.launch(
                                Intent(
                                    activity,
                                    AstroProfile::class.java
                                ).putExtra(
                                    "AstrologerLoginId", mainListSingleItem!!.astrologerLoginId
                                ).putExtra(
                                    "screenTagCameFrom",
                                    "QueueToProfile"
                                )
                            )
                            firebaseAnalytics!!.a(Bundle(), "MQ_Inside_AstrologerName_Click")
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                    } else {
                        com.instabug.bug.b_2.r(
                            this@Astrologerslist,
                            "Please check your internet connection.",
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            }))
            // Upgrading starts with the ePass validation request and does not go straight to an
            // upgrade.
            binding.multiQueueLayout.upgradeEPassButton.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(view: View?) {
                    if (AdviceUtils.isNetworkAvailable) {
                        invokeCallEPassValidationApi()
                        com.instabug.bug.b_2.q(firebaseAnalytics, "MQ_Inside_EPass_Click")
                    } else {
                        com.instabug.bug.b_2.r(
                            this@Astrologerslist,
                            "Please check your internet connection.",
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            }))
        }
    }

    // Both flags are cleared at the start of afterNotifyCondition.
    private var isJoinChatQueue = false
    private var isJoinCallQueue = false

    // Both join flags are cleared first, so they are reset even when no dialog appears. The notify
    // dialog opens only when the network is available and AstroDetail is set. In every other case,
    // including a working network with a null AstroDetail, control reaches the slow-internet
    // toast.
    private fun afterNotifyCondition(){
        isJoinChatQueue = false
        isJoinCallQueue = false
        if (AdviceUtils.isNetworkAvailable) {
            if (AstroDetail != null) {
                showNotifyMeDialog2(
                    AstroDetail!!.notifyMe,
                    AstroDetail!!.everyTime,
                    AstroDetail!!
                )
                // Returning here keeps the slow-internet toast from showing on top of the dialog.
                return
            }
        }
        Toast.makeText(
            activity,
            resources.getString(R.string.slow_internet),
            Toast.LENGTH_SHORT
        ).show()
    }
}
