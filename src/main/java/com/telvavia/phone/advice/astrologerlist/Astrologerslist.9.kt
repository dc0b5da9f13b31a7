package com.telvavia.phone.advice.astrologerlist

import app.binding.AstrologerslistBinding
import app.binding.IconTextBinding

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
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.telvavia.phone.advice.adapters.AstrologerListAdapter
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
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
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.UserPatchDataInterFace
import com.telvavia.phone.advice.apicall.recommendation.ApiCallRecommend
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface
import com.telvavia.phone.advice.apicall.userCompleteNess.UserCompletenessApiInterface
import com.telvavia.phone.advice.apicall.userakinstrologerlistcall.AstrologerAkinMyListV2APICall
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.adapters.FreeFiveListMainAdapter
import com.telvavia.phone.advice.beans.countryBean
import com.telvavia.phone.advice.dialoginterface.AcceptChatDialog
import com.telvavia.phone.advice.dialoginterface.InfoDialog
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.main.adapters.ParentHomeAdapter2
import com.telvavia.phone.advice.main.ui.dialog.ExtensionDialog
import com.telvavia.phone.advice.main.ui.dialog.ROTGAlertDialog
import com.telvavia.phone.advice.main.viewmodel.ExtensionViewModel
import com.telvavia.phone.advice.multiQueue.ChatStatusPusherResponse
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse
import com.telvavia.phone.advice.multiQueue.ParentItemClickListener
import com.telvavia.phone.advice.multiQueue.RechargeOnTheGoResponse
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
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.dialogs.ConsultPopularAstrologerDialog
import com.telvavia.phone.advice.multiQueue.dialogs.JoinMultipleAstrologerDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.panchang.viewmodel.GetOfferAstrologerSummaryApi
import com.telvavia.phone.advice.panchang.viewmodel.NewAstroListManojApi
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.tarotSelection.CallTarotRequestActivity
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.voip.VoipCallingRepository
import dagger.hilt.android.AndroidEntryPoint
import app.preferences.AppPreferences
import reporting.CrashReporter
import java.util.ArrayList

/**
 * Fragment that shows the astrologer list. It is itself the listener for its dialogs, API calls
 * and queue callbacks, so all of those results come back to this instance.
 */
