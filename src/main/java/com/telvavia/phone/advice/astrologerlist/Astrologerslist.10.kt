package com.telvavia.phone.advice.astrologerlist

import app.astro.login.AstroLoginLauncher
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
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.adapters.AstrologerListAdapter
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
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.activity.FreeAstroListMainViewAllActivity
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.main.ui.activity.MainActivity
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
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.utils.AdviceUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Astrologerslist() : Fragment(), CountryCodeListener, CountryDialogListener, AstroNotifyListener, AstroPagingListener, AstrologerClickListener, AstroSearchListener, AstroStatusListener, PersonalDetailUpdateListener, UserPatchDataInterFace, getAstroListBfirSumV2Interface, ChatConfirmListener, ChatAcceptListener, BirthDetailUpdateListener, PhoneUpdateListener,
    PhoneAuthListener, MobileNumberUpdateListener, PhoneEditListener, RecommendInterface, RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface, ExpressJoinConfirmationInterface, UseEpassClickDetails, MQConfirmUseEPassClick, TarotSelectionInterface, QuitDialogListener, NotifyMeListener, PermitionInterFace, NewLoginOtpInterface, UserQueueSummaryInterface,
    AstrologerQueueSummaryInterface, ReactivateQueueInterface, PauseQueueInterface, ResumeQueueInterface, JoinQueueValidationInterface, AstroCallListener, MultiQueueListener, JoinQueueConsultInterface, LeaveMultiQueueInterface, MqRedialConsultationInterface, MqUserAcceptChatInterface, UserCompletenessApiInterface, EPassValidationInterface, ParentItemClickListener, MqEPressPayDialogInterface,
    MqUpgradeEPassInterface, ActiveCallChatInterface, MQEPassPackInterface, MultiQueueErrorInterface, MultiQueueSuccessInterface, MultiQueueLeaveJoinInterface, AllMultiQueueInterface, UserCampaignInterface, CategoryFilterDataListener, FilterBannerDataListener, GetPopUpForDIDUserConfirmationInterface,
    AddOrUpdateDIDUserInterface {
    /**
     * This holds the current page of results. It starts at 0 and is set to 1 whenever a new search
     * begins.
     */
    private var pageNumber = 0
    private var data: MutableList<Mainlist>? = null
    private var mAdapter: AstrologerListAdapter? = null

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * This stays null until something sets it, and a new search sets it to false.
     */
    private var showFullItem: Boolean? = null

    private lateinit var binding: AstrologerslistBinding

    private lateinit var multiQueueListItemAstrologer: ArrayList<ResponseItem>

    private fun openVpnDetectionDialogAction() {
        // The activity is null once the fragment is detached, and requireActivity() below would
        // throw, so the whole restart is skipped.
        if (activity != null) {

            closeVpnDetectionDialog()

            // This flag lives in AdviceUtils, outside this fragment, so it is cleared before the
            // restart or it would stay set.
            AdviceUtils.isVpnDetected = false

            // Restart from the main screen and drop the current task stack
            val intent = Intent(activity, MainActivity::class.java)
            startActivity(intent)
            // finishAffinity also closes every activity below this one in the same affinity, so
            // only the newly started MainActivity remains.
            requireActivity().finishAffinity()
        }
    }

    private fun performClickAdapterAction(view: RecyclerView) {
        checkViewHolderAvailAndPerformClick(view)
    }

    private fun pusherGetEventDataAction(status: String) {
        lodaAstroStatus(status)
    }

    private fun rechargeNewFlowAction(intent: Intent) {
        // Only these host activities expose an activityHandler. Any other host yields null, and
        // the recharge intent is dropped without launching.
        val activityHandler = when (activity) {
            is RecommendAstroListMainViewAll -> (activity as RecommendAstroListMainViewAll).activityHandler
            is FreeAstroListMainViewAllActivity -> (activity as FreeAstroListMainViewAllActivity).activityHandler
            is AstroListMainViewAll -> (activity as AstroListMainViewAll).activityHandler
            is SearchAstro -> (activity as SearchAstro).activityHandler
            is GetOfferAstrologerActivity -> (activity as GetOfferAstrologerActivity).activityHandler
            else -> {
                null
            }
        }
        // Both pending flags are set before the launch, so they are already true when the launched
        // flow returns. With no handler, they are left unchanged.
        if (activityHandler != null) {
            AstroLoginLauncher.isLoginPending = true
            AstroLoginLauncher.isResultPending = true
            activityHandler.launchIntent(intent)

        }
    }

    //Search text interface listen.
    private fun searchAstroNameAction(list: FilterFieldsForAstroList) {
        // The old results are cleared and the adapter is told at once, so the list shows empty
        // while the new search loads.
        if (data != null) {
            data!!.clear()
        }
        if (mAdapter != null) {
            mAdapter!!.notifyDataSetChanged()
        }
        // Paging restarts at 1 for every new search term, so later pages continue from the new
        // results.
        pageNumber = 1
        // An analytics failure is caught and printed, so it never stops the search from loading.
        try {
            val b = Bundle()
            b.putString("search_term", list.sort)
            mFirebaseAnalytics.a(b, "search")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This runs only when there is more than one queue item. The section is reset to its
        // collapsed "View More" state before the search results reload.
        if (multiQueueListItemAstrologer.size > 1) {
            binding.multiQueueLayout.viewMoreText.setText("View More")
            binding.multiQueueLayout.viewMoreArrow.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_drop_down))
            showFullItem = false
            setMultiQueueData()
        }

        loadDataForSearchText()
    }

}
