package com.telvavia.phone.advice.astrologerlist

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.binding.AstrologerslistBinding
import app.listeners4.AstroCallListener
import app.listeners4.AstroNotifyListener
import app.listeners4.AstroPagingListener
import app.listeners4.AstroSearchListener
import app.listeners4.AstrologerClickListener
import listeners.AstrologerListListener
import app.listeners4.BirthDetailUpdateListener
import app.listeners4.ChatAcceptListener
import app.listeners4.ChatConfirmListener
import app.listeners4.CountryCodeListener
import app.listeners4.CountryDialogListener
import app.listeners4.MobileNumberUpdateListener
import app.listeners4.NotifyMeListener
import app.listeners4.PersonalDetailUpdateListener
import app.listeners4.PhoneAuthListener
import app.listeners4.PhoneEditListener
import app.listeners4.PhoneUpdateListener
import listeners.QueueJoinListener
import app.listeners4.QuitDialogListener
import app.preferences.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.b_2
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.adapters.AstrologerListAdapter
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.getAstroListBfirSumV2Interface
import com.telvavia.phone.advice.apicall.didApiCall.AddOrUpdateDIDUserInterface
import com.telvavia.phone.advice.apicall.didApiCall.GetPopUpForDIDUserConfirmationInterface
import com.telvavia.phone.advice.apicall.filterBanner.FilterBannerDataListener
import com.telvavia.phone.advice.apicall.filterList.CategoryFilterDataListener
import com.telvavia.phone.advice.apicall.loginOtp.NewLoginOtpInterface
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.AllMultiQueueInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.MultiQueueLeaveJoinInterface
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.MultiQueueLeaveJoinResponse
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.UserPatchDataInterFace
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface
import com.telvavia.phone.advice.apicall.userCompleteNess.UserCompletenessApiInterface
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetail
import com.telvavia.phone.advice.beans.IndexingAppDeta
import com.telvavia.phone.advice.dialoginterface.AcceptChatDialog
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.main.ui.dialog.ExtensionDialog
import com.telvavia.phone.advice.main.ui.dialog.ROTGAlertDialog
import com.telvavia.phone.advice.main.viewmodel.ExtensionViewModel
import com.telvavia.phone.advice.multiQueue.ChatStatusPusherResponse
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse
import com.telvavia.phone.advice.multiQueue.ParentItemClickListener
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatResponse
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallSummary
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveChatSummary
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
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.dialogs.ConsultPopularAstrologerDialog
import com.telvavia.phone.advice.multiQueue.dialogs.JoinMultipleAstrologerDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.utils.AdviceUtils
import reporting.CrashReporter

/**
 * Fragment that lists astrologers and receives the results of many API and dialog callbacks. Most
 * callbacks first check that activity is not null, because a response can arrive after the
 * fragment has been detached.
 */
