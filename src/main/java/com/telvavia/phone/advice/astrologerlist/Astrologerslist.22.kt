package com.telvavia.phone.advice.astrologerlist

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.binding.AstrologerslistBinding
import app.core.dispatch.Subscribe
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
import app.preferences.AppPreferences
import app.pusher.PusherEventData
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
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.userpatchdetailapicall.UserPatchApiCall
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.Estimate
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface
import com.telvavia.phone.advice.apicall.userCompleteNess.UserCompletenessApiInterface
import com.telvavia.phone.advice.beans.IndexingAppDeta
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.main.ui.dialog.ROTGAlertDialog
import com.telvavia.phone.advice.multiQueue.ParentItemClickListener
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryResponse
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.ResponseItem
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.JoinQueueConsultInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.JoinQueueValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MqUserAcceptChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueResponse
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MqRedialConsultationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueResponse
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue.MqUpgradeEPassInterface
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserAstroQueueSummaryItem
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignListResponse
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignMainResponse
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.tarotSelection.apiCall.apiResponse.CardSelection
import com.telvavia.phone.advice.tarotSelection.apiCall.apiResponse.TarotListMainResponse
import com.telvavia.phone.advice.utils.AdviceUtils
import java.util.ArrayList

/**
 * This is the astrologer list screen, receiving API results and pusher events through the listener
 * interfaces below. Most callbacks check activity first, so results that arrive after detach are
 * dropped.
 */
