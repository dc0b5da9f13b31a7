package com.telvavia.phone.advice.astrologerlist

import listeners.ActivityTabListener
import listeners.ActivityTaskRunnable
import app.listeners4.AstroCallListener
import app.listeners4.AstroNotifyListener
import app.listeners4.AstroPagingListener
import app.listeners4.AstroSearchListener
import app.listeners4.AstroStatusListener
import app.listeners4.BirthDetailUpdateListener
import app.listeners4.ChatAcceptListener
import app.listeners4.ChatConfirmListener
import app.listeners4.MobileNumberUpdateListener
import app.listeners4.MultiQueueListener
import app.listeners4.NotifyMeListener
import app.listeners4.PersonalDetailUpdateListener
import app.listeners4.PhoneAuthListener
import app.listeners4.PhoneEditListener
import app.listeners4.PhoneUpdateListener
import app.listeners4.QuitDialogListener
import listeners.SessionManager2
import network.NetworkUtil
import android.app.Activity
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvavia.phone.advice.R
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
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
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
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.multiQueue.dialogs.ThingsToKnowDialog
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignInterface
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.tarotSelection.apiCall.TarotSelectionInterface
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.UiHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Astrologerslist : Hilt_Astrologerslist(), ActivityTaskRunnable, SessionManager2,
    AstroNotifyListener, AstroPagingListener, ActivityTabListener, AstroSearchListener,
    AstroStatusListener, PersonalDetailUpdateListener,
    UserPatchDataInterFace, getAstroListBfirSumV2Interface, ChatConfirmListener, ChatAcceptListener,
    BirthDetailUpdateListener, PhoneUpdateListener, PhoneAuthListener, MobileNumberUpdateListener,
    PhoneEditListener, RecommendInterface, RedialBottomSheetInterface,
    RedialTimeOutBottomSheetInterface, ExpressJoinConfirmationInterface, UseEpassClickDetails,
    MQConfirmUseEPassClick, TarotSelectionInterface, QuitDialogListener, NotifyMeListener,
    PermitionInterFace, NewLoginOtpInterface, UserQueueSummaryInterface,
    AstrologerQueueSummaryInterface, ReactivateQueueInterface, PauseQueueInterface,
    ResumeQueueInterface, JoinQueueValidationInterface, AstroCallListener, MultiQueueListener,
    JoinQueueConsultInterface, LeaveMultiQueueInterface, MqRedialConsultationInterface,
    MqUserAcceptChatInterface,
    UserCompletenessApiInterface, EPassValidationInterface, ParentItemClickListener,
    MqEPressPayDialogInterface, MqUpgradeEPassInterface, ActiveCallChatInterface,
    MQEPassPackInterface, MultiQueueErrorInterface, MultiQueueSuccessInterface,
    MultiQueueLeaveJoinInterface, AllMultiQueueInterface, UserCampaignInterface,
    CategoryFilterDataListener, FilterBannerDataListener,
    GetPopUpForDIDUserConfirmationInterface, AddOrUpdateDIDUserInterface {
    private var dialog: ProgressDialog? = null
    private var mVerificationId: String? = null
    private var multiQueueEstimatePusher: CountDownTimer? = null
    private var searchCheck = false
    private var thingsToKnowDialog: ThingsToKnowDialog? = null
    private val visibleThreshold = 10
    // Paging starts from 1, not 0.
    private var pageNumber = 1
    private var pageSize = 10
    private var AddSize = 0
    private var currentSize = 0
    private var url: String? = "https://www.consultapp.example/talk-to-astrologers"
    internal var fromExpressPayScreen = false
    private var onLoadMore = false
    private var Total = 0
    private var consultationType: String? = ""
    private var tarotSelectionChannel: String? = null
    // Stays at -1 until a tarot image number is assigned.
    private var tarotImageNumber = -1
    internal var tempIsOnce = false
    internal var tempIsEveryTime = false
    private var isNotificationCompulsory = false
    internal var isFromFirebase = false
    private var showFullItem: Boolean? = true
    private var fromInsideList = false
    private var multiQueueListItemAstrologer: ArrayList<ResponseItem> = ArrayList()
    private var userAstrologerQueueSummary: MutableList<UserAstroQueueSummaryItem> = ArrayList()
    private var insideQueueStatusUpdated = false
    private var subListClick = true
    private var callApiForFirstTime = false
    private var isUserAskedForPermission = false
    internal var isCallInitFromPopup = false
    internal var isShowPriorityOne = false
    internal var isShowPriorityTwo = false
    private var showFilter = false
    private val SCREEN_TYPE = "AstrologerListView"
    private var screenTagCameFrom: String? = "AstrologerList"

    // The shared callback class picks its handler by the index passed in
    private val activityResultForPartner: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            AstrologerListCallbacks(this, 0)
        )
    // Index 1 of the shared callbacks. Each launcher's index must stay distinct and match the
    // branch in AstrologerListCallbacks, or results reach the wrong handler.
    private val activityResultExpressPay: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            AstrologerListCallbacks(this, 1)
        )
    // Index 2. Like every launcher here, it is registered in a field initializer so registration
    // happens before the fragment is started, which the Activity Result API requires.
    private val activityResultForThankYou: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            AstrologerListCallbacks(this, 2)
        )
    private var phoneStatus: String? = ""
    private var chatStatus: String? = ""
    private var isCalledOnce = false
    private var isOnActivity = true
    private var tryBuyCategoryName: String? = "Trial Offer"
    private var isTryBuyShow = false
    // Refreshes the shared network status on each connectivity broadcast. This happens only while
    // the fragment is attached, because a null activity leaves the last value in place.
    private val mChangeConnectionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (activity != null) {
                AdviceUtils.networkStatus = NetworkUtil.getNetworkStatus(activity)
            }
        }
    }
    // Index 3. Permission results arrive as a map of permission name to granted flag.
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            AstrologerListCallbacks(this, 3)
        )
    private var callFreeTryBuyApiFirstTimePusher = false
    private var freeTryBuyPusherCame = false
    private var notifyAstrologerCallType: String? = ""
    // Index 4. This is a separate launcher from index 3, so call permissions are handled apart
    // from the general request.
    private val permissionsForCallLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            AstrologerListCallbacks(this, 4)
        )
    private var isPaidUser = false
    private var alreadyCheckedOnce: Boolean? = false
    // Index 5.
    private val MultiQueueRechargeResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            AstrologerListCallbacks(this, 5)
        )
    // Follow state from the opened screen is applied only on RESULT_OK and only when both the id
    // and the follow flag are present. Anything else is ignored.
    internal var someActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data != null && result.data!!.extras != null) {
                    val extras = result.data!!.extras
                    val isFollow: Boolean
                    val astroId: Int
                    val snackBar = UiHelper.snackbar
                    if (extras!!.containsKey("ASTROLOGER_LOGIN_ID") && result.data!!.extras!!.containsKey(
                            "ASTROLOGER_FOLLOW"
                        )
                    ) {
                        astroId = result.data!!.extras!!.getInt("ASTROLOGER_LOGIN_ID")
                        isFollow =
                            result.data!!.extras!!.getBoolean("ASTROLOGER_FOLLOW", false)
                        // An id of -1 means no astrologer, so no lookup is made.
                        if (astroId != -1) {
                            val liveData =
                                followViewModel.findPositionPosition(
                                    astroId,
                                    data
                                )
                            // Observing on viewLifecycleOwner drops the observer when the view is
                            // destroyed. A row is then never updated after the list is gone.
                            liveData.observe(viewLifecycleOwner) { position ->
                                updateFollowStatus(isFollow, position)
                            }
                        }
                    }
                }
            }
        }

    // Updates one row in place. A null or out-of-range position throws inside the try and is
    // dropped, so nothing changes and nothing is reported.
    private fun updateFollowStatus(isFollow: Boolean, position: Int?) {
        try {
            // Turning off change animations makes notifyItemChanged rebind the row without a
            // cross-fade. The setting stays off for the rest of the list's life.
            val animator: RecyclerView.ItemAnimator? = binding.recyclerView.itemAnimator
            if (animator is SimpleItemAnimator) {
                animator.supportsChangeAnimations = false
            }
            data[position!!].setFollow(isFollow)
            adapter.notifyItemChanged(position)
        } catch (e: Exception) {
        }
    }

    // Builds a new blocking spinner each call and overwrites any previous reference.
    private fun ShowDialog() {
        if (activity != null) {
            dialog = ProgressDialog(activity)
            // A failure to show is reported and setup continues, so the style and layout below
            // still run on the unshown dialog.
            try {
                dialog!!.show()
            } catch (e: Exception) {
                com.instabug.bug.b_2.v(e)
            }
            dialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            // ColorDrawable(0) is fully transparent, so only the custom layout is visible. The
            // window can be null, hence the check.
            if (dialog!!.window != null) dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
            dialog!!.setContentView(R.layout.loading_gif_dialog)
            // The back button and outside taps cannot dismiss it. It stays up until closed in
            // code.
            dialog!!.setCancelable(false)
        }
    }

}