class Astrologerslist : Hilt_Astrologerslist(), CountryCodeListener,
    CountryDialogListener, AstroNotifyListener, AstroPagingListener,
    AstrologerClickListener, AstroSearchListener, PersonalDetailUpdateListener,
    AstrologerListListener, UserPatchDataInterFace,
    getAstroListBfirSumV2Interface, ChatConfirmListener, ChatAcceptListener, BirthDetailUpdateListener,
    PhoneUpdateListener, PhoneAuthListener, MobileNumberUpdateListener, PhoneEditListener,
    RecommendInterface, RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface,
    ExpressJoinConfirmationInterface, UseEpassClickDetails, MQConfirmUseEPassClick, TarotSelectionInterface,
    QuitDialogListener, NotifyMeListener, PermitionInterFace, NewLoginOtpInterface, UserQueueSummaryInterface,
    AstrologerQueueSummaryInterface, ReactivateQueueInterface, PauseQueueInterface,
    ResumeQueueInterface, JoinQueueValidationInterface, AstroCallListener, QueueJoinListener,
    JoinQueueConsultInterface, LeaveMultiQueueInterface, MqRedialConsultationInterface, MqUserAcceptChatInterface,
    UserCompletenessApiInterface, EPassValidationInterface, ParentItemClickListener,
    MqEPressPayDialogInterface, MqUpgradeEPassInterface, ActiveCallChatInterface, MQEPassPackInterface,
    MultiQueueErrorInterface, MultiQueueSuccessInterface,
    MultiQueueLeaveJoinInterface, AllMultiQueueInterface, UserCampaignInterface,
    CategoryFilterDataListener, FilterBannerDataListener, GetPopUpForDIDUserConfirmationInterface,
    AddOrUpdateDIDUserInterface {

    // Holds every page loaded so far. New pages are appended and entries already present are
    // skipped, so the list only grows while paging.
    private lateinit var data: MutableList<Mainlist>
    private lateinit var binding: AstrologerslistBinding
    private lateinit var AstroDetail: Mainlist
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private var mAdapter: AstrologerListAdapter? = null
    // A response handled while this is 1 builds the adapter and the pusher connection. It is
    // incremented only after a successful page, so a failed request leaves it unchanged.
    private var pageNumber = 0
    private var Total = 0
    private var url: String? = null
    private var DefaultContext: String? = null
    private var AddSize = 0
    private var currentSize = 0
    private var searchCheck = false
    private var onLoadMore = false
    private var consultationType: String? = null
    private lateinit var indexingAppDeta: IndexingAppDeta
    private var joinMultipleAstrologerDialog: JoinMultipleAstrologerDialog? = null
    private var consultPopularAstrologerDialog: ConsultPopularAstrologerDialog? = null
    private var mAcceptChatDialog: AcceptChatDialog? = null
    private var alertDialog: ROTGAlertDialog? = null
    private lateinit var extensionViewModel: ExtensionViewModel
    private var extensionDialog: ExtensionDialog? = null
    private lateinit var multiQueueListItemAstrologer: ArrayList<ResponseItem>
    private var subListClick: Boolean = false
    private lateinit var userAstrologerQueueSummary: MutableList<UserAstroQueueSummaryItem>
    // Set once the ROTG dialog has been built. Nothing here resets it, so later active-call polls
    // in this fragment never build a second one.
    private var isCalledOnce = false
    private var mAstrologerName: String? = null
    private var isPaidUser = false


    // Syncs the call, chat and queue state shown on screen with the server. A null response or
    // missing data counts as "not in queue" and clears all queue state.
    override fun getActiveCallChatResponse(response: ActiveCallChatResponse?) {
        if (activity != null) {
            if (response != null && response.data != null && response.data.response != null) {
                mFirebaseAnalytics.a(Bundle(), "MQ_Active_CallChat_Api_Success")
                val data = response.data.response
                // Shared flag, set before any branch runs. The queue check at the end of this
                // method reads the value written here.
                AdviceUtils.isUserInQueue = data.isUserInQueue
                val activeCallSummary: ActiveCallSummary? = data.activeCallSummary
                val activeChatSummary: ActiveChatSummary? = data.activeChatSummary
                mAstrologerName = data.astrologerName
                if (activeChatSummary != null) {
                    val chatResponse = ChatStatusPusherResponse()
                    chatResponse.channelUrl = activeChatSummary.chatChannelUrl
                    chatResponse.sendbirdUserId = activeChatSummary.sendbirdUserId
                    chatResponse.sendbirdAstroId = activeChatSummary.sendbirdAstroId
                    chatResponse.astrologerName = data.astrologerName
                    chatResponse.maxDuration = data.maxDuration
                    chatResponse.astrologerLoginId = data.astrologerLoginId
                    chatResponse.chatLogId = activeChatSummary.chatLogId
                    chatResponse.astrologerProfileImage = data.astrologerProfileImage
                    // User acceptance wins over astrologer acceptance. If the user already
                    // accepted, the chat screen opens directly. If only the astrologer accepted,
                    // the user is asked to accept.
                    if (activeChatSummary.userAccept != null && activeChatSummary.userAccept) {
                        if (consultPopularAstrologerDialog != null && consultPopularAstrologerDialog!!.isShowing) {
                            consultPopularAstrologerDialog?.dismiss()
                        }
                        if (joinMultipleAstrologerDialog != null && joinMultipleAstrologerDialog!!.isShowing) {
                            joinMultipleAstrologerDialog?.dismiss()
                        }
                        callChatScreen(chatResponse, true)
                    } else if (activeChatSummary.astrologerAccept != null && activeChatSummary.astrologerAccept) {
                        if (consultPopularAstrologerDialog != null && consultPopularAstrologerDialog!!.isShowing) {
                            consultPopularAstrologerDialog?.dismiss()
                        }
                        if (joinMultipleAstrologerDialog != null && joinMultipleAstrologerDialog!!.isShowing) {
                            joinMultipleAstrologerDialog?.dismiss()
                        }
                        // Only one accept dialog is tracked, so any dialog already showing is
                        // closed before it is replaced. Failures are logged instead of thrown.
                        if (mAcceptChatDialog != null && mAcceptChatDialog!!.isShowing) {
                            try {
                                mAcceptChatDialog?.dismiss()
                            } catch (e: Exception) {
                                CrashReporter.getInstance().logException(e)
                            }
                        }
                        mAcceptChatDialog = AcceptChatDialog(
                            activity,
                            response.data.response.astrologerName,
                            this@Astrologerslist, chatResponse
                        )
                        if (!mAcceptChatDialog!!.isShowing) {
                            try {
                                mAcceptChatDialog?.show()
                            } catch (e: Exception) {
                                CrashReporter.getInstance().logException(e)
                            }
                        }
                    }
                }
                if (activeCallSummary != null) {
                    if (response.data.response.consultationType.equals(
                            "Call",
                            ignoreCase = true
                        )
                    ) {

                        //CHECK-ME ACTIVE ROTG IS - TRUE OR FALSE
                        if (response.data.response.isRotgActive && data.astrologerLoginId != null) {
                            try {
                                // A null session id is stored as 0. An exception anywhere in this
                                // block is caught below, and the ROTG dialog step is then skipped
                                // for this response.
                                AppPreferences.setCallSessionId(
                                    response.data.response.callSessionId?.toInt() ?: 0,
                                    context
                                )
                                if (!isCalledOnce) {
                                    isCalledOnce = true
                                    alertDialog?.dismiss()
                                    // The dialog is created and tagged with the astrologer id even
                                    // when showRotgDialog is false. This lets the dismissal check
                                    // below match it by astrologer.
                                    alertDialog = ROTGAlertDialog(requireContext(), requireActivity())
                                    alertDialog?.let {
                                        it.astrologerLoginId = data.astrologerLoginId
                                        if (!it.isShowing) {
                                            if (AdviceUtils.showRotgDialog) {
                                                it.show()
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        //CHECK-ME ACTIVE TNB(extension popup) OR NOT
                        else if (data.isTnbActive && data.callSessionId != null && data.activeCallSummary != null && data.activeCallSummary.redialTalkTime == null && data.activeCallSummary.redialTimeLeft == null && data.astrologerLoginId != null) {
                            extensionViewModel.getRechargePackID(
                                data.callSessionId,
                                data.astrologerLoginId
                            )
                        }

                        //CHECK-ME CHECK IF AFTER ON ROTG KILL ID REMOVE DIALOG
                        if (!response.data.response.isRotgActive) {
                            alertDialog?.let {
                                if (it.isShowing) {
                                    if (it.astrologerLoginId != null && data.astrologerLoginId != null) {
                                        if (it.astrologerLoginId == data.astrologerLoginId) {
                                            it.dismiss()
                                        }
                                    }
                                }
                            }
                        }
                        //CHECK-ME CHECK IF ON/OFF TNB(extension popup) THEN REMOVE DIALOG
                        if (!response.data.response.isTnbActive) {
                            extensionDialog?.let {
                                if (it.isShowing) {
                                    if (it.astrologerLoginId != null && data.astrologerLoginId != null) {
                                        if (it.astrologerLoginId == data.astrologerLoginId) {
                                            it.dismiss()
                                        }
                                    }
                                }
                            }
                        }
                        // Runs for every "Call" response that has an active call summary, whatever
                        // the ROTG or TNB state.
                        startFullScreenActivity(response.data.response)
                    } else {
                        updateVoipCallButton(false)
                    }

                    // Redial handling needs both the talk time and the time left. It applies
                    // whether or not the consultation type is "Call".
                    if (activeCallSummary.redialTalkTime != null && activeCallSummary.redialTimeLeft != null) {
                        val mqRedialChatResponse = MultiQueueRedialResponse()
                        mqRedialChatResponse.userName = data.userName
                        mqRedialChatResponse.astrologerProfile = data.astrologerProfileImage
                        mqRedialChatResponse.callLogId = activeCallSummary.callLogId
                        mqRedialChatResponse.callSessionId = data.callSessionId
                        mqRedialChatResponse.redialMessage = activeCallSummary.redialMessage
                        mqRedialChatResponse.astrologerLoginId = data.astrologerLoginId
                        mqRedialChatResponse.astrologerName = data.astrologerName
                        mqRedialChatResponse.redialTalkTime = activeCallSummary.redialTalkTime
                        mqRedialChatResponse.redialWaitingTime = activeCallSummary.redialTimeLeft
                        mqRedialChatResponse.userLoginId = data.userLoginId

                        newCallCheckRedialMethod(mqRedialChatResponse)
                    }
                } else {
                    updateVoipCallButton(false)
                }


                // When in the queue, the estimated waiting times are fetched. Otherwise the queue
                // views are hidden and the local lists and the shared AdviceUtils.itemSet are
                // emptied.
                if (AdviceUtils.isUserInQueue) {
                    // Getting Estimated wait time list
                    callEstimateApi()
                } else {
                    binding.multiQueueLayout.queueHeader.visibility = View.GONE
                    binding.multiQueueLayout.queueList.visibility = View.GONE
                    multiQueueListItemAstrologer.clear()
                    userAstrologerQueueSummary.clear()
                    AdviceUtils.itemSet.clear()
                    updateVoipCallButton(false)
                }
            } else {
                AdviceUtils.isUserInQueue = false
                binding.multiQueueLayout.queueHeader.visibility = View.GONE
                binding.multiQueueLayout.queueList.visibility = View.GONE
                multiQueueListItemAstrologer.clear()
                userAstrologerQueueSummary.clear()
                AdviceUtils.itemSet.clear()
                updateVoipCallButton(false)
            }
        }
    }


    // ============  ALL MultiQueue ================//
    override fun getAllMultiAstrologerError(message: String?) {
        // Treated as an empty result. Setting onLoadMore to true ends paging, the same as on every
        // other failure path.
        if (activity != null) {
            onLoadMore = true
            showHidde(0)
            if (message != null) {
                b_2.r(this, message, 0)
            }
        }
    }

    // Merges one page of the multi-queue astrologer list into data and advances paging. It mirrors
    // getAstrolistBrifV2Success, plus the CleverTap step after page 2.
    override fun getAllMultiAstrologerResponse(response: MultiQueueLeaveJoinResponse?) {
        if (activity != null) {
            requireActivity().runOnUiThread(AstrologerListRunnable(this, 10))
            if (response != null) {
                if (response.data != null && response.data.list != null) {
                    // Both sizes are taken before the merge. For example, with 20 entries held and
                    // 10 returned, currentSize is 20 and AddSize is 10. AddSize counts the whole
                    // returned batch, including entries skipped as duplicates.
                    AddSize = response.data.list.size
                    currentSize = data.size
                    data.let {
                        response.data.list.let { list ->
                            if (list.isNotEmpty()) {
                                // Taken from the first item of each non-empty page, so every later
                                // page overwrites it.
                                isPaidUser = list[0].isPaidUser
                                setPusherForAstrologer()
                            }
                            for (mainlist in list) {
                                // Duplicates are detected with Mainlist's equals, so an astrologer
                                // returned on two pages appears once.
                                if (!data.contains(mainlist)) {
                                    data.add(mainlist)
                                }
                            }
                        }
                    }
                    Total = response.data.pagination.total
                    // Indexing runs once, after a search returns results. searchCheck is cleared
                    // first, so later pages of the same search do not index again.
                    if (searchCheck && Total > 0) {
                        searchCheck = false
                        try {
                            indexingAppDeta.defaultContext = DefaultContext
                            indexingAppDeta.url = url
                            startIndexing()
                        } catch (npe: NullPointerException) {
                            npe.printStackTrace()
                        }
                    }
                    // The first page creates the pusher connection and the adapter. Later pages
                    // only refresh the existing adapter, and do nothing if it was never created.
                    if (pageNumber == 1) {
                        setPusherConnection()
                        setmAdapter()
                    } else {
                        if (mAdapter != null) {
                            requireActivity().runOnUiThread(AstrologerListRunnable(this, 11))
                        }
                    }
                    // Pages hold up to 10 items, so a shorter page is the last one. For example, 7
                    // items sets this to true and paging stops; exactly 10 keeps it false.
                    onLoadMore = response.data.list.size < 10

                    if (response.data.pagination.total == 0 && response.data.pagination.total == 10) {
                        onLoadMore = true
                    }

                    // pageNumber is checked before the increment, so this runs on the response for
                    // page 2, and only when the user is not in a queue.
                    if (pageNumber == 2 && !AdviceUtils.isUserInQueue) {
                        setCleverTapRedirection()

                    }
                    pageNumber++
                    showHidde(Total)
                } else {
                    onLoadMore = true
                    if (response.message != null && activity != null) {
                        Toast.makeText(
                            activity,
                            response.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            activity,
                            resources.getString(R.string.something_went_wrong),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                onLoadMore = true
                showHidde(0)
            }
        }
    }


    //=================  APP UPDATE ============//
    override fun getAppUpdateBirthDetail(
        detail: UpdateBirthDetail?,
        message: String?
    ) {
        // Whatever the outcome of the birth-detail update, join-queue validation for AstroDetail
        // runs afterwards. AstroDetail must be initialised before this callback, or the lateinit
        // access throws.
        if (activity != null) {
            if (detail != null) {
                if (consultationType != null) {
                    // A successful chat update is only logged. Other consultation types show the
                    // server's message instead.
                    if (consultationType.equals("Chat", ignoreCase = true)) {
                        try {
                            mFirebaseAnalytics.a(
                                Bundle(),
                                "Dob_Submit_Chat_Api_Success"
                            )
                        } catch (npe: NullPointerException) {
                            npe.printStackTrace()
                        }
                    } else {
                        if (detail.message != null) {
                            Toast.makeText(
                                activity,
                                detail.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            } else {
                if (message != null) {
                    b_2.r(
                        this,
                        message,
                        0
                    )
                }
            }
            callJoinQueueValidation(AstroDetail.astrologerLoginId)
        }
    }


    override fun getAstrolistBrifV2Error(message: String?) {
        if (activity != null) {
            onLoadMore = true
            requireActivity().runOnUiThread(AstrologerListRunnable(this, 5))
            showHidde(0)
            if (message != null) {
                if (activity != null) {
                    b_2.r(this, message, 0)
                }
            }
        }
    }

    // Same paging and merge rules as getAllMultiAstrologerResponse: sizes are captured before the
    // merge, duplicates are skipped, and pages shorter than 10 end paging.
    override fun getAstrolistBrifV2Success(brifv: MainlistdataBrifv2?) {
        if (activity != null) {
            requireActivity().runOnUiThread(AstrologerListRunnable(this, 17))
            if (brifv != null) {
                if (brifv.data != null && brifv.data.list != null) {
                    AddSize = brifv.data.list.size
                    currentSize = data.size
                    data.let {
                        brifv.data.list.let { list ->
                            if (list.isNotEmpty()) {
                                isPaidUser = list[0].isPaidUser
                                setPusherForAstrologer()
                            }
                            for (mainlist in list) {
                                if (!data.contains(mainlist)) {
                                    data.add(mainlist)
                                }
                            }
                        }
                    }
                    Total = brifv.data.pagination.total
                    if (searchCheck && Total > 0) {
                        searchCheck = false
                        try {
                            indexingAppDeta.defaultContext = DefaultContext
                            indexingAppDeta.url = url
                            startIndexing()
                        } catch (npe: NullPointerException) {
                            npe.printStackTrace()
                        }
                    }
                    if (pageNumber == 1) {
                        setPusherConnection()
                        setmAdapter()
                    } else {
                        if (mAdapter != null) {
                            requireActivity().runOnUiThread(
                                AstrologerListRunnable(
                                    this,
                                    18
                                )
                            )
                        }
                    }
                    onLoadMore = brifv.data.list.size < 10
                    if (brifv.data.pagination.total == 0 && brifv.data.pagination.total == 10) {
                        onLoadMore = true

                    }
                    pageNumber++
                    showHidde(Total)
                } else {
                    onLoadMore = true
                    if (brifv.message != null && activity != null) {
                        Toast.makeText(
                            activity,
                            brifv.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            activity,
                            resources.getString(R.string.something_went_wrong),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                onLoadMore = true
                showHidde(0)
            }
        }
    }


    // On error the sub-list click flag is set and the failure is logged to analytics. No message
    // is shown to the user.
    override fun getAstrologerQueueSummaryError(message: String?) {
        subListClick = true
        b_2.q(mFirebaseAnalytics, "MQ_Sub_List_Api_Error")
    }


}