open class Astrologerslist : Hilt_Astrologerslist(), PhoneUpdateListener, ChatAcceptListener, ChatConfirmListener,
    AstrologerClickListener, CountryCodeListener, AstroNotifyListener, CountryDialogListener, AstroPagingListener,
    UserPatchDataInterFace, getAstroListBfirSumV2Interface, AstroStatusListener, AstroSearchListener,
    BirthDetailUpdateListener, PhoneAuthListener, MobileNumberUpdateListener, PhoneEditListener, NotifyMeListener,
    RecommendInterface, RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface,
    ExpressJoinConfirmationInterface, UseEpassClickDetails, MQConfirmUseEPassClick, TarotSelectionInterface,
    MultiQueueListener, QuitDialogListener, PermitionInterFace, NewLoginOtpInterface, UserQueueSummaryInterface,
    AstrologerQueueSummaryInterface, ReactivateQueueInterface, PauseQueueInterface, ResumeQueueInterface,
    JoinQueueValidationInterface, AstroCallListener, PersonalDetailUpdateListener, JoinQueueConsultInterface,
    LeaveMultiQueueInterface, MqRedialConsultationInterface, MqUserAcceptChatInterface,
    UserCompletenessApiInterface, EPassValidationInterface, ParentItemClickListener, MqEPressPayDialogInterface,
    MqUpgradeEPassInterface, ActiveCallChatInterface, MQEPassPackInterface, MultiQueueErrorInterface,
    MultiQueueSuccessInterface, MultiQueueLeaveJoinInterface, AllMultiQueueInterface, UserCampaignInterface,
    CategoryFilterDataListener, FilterBannerDataListener, GetPopUpForDIDUserConfirmationInterface,
    AddOrUpdateDIDUserInterface {

    // This must be initialised before the first list or campaign success callback reads it.
    // Otherwise access throws UninitializedPropertyAccessException.
    private lateinit var data: MutableList<Mainlist>
    private var mAdapter: AstrologerListAdapter? = null
    // The success handlers treat the value 1 as the first page.
    private var pageNumber = 0


    private lateinit var binding: AstrologerslistBinding
    private lateinit var userPatchApiCall: UserPatchApiCall

    private var currentSize = 0
    // A true value means no further pages should be requested. It is set on the last page and on
    // every failure.
    private var onLoadMore = false
    private var DefaultContext: String? = null
    private var UseAPI: String? = null
    private var url: String? = null
    private var Total = 0
    private var indexingAppDeta: IndexingAppDeta? = null
    private var searchCheck: Boolean = false
    private var mainListSingleItem: ResponseItem? = null
    private var AddSize = 0
    private var alertDialog: ROTGAlertDialog? = null
    private var multiQueueListItemAstrologer: ArrayList<ResponseItem> = arrayListOf()
    private var userAstrologerQueueSummary: MutableList<UserAstroQueueSummaryItem> = arrayListOf()
    private var showFullItem: Boolean? = null
    private var isPaidUser = false
    private var tarotImageNumber = 0
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun getPopularAstrologerResponse(response: MultiQueueLeaveJoinResponse?, showInfo: Boolean, infoMessage: String?, message: String?) {
        // The dialog opens only while attached and only for a non-empty list.
        if (activity != null && response != null && response.data != null && response.data?.list != null && !response.data?.list.isNullOrEmpty()) {
            showPopularAstrologerDialog(response.data?.list ?: emptyList(), showInfo, infoMessage, message)
        }
    }

    /**
     *  Hear we manage all the pusher and take decession according to pusher event type
     */

    @Subscribe
    fun getPusherEventResponse(event: PusherEventData) {
        // Event types are matched by ordinal; ordinal 1 also runs the queue logic of ordinal 4
        when (event.pusherType!!.ordinal) {
            0 -> {
                val payload = event.data
                lodaAstroStatus(payload)
            }

            1 -> {
                val payload = event.data
                newLoadAstroStatus(payload)
                setQueuePusherLogic(payload)
            }

            2 -> {
                val payload = event.data
                setPusherTarotResponse(payload)
            }

            4 -> {
                val payload = event.data
                setQueuePusherLogic(payload)
            }

            3 -> {
                val payload = event.data
                setUserQueueData(payload)
            }

            7 -> {
                val payload = event.data
                newChatStatusPusher(payload)
            }

            8 -> {
                val payload = event.data
                newSetPusherRedialConsultationResponse(payload)
            }

            9 -> {
                val payload = event.data
                newRechargeOnTheGoResponse(payload)
            }

            else -> {

            }
        }
    }

    override fun getReactivateQueueResponseResponse(response: ReactivateQueueResponse?) {
        if (activity != null && response != null && response.data != null) {
            // Error code 404 is ignored entirely, with no dialog and no event. Code 166 reloads
            // the list before the error dialog is shown. A response carrying both error and
            // success runs both branches.
            if (response.data?.error != null && response.data?.error?.errorCode != 404) {
                if (response.data?.error?.errorCode == 166) {
                    refreshListApiCall()
                }
                showMultiQueueErrorDialog(
                    response.data?.error?.errorUserTitle,
                    response.data?.error?.errorUserMessage
                )
                b_2.q(mFirebaseAnalytics, "MQ_Reactivate_Error_Api")
            }

            // The success dialog and refresh run only while a queue item is selected. Without one,
            // a success is silently dropped.
            if (mainListSingleItem != null) {
                if (response.data?.success != null) {
                    showMultiQueueSuccessDialog(
                        response.data?.success?.isIsShowInfo == true,
                        response.data?.success?.infoMessage,
                        response.data?.success?.message,
                        response.data?.success?.title,
                        false
                    )

                    refreshListApiCall()
                    b_2.q(mFirebaseAnalytics, "MQ_Reactivate_Api_Success")
                }
            }
        }
    }

    // The failure is only logged to analytics, and no message is shown to the user.
    override fun getReactivateQueueResponseError(errorMessage: String?) {
        b_2.q(mFirebaseAnalytics, "MQ_Reactivate_Api_Error")
    }

    override fun getRecommendSuccess(brifv: MainlistdataBrifv2?) {
        if (activity != null) {
            activity?.runOnUiThread(AstrologerListRunnable(this, 13))
            if (brifv != null) {
                if (brifv.data != null && brifv.data!!.list != null) {
                    // AddSize counts every item in this page, including ones skipped as duplicates
                    // below. currentSize is read before merging, so it holds the old row count.
                    // For example, with 20 rows shown and a page of 10, currentSize is 20, AddSize
                    // is 10, and data grows to at most 30.
                    AddSize = brifv.data!!.list!!.size
                    currentSize = data.size

                    val list = brifv.data!!.list

                    if (list != null && list.isNotEmpty()) {
                        // The paid-user flag for the whole list is taken from the first item only.
                        isPaidUser = list[0].isPaidUser
                        setPusherForAstrologer()
                    }

                    if (list != null) {
                        // Duplicates are detected through Mainlist equality. Rows already in data
                        // are kept in place and not replaced by the newer copy.
                        for (mainlist in list) {
                            if (!data.contains(mainlist))
                                data.add(mainlist)
                        }
                    }
                    // The pagination total must be present. The !! here throws, and the exception
                    // is not caught.
                    Total = brifv.data!!.pagination!!.total!!
                    // Indexing starts at most once per search, since searchCheck is cleared first,
                    // and only when the search found results. If indexingAppDeta is null, the
                    // NullPointerException is caught and indexing is skipped.
                    if (searchCheck && Total > 0) {
                        searchCheck = false
                        try {
                            indexingAppDeta!!.defaultContext = DefaultContext
                            indexingAppDeta!!.url = url
                            startIndexing()
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                    }

                    // pageNumber is still 1 only for the first successful page. That page opens
                    // the pusher connection and builds the adapter. Later pages only post an
                    // update, and only once an adapter exists.
                    if (pageNumber == 1) {
                        setPusherConnection()
                        setmAdapter()
                    } else if (mAdapter != null) {
                        activity?.runOnUiThread(AstrologerListRunnable(this, 14))
                    }
                    // A page with fewer than 10 items is treated as the last one, so onLoadMore
                    // turns true and stays true. For example, 7 items sets it true, while exactly
                    // 10 leaves it false and allows one more request, which may come back empty.
                    // Every failure path below also sets it true.
                    onLoadMore = brifv.data!!.list!!.size < 10

                    if (brifv.data!!.pagination!!.total == 0 && brifv.data!!.pagination!!.total == 10) {
                        onLoadMore = true
                    }

                    // pageNumber is checked before the increment below, so this runs on the
                    // response for the second page, and only while multi-queue is off.
                    if (pageNumber == 2 && !AdviceUtils.isMultiQueueEnabled) {
                        setCleverTapRedirection()
                    }

                    // pageNumber advances only after a page is merged. Error and null-response
                    // paths leave it unchanged, so the next request asks for the same page again.
                    pageNumber++
                    showHidde(Total)
                } else {
                    onLoadMore = true
                    // A server message takes precedence. The generic text is shown only when no
                    // message came back.
                    brifv.message?.takeIf { activity != null }?.let {
                        Toast.makeText(activity, brifv.message, Toast.LENGTH_SHORT).show()
                    } ?: run {
                        Toast.makeText(activity, resources.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                onLoadMore = true
                showHidde(0)
            }
        }
    }


    override fun getRecommendError(errorMessage: String?) {
        if (activity != null) {
            // A failed request ends paging and hides the list content with a zero count. The error
            // text, if any, is then shown.
            activity?.runOnUiThread(AstrologerListRunnable(this, 25))
            onLoadMore = true
            showHidde(0)
            errorMessage?.let { b_2.r(this, it, 0) }
        }
    }

    // This callback has no activity check, unlike the reactivate handler. Its success branch also
    // does not require a selected queue item.
    override fun getResumeQueueResponseResponse(response: ResumeQueueResponse?) {
        if (response != null && response.data != null) {
            if (response.data?.error != null && response.data?.error?.errorCode != 404) {
                if (response.data?.error?.errorCode == 166) {
                    refreshListApiCall()
                }
                showMultiQueueErrorDialog(
                    response.data?.error?.errorUserTitle,
                    response.data?.error?.errorUserMessage
                )
                b_2.q(mFirebaseAnalytics, "MQ_Resume_Error_Api")
            }

            if (response.data?.success != null) {
                showMultiQueueSuccessDialog(
                    response.data?.success?.isIsShowInfo == true,
                    response.data?.success?.infoMessage,
                    response.data?.success?.message,
                    response.data?.success?.title,
                    false
                )

                refreshListApiCall()
                b_2.q(mFirebaseAnalytics, "MQ_Resume_Api_Success")
            }
        }
    }

    override fun getResumeQueueResponseError(errorMessage: String?) {
        b_2.q(mFirebaseAnalytics, "MQ_Resume_Api_Error")
    }

    override fun getTarotCardSelectionResponse(response: TarotListMainResponse?) {
        if (activity != null) {
            if (response != null && response.data != null && response.data?.cardSelection != null && response.data?.cardSelection?.isNotEmpty() == true) {
                if (response.data?.cardSelection?.get(0) != null) {
                    // A new call session id is stored, and the tarot popup is shown once for it
                    // while the inline layout stays hidden. A repeat of the same id shows the
                    // inline layout instead. layoutNumber and maxCard must be non-null, or this
                    // throws.
                    if ((response.data?.cardSelection?.get(0) as CardSelection).callSessionId != AppPreferences.getTarotCardCallId(activity!!)) {
                        AppPreferences.setTarotCardCallId((response.data?.cardSelection?.get(0) as CardSelection).callSessionId, activity!!)
                        tarotImageNumber = response.data!!.layoutNumber!!
                        // The popup uses totalCards from the last selection in the list, not the
                        // first.
                        conditionToShowTarotPopup((response.data?.cardSelection?.get(response.data?.cardSelection?.size?.minus(1)!!) as CardSelection).totalCards, response.data?.maxCard!!)
                        binding.tarotCardLayout.visibility = View.GONE
                    } else {
                        binding.tarotCardLayout.visibility = View.VISIBLE
                        val lastIndex = response.data?.cardSelection?.size?.minus(1) ?: 0
                        // The indicator is shown only while the latest selection is valid and its
                        // card has not been picked yet.
                        if ((response.data?.cardSelection?.get(lastIndex) as CardSelection).isValid && !(response.data?.cardSelection?.get(lastIndex) as CardSelection).isCardSelected) {
                            binding.tarotSelectIndicator.visibility = View.VISIBLE
                        } else {
                            binding.tarotSelectIndicator.visibility = View.INVISIBLE
                        }
                    }
                } else {
                    binding.tarotCardLayout.visibility = View.GONE
                }
            } else {
                binding.tarotCardLayout.visibility = View.GONE
            }
        }
    }


    override fun getUserCampaignSuccess(response: UserCampaignMainResponse?) {
        if (activity != null) {
            activity?.runOnUiThread(AstrologerListRunnable(this, 8))
            if (response != null) {
                if (response.data != null) {
                    if (response.data?.list != null && response.data?.list?.isNotEmpty() == true) {
                        currentSize = data.size

                        val list = ArrayList<Mainlist>()

                        // Campaign rows come only from the first list entry: offerAstrologers
                        // first, then otherOfferAstrologers, in that order.
                        if (response.data!!.list?.get(0) != null && (response.data!!.list?.get(0) as UserCampaignListResponse).offerAstrologers != null) {
                            (response.data!!.list?.get(0) as UserCampaignListResponse).offerAstrologers?.let { list.addAll(it) }
                        }

                        if (response.data!!.list?.get(0) != null && (response.data!!.list?.get(0) as UserCampaignListResponse).otherOfferAstrologers != null) {
                            (response.data!!.list?.get(0) as UserCampaignListResponse).otherOfferAstrologers?.let { list.addAll(it) }
                        }

                        // As in the recommend path, the paid-user flag comes from the first merged
                        // item.
                        if (list.isNotEmpty()) {
                            isPaidUser = list[0].isPaidUser
                            setPusherForAstrologer()
                        }

                        for (mainlist in list) {
                            if (!data.contains(mainlist))
                                data.add(mainlist)
                        }

                        AddSize = list.size
                        // The cast throws if the total is null or not an Int.
                        Total = response.data!!.pagination!!.total as Int
                        if (searchCheck && Total > 0) {
                            searchCheck = false
                            try {
                                indexingAppDeta!!.defaultContext = DefaultContext
                                indexingAppDeta!!.url = url
                                startIndexing()
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                            }
                        }

                        if (pageNumber == 1) {
                            setPusherConnection()
                            setmAdapter()
                        } else if (mAdapter != null) {
                            activity?.runOnUiThread(AstrologerListRunnable(this, 9))
                        }

                        // The same rule as the recommend path applies here: fewer than 10 merged
                        // items marks the last page.
                        onLoadMore = list.size < 10

                        if (response.data!!.pagination!!.total == 0 && response.data!!.pagination!!.total == 10) {
                            onLoadMore = true
                        }

                        if (pageNumber == 2 && !AdviceUtils.isMultiQueueEnabled) {
                            setCleverTapRedirection()
                        }

                        pageNumber++
                        showHidde(Total)
                    }
                } else {
                    onLoadMore = true
                    response.message?.takeIf { activity != null }?.let {
                        Toast.makeText(activity, response.message, Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                onLoadMore = true
                showHidde(0)
            }
        }
    }

    // This mirrors the recommend error path, except that no runnable is posted before paging is
    // stopped.
    override fun getUserCampaignError(errorMessage: String?) {
        if (activity != null) {
            onLoadMore = true
            showHidde(0)
            errorMessage?.let {
                b_2.r(this, it, 0)
            }
        }
    }

    override fun getUserQueueSummaryResponseResponse(response: AstrologerQueueSummaryResponse?) {
        if (activity != null) {
            if (response != null && response.data != null) {
                if (response.data?.response != null && response.data?.response?.isNotEmpty() == true) {
                    // A non-empty summary switches multi-queue on app-wide through AdviceUtils. It
                    // also fully replaces the local queue list rather than appending to it.
                    AdviceUtils.isMultiQueueEnabled = true
                    multiQueueListItemAstrologer.clear()
                    multiQueueListItemAstrologer.addAll(response.data?.response as Iterable<ResponseItem>)
                    // The expand control appears only when UseAPI is set and there is more than
                    // one queue item. showFullItem is reset to false just above, so the collapsed
                    // "View More" state is always the one applied here.
                    if (!UseAPI.isNullOrEmpty() && multiQueueListItemAstrologer.size > 1) {
                        binding.multiQueueLayout.viewMoreText.text = "View More"
                        binding.multiQueueLayout.viewMoreIcon.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.ic_down_blue))
                        showFullItem = false
                        binding.multiQueueLayout.viewMoreLayout.visibility = View.VISIBLE
                        if (showFullItem == true) {
                            val drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_up_layout_blue)
                            binding.multiQueueLayout.viewMoreText.text = "View Less"
                            binding.multiQueueLayout.viewMoreIcon.setImageDrawable(drawable)
                            binding.multiQueueLayout.expandIcon.setImageDrawable(drawable)
                        } else {
                            val drawable = ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.ic_down_blue
                            )
                            binding.multiQueueLayout.viewMoreText.text = "View More"
                            binding.multiQueueLayout.viewMoreIcon.setImageDrawable(drawable)
                            binding.multiQueueLayout.expandIcon.setImageDrawable(drawable)
                        }
                    } else {
                        binding.multiQueueLayout.viewMoreLayout.visibility = View.GONE
                        val drawable = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.ic_down_blue
                        )
                        binding.multiQueueLayout.expandIcon.setImageDrawable(drawable)
                    }
                    setMultiQueueData()
                    setMultiplePusher()
                    // Counts below 10 are shown with a leading zero. For example, 3 items gives
                    // "(03)", while 12 items gives "(12)".
                    if (multiQueueListItemAstrologer.size < 10) {
                        if (multiQueueListItemAstrologer.isEmpty()) {
                            binding.multiQueueLayout.queueTitle.text = resources.getString(R.string.my_queue_text)
                        } else {
                            binding.multiQueueLayout.queueTitle.text =
                                resources.getString(R.string.my_queue_text) + " (" + "0" + multiQueueListItemAstrologer.size + ")"
                        }

                    } else {
                        binding.multiQueueLayout.queueTitle.text =
                            resources.getString(R.string.my_queue_text) + " (" + multiQueueListItemAstrologer.size + ")"
                    }

                } else {
                    // An empty summary clears every piece of queue state, including the shared
                    // AdviceUtils.itemSet. It also closes any open alert, hides the tarot card and
                    // turns off the VoIP call button.
                    alertDialog?.dismiss()

                    AdviceUtils.isMultiQueueEnabled = false
                    binding.multiQueueLayout.queueListLayout.visibility = View.GONE
                    binding.multiQueueLayout.queueActionLayout.visibility = View.GONE
                    multiQueueListItemAstrologer.clear()
                    userAstrologerQueueSummary.clear()
                    AdviceUtils.itemSet.clear()
                    binding.multiQueueLayout.queueTitle.text = resources.getString(R.string.my_queue_text)
                    binding.tarotCardLayout.visibility = View.GONE
                    updateVoipCallButton(false)
                }
                b_2.q(mFirebaseAnalytics, "MQ_Astrologer_List_Api_Success")
            } else {
                // A missing body only resets the title and hides the tarot card.
                // isMultiQueueEnabled and the cached queue lists keep their previous values.
                binding.multiQueueLayout.queueTitle.text = resources.getString(R.string.my_queue_text)
                binding.tarotCardLayout.visibility = View.GONE
            }
        }
    }

    override fun getUserQueueSummaryResponseError(errorMessage: String?) {
        if (activity != null) {
            b_2.q(mFirebaseAnalytics, "MQ_Astrologer_List_Api_Error")
            binding.multiQueueLayout.queueTitle.text = activity!!.resources.getString(R.string.my_queue_text)
            binding.tarotCardLayout.visibility = View.GONE
        }
    }

    override fun getUserUpdatePersonalDetail(
        isSuccess: Boolean?,
        name: String?,
        gender: String?,
        estimate: Estimate?,
        isRefreshMqApi: Boolean
    ) {
        if (activity != null) {
            // A null isSuccess throws. On failure, the name and gender are sent again through the
            // patch call, with the other fields passed as null.
            if (!isSuccess!!) {
                userPatchApiCall.UserPatchDataAPiCall(
                    null,
                    null,
                    null,
                    name,
                    false,
                    gender
                )
            }
        }
    }

}
