/*
 * Drives the home tab: a paged list of home sections, the top banners, a live-stream card, the
 * multi-queue carousel with its sub-list, and the dialogs and sheets these lead to. Sections come
 * in windows from mFromPage to mPageTo through loadData, guarded by isHomeApiCalled and
 * mOnLoadMore; pull to refresh and the retry button reset the window, and onListScrolled calls
 * loadData again near the bottom. The view models' answers arrive as LiveData observed in observer
 * and setObserver on the view's lifecycle, many handed to helper classes built with the fragment.
 * Pushes reach the fragment as PusherEventData on the EventBus while it is started, and
 * getPusherEventResponse moves them to the main thread. Most show methods dismiss a showing dialog
 * of their kind before replacing it, and activity results return through launchers registered at
 * construction.
 */
package com.telvavia.phone.advice.main.ui.fragments

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.text.Html
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentHome4Binding
import app.binding.ItemBinding
import app.binding.ThumbnailRowBinding
import app.listeners4.AstroClickListener
import app.listeners4.ChatAcceptListener
import app.preferences.AppPreferences
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.getconsultationreview.ReviewConsultationData
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.GatewayPreConfig
import com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.usermywalletv2bean.WalletData
import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog.FreeFiveUsedBottomSheetFragment
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.viewmodels.FreeFiveViewModels
import com.telvavia.phone.advice.dialoginterface.AcceptChatDialog
import com.telvavia.phone.advice.dialoginterface.LowBalanceDialog
import com.telvavia.phone.advice.dialoginterface.LoyaltyBonusSuccesDialog
import com.telvavia.phone.advice.dialoginterface.OpenSettingDialog
import com.telvavia.phone.advice.dialoginterface.RateAppDialog
import com.telvavia.phone.advice.epass.activity.EPassPaymentDetailsActivity
import com.telvavia.phone.advice.epass.dialog.EPassGiftDialog
import com.telvavia.phone.advice.epass.dialog.MQEPassPaymentConfirmDialog
import com.telvavia.phone.advice.epass.dialog.MQEPassUpGradeDialog
import com.telvavia.phone.advice.expressqueue.dialog.MQConfirmUseEPassClick
import com.telvavia.phone.advice.expressqueue.dialog.UseEPassDialog
import com.telvavia.phone.advice.expressqueue.dialog.UseEpassClickDetails
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.CashbackAlertLessThan4mCallChatBottomSheetDialogFragment
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.FeedbackBottomSheetDialogFragment
import com.telvavia.phone.advice.javaclass.ChatScreenActivity
import com.telvavia.phone.advice.liveShow.apiCall.liveShowHome.DataItem
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity
import com.telvavia.phone.advice.main.adapters.ParentHomeAdapter2
import com.telvavia.phone.advice.main.model.homeExpo2.AstrologerDetailExpo
import com.telvavia.phone.advice.main.model.homeExpo2.AstrologerExpoDnfSummary
import com.telvavia.phone.advice.main.model.homeExpo2.PageSectionDetail
import com.telvavia.phone.advice.main.model.homeExpo2.PageSectionStripDetail
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.main.ui.callback.ChildExploreMoreClickInterface
import com.telvavia.phone.advice.main.ui.callback.OfferBannerClickInterface
import com.telvavia.phone.advice.main.ui.callback.ParentViewAllClickListener
import com.telvavia.phone.advice.main.ui.dialog.ExtensionDialog
import com.telvavia.phone.advice.main.ui.dialog.ROTGAlertDialog
import com.telvavia.phone.advice.main.ui.dialog.RedialBottomSheet
import com.telvavia.phone.advice.main.ui.dialog.RedialTimeOutBottomSheet
import com.telvavia.phone.advice.main.viewmodel.ExtensionViewModel
import com.telvavia.phone.advice.main.viewmodel.HomeViewModel
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken
import com.telvavia.phone.advice.main.viewmodel.SharedViewModel
import com.telvavia.phone.advice.multiQueue.ChatStatusPusherResponse
import com.telvavia.phone.advice.multiQueue.MultiQueueAction
import com.telvavia.phone.advice.multiQueue.MultiQueueListAdapter
import com.telvavia.phone.advice.multiQueue.MultiQueueChildAdapter
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserAstrologerData
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse
import com.telvavia.phone.advice.multiQueue.ParentItemClickListener
import com.telvavia.phone.advice.multiQueue.RechargeOnTheGoResponse
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.Response
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.ResponseItem
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationResponse
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserAstroQueueSummaryItem
import com.telvavia.phone.advice.multiQueue.dialogs.ConsultPopularAstrologerDialog
import com.telvavia.phone.advice.multiQueue.dialogs.HoldQueueDialog
import com.telvavia.phone.advice.multiQueue.dialogs.LeaveMultiQueueDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorInterface
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessInterface
import com.telvavia.phone.advice.multiQueue.dialogs.ThingsToKnowDialog
import com.telvavia.phone.advice.ratingReview.RatingAndGiftingBottomSheetDialog
import com.telvavia.phone.advice.reDial.RedialingDialog
import com.telvavia.phone.advice.session_booking.model.pendingPayments.PendingItems
import com.telvavia.phone.advice.session_booking.ui.activity.PendingPaymentsActivity
import com.telvavia.phone.advice.session_booking.ui.dialogs.BookingAcceptRejectDialog
import com.telvavia.phone.advice.tarotSelection.CallTarotRequestActivity
import com.telvavia.phone.advice.tarotSelection.TarotCardSelectionRequestDialog
import com.telvavia.phone.advice.tarotSelection.TarotCardSelectionInterface
import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel
import com.telvavia.phone.advice.utils.AdviceEventType
import app.pusher.PusherEventData
import com.telvavia.phone.advice.baseclass.PusherManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.voip.VoipFullScreenActivity
import app.feedback.RatingDialog
import com.telvavia.phone.advice.R
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.util.Timer
import java.util.TimerTask

/**
 * The home tab: banner pager, the paged home sections (HomeViewModel.getHomeDataNew delivers
 * mHomeResponse three sections at a time), the multi-queue carousel with its pusher channels and
 * dialogs, the rating and cashback sheets and the update prompts. Observers and click targets
 * live in their own classes of this package and reach the fragment through the members below.
 */
