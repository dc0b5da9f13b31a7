package com.telvavia.phone.advice.astrologerlist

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
import listeners.PhoneAuthListener
import app.listeners4.PhoneEditListener
import app.listeners4.PhoneUpdateListener
import app.listeners4.QuitDialogListener

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.google.firebase.analytics.FirebaseAnalytics
import app.preferences.AppPreferences
import com.instabug.bug.b_2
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
import com.telvavia.phone.advice.dialoginterface.AstrologerBusyDialog
import com.telvavia.phone.advice.epass.dialog.MultiQueueEPassJoinQueueBottomSheet
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.MqEPressPayDialogInterface
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity
import com.telvavia.phone.advice.multiQueue.ParentItemClickListener
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.ResponseItem
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueConsult.JoinQueueConsultInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.JoinQueueValidationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationSummary
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MqUserAcceptChatInterface
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MqRedialConsultationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueInterface
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue.MqUpgradeEPassInterface
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.dialogs.ConsultPopularAstrologerDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.ConsultationType

/**
 * Fragment that takes callbacks from the list adapter, dialogs, bottom sheets and API calls. All
 * result launchers are property initializers, so they are registered before the fragment reaches
 * STARTED, as the Activity Result API requires.
 */
class Astrologerslist : Hilt_Astrologerslist(), CountryCodeListener,
    CountryDialogListener, AstroNotifyListener, AstroPagingListener,
    AstrologerClickListener, AstroSearchListener, AstroStatusListener,
    PersonalDetailUpdateListener, UserPatchDataInterFace, getAstroListBfirSumV2Interface,
    ChatConfirmListener, ChatAcceptListener, BirthDetailUpdateListener, PhoneUpdateListener,
    PhoneAuthListener, MobileNumberUpdateListener, PhoneEditListener, RecommendInterface,
    RedialBottomSheetInterface, RedialTimeOutBottomSheetInterface, ExpressJoinConfirmationInterface,
    UseEpassClickDetails, MQConfirmUseEPassClick, TarotSelectionInterface, QuitDialogListener,
    NotifyMeListener, PermitionInterFace, NewLoginOtpInterface, UserQueueSummaryInterface,
    AstrologerQueueSummaryInterface, ReactivateQueueInterface, PauseQueueInterface,
    ResumeQueueInterface, JoinQueueValidationInterface, AstroCallListener, MultiQueueListener,
    JoinQueueConsultInterface, LeaveMultiQueueInterface, MqRedialConsultationInterface,
    MqUserAcceptChatInterface, UserCompletenessApiInterface, EPassValidationInterface,
    ParentItemClickListener, MqEPressPayDialogInterface, MqUpgradeEPassInterface,
    ActiveCallChatInterface, MQEPassPackInterface, MultiQueueErrorInterface,
    MultiQueueSuccessInterface, MultiQueueLeaveJoinInterface, AllMultiQueueInterface,
    UserCampaignInterface, CategoryFilterDataListener, FilterBannerDataListener,
    GetPopUpForDIDUserConfirmationInterface, AddOrUpdateDIDUserInterface {

    private lateinit var binding: AstrologerslistBinding
    private lateinit var data: MutableList<Mainlist>
    // Read for callSessionId when an E-Pass upgrade result arrives. It must be set before that
    // flow starts.
    private lateinit var mainListSingleItem: ResponseItem
    private var AstroDetail: Mainlist? = null
    // Count of items in the latest page. Together with currentSize it sets the range passed to the
    // adapter's insert notifications.
    private var AddSize: Int = 0
    private var currentSize = 0
    private var IsSharePartnerDetail = false
    private var mAdapter: AstrologerListAdapter? = null

    // Adapter index that the notifyAstroStatusChanged methods refresh. It must be a valid adapter
    // position when they run.
    private var posetionAstroData = 0
    private var multiQueueEPassJoinQueueBottomSheet: MultiQueueEPassJoinQueueBottomSheet? = null
    // Every branch of handleConsultPopularClick rewrites both queue flags, so state from an
    // earlier click never carries over.
    private var isJoinCallQueue = false
    private var isJoinChatQueue = false
    // Read in eligibleForEPassLauncher without a check. It must be assigned before the express
    // E-Pass flow returns, or the lateinit access throws.
    private lateinit var validationSummary: JoinQueueValidationSummary
    private var  astroBusyDialog: AstrologerBusyDialog? = null
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private var consultPopularAstrologerDialog: ConsultPopularAstrologerDialog? = null
    internal var fromExpressPayScreen = false
    private var consultationType: String? = null
    // Decides whether a permanent notification denial opens the settings dialog.
    private var isNotificationCompulsory = false

    private val poPupularAstroLeaveLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Missing extras fall back to empty strings, and the leave call still runs with
                // true.
                var astrologerName = ""
                var joinTitle = ""
                if (result.data != null) {
                    astrologerName =
                        result.data?.getStringExtra("astrologerName") ?: ""
                    joinTitle =
                        result.data?.getStringExtra("joinTitleMessage") ?: ""
                }
                // Non-OK results are ignored, so cancelling the screen never triggers a leave.
                callPopularAstrologerLeave(true, astrologerName, joinTitle)
            }
        }

    private fun handleConsultPopularClick(
        clickType: String,
        position: Int,
        mainlist: Mainlist
    ) {
        when (clickType) {
            "Call" -> {
                // When this check is true, the analytics and both queue flags are skipped.
                // callPermissionDialog gets the position, item and click type so the flow can
                // resume later.
                if (AdviceUtils.isRedmiFullScreenPermissionNeeded(activity)) {
                    callPermissionDialog(position, mainlist, clickType, false, 2)
                } else {
                    isJoinChatQueue = false
                    isJoinCallQueue = false
                    // Positions 0 to 15 inclusive get their own event name, and every other
                    // position shares one. For example, position 3 logs "Astro_Click_Call_3" and
                    // position 16 logs "Astro_Click_Call".
                    if(position <= 15 && position >=0) {
                        // Analytics failures are caught so logging can never block the
                        // consultation flow.
                        try {
                            mFirebaseAnalytics.a(Bundle(),"Astro_Click_Call_$position")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            mFirebaseAnalytics.a(
                                Bundle(),
                                "Astro_Click_Call"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    consultPopularAstrologerDialog?.let {
                        // requireActivity throws if the fragment is detached, so this assumes the
                        // click arrives while the fragment is attached.
                        if (it.isShowing && !requireActivity().isFinishing) {
                            it.dismiss()
                        }
                    }
                    // consultationType must be set before the permission request, because the
                    // permission launcher continues into callOrQueueFunction.
                    consultationType = ConsultationType.CALL.consultationType
                    checkAndRequestPermissions()
                }
            }

            "Offline" -> {
                isJoinChatQueue = false
                isJoinCallQueue = false

                // Any open busy dialog is dismissed before the reference is replaced, so only one
                // is on screen at a time.
                astroBusyDialog?.let {
                    if(it.isShowing) {
                        it.dismiss()
                    }
                }

                // The Offline dialog shows AstroDetail, not the mainlist argument. AstroDetail
                // must already hold the tapped astrologer.
                activity?.let {
                    astroBusyDialog =
                        AstrologerBusyDialog(it, AstroDetail, "Offline")
                    astroBusyDialog?.show()
                }
            }

            "Busy" -> {
                isJoinChatQueue = false
                isJoinCallQueue = false
                astroBusyDialog?.let {
                    if(it.isShowing) {
                        it.dismiss()
                    }
                }
                activity?.let {
                    // Like Offline, this uses AstroDetail. No dialog appears if the fragment has
                    // no activity.
                    astroBusyDialog = AstrologerBusyDialog(it, AstroDetail, "Busy")
                    astroBusyDialog?.show()
                }
            }

            "Chat" -> {
                // Chat skips both the Redmi full-screen check and the permission request and goes
                // straight to callOrQueueFunction.
                try {
                    mFirebaseAnalytics.a(Bundle(),"Click_Chat_On_List")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                consultPopularAstrologerDialog?.let {
                    if (it.isShowing && !requireActivity().isFinishing) {
                        it.dismiss()
                    }
                }
                isJoinChatQueue = false
                isJoinCallQueue = false
                consultationType = ConsultationType.CHAT.consultationType
                callOrQueueFunction()
            }

            "Join Call Queue" -> {
                if (AdviceUtils.isRedmiFullScreenPermissionNeeded(activity)) {
                    callPermissionDialog(position, mainlist, clickType, false, 2)
                } else {
                    isJoinChatQueue = false
                    // Only the call-queue flag is set, so callOrQueueFunction can tell a queue
                    // join from a direct call once permissions return.
                    isJoinCallQueue = true
                    if(position <= 15 && position >=0) {
                        try {
                            mFirebaseAnalytics.a(Bundle(),"Astro_Click_Join_Queue_$position")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            mFirebaseAnalytics.a(
                                Bundle(),
                                "Astro_Click_Join_Queue"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    consultPopularAstrologerDialog?.let {
                        if (it.isShowing && !requireActivity().isFinishing) {
                            it.dismiss()
                        }
                    }
                    consultationType = "Call"
                    checkAndRequestPermissions()
                }
            }

            "Join Chat Queue" -> {
                try {
                    // Join Chat Queue logs two events: this fixed one and the position-based one
                    // below.
                    mFirebaseAnalytics.a(Bundle(),"Click_Chat_OnList_JoinQuue")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if(position <= 15 && position >=0) {
                    try {
                        mFirebaseAnalytics.a(Bundle(),"Astro_Click_Join_Queue_$position")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        mFirebaseAnalytics.a(
                            Bundle(),
                            "Astro_Click_Join_Queue"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                consultPopularAstrologerDialog?.let {
                    if (it.isShowing && !requireActivity().isFinishing) {
                        it.dismiss()
                    }
                }
                consultationType = ConsultationType.CHAT.consultationType
                // Both flags are set just before callOrQueueFunction, so the values it sees always
                // come from this click.
                isJoinChatQueue = true
                isJoinCallQueue = false
                callOrQueueFunction()
            }
            else -> {
                consultPopularAstrologerDialog?.let {
                    if (it.isShowing && !requireActivity().isFinishing) {
                        it.dismiss()
                    }
                }
                isJoinChatQueue = false
                isJoinCallQueue = false
                // Any other clickType clears both queue flags and opens LoginSignUpActivity.
                startActivity(Intent(activity, LoginSignUpActivity::class.java))
            }
        }
    }

    /**
     * Hide the loaders after the multi-astrologer response.
     */
    private fun hideLoadersAfterMultiResponse() {
        binding.progressLayout.visibility = View.GONE
        binding.listProgressBar.visibility = View.GONE
    }

    /**
     * Notify adapter about newly inserted multi-queue items and scroll to the inserted position.
     */
    private fun insertMultiAstrologerItems() {
        // mAdapter must already be set; the !! throws otherwise. The list then scrolls to
        // currentSize, where the new page begins.
        mAdapter!!.notifyItemRangeInserted(currentSize + 1, currentSize + AddSize)
        binding.recyclerView.scrollToPosition(currentSize)
    }

    /**
     * Hide loading indicators on astro list API failure.
     */
    private fun hideLoaderOnAstroListError() {
        binding.listProgressBar.visibility = View.GONE
    }

    /**
     * Hide loading indicators on astro list API success.
     */
    private fun hideLoadersOnAstroListSuccess() {
        binding.progressLayout.visibility = View.GONE
        binding.listProgressBar.visibility = View.GONE
    }

    /**
     * Notify adapter about newly inserted astro items and scroll to the inserted position.
     */
    private fun insertAstroListItems() {
        // Same notification and scroll as the multi-queue insert. It requires mAdapter to be
        // non-null.
        mAdapter!!.notifyItemRangeInserted(currentSize + 1, currentSize + AddSize)
        binding.recyclerView.scrollToPosition(currentSize)
    }

    /**
     * Hide the DID popup loader overlay.
     */
    private fun hideDidPopupLoader() {
        binding.includeLayout.didLoader.visibility = View.GONE
    }

    /**
     * Hide loading indicators on recommend API failure.
     */
    private fun hideLoaderOnRecommendError() {
        binding.listProgressBar.visibility = View.GONE
    }

    /**
     * Hide loading indicators on recommend API success.
     */
    private fun hideLoadersOnRecommendSuccess() {
        binding.progressLayout.visibility = View.GONE
        binding.listProgressBar.visibility = View.GONE
    }

    /**
     * Notify adapter about newly inserted recommendations and scroll to the inserted position.
     */
    private fun insertRecommendItems() {
        // Same insert pattern for recommendations. It requires mAdapter to be non-null.
        mAdapter!!.notifyItemRangeInserted(currentSize + 1, currentSize + AddSize)
        binding.recyclerView.scrollToPosition(currentSize)
    }

    /**
     * Hide loading indicators on campaign API success.
     */
    private fun hideLoadersOnCampaignSuccess() {
        binding.progressLayout.visibility = View.GONE
        binding.listProgressBar.visibility = View.GONE
    }

    /**
     * Notify adapter about newly inserted campaign items and scroll to the inserted position.
     */
    private fun insertCampaignItems() {
        // Same insert pattern for campaign items. It requires mAdapter to be non-null.
        mAdapter!!.notifyItemRangeInserted(currentSize + 1, currentSize + AddSize)
        binding.recyclerView.scrollToPosition(currentSize)
    }

    /**
     * Hide refresh indicators after a refresh operation completes.
     */
    private fun hideRefreshLoaders() {
        // Stops the pull-to-refresh spinner as well as the main loader, so swipe refreshes do not
        // leave the spinner running.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.progressLayout.visibility = View.GONE
    }

    /**
     * Swap the main loader for the list loader while loading search results.
     */
    private fun showSearchEmptyState() {
        // The main loader is swapped for the list loader, so a search keeps the existing list on
        // screen.
        binding.progressLayout.visibility = View.GONE
        binding.listProgressBar.visibility = View.VISIBLE
    }

    /**
     * Refresh the astrologer item at posetionAstroData.
     */
    private fun notifyAstroStatusChanged1() {
        // mAdapter must be non-null. The position is read when this method is called, not when it
        // was assigned.
        mAdapter!!.notifyItemChanged(posetionAstroData)
    }

    /**
     * Refresh the astrologer item at posetionAstroData.
     */
    private fun notifyAstroStatusChanged2() {
        mAdapter!!.notifyItemChanged(posetionAstroData)
    }

    /**
     * Refresh the astrologer item at posetionAstroData.
     */
    private fun notifyAstroStatusChanged3() {
        mAdapter!!.notifyItemChanged(posetionAstroData)
    }

    /**
     * Refresh the astrologer item at posetionAstroData.
     */
    private fun notifyAstroStatusChanged4() {
        mAdapter!!.notifyItemChanged(posetionAstroData)
    }

    /**
     * Handle the astrologer detail result and continue call/share flows based on returned data.
     */
    private val astroDetailLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data

                // Nothing happens when the fragment is detached or the result has no extras.
                if (activity != null && data != null && data.extras != null) {
                    // Defaults to false when the key is absent. It is stored before
                    // callDialogMethod so that method sees the new value.
                    IsSharePartnerDetail = data.getBooleanExtra("IsSharePartnerDetail", false)
                    callDialogMethod()
                }
            }
        }

    /**
     * Handle results from express E-Pass join flow; optionally trigger upgrade or show failure messaging.
     */
    private val eligibleForEPassLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (activity != null && result.resultCode == Activity.RESULT_OK) {
                if (result.data != null) {
                    val upgradeEPass =
                        result.data?.getBooleanExtra("upgradeEPass", false)
                            ?: false
                    multiQueueEPassJoinQueueBottomSheet?.let {
                        if (it.isVisible) {
                            // State loss is allowed because this callback can run after the host
                            // state is saved, where a plain dismiss would throw.
                            it.dismissAllowingStateLoss()
                        }
                    }
                    // If this check fails, nothing else happens and no message is shown.
                    if (checkVpnCondition(requireActivity())) {
                        // Set before either API call so their callbacks can see the flow came from
                        // the express pay screen.
                        fromExpressPayScreen = true
                        if (AdviceUtils.isJoinAllowed) {
                            if (upgradeEPass) {
                                // Upgrade passes "None" and 0 and relies on mainListSingleItem
                                // being initialized.
                                getMultiQueueUpgrade(
                                    mainListSingleItem.callSessionId,
                                    "None",
                                    0
                                )
                            } else {
                                // A null consultationType silently skips the join call.
                                consultationType?.let {
                                    callJoinConsultApi(
                                        validationSummary.astrologerLoginId,
                                        validationSummary.userLoginId,
                                        it,
                                        "Express",
                                        "None",
                                        null,
                                        0,
                                        validationSummary.isTnb
                                    )
                                }

                            }
                        } else {
                            Toast.makeText(
                                activity,
                                resources.getString(2132017296),
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    }
                }
            }
        }

    /**
     * Handle permission requests for call/chat and decide next actions (go to settings / proceed).
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { map ->
            val perms = ArrayList<String>()
            // Starts true and becomes false on any denied entry. An empty map therefore counts as
            // all granted and continues straight to callOrQueueFunction.
            var grantedAll = true
            var neverAskedAgain = false
            val permission = map.entries
            for (item in permission) {
                val keyName = item.key
                if (!item.value) {
                    grantedAll = false
                    //check if the user has ticked check box of Never ask again
                    val b: Boolean = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), keyName)
                    // A denied permission with no rationale to show is treated as "never ask
                    // again". Only those keys go into perms for the settings dialog text.
                    if (!b) {
                        //permission denied
                        neverAskedAgain = true
                        perms.add(keyName)
                    }
                }
            }
            // Denials that can still be asked again fall through to callOrQueueFunction too. Only
            // a never-ask-again denial stops the flow at the settings dialog.
            if (grantedAll) {
                callOrQueueFunction()
            } else if(neverAskedAgain) {
                //Open show dialog and goto setting
                callPermissionSettingDialog(getStringBuilder(perms).toString())
            }  else {
                //proceed
                callOrQueueFunction()
            }
        }

    /**
     * Handle POST_NOTIFICATIONS permission response and perform state/routing updates accordingly.
     */
    private val requestNotificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { map ->
            if (activity != null) {
                // Iterate to find notification permission result
                for ((keyName, value) in map) {
                    // Only handle notification permission key
                    if (keyName.equals(Manifest.permission.POST_NOTIFICATIONS, ignoreCase = true)) {
                        if(value) {
                            // Notification permission granted
                            b_2.q(mFirebaseAnalytics, "P_N_Allow_Astro_List_Screen")
                            // Runs only when notification permission is granted. Denial paths
                            // never reach it.
                            afterNotifyCondition()
                        } else {
                            // A denial while the rationale can still be shown is recorded in
                            // AppPreferences. A later denial with no rationale and that flag set
                            // counts as permanent, and only then can the settings dialog open.
                            if(shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                                AppPreferences.setPostNotificationPermission(requireActivity())
                                AdviceUtils.notificationRationaleShown = true
                            }
                            // The settings dialog opens only when isNotificationCompulsory is
                            // true. Otherwise a permanent denial is just logged.
                            if(!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) && AppPreferences.isPostNotificationPermission(requireActivity()) && isNotificationCompulsory) {
                                settingDialog()
                            }
                            b_2.q(mFirebaseAnalytics, "P_N_Deny_Astro_List_Screen")
                        }
                        // Only the first POST_NOTIFICATIONS entry is handled. Other keys in the
                        // map are never acted on.
                        return@registerForActivityResult
                    }
                }
            }
        }

    /**
     * Handle refresh signal and re-run the list API.
     */
    private val refreshStatusLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK reloads the list. Other results leave the current data in place.
                refreshListApiCall()
            }
        }

}
