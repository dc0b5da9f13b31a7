package com.telvavia.phone.advice.astrologerlist

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.datetime.CleverTapApi
import com.google.gson.Gson
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.getAstroListBfirSumV2Interface
import com.telvavia.phone.advice.apicall.didApiCall.AddOrUpdateDIDUserInterface
import com.telvavia.phone.advice.apicall.didApiCall.GetPopUpForDIDUserConfirmationInterface
import com.telvavia.phone.advice.apicall.filterBanner.FilterBannerDataListener
import com.telvavia.phone.advice.apicall.filterList.CategoryFilterDataListener
import com.telvavia.phone.advice.apicall.filterList.model.CategoryNameListItem
import com.telvavia.phone.advice.apicall.loginOtp.NewLoginOtpInterface
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.AllMultiQueueInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.MultiQueueLeaveJoinInterface
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.UserPatchDataInterFace
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface
import com.telvavia.phone.advice.apicall.userCompleteNess.UserCompletenessApiInterface
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebirthdetailbean.UpdateBirthDetailapiV3
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.adapters.FreeFiveListMainAdapter
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.viewmodels.FreeFiveViewModels
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.dialoginterface.MultiQueueNeedRechargeDialog
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.main.viewmodel.ExtensionViewModel
import com.telvavia.phone.advice.main.viewmodel.FollowViewModel
import com.telvavia.phone.advice.multiQueue.CommonErrorClass
import com.telvavia.phone.advice.multiQueue.MultiQueueListAdapter
import com.telvavia.phone.advice.multiQueue.ParentItemClickListener
import com.telvavia.phone.advice.multiQueue.QueueStatusPusherResponse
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
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.multiQueue.dialogs.ThingsToKnowDialog
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.utils.AdviceEventType
import com.telvavia.phone.advice.utils.AdviceUtils
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AstrologerslistBinding
import app.gallaro.DispatchRunnable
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
import org.json.JSONException
import org.json.JSONObject
import app.preferences.AppPreferences
import java.util.ArrayList
import java.util.HashSet
import java.util.List