class FragmentHome4 : Hilt_FragmentHome4(), AstroClickListener, ChildExploreMoreClickInterface,
    ParentViewAllClickListener, OfferBannerClickInterface, ChatAcceptListener,
    MQConfirmUseEPassClick, UseEpassClickDetails, MultiQueueErrorInterface, MultiQueueSuccessInterface,
    TarotCardSelectionInterface, ParentItemClickListener {

    /**
     * Set in onCreateView; setHomeApiCalled checks isInitialized first, while the other members
     * read it directly and so may only run between onCreateView and onDestroyView.
     */
    lateinit var mBinding: FragmentHome4Binding

    /**
     * Scoped to this fragment, so the home requests and their LiveData end with it; the four view
     * models below belong to the activity and are shared with its other screens.
     */
    val mHomeViewModel: HomeViewModel by viewModels()
    val mExtensionViewModel: ExtensionViewModel by activityViewModels()
    val mSharedViewModel: SharedViewModel by activityViewModels()
    val mUserOnboardingViewModel: UserOnboardingViewModel by activityViewModels()
    val mFreeFiveViewModels: FreeFiveViewModels by activityViewModels()

    /**
     * Stays null when onCreate runs without an activity; every use checks for null, and
     * ePassDialogCall falls back to a fresh instance.
     */
    var mFirebaseAnalytics: FirebaseAnalytics? = null

    // Paging of the home sections: a window of three sections per request.
    @set:JvmName("setHomeApiCalledFlag")
    var isHomeApiCalled = false
    var isHomeDataReceived = false
    /**
     * While true, loadData refuses every window but the first and onListScrolled does not call it;
     * refreshHome clears it.
     */
    var mOnLoadMore = false
    /**
     * Window bounds sent with each home request; 1 marks the first window, for which
     * setHomeApiCalled keeps the bottom progress hidden, and refreshHome resets the bounds to 1
     * and 3.
     */
    var mFromPage = 1
    var mPageTo = 3
    var mTotalSection = 0
    var mCurrentSize = 0
    var mAddSize = 0
    /**
     * The list ParentHomeAdapter2 is built on; readDataBase inserts into it and then notifies the
     * adapter, which any change here needs before the list redraws.
     */
    val mHomeExpoResponse: ArrayList<AstrologerExpoDnfSummary> = ArrayList()
    val mParentHomeAdapter: ParentHomeAdapter2 by lazy {
        ParentHomeAdapter2(this, this, this, this, mHomeExpoResponse)
    }

    // Session state from the refresh-token response.
    var mTokenType: String = "Splash"
    var mUserLoginId: String? = null
    lateinit var mGatewayPreConfig: GatewayPreConfig
    /**
     * Set by setPusherInitiate once the user's login id is known.
     */
    var isPusherKeyCalled = false
    var isNotificationCheck = false
    /**
     * True from onResume to onPause; while false, setMultiQueueData subscribes no recharge channel
     * and pushNewChatStatus drops chat pushes.
     */
    var isOnActivity = false
    var isCalledOnce = false
    /**
     * Cleared by every refreshListApiCall.
     */
    var callApiForFirstTime = true
    var isPromoTryBuyRunning = false
    private var isReviewCalledFromFreeFive = false
    /**
     * The pass count of the pack request started by callEPassPurchaseRedirection; while null, the
     * pack observer ignores answers, and onDestroyView clears it so the next view's observer does
     * not act on a LiveData value replayed to it.
     */
    private var mEPassPackNeeded: Int? = null

    // Banner pager.
    var timer: Timer? = null
    /**
     * Lets the first setBannerViewPager call start the auto-scroll even when autoScroll is false;
     * every later call needs autoScroll true.
     */
    var firstTime = true

    // Multi-queue state.
    val multiQueueListItemAstrologer: ArrayList<ResponseItem> = ArrayList()
    /**
     * Refilled by each showSubList: cleared, filled from the answer, then handed to a new
     * MultiQueueChildAdapter.
     */
    val userAstroQueueSummary: ArrayList<UserAstroQueueSummaryItem> = ArrayList()
    /**
     * The entry last acted on; onHoldSelected, handleSmartChatJioCall and the pause observer read
     * its callSessionId later, so it must be set before those requests.
     */
    var mainListSingleItem: ResponseItem? = null
    var mAstrologerName: String? = null
    /**
     * At most one runs: getQueueEstimateTime cancels the old timer before starting a new one, and
     * onDestroyView cancels it.
     */
    var multiQueueEstimatePusher: android.os.CountDownTimer? = null
    var userMyWalletV2MainData: WalletData? = null
    val mHomeFreeList: ArrayList<Mainlist> = ArrayList()
    val mTryBuyList: ArrayList<Mainlist> = ArrayList()
    /**
     * onBookingRefresh shows the stage layout only while this holds an item.
     */
    val mListOfPendingPayments: ArrayList<PendingItems> = ArrayList()
    var mTarotImageNumber: Int? = null
    /**
     * onDestroyView removes every callback and message on it, since a null token matches all of
     * them.
     */
    var mFreeConsultationHandler: Handler? = null

    // Dialogs and sheets the observers open, dismiss or replace.
    var dialog: ProgressDialog? = null
    /**
     * The forced-update dialog; showForceUpdateDialog dismisses a showing one before replacing it,
     * and onJioDialogDismissed clears the field.
     */
    var mAlertDialog: AlertDialog? = null
    /**
     * Assigned only by showNormalUpdateDialog; isAlertDialogInitialised lets other code check
     * first, as reading it before assignment throws.
     */
    lateinit var alertDialog: AlertDialog
    /**
     * Both this and the extension dialog are dismissed when a redial offer arrives in
     * newCallCheckRedialMethod.
     */
    var alertDialogROTG: ROTGAlertDialog? = null
    var mExtensionAlertDialog: ExtensionDialog? = null
    var mAcceptChatDialog: AcceptChatDialog? = null
    var consultPopularAstrologerDialog: ConsultPopularAstrologerDialog? = null
    var holdQueueDialog: HoldQueueDialog? = null
    var leaveMultiQueueDialog: LeaveMultiQueueDialog? = null
    var thingsToKnowDialog: ThingsToKnowDialog? = null
    var multiQueueSuccessDialog: MultiQueueSuccessDialog? = null
    var multiQueueErrorDialog: MultiQueueErrorDialog? = null
    var mEPassGiftDialog: EPassGiftDialog? = null
    var mEPassPaymentConfirmDialog: MQEPassPaymentConfirmDialog? = null
    var mEPassUpGradeDialog: MQEPassUpGradeDialog? = null
    var mUseEPassDialog: UseEPassDialog? = null
    var openSettingDialog: OpenSettingDialog? = null
    var openSettingDialogNew: com.telvavia.phone.advice.liveShow.dialogs.OpenSettingDialog? = null
    var mTarotCardSelectionRequestDialog: TarotCardSelectionRequestDialog? = null
    var mRedialingDialog: RedialingDialog? = null
    var mRateAppDialog: RateAppDialog? = null
    var mPermissionDialog: Dialog? = null
    var mNotifiyMeLoginDialog: Dialog? = null
    var mLoyaltyBonusSuccesDialog: LoyaltyBonusSuccesDialog? = null
    var mLowBalanceDialog: LowBalanceDialog? = null
    var freeFiveMinute: Dialog? = null
    var freeFiveUsedBottomSheetFragment: FreeFiveUsedBottomSheetFragment? = null
    var mRedialBottomSheet: RedialBottomSheet? = null
    var mRedialTimeOutBottomSheet: RedialTimeOutBottomSheet? = null
    var mRateReviewOrganicRating: RatingDialog? = null
    var mBookingAcceptReject: BookingAcceptRejectDialog? = null
    val cashbackAlertLessThan4mCallChat: CashbackAlertLessThan4mCallChatBottomSheetDialogFragment by lazy {
        CashbackAlertLessThan4mCallChatBottomSheetDialogFragment()
    }
    /**
     * Built on first access with requireActivity, so that first access must come while the
     * fragment is attached; the same instance is then reused for the fragment's life.
     */
    val ratingAndGiftingBottomSheetDialog: RatingAndGiftingBottomSheetDialog by lazy {
        RatingAndGiftingBottomSheetDialog(
            requireActivity(),
            this,
            RatingAndGiftingDialogLambda1(this),
            RatingAndGiftingDialogCallback(this)
        )
    }
    /**
     * The sheet's callbacks pass nullable values on with defaults: a null rating becomes 0, a null
     * cashback or screen an empty string, a null isFree false. A rating of 4 with a null cashback
     * reaches FeedbackRatingHandler as 4 and "". Built on first access, which needs the fragment
     * attached for requireActivity.
     */
    @get:JvmName("feedbackSheet")
    val feedbackBottomSheetDialogFragment: FeedbackBottomSheetDialogFragment by lazy {
        FeedbackBottomSheetDialogFragment(
            { rating, cashback, fullyRated, isExit, astrologerLoginId, operationType, operationId, isFree, screen, consultationId ->
                FeedbackRatingHandler(this).invoke(
                    rating ?: 0, cashback ?: "", fullyRated, isExit, astrologerLoginId,
                    operationType, operationId, isFree ?: false, screen, consultationId
                )
            },
            { screen, closed -> FeedbackClosedHandler(this).invoke(screen ?: "", closed) },
            requireActivity(),
            this
        )
    }

    /**
     * All five launchers are registered as field initialisers, while the fragment is being
     * constructed, which the Activity Result API requires before the fragment is created; each
     * result goes to FragmentHome4CallbackAdapter with its own kind number, 3 to 7.
     */
    val activityResultExpressPay: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { FragmentHome4CallbackAdapter(this, 3).onActivityResult(it) }
    private val activityResultUpdateApp: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { FragmentHome4CallbackAdapter(this, 4).onActivityResult(it) }
    private val liveShowPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { FragmentHome4CallbackAdapter(this, 5).onActivityResult(it) }
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { FragmentHome4CallbackAdapter(this, 6).onActivityResult(it) }
    private val multiQueueRechargeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { FragmentHome4CallbackAdapter(this, 7).onActivityResult(it) }

    /**
     * Set by onLiveShowItemClick before the permission request, so onLiveShowPermissionResult
     * knows which show to open once the grants come back.
     */
    private var pendingLiveShow: DataItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let { mFirebaseAnalytics = FirebaseAnalytics.getInstance(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentHome4Binding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activityRequired = requireActivity()
        // Read again for every new view, so signing in between two views changes which token
        // callRefreshToken sends.
        mTokenType = if (AppPreferences.getRealToken(activityRequired) != null) "Real" else "Splash"
        // fifthList is nullable in the binding; without it these calls do nothing and the sections
        // have no list.
        mBinding.fifthList?.layoutManager = LinearLayoutManager(activityRequired)
        mBinding.fifthList?.adapter = mParentHomeAdapter
        // Pull to refresh restarts paging from the first window and reloads the wallet.
        mBinding.refreshLayout.setOnRefreshListener { refreshHome() }
        mBinding.retryButton.setOnClickListener(FragmentHome4ViewClickListener(this, 1))
        mBinding.footerRoot.setOnClickListener(FragmentHome4ClickListener(this, false, 0))
        // The scroll view, not the list, reports the scrolling; onListScrolled below has this
        // listener's parameters plus the fragment and the list's layout manager.
        mBinding.scrollView.setOnScrollChangeListener(
            FragmentHome4QueueListener(this, mBinding.fifthList?.layoutManager, 2)
        )
        // Observers use the view's lifecycle owner: they stop at onDestroyView, are added again
        // for each new view, and are in place before this view's first request.
        observer(activityRequired)
        setObserver(activityRequired)
        // Offline, nothing is requested and only the retry layout shows; its button refreshes the
        // token and restarts paging once a connection exists.
        if (AdviceUtils.isNetworkConnected) {
            callRefreshToken(activityRequired)
            loadData()
            // A signed-in user's balance and new notifications (the drawer header shows them) are asked for from the start too.
            if (mTokenType == "Real") {
                getUserWalletData()
                mHomeViewModel.getUserNotificationSummary("", 1, 10, true, AppPreferences.getUserLoginId(activityRequired),
                    AppPreferences.getCountryShortName(activityRequired), AppPreferences.getStateName(activityRequired), AdviceUtils.getTokenHeader(activityRequired))
            }
        } else {
            mBinding.retryLayout.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        isOnActivity = true
        // Each resume of a signed-in user reloads the queue summary, so the carousel picks up
        // changes made while the user was away.
        if (AppPreferences.getRealToken(activity) != null) {
            callUserQueueSummary()
        }
    }

    override fun onPause() {
        super.onPause()
        isOnActivity = false
    }

    override fun onDestroyView() {
        // The timer's task posts to this view's pager, so it must stop with the view; the next
        // setBannerViewPager builds a new one.
        timer?.cancel()
        timer = null
        multiQueueEstimatePusher?.cancel()
        // A null token removes every pending callback and message of the handler.
        mFreeConsultationHandler?.removeCallbacksAndMessages(null)
        // Clears the pending pack count so a pack answer replayed to the next view's observer is
        // ignored.
        mEPassPackNeeded = null
        super.onDestroyView()
    }

    /** Observers of the home view model's API states. */
    private fun observer(activityRequired: FragmentActivity) {
        // Each window of sections arrives here.
        mHomeViewModel.mHomeResponse.observe(viewLifecycleOwner) { FragmentHome4ObserverLambda6(this).invoke(it) }
        mHomeViewModel.mQEPassPackResponse.observe(viewLifecycleOwner) {
            // An answer with no pending pack count, such as a value replayed after the view was
            // recreated, is ignored.
            val needed = mEPassPackNeeded ?: return@observe
            EPassPackResultHandler(activityRequired, needed, this).invoke(it)
        }
        // The live-stream expo card: the card opens the show, Notify me asks to be told when it starts.
        mHomeViewModel.mLiveStreamExpo.observe(viewLifecycleOwner) { item ->
            mBinding.liveExpoCard.visibility = View.VISIBLE
            // Name, colon, title, comma, time: an astrologer A with title T at 18:00 shows "A: T,
            // 18:00".
            mBinding.liveExpoText.text = "${item.astrologerName}: ${item.title}, ${item.fromTime}"
            mBinding.liveExpoCard.setOnClickListener(FragmentHome4ViewClickListener(this, 2))
            // Notify me shows only for isNotify 0; any other value hides it.
            mBinding.liveExpoNotify.visibility = if (item.isNotify == 0) View.VISIBLE else View.GONE
            mBinding.liveExpoNotify.setOnClickListener(FragmentHome4DataItemClickListener(this, item, 1))
        }
        // Any finished state, success or error, gives a toast that prefers the answer's message
        // and falls back to the state's; then the expo card reloads so Notify me follows the new
        // isNotify.
        mHomeViewModel.mStreamNotifyResponse.observe(viewLifecycleOwner) { state ->
            if (state !is ApiState.Loading) {
                Toast.makeText(activityRequired, state.data?.message ?: state.message, Toast.LENGTH_SHORT).show()
                mHomeViewModel.getLiveStreamExpo(AdviceUtils.getTokenHeader(activityRequired))
            }
        }
        mHomeViewModel.mRefreshTokenResponse.observe(viewLifecycleOwner) { ObserverLambda8(activityRequired, this).invoke(it as ApiState<MainBeanRefreshToken?>?) }
        mHomeViewModel.mBannersResponse.observe(viewLifecycleOwner) { BannerObserver(activityRequired, this).invoke(it) }
        mHomeViewModel.mConsultationResponse.observe(viewLifecycleOwner) { ConsultationObserver(activityRequired, this).invoke(it) }
        mHomeViewModel.mTarotSelectionResponse.observe(viewLifecycleOwner) { TarotListObserver(activityRequired, this).invoke(it) }
        mHomeViewModel.mNotificationResponse.observe(viewLifecycleOwner) { NotificationUpdateObserver(activityRequired, this).invoke(it) }
        mHomeViewModel.userQueueSummaryResponse.observe(viewLifecycleOwner) { AstrologerQueueObserver(activityRequired, this).invoke(it) }
        mHomeViewModel.mqActiveChatCall.observe(viewLifecycleOwner) { FragmentHome4ObserverHandler(this, activityRequired).invoke(it) }
        mHomeViewModel.mqUserAcceptRejectChat.observe(viewLifecycleOwner) { FragmentHome4ObserverLambda34(activityRequired, this).invoke(it) }
        mHomeViewModel.mqEPassValidation.observe(viewLifecycleOwner) { EPassValidationObserver(activityRequired, this).invoke(it) }
        mHomeViewModel.reactivateQueueResponse.observe(viewLifecycleOwner) { ReactivateQueueObserver(activityRequired, this).invoke(it) }
        mHomeViewModel.resumeQueueResponse.observe(viewLifecycleOwner) { ResumeQueueObserver(activityRequired, this).invoke(it) }
        // Only a success with data shows the sub-list; loading and errors leave it as it was.
        mHomeViewModel.astrologerQueueSummaryResponse.observe(viewLifecycleOwner) { state ->
            if (state is ApiState.Success) state.data?.data?.let { showSubList(it) }
        }
        // A finished pause shows a toast with the first message available: the success message,
        // then the error's user message, then the state's message. The queue summary then reloads,
        // and so does the chosen entry's sub-list when there is one.
        mHomeViewModel.pauseQueueResponse.observe(viewLifecycleOwner) { state ->
            if (state is ApiState.Loading) return@observe
            val answer = state.data?.data
            Toast.makeText(activityRequired, answer?.success?.message ?: answer?.error?.errorUserMessage ?: state.message, Toast.LENGTH_SHORT).show()
            callUserQueueSummary()
            mainListSingleItem?.let { requestSubList(it.callSessionId) }
        }
        // A null state or answer changes nothing; otherwise the balance goes to the shared view
        // model for the activity's other screens.
        mHomeViewModel.mUserWalletResponse.observe(viewLifecycleOwner) { state ->
            state?.data?.data?.let { wallet ->
                userMyWalletV2MainData = wallet
                mSharedViewModel.setUserWalletData(wallet.userWallet)
            }
        }
    }

    /** Observers of the shared, extension and onboarding view models. */
    private fun setObserver(activityRequired: FragmentActivity) {
        mExtensionViewModel.rechargePackResponse.observe(viewLifecycleOwner) { HomeExtensionObserver(this).invoke(it) }
        // Null models are skipped.
        mSharedViewModel.mRupeeOneItemClick.observe(viewLifecycleOwner) { model ->
            model?.let { OneRupeeClickObserver(activityRequired, this).invoke(it) }
        }
        // The redial sheet's choice: 1 redials and 2 declines while the offer lasts; 0 and 3 (the
        // wait is over) close the sheet and refresh the queue.
        mSharedViewModel.multiQueueRedial.observe(viewLifecycleOwner) { event ->
            val click = event?.contentIfNotHandled ?: return@observe
            val offer = click.checkRedialData
            // The sheet goes only if it is added, with state loss allowed, since this observer can
            // run after the activity has saved its state.
            mRedialBottomSheet?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
            // clickType 1 asks to redial and 2 to decline, both with the offer's callLogId and
            // callSessionId and a flag that is true only for 1; clickType 0 or 3, or a missing
            // offer, only refreshes the queues.
            if ((click.clickType == 1 || click.clickType == 2) && offer != null) {
                mHomeViewModel.getMqRedialConsultation(AdviceUtils.getTokenHeader(activityRequired), AdviceUtils.getLanguage(activityRequired),
                    offer.callLogId, offer.callSessionId, click.clickType == 1)
            } else {
                refreshListApiCall()
            }
        }
        mHomeViewModel.mqRedialConsultation.observe(viewLifecycleOwner) { state ->
            val data = (state as? ApiState.Success)?.data?.data ?: return@observe
            // Any error dialog shows first. Then comes either the redialing dialog, when the
            // answer says a redial started, or the success dialog, and the queues reload in every
            // handled case.
            data.error?.let { showMultiQueueErrorDialog(it.errorUserTitle, it.errorUserMessage) }
            if (data.response?.redialConsultation == true) {
                mRedialingDialog = RedialingDialog(activityRequired, data).apply { show() }
            } else {
                data.success?.let { showMultiQueueSuccessDialog(it.isIsShowInfo, it.infoMessage, it.message, it.title) }
            }
            refreshListApiCall()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started: a push posted while the fragment is stopped reaches none
        // of its methods.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** The user's pushes (see setPusherInitiate), handed to the home on the main thread. */
    @Subscribe
    fun getPusherEventResponse(event: PusherEventData) {
        // With no thread mode set, EventBus runs this on the posting thread, here the pusher's
        // callback thread, so every view change goes through runOnUiThread. NewUserRedial maps to
        // kind 0 and NewAstrologerStatus to kind 2; ChatStatus and RechargeOnTheGo are handled in
        // their own branches, and any other type is ignored.
        val type = when (event.pusherType) {
            AdviceEventType.NewUserRedial -> 0
            AdviceEventType.NewAstrologerStatus -> 2
            // Null data becomes an empty string; with no activity the push is dropped, and ?: Unit
            // gives the branch its Unit result.
            AdviceEventType.ChatStatus -> return activity?.let { a -> a.runOnUiThread { pushNewChatStatus(event.data ?: "", this, a) } } ?: Unit
            // Null data drops the push; otherwise RechargeOnTheGoLauncher is started from this
            // method's thread.
            AdviceEventType.RechargeOnTheGo -> return event.data?.let { RechargeOnTheGoLauncher(it, this).launch() } ?: Unit
            else -> return
        }
        // Dropped when the fragment has no activity.
        activity?.runOnUiThread(FragmentHome4StringRunnable(this, event.data, type))
    }

    private fun callRefreshToken(activityRequired: FragmentActivity) {
        // Without a stored token of the chosen kind, no refresh is requested.
        val token = (if (mTokenType == "Real") AppPreferences.getRealToken(activityRequired)
        else AppPreferences.getSplashToken(activityRequired)) ?: return
        mHomeViewModel.getRefreshToken(
            token,
            installedVersionCode(activityRequired),
            AdviceUtils.getBasicAuthHeader(),
            AppPreferences.getCountryShortName(activityRequired) ?: ""
        )
    }

    /**
     * Resets the window to 1..3 and clears the load-more flag so loadData passes its guard; a
     * refresh while a window is still loading is still refused by isHomeApiCalled.
     */
    private fun refreshHome() {
        mFromPage = 1
        mPageTo = 3
        mOnLoadMore = false
        loadData()
        getUserWalletData()
    }

    /** Requests the next window of home sections, unless one is under way or all have come. */
    fun loadData() {
        val activityRequired = activity ?: return
        // isHomeApiCalled true returns; mOnLoadMore true with mFromPage 4 returns; mOnLoadMore
        // true with mFromPage 1 goes on. The flag stays true until setHomeApiCalled(false) is
        // called from outside this method.
        if (isHomeApiCalled || (mOnLoadMore && mFromPage != 1)) return
        // Set before the request, so a scroll event during it does not ask again.
        setHomeApiCalled(true)
        // Missing preferences go as empty strings, and a login id that is not a number goes as
        // null.
        mHomeViewModel.getHomeDataNew(
            AppPreferences.getSelectedLanguageId(activityRequired) ?: "",
            AppPreferences.getCountryShortName(activityRequired) ?: "",
            AppPreferences.getUserLoginId(activityRequired)?.toIntOrNull(),
            AppPreferences.getStateName(activityRequired),
            true,
            mFromPage,
            mPageTo,
            AdviceUtils.getTokenHeader(activityRequired),
            AppUtils.pendingTag,
            null,
            true
        )
        // The banners and the live expo card are requested again with every window, not only the
        // first.
        mHomeViewModel.getBanners(
            AppPreferences.getCountryShortName(activityRequired),
            AdviceUtils.getTokenHeader(activityRequired),
            installedVersionCode(activityRequired).toString()
        )
        mHomeViewModel.getLiveStreamExpo(AdviceUtils.getTokenHeader(activityRequired))
    }

    /** Marks a home request as running or done; the bottom progress follows it. */
    fun setHomeApiCalled(called: Boolean) {
        isHomeApiCalled = called
        if (::mBinding.isInitialized) {
            // The bottom progress shows only for later windows: called true with mFromPage 4 shows
            // it, and with mFromPage 1 it stays hidden.
            mBinding.progressThree.visibility = if (called && mFromPage != 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * Stops the pull-to-refresh spinner and hides the retry layout; needs the view.
     */
    fun terminateRefreshing() {
        mBinding.refreshLayout.isRefreshing = false
        mBinding.retryLayout.visibility = View.GONE
    }

    /**
     * Shows the cached first sections while the list lacks them: before the network answers. The
     * first page from the network replaces them, and its cached copy is then skipped. A later page
     * that came before the cache had answered stays after the first sections.
     */
    fun readDataBase() {
        mHomeViewModel.mReadHomeData.observe(viewLifecycleOwner) { entities ->
            if (!entities.isNullOrEmpty()) {
                // Only the first cached entity's sections are used; first is the page section id
                // of the first of them.
                val cached = entities[0].mHomeExpoResponse.data?.astrologerExpoDnfSummary
                val first = cached?.firstOrNull()?.pageSectionDetail?.pageSectionId
                // The cache goes in only when no section in the list has that id. If the network's
                // first window has already come, the cache is skipped; if only a later window has
                // come, the cached sections go in front of it at index 0.
                if (cached != null && mHomeExpoResponse.none { it.pageSectionDetail?.pageSectionId == first }) {
                    mHomeExpoResponse.addAll(0, cached)
                    // Inserting at the front shifts every position, so the whole list is redrawn.
                    mParentHomeAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    fun getUserWalletData() {
        val activityRequired = activity ?: return
        // The device's ANDROID_ID is sent along with the country and the token.
        mHomeViewModel.getUserWalletData(
            AppPreferences.getCountryShortName(activityRequired),
            AdviceUtils.getTokenHeader(activityRequired),
            android.provider.Settings.Secure.getString(activityRequired.contentResolver, android.provider.Settings.Secure.ANDROID_ID)
        )
    }

    fun getUserPopupSummary() {
        val activityRequired = activity ?: return
        mHomeViewModel.getUserPopupSummary(
            AdviceUtils.getTokenHeader(activityRequired),
            AdviceUtils.getLanguage(activityRequired)
        )
    }

    fun getConsultationForReview() {
        val activityRequired = activity ?: return
        mHomeViewModel.getConsultationForReview(AdviceUtils.getTokenHeader(activityRequired))
    }

    fun setReviewCalledFromFreeFive(calledFromFreeFive: Boolean) {
        isReviewCalledFromFreeFive = calledFromFreeFive
    }

    /** Queue estimate: the user's queue summary now, and again when the pusher timer ends. */
    fun getQueueEstimateTime() {
        // The summary is requested now; the old timer is cancelled before the new one starts, so
        // only one countdown runs.
        callUserQueueSummary()
        multiQueueEstimatePusher?.cancel()
        multiQueueEstimatePusher = CallHandlerPusherEstimateTimer(this).start()
    }

    fun callUserQueueSummary() {
        val activityRequired = activity ?: return
        // With no login id, or one that is not a number, nothing is requested.
        val userLoginId = AppPreferences.getUserLoginId(activityRequired)?.toIntOrNull() ?: return
        mHomeViewModel.getUserQueueSummary(
            AdviceUtils.getTokenHeader(activityRequired),
            AdviceUtils.getLanguage(activityRequired),
            userLoginId
        )
    }

    /**
     * getLongVersionCode carries versionCodeMajor in its upper 32 bits; toInt keeps the lower 32,
     * the plain versionCode.
     */
    private fun installedVersionCode(context: Context): Int =
        androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(context.packageName, 0)
        ).toInt()

    fun refreshListApiCall() {
        val activityRequired = activity ?: return
        // Clears callApiForFirstTime, then reloads both the queue summary and the active call/chat
        // state.
        callApiForFirstTime = false
        callUserQueueSummary()
        mHomeViewModel.getUserActiveCallChat(
            AdviceUtils.getTokenHeader(activityRequired),
            AdviceUtils.getLanguage(activityRequired),
            AppPreferences.getUserLoginId(activityRequired)?.toIntOrNull()
        )
    }

    /** Shows the queue carousel for the current queue items, one page each, its taps to onParentItemClick. */
    fun setMultiQueueData() {
        if (activity == null) return
        val included = mBinding.includedBinding
        // A copy, so later changes to multiQueueListItemAstrologer reach the adapter only on the
        // next call.
        val pages = ArrayList(multiQueueListItemAstrologer)
        // The adapter and the tab mediator are set once; later calls only hand the adapter new
        // pages, so the mediator stays attached to the same adapter.
        if (included.carouselList.adapter == null) {
            included.carouselList.adapter = MultiQueueListAdapter(activity, pages, this, false)
            // The tab strip over the carousel: a tab per entry, numbered.
            TabLayoutMediator(included.tabLayout, included.carouselList, FragmentHome4TabStrategy(0)).attach()
        } else (included.carouselList.adapter as MultiQueueListAdapter).refreshList(pages)
        included.carouselList.visibility = View.VISIBLE
        // With no entries the carousel stays visible, and the empty view shows as well.
        included.carouselEmpty.visibility = if (multiQueueListItemAstrologer.isEmpty()) View.VISIBLE else View.GONE
        included.tabLayout.visibility = View.VISIBLE
        included.iconThree.visibility = View.VISIBLE
        mBinding.relativeTwo.visibility = View.VISIBLE
        // isCallItem turns true at the first entry whose type is Call, matched without regard to
        // case.
        var isCallItem = false
        for (item in multiQueueListItemAstrologer) {
            if ("Call".equals(item.consultationType, ignoreCase = true)) isCallItem = true
            // For each Call entry with queue status 1, and only while resumed, the entry's session
            // id is stored and its recharge channel "CallSession-<id>" is bound to RotgTriggered;
            // when several entries qualify, the last stored id remains.
            if (item.queueStatusId == 1 && "Call".equals(item.consultationType, ignoreCase = true) && isOnActivity) {
                AppPreferences.setCallSessionId(item.callSessionId, context)
                subscribePusherChannel(AdviceEventType.RechargeOnTheGo, "CallSession-" + item.callSessionId, "RotgTriggered")
            }
        }
        // Without a Call entry the VoIP button hides; with one, the button is left as it was.
        if (!isCallItem) updateVoipCallButton(false)
    }

    /** A carousel entry's control, as the astrologers tab's list takes it; the answers come to the observers above. */
    override fun onParentItemClick(parentPosition: Int, actionToPerformed: MultiQueueAction) {
        val activityRequired = activity ?: return
        // A position past the list's end does nothing; the entry becomes mainListSingleItem before
        // any request, for the observers that read it.
        val item = multiQueueListItemAstrologer.getOrNull(parentPosition) ?: return
        mainListSingleItem = item
        val token = AdviceUtils.getTokenHeader(activityRequired)
        val language = AdviceUtils.getLanguage(activityRequired)
        // Actions not listed do nothing.
        when (actionToPerformed) {
            MultiQueueAction.ReActivateCall, MultiQueueAction.ReActivateChat -> mHomeViewModel.getReactivateQueue(token, language, item.callSessionId)
            MultiQueueAction.MultiQueueResume -> mHomeViewModel.getResumeQueue(token, language, item.callSessionId)
            MultiQueueAction.MultiQueueEPass -> mHomeViewModel.ePassValidation(token, language, item.callSessionId)
            // Opens the wallet through multiQueueRechargeLauncher.
            MultiQueueAction.MultiQueueRecharge -> openChatPackage(this)
            MultiQueueAction.AstrologerProfile -> startActivity(Intent(activityRequired, AstroProfile::class.java)
                .putExtra("AstrologerLoginId", item.astrologerLoginId).putExtra("screenTagCameFrom", "QueueToProfile"))
            MultiQueueAction.SubList -> requestSubList(item.callSessionId)
            else -> {}
        }
    }

    /** The entry's sub-list (UserAstroQueueSummary); its answer shows under the carousel (showSubList). */
    private fun requestSubList(callSessionId: Int) {
        val activityRequired = activity ?: return
        // The body is a JSON object with one property, callSessionId.
        mHomeViewModel.getAstrologerQueueSummary(AdviceUtils.getTokenHeader(activityRequired), AdviceUtils.getLanguage(activityRequired),
            JsonObject().apply { addProperty("callSessionId", callSessionId) })
    }

    /** Those waiting in the entry's queue, the entry's state, and Pause (the hold dialog, then PauseUserQueue) while allowed. */
    private fun showSubList(data: UserAstrologerData) {
        val activityRequired = activity ?: return
        val included = mBinding.includedBinding
        val summary = data.userQueueStatusSummary
        // No summary, or a userLoginId of 0 or less, hides the panel and leaves the old member
        // list untouched.
        if (summary == null || summary.userLoginId <= 0) {
            included.subListLayout.visibility = View.GONE
            return
        }
        userAstroQueueSummary.clear()
        data.userAstroQueueSummary?.let { userAstroQueueSummary.addAll(it) }
        included.subListLayout.visibility = View.VISIBLE
        included.subListTitle.text = summary.astrologerName
        // A new layout manager and adapter are set on every call.
        included.subListMembers.layoutManager = LinearLayoutManager(activityRequired)
        included.subListMembers.adapter = MultiQueueChildAdapter(activityRequired, userAstroQueueSummary, summary)
        // The status text may hold HTML markup, which fromHtml renders; a null status shows empty.
        included.subListStatus.text = Html.fromHtml(summary.queueStatusMessage ?: "")
        // Pause shows only when allowedPaused is true; null or false hides it.
        included.subListPauseButton.visibility = if (summary.allowedPaused == true) View.VISIBLE else View.GONE
        included.subListPauseButton.setOnClickListener {
            // The dialog is kept in holdQueueDialog so onHoldSelected can dismiss it after the
            // user's choice.
            holdQueueDialog = HoldQueueDialog(activityRequired, FragmentHome4QueueListener(this, activityRequired, 0)).also { it.show() }
        }
        included.subListCloseButton.setOnClickListener { included.subListLayout.visibility = View.GONE }
    }

    /** Subscribes the per-astrologer queue channels once each (names kept in AdviceUtils.itemSet). */
    fun setMultiplePusher() {
        val host = activity ?: return
        setPusherConnection()
        // With no login id, the estimate channel name ends in "null".
        val userLoginId = AppPreferences.getUserLoginId(host)
        for (item in multiQueueListItemAstrologer) {
            val statusChannel = "AstroQueueStatus-" + item.astrologerLoginId
            val estimateChannel = "UserQueueEstimateChannel-" + item.astrologerLoginId + "-" + userLoginId
            // add returns false for a name already in itemSet, so each channel is subscribed once
            // while its name stays there. Astrologer 42 and user 7, for example, give
            // AstroQueueStatus-42 and UserQueueEstimateChannel-42-7.
            if (AdviceUtils.itemSet.add(statusChannel)) {
                subscribePusherChannel(AdviceEventType.NewJoinQueStatus, statusChannel, "AstroQueueStatusChanged")
            }
            if (AdviceUtils.itemSet.add(estimateChannel)) {
                subscribePusherChannel(AdviceEventType.JoinQueStatus, estimateChannel, "UserQueueEstimate")
            }
        }
    }

    /** Subscribes the user's own channels once the pusher key is known. */
    fun setPusherInitiate() {
        val host = activity ?: return
        // Without a login id, nothing is subscribed and isPusherKeyCalled stays false.
        val userLoginId = AppPreferences.getUserLoginId(host) ?: return
        isPusherKeyCalled = true
        setPusherConnection()
        subscribePusherChannel(AdviceEventType.ChatStatus, "ChatStatus-$userLoginId", "ChatStatusChanged")
        subscribePusherChannel(AdviceEventType.NewUserRedial, "RedialConsultation-$userLoginId", "RedialConsultationTrigger")
        subscribePusherChannel(AdviceEventType.NewAstrologerStatus, "NewAstrologerStatus", "AstrologerStatus")
    }

    // MainActivity is no pusher activity: the home connects the shared client itself, and its
    // channels' events go out on the EventBus as PusherEventData (see getPusherEventResponse).
    private fun setPusherConnection() {
        // Without a shared client, nothing happens; connect is called whenever the state is
        // anything but CONNECTED.
        val pusher = PusherManager.pusherInstance ?: return
        if (pusher.connection?.state != com.pusher.client.connection.ConnectionState.CONNECTED) pusher.connect()
    }

    private fun subscribePusherChannel(pusherType: AdviceEventType, channelName: String, eventName: String) {
        val pusher = PusherManager.pusherInstance ?: return
        // A subscription of the same name is dropped first, so each call leaves one subscription
        // carrying this binding.
        if (pusher.getChannel(channelName) != null) pusher.unsubscribe(channelName)
        // Each event with data is posted to the EventBus, tagged with pusherType; events with null
        // data are dropped.
        pusher.subscribe(channelName).bind(eventName) { event ->
            event.data?.let { EventBus.getDefault().post(PusherEventData(it, pusherType)) }
        }
    }

    /**
     * Case-insensitive: "AVAILABLE" and "online" are true, while "Busy" and null are false.
     */
    fun isStatusOnline(status: String?): Boolean =
        status != null && (status.equals("Online", ignoreCase = true) || status.equals("Available", ignoreCase = true))

    fun updateVoipCallButton(isCallAccepted: Boolean) {
        try {
            if (activity != null) {
                if (isCallAccepted) {
                    mBinding.voipCallButton.visibility = View.VISIBLE
                } else {
                    mBinding.voipCallButton.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
        }
    }

    fun updateRechargeOnTheGo(response: RechargeOnTheGoResponse) {
        RechargeOnTheGoResponseHandler(response, this).run()
    }

    fun setFestivalIcon(url: String) {
        // An empty URL hides the icon; any other URL shows it and loads the image with Glide.
        if (url.isEmpty()) {
            mBinding.festivalIcon.visibility = View.GONE
        } else {
            mBinding.festivalIcon.visibility = View.VISIBLE
            com.bumptech.glide.Glide.with(mBinding.festivalIcon).load(url).into(mBinding.festivalIcon)
        }
    }

    /** The top banners; autoScroll moves them every few seconds on the timer. */
    fun setBannerViewPager(topOffer: List<*>, autoScroll: Boolean) {
        val pager = mBinding.bannerViewPager
        // Hidden when there are no banners.
        pager.visibility = if (topOffer.isEmpty()) View.GONE else View.VISIBLE
        pager.adapter = com.telvavia.phone.advice.main.adapters.InfiniteRecyclerAdapter(
            topOffer.filterIsInstance<com.telvavia.phone.advice.main.model.topbanners.TopOffer>(), FragmentHome4CallbackAdapter(this, 0))
        // The old timer always stops first, so at most one auto-scroll runs; with one banner or
        // none, no new timer starts.
        timer?.cancel()
        // A first call with 3 banners and autoScroll false starts the timer; a second call with
        // autoScroll false stops it, and it stays off until a call with autoScroll true.
        if (topOffer.size > 1 && (autoScroll || firstTime)) {
            firstTime = false
            // The page index, starting at 0 and shared by every step of this timer.
            val page = Ref.IntRef()
            timer = Timer().also {
                // Timer tasks run on the timer's own thread, so each step is handed to the UI
                // thread; the first step comes after 4 s, then one every 4 s.
                it.schedule(object : TimerTask() {
                    override fun run() {
                        activity?.runOnUiThread(HomeTaskRunnable(page, topOffer, pager, 2))
                    }
                }, 4000L, 4000L)
            }
        }
    }

    fun animationLeftRight(view: View) {
        // Moves the view from its place to one width to the right, over 400 ms.
        val animation = TranslateAnimation(0f, view.width.toFloat(), 0f, 0f)
        animation.duration = 400L
        view.startAnimation(animation)
        view.visibility = View.GONE
    }

    fun callChatScreen(response: ChatStatusPusherResponse, userAccept: Boolean?) {
        // Nothing opens without an activity; besides the single fields, the whole push response
        // goes along as userActiveChatData.
        if (activity != null) {
            val intent = Intent(activity, ChatScreenActivity::class.java)
            intent.putExtra("AstrologerName", response.astrologerName)
            intent.putExtra("ChannelName", response.channelUrl)
            intent.putExtra("UserChatId", response.sendbirdUserId)
            intent.putExtra("AstroChatId", response.sendbirdAstroId)
            intent.putExtra("ChatTime", response.maxDuration)
            intent.putExtra("AstroLoginId", response.astrologerLoginId)
            intent.putExtra("ChatLogId", response.chatLogId)
            intent.putExtra("userActiveChatData", response)
            intent.putExtra("userAcceptChat", userAccept)
            intent.putExtra("ProfileImage", response.astrologerProfileImage)
            startActivity(intent)
        }
    }

    override fun isChatAccept(isAccept: Boolean, isVideo: Boolean, chatStatusPusherResponse: ChatStatusPusherResponse) {
        val activityRequired = activity ?: return
        // The body carries chatLogId and isUserAcceptChat.
        val body = JsonObject()
        body.addProperty("chatLogId", chatStatusPusherResponse.chatLogId)
        body.addProperty("isUserAcceptChat", isAccept)
        mHomeViewModel.getUserAcceptRejectChat(
            AdviceUtils.getTokenHeader(activityRequired),
            AdviceUtils.getLanguage(activityRequired),
            body
        )
        // On accept, the chat screen opens at once, without waiting for the server's answer.
        if (isAccept) callChatScreen(chatStatusPusherResponse, true)
    }

    /** A redial offer: the redial sheet while time is left, else the time-out sheet. */
    fun newCallCheckRedialMethod(response: MultiQueueRedialResponse?) {
        val fragmentActivity = activity ?: return
        // The recharge-on-the-go and extension dialogs close before any redial sheet is shown.
        alertDialogROTG?.takeIf { it.isShowing }?.dismiss()
        mExtensionAlertDialog?.takeIf { it.isShowing }?.dismiss()
        // A missing offer, or a callLogId or callSessionId of 0, shows nothing.
        if (response != null && response.callLogId != 0 && response.callSessionId != 0) {
            val bundle = Bundle()
            bundle.putSerializable("newRedialData", response)
            // A waiting time that parses to more than 0 seconds gives the redial sheet, kept and
            // reused with new arguments; 0 or less gives a new time-out sheet.
            if (AdviceUtils.parseDurationSeconds(response.redialWaitingTime) > 0) {
                mRedialBottomSheet = mRedialBottomSheet ?: RedialBottomSheet.newInstance()
                mRedialBottomSheet!!.arguments = bundle
                // Shown only when not already added and while the activity is not finishing; show
                // can still throw after the state is saved, and that is caught.
                if (!mRedialBottomSheet!!.isAdded && !fragmentActivity.isFinishing) {
                    try {
                        mRedialBottomSheet!!.show(fragmentActivity.supportFragmentManager, "redialBottomSheet")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                mRedialTimeOutBottomSheet = RedialTimeOutBottomSheet.newInstance()
                mRedialTimeOutBottomSheet!!.arguments = bundle
                if (!mRedialTimeOutBottomSheet!!.isAdded && !fragmentActivity.isFinishing) {
                    try {
                        mRedialTimeOutBottomSheet!!.show(fragmentActivity.supportFragmentManager, "redialTimeOutBottomSheet")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /** Opens the full-screen incoming call when the astrologer has accepted and the user not yet. */
    fun startFullScreenActivity(response: Response?) {
        if (!AdviceUtils.isNetworkConnected || activity == null) return
        var isCallAccepted = false
        val voip = response?.voipCallResponse
        if (response != null && voip != null) {
            // The full-screen call opens only when the astrologer has accepted and the user has
            // not, when the channel, token, talk time and request id are all present, and when no
            // VoIP call is active.
            if (voip.astrologerAccept == true && voip.customerAccept != true
                && !voip.channelName.isNullOrEmpty() && !voip.channelToken.isNullOrEmpty()
                && !voip.talkTime.isNullOrEmpty() && !voip.requestId.isNullOrEmpty()
                && !AdviceUtils.isVoipCallActive
            ) {
                val intent = Intent(activity, VoipFullScreenActivity::class.java)
                intent.putExtra("isFromApi", true)
                intent.putExtra("AstrologerLoginId", response.astrologerLoginId)
                intent.putExtra("AstrologerName", response.astrologerName)
                intent.putExtra("CallsessionId", response.callSessionId)
                intent.putExtra("ProfileImage", response.astrologerProfileImage)
                intent.putExtra("ChannelId", voip.channelName)
                intent.putExtra("ChannelToken", voip.channelToken)
                intent.putExtra("MaxDuration", voip.talkTime)
                intent.putExtra("isAstrologerAccepted", voip.astrologerAccept)
                intent.putExtra("isUserAccepted", voip.customerAccept)
                intent.putExtra("RequestId", voip.requestId)
                startActivity(intent)
            }
            // The button shows only when both sides have accepted; a null response or a missing
            // VoIP part hides it.
            isCallAccepted = voip.astrologerAccept == true && voip.customerAccept == true
        }
        updateVoipCallButton(isCallAccepted)
    }

    fun showMultiQueueErrorDialog(title: String?, detailMsg: String?) {
        val activityRequired = activity ?: return
        // Any showing dialog goes first, so only one shows at a time; onErrorDismiss clears the
        // field.
        multiQueueErrorDialog?.takeIf { it.isShowing }?.dismiss()
        multiQueueErrorDialog = MultiQueueErrorDialog(
            activityRequired,
            if (!title.isNullOrEmpty()) title else "Error",
            if (!detailMsg.isNullOrEmpty()) detailMsg else "Something went wrong!",
            this
        ).apply { show() }
    }

    fun showMultiQueueSuccessDialog(isShowInfo: Boolean?, infoMessage: String?, message: String?, title: String?) {
        val activityRequired = activity ?: return
        multiQueueSuccessDialog?.takeIf { it.isShowing }?.dismiss()
        multiQueueSuccessDialog = MultiQueueSuccessDialog(
            activityRequired, isShowInfo, infoMessage, message, title, this, false
        ).apply { show() }
    }

    override fun onErrorDismiss() {
        multiQueueErrorDialog = null
    }

    override fun onSuccessDismiss(bool: Boolean) {
        multiQueueSuccessDialog = null
        // A true flag from the success dialog reloads the queues.
        if (bool) refreshListApiCall()
    }

    /** An e-pass to use for the selected queue: the confirm dialog of the e-pass flow. */
    fun ePassDialogCall(response: EPassValidationResponse, callSessionId: Int?, isUpgrade: Boolean) {
        val activityRequired = activity ?: return
        // Both earlier e-pass dialogs close first.
        mUseEPassDialog?.takeIf { it.isShowing }?.dismiss()
        mEPassUpGradeDialog?.takeIf { it.isVisible }?.dismissAllowingStateLoss()
        mEPassUpGradeDialog = MQEPassUpGradeDialog.newInstance(
            this, "Use", callSessionId, isUpgrade,
            response.astroEpassRequired, response.userAvailableEpasses, response.isUserWalletBalanceSufficient
        )
        // Not cancelable, so the user must make a choice in it.
        mEPassUpGradeDialog?.isCancelable = false
        mEPassUpGradeDialog?.show(childFragmentManager, "EPassUpGradeDialog")
        SharedHelpers.logEvent(mFirebaseAnalytics ?: FirebaseAnalytics.getInstance(activityRequired), "MQ_EPass_Confirm_Dialog")
    }

    /**
     * The upgrade dialog's choice (its message: None, the passes held) for the entry of billAmount (its
     * callSessionId): UseEPassDialog upgrades it and tells the answer, as the astrologers tab's does.
     */
    override fun getMQConfirmUseEPassClick(msg: String?, billAmount: Int?, epassAmount: Int?) {
        val activityRequired = activity ?: return
        mEPassUpGradeDialog?.takeIf { it.isVisible }?.dismissAllowingStateLoss()
        mUseEPassDialog?.takeIf { it.isShowing }?.dismiss()
        mUseEPassDialog = UseEPassDialog(activityRequired, this, msg, billAmount, epassAmount).apply { show() }
    }

    /** The upgrade done: the queues are read again. */
    override fun getclickdetailsexpass(msg: String?) {
        mUseEPassDialog?.takeIf { it.isShowing }?.dismiss()
        refreshListApiCall()
    }

    /** Buying e-passes: India opens the payment screen, other countries the pack API. */
    fun callEPassPurchaseRedirection(needed: Int, usedLayout: Boolean, held: Int, upgradeCheck: Boolean) {
        val activityRequired = activity ?: return
        // The pack API is used when the currency override is set or the country is not IN, and the
        // needed count is stored so the pack observer handles the answer; in India the payment
        // screen opens through activityResultExpressPay instead.
        if (AdviceUtils.DefaultCurrencyOverride || AppPreferences.getCountryShortName(activityRequired) != "IN") {
            mEPassPackNeeded = needed
            mHomeViewModel.getMQUserExpressQueuePackData(
                AdviceUtils.getTokenHeader(activityRequired),
                AdviceUtils.getLanguage(activityRequired),
                needed
            )
        } else {
            val intent = Intent(activityRequired, EPassPaymentDetailsActivity::class.java)
            intent.putExtra("IS_REQUIRED_E_PASS", true)
            intent.putExtra("class", "Expressdialog")
            intent.putExtra("Total_EPass_Need", needed)
            intent.putExtra("User_Have_EPass_Count", held)
            intent.putExtra("E_PASS_USED_LAYOUT", usedLayout)
            intent.putExtra("Check_Upgrade_Check_View", upgradeCheck)
            intent.putExtra("upgradeEPass", true)
            activityResultExpressPay.launch(intent)
        }
    }

    /** The tarot popup shows while cards remain to pick. */
    fun conditionToShowTarotPopup(cardCount: Int, maxCard: Int) {
        val activityRequired = activity ?: return
        // With 2 of 3 cards picked the popup shows; with 3 of 3 nothing happens.
        if (cardCount < maxCard) {
            mTarotCardSelectionRequestDialog?.takeIf { it.isShowing }?.dismiss()
            mTarotCardSelectionRequestDialog = TarotCardSelectionRequestDialog(
                activityRequired, if (!mAstrologerName.isNullOrEmpty()) mAstrologerName!! else "Astrologer", this
            ).apply { show() }
        }
    }

    override fun onShowCardClick() {
        val activityRequired = activity ?: return
        mTarotCardSelectionRequestDialog?.dismiss()
        val intent = Intent(activityRequired, CallTarotRequestActivity::class.java)
        // mTarotImageNumber may still be null, in which case the extra is null.
        intent.putExtra("layoutNumber", mTarotImageNumber)
        startActivity(intent)
    }

    fun showRatingDialog(details: ReviewConsultationData?) {
        val activityRequired = activity ?: return
        // Runs in the view's lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { showRatingDialogCoroutine(details, activityRequired) }
    }

    fun onSnackbarRatingChanged(ratingCount: Float) {
        com.telvavia.phone.advice.utils.UiHelper.snackbar?.dismiss()
        // The rating is passed only if the sheet already has an arguments bundle; 4.7 stars become
        // 4, since toInt truncates.
        feedbackBottomSheetDialogFragment.arguments?.putInt("rating", ratingCount.toInt())
        feedbackBottomSheetDialogFragment.show()
    }

    fun getFeedbackBottomSheetDialogFragment(): FeedbackBottomSheetDialogFragment = feedbackBottomSheetDialogFragment

    fun isAlertDialogInitialised(): Boolean = ::alertDialog.isInitialized

    /** Google Play in-app review; a failure falls back to nothing. */
    fun callGoogleReview() {
        val activityRequired = activity ?: return
        val manager = ReviewManagerFactory.create(activityRequired)
        // The request's result goes to handleReviewResult whether it succeeded or not.
        manager.requestReviewFlow().addOnCompleteListener { task -> handleReviewResult(this, manager, activityRequired, task) }
    }

    fun postNotificationPermission(granted: Boolean) {
        // Asked only on API 33 and above, where notifications need a runtime permission, and only
        // when the permission is not yet granted and the fragment is attached.
        if (!granted && Build.VERSION.SDK_INT >= 33 && activity != null &&
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        }
    }

    fun showForceUpdateDialog(updateContent: String?) {
        val activityRequired = activity ?: return
        mAlertDialog?.takeIf { it.isShowing }?.dismiss()
        // Not cancelable, with a single button that opens the store; any previous dialog is
        // dismissed first.
        mAlertDialog = AlertDialog.Builder(activityRequired)
            .setMessage(updateContent)
            .setCancelable(false)
            .setPositiveButton(R.string.home_update_now) { _, _ -> openStore(activityRequired) }
            .show()
    }

    fun showOptionalUpdate() {
        mBinding.footerRoot.visibility = View.VISIBLE
    }

    fun showNormalUpdateDialog() {
        val activityRequired = activity ?: return
        // This assignment is what makes isAlertDialogInitialised true; the cancel button only
        // closes the dialog.
        alertDialog = AlertDialog.Builder(activityRequired)
            .setMessage(R.string.home_update_now)
            .setPositiveButton(android.R.string.ok) { _, _ -> openStore(activityRequired) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        alertDialog.show()
    }

    fun showUpdateOptional() = showOptionalUpdate()

    fun callUpdateAutoDialog() {
        // Swaps the footer's listener for one built with true; handleCallUpdateAutoDialog then
        // keeps the footer visible after opening the store.
        mBinding.footerRoot.setOnClickListener(FragmentHome4ClickListener(this, true, 0))
    }

    private fun openStore(context: Context) {
        // A market URI for this package; the launch throws when no app handles it, and the
        // exception's message is shown in a toast.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        try {
            activityResultUpdateApp.launch(intent)
        } catch (e: Exception) {
            AppUtils.showToast(context, e.message)
        }
    }

    // Home list listeners.
    /** An astrologer card opens the astrologer's profile. */
    override fun onClickAstro(position: Int, filterFieldsForAstroList: com.telvavia.phone.advice.beans.FilterFieldsForAstroList?, astro: AstrologerDetailExpo?, viewAllAstrologer: Boolean, walletFree: Boolean, type: String?) {
        val activityRequired = activity ?: return
        (activityRequired as? MainActivity)?.buttonClickedEvent("HomeAstrologer_" + (type ?: ""))
        val astrologer = astro ?: return
        startActivity(
            Intent(activityRequired, AstroProfile::class.java)
                .putExtra("AstrologerLoginId", astrologer.astrologerLoginId)
                .putExtra("Notification", false)
                .putExtra("screenTagCameFrom", type ?: MainActivity.SCREEN_TYPE)
        )
    }

    /** An explore-more card opens the feature its key names, in the kundli section's tabs. */
    override fun onExploreMoreClick(pageSectionStripDetail: PageSectionStripDetail?) {
        val strip = pageSectionStripDetail ?: return
        val activityRequired = activity ?: return
        (activityRequired as? MainActivity)?.buttonClickedEvent(strip.clickAction)
        val intent = Intent(activityRequired, KundaliSectionMainActivity::class.java)
        // Calrolix sets the extra condition to tab0; the other keys set conditionone to tab1,
        // tab3, tab4 or tab5; any other key opens nothing.
        when (strip.pageSectionStripKey) {
            "Calrolix" -> intent.putExtra("condition", "tab0")
            "MatchMaking" -> intent.putExtra("conditionone", "tab1")
            "Horoscope" -> intent.putExtra("conditionone", "tab3")
            "TarotReading" -> intent.putExtra("conditionone", "tab4")
            "Panchang" -> intent.putExtra("conditionone", "tab5")
            else -> return
        }
        startActivity(intent)
    }

    /** A section's view-all opens the whole list of astrologers, of the section's category if it has one. */
    override fun onViewAllClick(pageSectionDetail: PageSectionDetail?) {
        val section = pageSectionDetail ?: return
        val activityRequired = activity ?: return
        (activityRequired as? MainActivity)?.buttonClickedEvent(section.sectionKey)
        val filterFields = com.telvavia.phone.advice.beans.FilterFieldsForAstroList()
        // A category id of 0 means no filter; any other id goes in both as the single id and as a
        // one-element set.
        if (section.astroCategoryId != 0) {
            filterFields.setAstroCategoryId(section.astroCategoryId.toString())
            filterFields.setAstroCategoryIds(hashSetOf(section.astroCategoryId.toString()))
        }
        startActivity(
            Intent(activityRequired, AstroListMainViewAll::class.java)
                .putExtra("filterFields", filterFields)
                .putExtra("CategoryName", section.sectionTitle)
                .putExtra("screenTagCameFrom", section.sectionKey)
        )
    }

    override fun onOfferBannerClick(pageSectionStripDetail: PageSectionStripDetail?) {
        val url = pageSectionStripDetail?.clickUrl ?: return
        // An empty URL opens nothing.
        if (url.isNotEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    companion object {
        /** Ratings come back through the feedback sheet after an app update result. */
        @JvmStatic
        fun onUpdateAppResult(fragment: FragmentHome4, result: ActivityResult) {
            // Any result other than RESULT_OK from the store screen shows the optional-update
            // footer.
            if (result.resultCode != android.app.Activity.RESULT_OK) fragment.showOptionalUpdate()
        }

        @JvmStatic
        fun onLiveShowPermissionResult(fragment: FragmentHome4, result: Map<*, *>) {
            // With no pending show, the result is ignored. all is true on an empty map, so a
            // result with no entries opens the show.
            val item = fragment.pendingLiveShow ?: return
            if (result.values.all { it == true }) openLiveShow(fragment, item)
            else AppUtils.showToast(fragment.requireContext(), "Permission denied")
        }

        @JvmStatic
        fun onPermissionResult(fragment: FragmentHome4, result: Map<*, *>) {
            // A single refused permission is enough to log the denial.
            if (result.values.any { it == false }) {
                fragment.mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "Notification_Permission_Denied") }
            }
        }

        @JvmStatic
        fun onMultiQueueRechargeResult(fragment: FragmentHome4, result: ActivityResult) {
            // Only RESULT_OK from the wallet reloads the queues.
            if (result.resultCode == android.app.Activity.RESULT_OK) fragment.refreshListApiCall()
        }

        @JvmStatic
        fun onExpressPayResult(fragment: FragmentHome4, result: ActivityResult) {
            // Only RESULT_OK reloads the wallet and the queues.
            if (result.resultCode == android.app.Activity.RESULT_OK) {
                fragment.getUserWalletData()
                fragment.refreshListApiCall()
            }
        }

        @JvmStatic
        fun setupBannerAdapter(fragment: FragmentHome4) {
            fragment.mBinding.bannerViewPager.adapter?.notifyDataSetChanged()
        }

        @JvmStatic
        fun handleReviewFlow(fragment: FragmentHome4, task: Task<*>) {
            // Only a failed task is logged.
            if (!task.isSuccessful) fragment.mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "in_play_review_hit_failed") }
        }

        /** The review flow request came back: launch the review card with it. */
        @JvmStatic
        fun handleReviewResult(fragment: FragmentHome4, manager: ReviewManager, activity: FragmentActivity, task: Task<*>) {
            if (task.isSuccessful) {
                // A successful review-flow request holds a ReviewInfo, which launches the review
                // card on the activity.
                val info = task.result as ReviewInfo
                manager.launchReviewFlow(activity, info)
                    .addOnSuccessListener { GoogleReviewSuccessHandler(fragment).invoke(null) }
                    .addOnCompleteListener { FragmentHome4CallbackAdapter(fragment, 0).onComplete(it) }
            } else {
                handleReviewFlow(fragment, task)
            }
        }

        @JvmStatic
        fun onJioDialogDismissed(fragment: FragmentHome4) {
            fragment.mAlertDialog = null
        }

        @JvmStatic
        fun onLoadingDismissed(fragment: FragmentHome4) {
            fragment.dialog?.takeIf { it.isShowing }?.dismiss()
            fragment.dialog = null
        }

        @JvmStatic
        fun showCallUpdateAutoDialog(fragment: FragmentHome4) {
            fragment.callUpdateAutoDialog()
            fragment.mBinding.footerRoot.visibility = View.VISIBLE
        }

        @JvmStatic
        fun handleCallUpdateAutoDialog(fragment: FragmentHome4, force: Boolean, view: View) {
            // The store opens in both cases; only the optional footer hides afterwards, while the
            // forced one stays.
            fragment.activity?.let { fragment.openStore(it) }
            if (!force) fragment.mBinding.footerRoot.visibility = View.GONE
        }

        @JvmStatic
        fun onPermissionDialogDismissClick(fragment: FragmentHome4, openSettings: Boolean, view: View) {
            fragment.mPermissionDialog?.dismiss()
            // The settings page for this app opens only when the settings button was pressed.
            if (openSettings) {
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                fragment.startActivity(intent)
            }
        }

        @JvmStatic
        fun triggerLeaveExitView(fragment: FragmentHome4) {
            fragment.leaveMultiQueueDialog?.takeIf { it.isShowing }?.dismiss()
            fragment.refreshListApiCall()
        }

        @JvmStatic
        fun refreshListApi(fragment: FragmentHome4) = fragment.refreshListApiCall()

        @JvmStatic
        fun onRetryPayment(fragment: FragmentHome4) {
            fragment.startActivity(Intent(fragment.requireActivity(), PendingPaymentsActivity::class.java))
        }

        @JvmStatic
        fun forwardMultiQueueResult(fragment: FragmentHome4) {
            fragment.callUserQueueSummary()
        }

        @JvmStatic
        fun forwardPopUpConfirmation(fragment: FragmentHome4) {
            fragment.getUserPopupSummary()
        }

        @JvmStatic
        fun onBookingRefresh(fragment: FragmentHome4) {
            fragment.mBookingAcceptReject?.takeIf { it.isVisible }?.dismissAllowingStateLoss()
            // Shown only while pending payments remain.
            fragment.mBinding.stageLayout.visibility =
                if (fragment.mListOfPendingPayments.isEmpty()) View.GONE else View.VISIBLE
        }

        @JvmStatic
        fun triggerSetAppAsHomeActivity(fragment: FragmentHome4) {
            val activity = fragment.activity ?: return
            val intent = Intent(activity, MainActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task, finishes the
            // activities above it and delivers the intent to its onNewIntent.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            fragment.startActivity(intent)
        }

        @JvmStatic
        fun onCaptureScreenLogic(fragment: FragmentHome4) {
            fragment.mFirebaseAnalytics?.a(Bundle(), "Home_Screen_Captured")
        }

        @JvmStatic
        fun onNewQueuePopShown(fragment: FragmentHome4) {
            fragment.mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "MQ_New_Queue_Popup_Shown") }
        }

        @JvmStatic
        fun handleSmartChatJioCall(fragment: FragmentHome4) {
            // Needs a chosen entry and an activity; it reactivates that entry's queue.
            val item = fragment.mainListSingleItem ?: return
            val activity = fragment.activity ?: return
            fragment.mHomeViewModel.getReactivateQueue(
                AdviceUtils.getTokenHeader(activity), AdviceUtils.getLanguage(activity), item.callSessionId
            )
        }

        @JvmStatic
        fun openChatPackage(fragment: FragmentHome4) {
            val activity = fragment.activity ?: return
            fragment.multiQueueRechargeLauncher.launch(Intent(activity, com.telvavia.phone.advice.javaclass.MyWallet::class.java))
        }

        @JvmStatic
        fun onFreedomFiveClick(fragment: FragmentHome4) {
            // The free-five dialog closes before the used-up sheet shows.
            fragment.freeFiveMinute?.takeIf { it.isShowing }?.dismiss()
            fragment.freeFiveUsedBottomSheetFragment = FreeFiveUsedBottomSheetFragment().also {
                it.show(fragment.childFragmentManager, "FreeFiveUsedBottomSheetFragment")
            }
        }

        /** The hold dialog's choice (HoldQueueDialog: 1 its cross, 2 Pause): Pause pauses the chosen entry's queue. */
        @JvmStatic
        fun onHoldSelected(fragment: FragmentHome4, activity: FragmentActivity, code: Int) {
            val item = fragment.mainListSingleItem
            // Only code 2 with a chosen entry pauses the queue; the hold dialog is dismissed in
            // every case.
            if (code == 2 && item != null) {
                fragment.mHomeViewModel.getPauseQueue(
                    AdviceUtils.getTokenHeader(activity), AdviceUtils.getLanguage(activity), item.callSessionId
                )
            }
            fragment.holdQueueDialog?.dismiss()
        }

        /** Leave chosen for a queue item. */
        @JvmStatic
        fun showMultiLeaveQueue2(fragment: FragmentHome4, activity: FragmentActivity, position: Int) {
            // A position past the list's end does nothing; otherwise the entry becomes the chosen
            // one and its queue is left.
            val item = fragment.multiQueueListItemAstrologer.getOrNull(position) ?: return
            fragment.mainListSingleItem = item
            fragment.mHomeViewModel.getLeaveQueue(
                AdviceUtils.getTokenHeader(activity), AdviceUtils.getLanguage(activity), item.callSessionId
            )
            fragment.leaveMultiQueueDialog?.dismiss()
        }

        @JvmStatic
        fun onCreateTaskComplete(fragment: FragmentHome4, activity: FragmentActivity, task: Task<*>) {
            if (task.isSuccessful) {
                // A null result stores nothing.
                val token = task.result?.toString() ?: return
                AppPreferences.setFcmToken(activity, token)
            }
        }

        @JvmStatic
        fun handleLoadDataTask(fragment: FragmentHome4, activity: FragmentActivity, task: Task<*>) {
            if (task.isSuccessful) fragment.loadData()
        }

        /** Near the bottom of the scroll view the next window of sections is requested. */
        @JvmStatic
        fun onListScrolled(fragment: FragmentHome4, layoutManager: LinearLayoutManager?, view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            val child = view.getChildAt(view.childCount - 1) ?: return
            // Counts only when scrolling down and within 200 px of the end. With content 3000 px
            // tall and a view 800 px tall, any scrollY of 2000 or more counts.
            if (scrollY > oldScrollY && scrollY >= child.measuredHeight - view.measuredHeight - 200) {
                // Skipped while load-more is off or a window is still loading.
                if (!fragment.mOnLoadMore && !fragment.isHomeApiCalled) fragment.loadData()
            }
        }

        @JvmStatic
        fun handleLowBalancePopup(fragment: FragmentHome4, activity: FragmentActivity) {
            // Shows the existing dialog only; a null dialog or a finishing activity shows nothing.
            if (fragment.mLowBalanceDialog?.isShowing == true || activity.isFinishing) return
            fragment.mLowBalanceDialog?.show()
        }

        @JvmStatic
        fun onGiftClaimConfirmed(fragment: FragmentHome4, activity: FragmentActivity) {
            fragment.mEPassGiftDialog?.dismissAllowingStateLoss()
            fragment.getUserWalletData()
        }

        @JvmStatic
        fun onPusherRedialConsultationResponse(fragment: FragmentHome4, text: String?) {
            // Malformed JSON becomes null, and Gson also gives null for null text;
            // newCallCheckRedialMethod then shows no sheet, though it still closes the ROTG and
            // extension dialogs.
            val response = try {
                Gson().fromJson(text, MultiQueueRedialResponse::class.java)
            } catch (e: Exception) {
                null
            }
            fragment.newCallCheckRedialMethod(response)
        }

        @JvmStatic
        fun onPusherFreedomStarterResponse(fragment: FragmentHome4, text: String?) {
            // An empty push changes nothing; otherwise the free-five dialog closes and the free
            // consultation banner slides out.
            if (text.isNullOrEmpty()) return
            fragment.freeFiveMinute?.takeIf { it.isShowing }?.dismiss()
            fragment.animationLeftRight(fragment.mBinding.llFreeConsultation)
        }

        /** An astrologer's status changed: refresh the promo lists when one of theirs went offline. */
        @JvmStatic
        fun onUpdatePusherStatusResponse(fragment: FragmentHome4, text: String?) {
            if (text != null) ChangeNewAstrologerStatusTask(fragment, text).run()
        }

        @JvmStatic
        fun onPendingPaymentResponse(fragment: FragmentHome4, text: String?) {
            // Any non-empty text shows the stage layout.
            fragment.mBinding.stageLayout.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        @JvmStatic
        fun selectPendingPaymentsTab(tab: TabLayout.Tab, position: Int) {
            // Labels are 1-based: position 0 shows "1".
            tab.text = (position + 1).toString()
        }

        @JvmStatic
        fun onPusherFailure(exception: Exception) = exception.printStackTrace()

        @JvmStatic
        fun onRequestFailure(exception: Exception) = exception.printStackTrace()

        @JvmStatic
        fun onJioResumeFailure(exception: Exception) = exception.printStackTrace()

        @JvmStatic
        fun onPermissionCheckSuccess(obj: Any?, callback: Function1<Any?, *>) {
            callback.invoke(obj)
        }

        @JvmStatic
        fun onQueueUpdateResult100ms(obj: Any?, callback: Function1<Any?, *>) {
            // Calls back after 100 ms on the main thread.
            Handler(Looper.getMainLooper()).postDelayed({ callback.invoke(obj) }, 100L)
        }

        @JvmStatic
        fun onQueueUpdateResult(obj: Any?, callback: Function1<Any?, *>) {
            callback.invoke(obj)
        }

        @JvmStatic
        fun onQueueStatusSuccess(obj: Any?, callback: Function1<Any?, *>) {
            callback.invoke(obj)
        }

        @JvmStatic
        fun onInitButtonClick(fragment: FragmentHome4, view: View) {
            fragment.refreshHome()
        }

        @JvmStatic
        fun onRetryButtonClick(fragment: FragmentHome4, view: View) {
            // Offline, only a toast shows. Online, the retry layout hides, the token is refreshed
            // when there is an activity, and paging restarts.
            if (AdviceUtils.isNetworkConnected) {
                fragment.mBinding.retryLayout.visibility = View.GONE
                fragment.activity?.let { fragment.callRefreshToken(it) }
                fragment.refreshHome()
            } else {
                AppUtils.showToast(fragment.requireContext(), fragment.getString(R.string.retry))
            }
        }

        @JvmStatic
        fun onLiveStreamExpoClick(fragment: FragmentHome4, view: View) {
            // Without a current expo value, nothing opens.
            val item = fragment.mHomeViewModel.mLiveStreamExpo.value ?: return
            onLiveShowItemClick(fragment, item, view)
        }

        @JvmStatic
        fun onLiveStreamExpoClick(home: FragmentHome4, ref: Ref.ObjectRef<*>, view: View) {
            // A reference that holds no DataItem falls back to the current expo value.
            val item = ref.element as? DataItem ?: home.mHomeViewModel.mLiveStreamExpo.value ?: return
            onLiveShowItemClick(home, item, view)
        }

        @JvmStatic
        fun onLiveExpertClick(home: FragmentHome4, ref: Ref.ObjectRef<*>, view: View) {
            val item = ref.element as? DataItem ?: return
            onLiveShowJoinClick(home, item, view)
        }

        /** Opening a live show needs the camera and microphone grants. */
        @JvmStatic
        fun onLiveShowItemClick(fragment: FragmentHome4, item: DataItem, view: View) {
            // Stored first, so the permission result can open the same show.
            fragment.pendingLiveShow = item
            val context = fragment.requireContext()
            val permissions = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            // When both camera and microphone are already granted, the show opens at once;
            // otherwise both permissions are requested.
            if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
                openLiveShow(fragment, item)
            } else {
                fragment.liveShowPermissionLauncher.launch(permissions)
            }
        }

        /** Joining an upcoming show asks to be notified when it starts. */
        @JvmStatic
        fun onLiveShowJoinClick(fragment: FragmentHome4, item: DataItem, view: View) {
            val activity = fragment.activity ?: return
            // A guest has no real token.
            if (AppPreferences.getRealToken(activity) == null) {
                // A guest is asked to sign up first; the prompt's sign-up opens the login, which brings the user back to
                // the home (not into a live show: the home's Notify me names a scheduled show to be told of).
                fragment.mNotifiyMeLoginDialog = app.notify.NotifyMeDialog(activity, app.expresspass.ExpressPassListener {
                    fragment.startActivity(Intent(activity, com.telvavia.phone.advice.loginsignup.LoginSignUpActivity::class.java))
                })
                fragment.mNotifiyMeLoginDialog?.show()
                return
            }
            // A signed-in user registers for the show by its live stream id.
            fragment.mHomeViewModel.createLiveStreamUserNotify(item.astrologerLiveStreamId, AdviceUtils.getTokenHeader(activity))
        }

        private fun openLiveShow(fragment: FragmentHome4, item: DataItem) {
            val intent = Intent(fragment.requireContext(), LiveStreamingActivity::class.java)
            // The show is passed by its id only.
            intent.putExtra("liveStreamId", item.astrologerLiveStreamId)
            fragment.startActivity(intent)
        }

        @JvmStatic
        fun onSnackbarActionClick(fragment: FragmentHome4, activity: FragmentActivity, view: View) {
            com.telvavia.phone.advice.utils.UiHelper.snackbar?.dismiss()
            fragment.startActivity(Intent(activity, PendingPaymentsActivity::class.java))
        }

        @JvmStatic
        fun showTryBuySuccessToast(binding: ThumbnailRowBinding, view: View) {
            Toast.makeText(view.context, binding.root.contentDescription ?: "", Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun onCustomToastButtonClick(binding: ItemBinding, view: View) {
            binding.root.visibility = View.GONE
        }

        @JvmStatic
        fun onExpoViewClick(view: View) {
            view.visibility = View.GONE
        }

        @JvmStatic
        fun getUserIntegrationData(view: View) {
            view.isEnabled = false
        }

        @JvmStatic
        fun onDismissViewClick(view: View) {
            (view.parent as? View)?.visibility = View.GONE
        }

        /** A chat status push: the active call/chat state is fetched again. */
        @JvmStatic
        fun pushNewChatStatus(processId: String, home: FragmentHome4, activity: FragmentActivity) {
            // Pushes that arrive while the fragment is paused are dropped.
            if (!home.isOnActivity) return
            home.mHomeViewModel.getUserActiveCallChat(
                AdviceUtils.getTokenHeader(activity),
                AdviceUtils.getLanguage(activity),
                AppPreferences.getUserLoginId(activity)?.toIntOrNull()
            )
        }

        /**
         * One step of the banner auto-scroll; the page index wraps to the first banner. A step waits
         * while the pager is still dragged or settling (a smooth scroll of a pager that is not laid out
         * never settles).
         */
        @JvmStatic
        fun autoScrollPager(page: Ref.IntRef, banners: List<*>, pager: ViewPager2) {
            // With 3 banners, page 2 wraps to 0 and page 0 moves to 1; an empty list does nothing.
            if (banners.isEmpty() || pager.scrollState != ViewPager2.SCROLL_STATE_IDLE) return
            page.element = if (page.element >= banners.size - 1) 0 else page.element + 1
            pager.setCurrentItem(page.element, true)
        }
    }
}