@AndroidEntryPoint
class Astrologerslist : Fragment(), CountryCodeListener, CountryDialogListener,
    AstroNotifyListener, AstroPagingListener, AstrologerClickListener, AstroSearchListener, AstroStatusListener,
    PersonalDetailUpdateListener, UserPatchDataInterFace, getAstroListBfirSumV2Interface, ChatConfirmListener,
    ChatAcceptListener, BirthDetailUpdateListener, PhoneUpdateListener, PhoneAuthListener,
    MobileNumberUpdateListener, PhoneEditListener, RecommendInterface, RedialBottomSheetInterface,
    RedialTimeOutBottomSheetInterface, ExpressJoinConfirmationInterface, UseEpassClickDetails,
    MQConfirmUseEPassClick, TarotSelectionInterface, QuitDialogListener, NotifyMeListener, PermitionInterFace,
    NewLoginOtpInterface, UserQueueSummaryInterface, AstrologerQueueSummaryInterface, ReactivateQueueInterface,
    PauseQueueInterface, ResumeQueueInterface, JoinQueueValidationInterface, AstroCallListener,
    MultiQueueListener, JoinQueueConsultInterface, LeaveMultiQueueInterface, MqRedialConsultationInterface,
    MqUserAcceptChatInterface, UserCompletenessApiInterface, EPassValidationInterface, ParentItemClickListener,
    MqEPressPayDialogInterface, MqUpgradeEPassInterface, ActiveCallChatInterface, MQEPassPackInterface,
    MultiQueueErrorInterface, MultiQueueSuccessInterface, MultiQueueLeaveJoinInterface, AllMultiQueueInterface,
    UserCampaignInterface, CategoryFilterDataListener, FilterBannerDataListener,
    GetPopUpForDIDUserConfirmationInterface, AddOrUpdateDIDUserInterface {
    /**
     * Selects which list API drives the screen. It is compared case-insensitively with values such
     * as "AstroList", "MultiQueue" and "OneRupeeConsult", and an empty value takes its own refresh
     * branch.
     */
    private var UseAPI: String? = null
    private var alertDialog: ROTGAlertDialog? = null
    private var apiCallRecommend: ApiCallRecommend? = null
    private var astroListBrifSumV2ApiCall: NewAstroListManojApi? = null
    private var astroListClickLisner: AstrologerClickListener? = null
    private lateinit var binding: AstrologerslistBinding
    private var chatSuccessDialog: InfoDialog? = null
    private var consultPopularAstrologerDialog: ConsultPopularAstrologerDialog? = null
    private var extensionDialog: ExtensionDialog? = null
    private lateinit var extensionViewModel: ExtensionViewModel
    private var freeConsultationListApiCall: FreeConsultationListApiCall? = null
    private var getAstroListApiCall: AstrologerAkinMyListV2APICall? = null
    private var getOfferAstrologerSummaryApi: GetOfferAstrologerSummaryApi? = null
    private var joinMultipleAstrologerDialog: JoinMultipleAstrologerDialog? = null
    private var mAcceptChatDialog: AcceptChatDialog? = null
    private lateinit var mAdapter: AstrologerListAdapter
    private var mAstrologerName: String? = null
    private var mainListMultiQueueLeaveJoinApiCall: AllMultiQueueLeaveJoinApiCall? = null
    private var multiQueueErrorDialog: MultiQueueErrorDialog? = null
    private var multiQueueSuccessDialog: MultiQueueSuccessDialog? = null
    /**
     * Adapter position that both notifyAstroItemChanged variants refresh. It must hold a valid
     * index in mAdapter whenever they run.
     */
    private var posetionAstroData = 0
    private var tryBuyAdapter: FreeFiveListMainAdapter? = null
    private var tarotImageNumber = 0
    private lateinit var multiQueueListItemAstrologer: ArrayList<ResponseItem>
    private lateinit var userAstrologerQueueSummary: MutableList<UserAstroQueueSummaryItem>
    private var screenTagCameFrom: String? = null
    private var isCalledOnce = false
    /**
     * Gates showing new dialogs from push events. While it is false, pushes can still dismiss
     * dialogs but never show one.
     */
    private var isOnActivity = false
    /**
     * Must be registered before openAstrologerProfile runs, because launching it while
     * uninitialised throws UninitializedPropertyAccessException.
     */
    internal lateinit var someActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Handles a chat-status push given as JSON. Any accept dialog is closed and dropped first, so
     * at most one AcceptChatDialog is ever referenced. If the chat has not ended, the queue and
     * success/error dialogs are closed. A user acceptance then opens the chat screen directly,
     * while an astrologer acceptance asks the user through a new AcceptChatDialog.
     */
    private fun onChatStatusPusher(s1: String?) {
        try {
            val response = Gson().fromJson(s1, ChatStatusPusherResponse::class.java)
            if (mAcceptChatDialog != null) {
                if (mAcceptChatDialog!!.isShowing) {
                    mAcceptChatDialog!!.dismiss()
                }
                // Cleared even when it was not showing, so a later push never reuses a dialog
                // built for an older response.
                mAcceptChatDialog = null
            }
            // For an ended chat, removing the accept dialog is the only effect.
            if (!response.isChatEnded) {
                if (chatSuccessDialog != null && chatSuccessDialog!!.isShowing) {
                    chatSuccessDialog!!.dismiss()
                }
                if (multiQueueSuccessDialog != null && multiQueueSuccessDialog!!.isShowing) {
                    multiQueueSuccessDialog!!.dismiss()
                }
                if (multiQueueErrorDialog != null && multiQueueErrorDialog!!.isShowing) {
                    multiQueueErrorDialog!!.dismiss()
                }
                if (consultPopularAstrologerDialog != null && consultPopularAstrologerDialog!!.isShowing) {
                    consultPopularAstrologerDialog!!.dismiss()
                }
                if (joinMultipleAstrologerDialog != null && joinMultipleAstrologerDialog!!.isShowing) {
                    joinMultipleAstrologerDialog!!.dismiss()
                }
                if (response.isUserAccepted) {
                    if (consultPopularAstrologerDialog != null && consultPopularAstrologerDialog!!.isShowing) {
                        consultPopularAstrologerDialog!!.dismiss()
                    }
                    if (joinMultipleAstrologerDialog != null && joinMultipleAstrologerDialog!!.isShowing) {
                        joinMultipleAstrologerDialog!!.dismiss()
                    }
                    callChatScreen(response, true)
                } else if (response.isAstrologerAccepted) {
                    if (consultPopularAstrologerDialog != null && consultPopularAstrologerDialog!!.isShowing) {
                        consultPopularAstrologerDialog!!.dismiss()
                    }
                    if (joinMultipleAstrologerDialog != null && joinMultipleAstrologerDialog!!.isShowing) {
                        joinMultipleAstrologerDialog!!.dismiss()
                    }
                    // The dialog is built even when the fragment is not in front, but it is shown
                    // only while isOnActivity. It stays referenced, so the next push still
                    // dismisses it.
                    mAcceptChatDialog = AcceptChatDialog(activity, response.astrologerName, this, response)
                    if (!mAcceptChatDialog!!.isShowing && isOnActivity) {
                        // show() can throw when the host window is no longer valid. The error is
                        // reported rather than crashing the list.
                        try {
                            mAcceptChatDialog!!.show()
                        } catch (e1: Exception) {
                            CrashReporter.getInstance().recordException(e1)
                        }
                    }
                }
            }
        } catch (e1: Exception) {
            // A malformed or null payload ends here. It is only printed, and any dialogs already
            // dismissed stay dismissed.
            e1.printStackTrace()
        }
    }

    private fun notifyAstroItemChanged() {
        mAdapter.notifyItemChanged(posetionAstroData)
    }

    /**
     * Refreshes the same stored row as notifyAstroItemChanged.
     */
    private fun notifyAstroItemChangedFromStatus() {
        mAdapter.notifyItemChanged(posetionAstroData)
    }

    /**
     * Requires tryBuyAdapter to be non-null. refreshAstrologerList sets it to null before
     * reloading, and the !! throws if this runs in that window.
     */
    private fun notifyTryBuyItemChanged(position: Int) {
        tryBuyAdapter!!.notifyItemChanged(position)
    }

    /**
     * Handles a recharge push. The try-and-buy extension is checked before recharge-on-the-go, and
     * either one needs a non-null astrologerLoginId and the fragment in front. This handler has no
     * catch, so a malformed or null payload throws to the caller.
     */
    private fun onRechargeOnTheGoResponse(s1: String?) {
        val response = Gson().fromJson(s1, RechargeOnTheGoResponse::class.java)
        if (response.isTnbExtActive && isOnActivity && response.astrologerLoginId != null) {
            VoipCallingRepository.emitPlayTryBuyAudio(true)
            if (isOnActivity) {
                // The audio cue is emitted first, then the extension offer is requested by call
                // session and astrologer.
                extensionViewModel.getRechargePackID(response.callSessionId, response.astrologerLoginId)
            }
        } else if (response.isRotgActive && isOnActivity && response.astrologerLoginId != null) {
            VoipCallingRepository.emitPlayROTGAudio(true)
            if (isOnActivity) {
                isCalledOnce = true
                // Each push builds a new dialog and replaces the reference. Only the latest dialog
                // can be closed by the check below.
                alertDialog = ROTGAlertDialog(activity, activity)
                alertDialog!!.astrologerLoginId = response.astrologerLoginId
                if (!alertDialog!!.isShowing) {
                    alertDialog!!.show()
                }
            }
        }
        // Runs regardless of the branches above. A push with isRotgActive false closes the dialog
        // only when it belongs to the same astrologer, so a dialog for another astrologer stays
        // open.
        if (!response.isRotgActive) {
            if (alertDialog != null && alertDialog!!.isShowing && alertDialog!!.astrologerLoginId != null
                && response.astrologerLoginId != null
                && alertDialog!!.astrologerLoginId == response.astrologerLoginId
            ) {
                alertDialog!!.dismiss()
            }
        }
        // Same rule for the extension dialog: it closes only when its astrologerLoginId equals the
        // one in the push.
        if (!response.isTnbExtActive) {
            if (extensionDialog != null && extensionDialog!!.isShowing
                && extensionDialog!!.astrologerLoginId != null && response.astrologerLoginId != null
                && extensionDialog!!.astrologerLoginId == response.astrologerLoginId
            ) {
                extensionDialog!!.dismiss()
            }
        }
    }

    /**
     * Redial pushes are parsed and handed on. Parse errors are printed and the push is otherwise
     * ignored.
     */
    private fun onRedialConsultationPusher(s1: String?) {
        try {
            newCallCheckRedialMethod(Gson().fromJson(s1, MultiQueueRedialResponse::class.java))
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    private fun showContactSavedToast(toastBinding: IconTextBinding) {
        toastBinding.messageText.text = "Contact saved successfully"
        val toast = Toast(context)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = toastBinding.rootLayout
        toast.show()
    }

    /**
     * Notifies the click listener before opening the profile. The profile is launched for a
     * result, so this screen gets control back when it closes.
     */
    private fun openAstrologerProfile(position: Int, mainlist: Mainlist) {
        astroListClickLisner?.onClickAstrologer(position, mainlist)
        val intent = Intent(activity, AstroProfile::class.java)
        intent.putExtra("astroProfileCalledFrom", "list")
        val useApi = UseAPI
        // The local copy lets the null check smart-cast. The match ignores case, so
        // "onerupeeconsult" also adds the "from" extra.
        if (useApi != null && useApi.isNotEmpty() && UseAPI.equals("OneRupeeConsult", ignoreCase = true)) {
            intent.putExtra("from", "OneRupeeConsult")
        }
        intent.putExtra("AstrologerLoginId", mainlist.astrologerLoginId)
        intent.putExtra(ParentHomeAdapter2.IS_FROM_TRY_AND_BUY, mainlist.isTnbActive)
        intent.putExtra("screenTagCameFrom", screenTagCameFrom)
        intent.putExtra("Notification", false)
        someActivityResultLauncher.launch(intent)
    }

    private fun onCountrySelected(bean: countryBean) {
        showUpdatePhoneNewDialog(bean.isoCode)
    }

    /**
     * The pair is not read, so every request runs callOrQueueFunction.
     */
    private fun onCallOrQueueRequested(pair: Pair<*, *>?) {
        callOrQueueFunction()
    }

    // Pull-to-refresh: reloads the list whose API call matches the current UseAPI mode
    private fun refreshAstrologerList() {
        if (AdviceUtils.isInternetConnected) {
            val s1 = UseAPI
            val listApiCall = astroListBrifSumV2ApiCall
            val akinListApiCall = getAstroListApiCall
            val recommendApiCall = apiCallRecommend
            val freeConsultationApiCall = freeConsultationListApiCall
            val multiQueueApiCall = mainListMultiQueueLeaveJoinApiCall
            val offerSummaryApi = getOfferAstrologerSummaryApi
            // Each mode reloads only when its API call object exists and reports running;
            // otherwise only the spinner stops. The empty mode reloads the search results instead
            // of the try-and-buy data.
            if (s1 != null && s1.isEmpty() && listApiCall != null && listApiCall.isrunning()) {
                binding.swipeRefreshLayout.isRefreshing = false
                loadOnPullToRefresh()
                loadDataForSearchText()
            } else if (s1 != null && s1.equals("UserAstroList", ignoreCase = true)
                && akinListApiCall != null && akinListApiCall.isrunning()
            ) {
                binding.swipeRefreshLayout.isRefreshing = false
                loadOnPullToRefresh()
                // The old adapter is dropped so loadTryBuyData starts without it.
                tryBuyAdapter = null
                loadTryBuyData()
            } else if (s1 != null && s1.equals("AstroList", ignoreCase = true)
                && listApiCall != null && listApiCall.isrunning()
            ) {
                binding.swipeRefreshLayout.isRefreshing = false
                loadOnPullToRefresh()
                tryBuyAdapter = null
                loadTryBuyData()
            } else if (s1 != null && s1.equals("RecommendedList", ignoreCase = true)
                && recommendApiCall != null && recommendApiCall.isrunning()
            ) {
                binding.swipeRefreshLayout.isRefreshing = false
                loadOnPullToRefresh()
                tryBuyAdapter = null
                loadTryBuyData()
            } else if (s1 != null && s1.equals("NewAstro", ignoreCase = true)
                && recommendApiCall != null && recommendApiCall.isrunning()
            ) {
                binding.swipeRefreshLayout.isRefreshing = false
                loadOnPullToRefresh()
                tryBuyAdapter = null
                loadTryBuyData()
            } else if (s1 != null && s1.equals("OneRupeeConsult", ignoreCase = true)
                && freeConsultationApiCall != null && freeConsultationApiCall.isRunning()
            ) {
                binding.swipeRefreshLayout.isRefreshing = false
                loadOnPullToRefresh()
                tryBuyAdapter = null
                loadTryBuyData()
            } else if (s1 != null && s1.equals("MultiQueue", ignoreCase = true)
                && multiQueueApiCall != null && multiQueueApiCall.isRunning()
            ) {
                binding.swipeRefreshLayout.isRefreshing = false
                loadOnPullToRefresh()
                tryBuyAdapter = null
                loadTryBuyData()
            } else if (s1 != null && s1.equals("userCampaign", ignoreCase = true)
                && offerSummaryApi != null && offerSummaryApi.isRunning()
            ) {
                binding.swipeRefreshLayout.isRefreshing = false
                loadOnPullToRefresh()
                tryBuyAdapter = null
                loadTryBuyData()
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            // Queue state is refreshed only when multi-queue is enabled and a real token exists.
            // Otherwise the global flag is switched off and every queue list, including
            // AdviceUtils.itemSet, is emptied with both panels hidden.
            if (AdviceUtils.isMultiQueueEnabled && AppPreferences.getRealToken(activity) != null) {
                getQueueEstimateTime(false)
            } else {
                AdviceUtils.isMultiQueueEnabled = false
                binding.multiQueueLayout.queueSummaryLayout.visibility = View.GONE
                binding.multiQueueLayout.queueListLayout.visibility = View.GONE
                // Both lateinit lists must be initialised before a refresh reaches this branch, or
                // it throws.
                multiQueueListItemAstrologer.clear()
                userAstrologerQueueSummary.clear()
                AdviceUtils.itemSet.clear()
                updateVoipCallButton(false)
            }
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
            // When offline, the spinner is stopped and a short message from a resource id is
            // shown, with no reload.
            Toast.makeText(activity, resources.getString(2132017296), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * tarotImageNumber is sent as 0 until it has been set.
     */
    private fun openTarotRequest(view: View?) {
        startActivity(
            Intent(activity, CallTarotRequestActivity::class.java)
                .putExtra("astrologerName", mAstrologerName).putExtra("tarotImageNumber", tarotImageNumber)
        )
    }

    private fun hideStatusOverlay() {
        binding.statusOverlay.visibility = View.GONE
    }

    /**
     * Contacts are read only when permission is already held. Otherwise permission is requested,
     * and nothing is read during this call.
     */
    private fun onContactSaveClick(view: View?) {
        if (checkPermissionContact()) {
            readContacts()
        } else {
            requestPermission()
        }
    }
}