@AndroidEntryPoint
class Astrologerslist : Hilt_Astrologerslist(),
    CountryCodeListener,
    CountryDialogListener, AstroNotifyListener,
    AstroPagingListener,
    AstrologerClickListener, AstroSearchListener,
    AstroStatusListener, PersonalDetailUpdateListener,
    UserPatchDataInterFace, getAstroListBfirSumV2Interface,
    ChatConfirmListener, ChatAcceptListener, BirthDetailUpdateListener, PhoneUpdateListener, PhoneAuthListener,
    MobileNumberUpdateListener, PhoneEditListener, RecommendInterface, RedialBottomSheetInterface,
    RedialTimeOutBottomSheetInterface, ExpressJoinConfirmationInterface, UseEpassClickDetails,
    MQConfirmUseEPassClick, TarotSelectionInterface, QuitDialogListener, NotifyMeListener, PermitionInterFace,
    NewLoginOtpInterface, UserQueueSummaryInterface, AstrologerQueueSummaryInterface,
    ReactivateQueueInterface, PauseQueueInterface, ResumeQueueInterface, JoinQueueValidationInterface,
    AstroCallListener, MultiQueueListener, JoinQueueConsultInterface, LeaveMultiQueueInterface,
    MqRedialConsultationInterface, MqUserAcceptChatInterface, UserCompletenessApiInterface,
    EPassValidationInterface,
    ParentItemClickListener, MqEPressPayDialogInterface, MqUpgradeEPassInterface, ActiveCallChatInterface,
    MQEPassPackInterface, MultiQueueErrorInterface, MultiQueueSuccessInterface, MultiQueueLeaveJoinInterface, AllMultiQueueInterface, UserCampaignInterface, CategoryFilterDataListener, FilterBannerDataListener, GetPopUpForDIDUserConfirmationInterface, AddOrUpdateDIDUserInterface {
    // The first queue pusher event after this is set triggers a full list refresh and clears the
    // flag. Later events go through callHandlerPusherEstimate instead.
    private var callApiForFirstTime: Boolean = false
    private var fromInsideList: Boolean = false
    private var isOnActivity: Boolean = false
    private var isPaidUser: Boolean = false
    private var isAnyCallItemPresent: Boolean = false
    private var tarotSelectionChannel: String? = null
    private var showFullItem: Boolean? = null
    private var rotgChannel: String? = null
    private var multiQueueListItemAstrologer = ArrayList<ResponseItem>()
    private var multiQueueNeedRechargeDialog: MultiQueueNeedRechargeDialog? = null
    private lateinit var multiQueueAdapter: MultiQueueListAdapter
    private lateinit var astrologerPromoTnbListingSummary: ArrayList<Any>
    private lateinit var tryBuyAdapter: FreeFiveListMainAdapter
    private var mAstrologerName: String? = null
    private lateinit var tryBuyLayoutManager: LinearLayoutManager
    private var mqLayoutManager: LinearLayoutManager? = null
    private lateinit var binding: AstrologerslistBinding
    private lateinit var freeFiveViewModels: FreeFiveViewModels
    private lateinit var filterCategoryAdapter: FilterCategoryAdapter
    private lateinit var filterCategoeryList: List<CategoryNameListItem>
    private var cleverTapAPI: CleverTapApi? = null
    private var filterFields: FilterFieldsForAstroList? = null

    private lateinit var updateBirthDeatilapi: UpdateBirthDetailapiV3
    private lateinit var followViewModel: FollowViewModel
    private lateinit var extensionViewModel: ExtensionViewModel

    private lateinit var astroDetail: Mainlist

    // The event is pushed only when attached and when cleverTapAPI is set. The follow-up runnable
    // runs 2000 ms later on the main looper.
    private fun setCleverTapRedirection() {
        if (getActivity() != null) {
            cleverTapAPI?.let {
                it.pushEvent("AstrologerList", null)
                Handler(
                    Looper.getMainLooper()
                ).postDelayed(AstrologerListRunnable(this, 15), 2000)
            }
        }
    }

    private fun setFilterRecyclerData() {
        if (activity != null) {
            filterCategoryAdapter = FilterCategoryAdapter(
                activity,
                filterCategoeryList,
                AstrologerListCallbacks(this, 7),
            )
            binding.filterRecyclerView.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            binding.filterRecyclerView.adapter = filterCategoryAdapter
            // Called after the adapter is attached, so the restored language and country selection
            // applies to it.
            setUpdateTopFilter()
        }
    }

    // Rebuilds the multi-queue section from multiQueueListItemAstrologer, showing all items or
    // only the first one depending on showFullItem.
    private fun setMultiQueueData() {
        if (activity != null) {
            fromInsideList = false
            isAnyCallItemPresent = false
            binding.multiQueueLayout.multiQueueContainer.visibility = View.VISIBLE
            // Caps the container height at half of AdviceUtils.minYear.
            binding.multiQueueLayout.multiQueueContainer.maxHeight = AdviceUtils.minYear / 2
            val tempList = ArrayList<ResponseItem>()
            // showFullItem must be assigned before this runs; a null value throws here.
            if (showFullItem!!) {
                tempList.addAll(multiQueueListItemAstrologer)
            } else {
                // Collapsed view shows only the first queue item. An empty source list leaves
                // tempList empty.
                if (multiQueueListItemAstrologer.isNotEmpty()) {
                    tempList.add(multiQueueListItemAstrologer[0])
                }
            }
            // Scans the full list, not tempList, so call detection and the ROTG subscription also
            // cover items hidden in the collapsed view.
            for (i in 0 until multiQueueListItemAstrologer.size) {
                val item = multiQueueListItemAstrologer[i]
                if ("Call".equals(item.consultationType, ignoreCase = true)) {
                    isAnyCallItemPresent = true
                }
                // Every status-1 call item overwrites rotgChannel and the stored call session id,
                // so with several matches the last one in the list wins. Nothing is subscribed
                // unless isOnActivity is true.
                if (item.queueStatusId == 1 && item.consultationType.equals(
                        "Call",
                        ignoreCase = true
                    ) && isOnActivity
                ) {
                    setROTGPusher(item.callSessionId)
                    val context = context
                    AppPreferences.setCallSessionId(item.callSessionId, context)
                }
            }
            // A null layout manager marks the first setup, so the layout manager and the click
            // listener are attached only once per view.
            if (binding.multiQueueLayout.multiQueueRecyclerView.layoutManager == null) {
                mqLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                binding.multiQueueLayout.multiQueueRecyclerView.layoutManager = mqLayoutManager
                binding.multiQueueLayout.thingsToKnowButton.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                    override fun onSingleClick(view: View) {
                        if (activity != null) {
                            // Any dialog already showing is dismissed before it is replaced, so
                            // two never stack.
                            if (getThingsToKnowDialog(this@Astrologerslist) != null && getThingsToKnowDialog(this@Astrologerslist)!!.isShowing && !requireActivity().isFinishing) {
                                getThingsToKnowDialog(this@Astrologerslist)!!.dismiss()
                            }
                            setThingsToKnowDialog(this@Astrologerslist, ThingsToKnowDialog(activity))
                            getThingsToKnowDialog(this@Astrologerslist)!!.show()
                        }
                    }
                }))
            }
            // The adapter is created once; later calls only refresh its items.
            if (binding.multiQueueLayout.multiQueueRecyclerView.adapter == null) {
                multiQueueAdapter = MultiQueueListAdapter(activity, tempList, this, true)
                binding.multiQueueLayout.multiQueueRecyclerView.adapter = multiQueueAdapter
            } else {
                (binding.multiQueueLayout.multiQueueRecyclerView.adapter as MultiQueueListAdapter).refreshList(tempList)
            }
        }
        // Outside the activity check, so this runs on every call, even when detached.
        didUserConfirmation()
    }

    // Subscribes the per-astrologer queue channels and the user-level chat, redial and tarot
    // channels needed by the current queue items.
    private fun setMultiplePusher() {
        if (activity != null) {
            setPusherConnection()
            var isTarotCall = false
            var isChatTarget = false
            var isCallTarget = false
            for (i in multiQueueListItemAstrologer.indices) {
                val multiQueueListItem = multiQueueListItemAstrologer[i]
                val joinQueStatus =
                    "AstroQueueStatus-" + multiQueueListItem.astrologerLoginId
                val newJoinQueueNotifyChannel =
                    "UserQueueEstimateChannel-" + multiQueueListItem.astrologerLoginId + "-" + AppPreferences.getUserLoginId(
                        activity
                    )
                // Shared set of channel names already subscribed, so calling this again for the
                // same astrologer adds no duplicate subscription. For astrologer 42 and user 7 the
                // names are "AstroQueueStatus-42" and "UserQueueEstimateChannel-42-7".
                val connectioPool: MutableSet<String> = AdviceUtils.itemSet
                if (!connectioPool.contains(joinQueStatus)) {
                    subscribePusherChannel(
                        AdviceEventType.NewJoinQueStatus,
                        joinQueStatus,
                        "AstroQueueStatusChanged"
                    )
                    connectioPool.add(joinQueStatus)
                }
                if (!connectioPool.contains(newJoinQueueNotifyChannel)) {
                    subscribePusherChannel(
                        AdviceEventType.JoinQueStatus,
                        newJoinQueueNotifyChannel,
                        "UserQueueEstimate"
                    )
                    connectioPool.add(newJoinQueueNotifyChannel)
                }
                if (multiQueueListItem.consultationType.equals(
                        "Chat",
                        ignoreCase = true
                    )
                ) {
                    isChatTarget = true
                } else if (multiQueueListItem.consultationType.equals("Call", ignoreCase = true)
                ) {
                    isCallTarget = true
                }
                // A call item at queue number 0 triggers the tarot request and the tarot channel
                // once after the loop, however many such items exist.
                if (multiQueueListItem.queueNumber == 0 && multiQueueListItem.consultationType.equals(
                        "Call",
                        ignoreCase = true
                    )
                ) {
                    isTarotCall = true
                }
                // Takes the name from the last call item at queue number 0 whose status is 1 or
                // 17.
                if (multiQueueListItem.consultationType.equals(
                        "Call",
                        ignoreCase = true
                    ) && multiQueueListItem.queueNumber == 0 && (multiQueueListItem.queueStatusId == 1 || multiQueueListItem.queueStatusId == 17)
                ) {
                    mAstrologerName = multiQueueListItem.astrologerName
                }
            }
            if (isTarotCall) {
                callTarotRequest()
                // The tarot channel needs a token and a non-empty login id; without them only the
                // tarot request is made.
                if (AppPreferences.getRealToken(activity) != null && AppPreferences.getUserLoginId(
                        activity
                    ) != null && !AppPreferences.getUserLoginId(activity).isEmpty()
                ) {
                    setTarotPusher(AppPreferences.getUserLoginId(activity))
                }
            }
            // One user-level channel serves all chat items, so it is subscribed once per call of
            // this method, however many chat items there are.
            if (isChatTarget) {
                val csChatStatusUser: String =
                    "ChatStatus-" + AppPreferences.getUserLoginId(activity)
                subscribePusherChannel(
                    AdviceEventType.ChatStatus,
                    csChatStatusUser,
                    "ChatStatusChanged"
                )
            }
            // Likewise one redial channel for the user covers every call item.
            if (isCallTarget) {
                val csRedialConsultation: String =
                    "RedialConsultation-" + AppPreferences.getUserLoginId(activity)
                subscribePusherChannel(
                    AdviceEventType.NewUserRedial,
                    csRedialConsultation,
                    "RedialConsultationTrigger"
                )
            }
        }
    }

    // Maps a multi-queue error code to a dialog. Codes not listed fall through to the generic
    // error dialog.
    private fun setNewMultiQueueErrorDialogValidation(cec: CommonErrorClass) {
        if (activity != null) {
            when (cec.errorCode) {
                101, 106, 123, 135 -> {
                    showMultiQueueErrorDialog(cec.errorUserTitle, cec.errorUserMessage)
                }
                166, 149 -> {
                    // Codes 166 and 149 show the recharge dialog only when both title and message
                    // are non-null; otherwise nothing is shown.
                    if (cec.errorUserTitle != null && cec.errorUserMessage != null) {
                        // Any recharge dialog still showing is dismissed before the reference is
                        // replaced, so only one is ever open.
                        if (multiQueueNeedRechargeDialog != null && multiQueueNeedRechargeDialog!!.isShowing) multiQueueNeedRechargeDialog!!.dismiss()
                        // The offer charge wins when it is non-null and nonzero, otherwise the
                        // regular phone charge is used. For example, an offer of 0.0 with a phone
                        // charge of 25.0 gives maxPrice 25.0. filterFields and astroDetail must
                        // already be set, or this throws.
                        if (astroDetail.offerPhoneCharge.value != null && astroDetail.offerPhoneCharge.value != 0.0) {
                            filterFields!!.maxPrice = astroDetail.offerPhoneCharge.value
                        } else {
                            filterFields!!.maxPrice = astroDetail.phoneCharge.value
                        }
                        multiQueueNeedRechargeDialog = MultiQueueNeedRechargeDialog(
                            activity,
                            cec.errorUserTitle, cec.errorUserMessage,
                            filterFields,
                            astroDetail.astrologerLoginId,
                            "AstroList",
                            astroDetail.firstName + " " + astroDetail.lastName
                        )
                        // Runs after the new dialog is assigned to multiQueueNeedRechargeDialog.
                        rechargeNewFlow()
                    }
                }
                else -> {
                    showMultiQueueErrorDialog(cec.errorUserTitle, cec.errorUserMessage)
                }
            }
        }
    }

    // Switches the astrologer status channel between the paid and new-user variants and
    // resubscribes the shared status channel.
    private fun setPusherForAstrologer() {
        // Unsubscribe before reassigning: the channel name depends on isPaidUser, so this must
        // still see the previous name. Swapping the order would leave the old channel subscribed.
        unSubscribeChannel(AdviceUtils.ASTROLOGER_CONNECTION_CHANNEL)
        unSubscribeChannel("AstroConnStatus")
        val astroStatusEventName = if (isPaidUser) {
            "updateAstrologerConnStatusV3"
        } else {
            "updateAstrologerConnStatusNewUserV2"
        }
        AdviceUtils.ASTROLOGER_CONNECTION_CHANNEL =
            if (isPaidUser) "astrologerConnStatusChannelV3" else "astrologerConnStatusChannelNewUserV2"
        subscribePusherChannel(
            AdviceEventType.AstrologerStatus,
            AdviceUtils.ASTROLOGER_CONNECTION_CHANNEL,
            astroStatusEventName
        )
        subscribePusherChannel(
            AdviceEventType.NewAstrologerStatus,
            "AstroConnStatus",
            "AstroConnStatusChanged"
        )
    }

    private fun setPusherTarotResponse(data: String?) {
        if (activity != null) {
            // Runs the tarot handling on the UI thread, and only while attached to an activity.
            requireActivity().runOnUiThread(AstrologerListStringRunnable(this, data, 0))
        }
    }

    private fun setQueuePusherLogic(data: String?) {
        // Gson returns null for null input, and then nothing happens. Any later event takes the
        // same first-time/estimate branch as in setUserQueueData.
        val userRegisterResponse =
            Gson().fromJson(data, QueueStatusPusherResponse::class.java)
        if (userRegisterResponse != null) {
            if (callApiForFirstTime) {
                callApiForFirstTime = false
                refreshListApiCall()
            } else {
                callHandlerPusherEstimate()
            }
            if (activity != null) {
                // UI work is posted to the UI thread and only when the fragment is attached. The
                // refresh or estimate call above runs either way.
                requireActivity().runOnUiThread(DispatchRunnable(15, this, userRegisterResponse))
            }
        }
    }

    private fun setROTGPusher(msgId: Int) {
        val rotgEventName = "RotgTriggered"
        // For session 123 the channel is "CallSession-123". It is kept in rotgChannel.
        rotgChannel = "CallSession-" + msgId
        subscribePusherChannel(AdviceEventType.RechargeOnTheGo, rotgChannel, rotgEventName)
    }

    // Any one active filter shows the dot; the first match returns, so the checks' order does not
    // change the outcome.
    private fun setRedDotCondition() {
        /*
        * Check the filters array
        * as per that show or hide red dot
        * */
        if (filterFields != null && filterFields!!.languages != null && filterFields!!.languages!!
                .isNotEmpty()
        ) {
            binding.filterBar.redDot.visibility = View.VISIBLE
            return
        }
        if (filterFields != null && filterFields!!.countries != null && filterFields!!.countries!!
                .isNotEmpty()
        ) {
            binding.filterBar.redDot.visibility = View.VISIBLE
            return
        }
        if (filterFields != null && filterFields!!.language != null && filterFields!!.language!!.isNotEmpty()) {
            binding.filterBar.redDot.visibility = View.VISIBLE
            return
        }
        // && binds tighter than ||, so this lights the dot for minExperience alone, or for
        // minPrice and maxPrice together. A minPrice with a null maxPrice does not count.
        if (filterFields != null && filterFields!!.minExperience != null || filterFields != null && filterFields!!.minPrice != null && filterFields!!.maxPrice != null) {
            binding.filterBar.redDot.visibility = View.VISIBLE
            return
        }
        if (filterFields != null && filterFields!!.skill != null && filterFields!!.skill!!.isNotEmpty()) {
            binding.filterBar.redDot.visibility = View.VISIBLE
            return
        }
        if (filterFields != null && filterFields!!.orderBy != null && filterFields!!.orderBy!!.isNotEmpty()) {
            binding.filterBar.redDot.visibility = View.VISIBLE
            return
        }
        binding.filterBar.redDot.visibility = View.GONE
    }

    private fun setTarotPusher(astrologerId: String?) {
        tarotSelectionChannel = "NotifySelectTarotCardChannel-" + astrologerId
        // Unsubscribing first keeps a repeated call for the same id from stacking a second
        // subscription.
        unSubscribeChannel(tarotSelectionChannel)
        subscribePusherChannel(
            AdviceEventType.TarotRequest,
            tarotSelectionChannel,
            "NotifySelectTarotCardChannelEventName"
        )
    }

    private fun setTryBuyAdapter() {
        if (activity != null) {
            tryBuyAdapter = FreeFiveListMainAdapter(
                activity, astrologerPromoTnbListingSummary, this, this
            )
            // A vertical list with nested scrolling off, so it scrolls with its parent.
            tryBuyLayoutManager = LinearLayoutManager(activity)
            binding.tryBuyRecyclerView.layoutManager = tryBuyLayoutManager
            binding.tryBuyRecyclerView.itemAnimator = DefaultItemAnimator()
            binding.tryBuyRecyclerView.adapter = tryBuyAdapter
            binding.tryBuyRecyclerView.isNestedScrollingEnabled = false
        }
    }

    private fun setUpExtension() {
        // Scoped to this fragment, unlike the follow and free-five view models, which are scoped
        // to the activity and shared with it.
        extensionViewModel = ViewModelProvider(this).get(ExtensionViewModel::class.java)
        // Observe the progress LiveData
        extensionViewModel.progress.observe(viewLifecycleOwner, AstrologerListObserver(this, 8))

        // Observe the error message LiveData
        extensionViewModel.errorMessage.observe(
            viewLifecycleOwner,
            AstrologerListObserver(this, 9)
        )
        extensionViewModel.rechargePackResponse.observe(viewLifecycleOwner, AstrologerListObserver(this, 10))
        extensionViewModel.extendDurationResponse.observe(viewLifecycleOwner, AstrologerListObserver(this, 11))
    }

    /**
     * Setup FollowViewModel and observe LiveData
     */
    private fun setUpFollowViewModelAndObserver() {
        if (activity != null) {
            // Activity-scoped, so the follow state outlives this fragment's view. Observers use
            // viewLifecycleOwner and are removed with the view.
            followViewModel = ViewModelProvider(requireActivity()).get(
                FollowViewModel::class.java
            )

            // Observe the LiveData from FollowViewModel
            followViewModel.getFollowToggleResponse().observe(
                viewLifecycleOwner,
                AstrologerListObserver(this, 2)
            )
            followViewModel.getErrorMessage().observe(
                viewLifecycleOwner,
                AstrologerListObserver(this, 3)
            )
            followViewModel.getSuccessMessage().observe(
                viewLifecycleOwner,
                AstrologerListObserver(this, 4)
            )
            followViewModel.getProgress().observe(
                viewLifecycleOwner,
                AstrologerListObserver(this, 5)
            )
            followViewModel.getNotificationResponse().observe(
                viewLifecycleOwner,
                AstrologerListObserver(this, 6)
            )
        }
    }

    private fun setUpFreeFiveViewModelAndObserver() {
        if (activity != null) {
            // Activity-scoped like FollowViewModel; error and listing observers are tied to the
            // view lifecycle.
            freeFiveViewModels = ViewModelProvider(
                requireActivity()
            ).get(
                FreeFiveViewModels::class.java
            )
            freeFiveViewModels.getErrorMessage()
                .observe(viewLifecycleOwner, AstrologerListObserver(this, 0))
            freeFiveViewModels.getMAstrologerPromoTnbListingSummary().observe(
                viewLifecycleOwner,
                AstrologerListObserver(this, 1)
            )
        }
    }

    private fun setUpdateTopFilter() {
        try {
            if (filterFields != null) {
                val languages: HashSet<String>? = filterFields!!.languages
                val countries: HashSet<String>? = filterFields!!.countries
                // Both non-empty branches pass both sets as they are, so one set may be null or
                // empty. Only when both are null or empty is the selection cleared with nulls.
                if (!languages.isNullOrEmpty()) {
                    updateSelectionOfFilter(languages, countries)
                } else if (!countries.isNullOrEmpty()) {
                    updateSelectionOfFilter(languages, countries)
                } else {
                    updateSelectionOfFilter(null, null)
                }
            }
        } catch (e: NumberFormatException) {
        }
    }
    private fun setUserQueueData(data: String) {
        try {
            val jsonObj = JSONObject(data)
            if (jsonObj.has("userQueueEstimate")) {
                val jsonObject = jsonObj.getJSONObject("userQueueEstimate")
                // A missing or zero AstrologerLoginId makes no refresh call. Malformed JSON is
                // ignored and changes nothing.
                var astrologerLoginId = 0
                if (jsonObject.has("AstrologerLoginId")) astrologerLoginId =
                    jsonObject.getInt("AstrologerLoginId")
                if (astrologerLoginId != 0) {
                    if (callApiForFirstTime) {
                        callApiForFirstTime = false
                        refreshListApiCall()
                    } else {
                        callHandlerPusherEstimate()
                    }
                }
            }
        } catch (j :JSONException) {
        }
    }

    companion object{
        @JvmStatic
        fun getUpdateBirthDetailApi(astrologerslist:Astrologerslist): UpdateBirthDetailapiV3 {
            return astrologerslist.updateBirthDeatilapi
        }
    }
}
