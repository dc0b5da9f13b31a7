/*
 * Runs one page of a live show for a viewer: the Agora video grid, the comment list, the viewer
 * count, the call queue strip, and the call, gift, product and recharge controls. The host
 * LiveStreamingActivity supplies the RTC engine and RTM client. RTM events arrive through the
 * activity-scoped LiveShowSharedViewModel and are filtered by the show's streamChannelName. API
 * answers arrive as ApiState values from this page's own LiveShowViewModel. The observers
 * registered in callObservers update the views and three flags: isCurrentUserInCall,
 * isCurrentUserInQueue and isUserRequestForCall. setUserInteraction turns those flags into the
 * call prompt and the swipe lock. Call order: onCreate may read LOGIN_DETAILS; onViewCreated
 * builds loginDetails from liveShowData, then wires clicks, observers, header, follow and the
 * stream; onResume subscribes the pusher channels and onPause unsubscribes them.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.datetime.CleverTapApi as AnalyticsApi
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.InstabugReporter
import com.telvavia.phone.advice.epass.viewmodel.EPassViewModels
import com.telvavia.phone.advice.liveShow.adapter.CommentAdapter
import com.telvavia.phone.advice.liveShow.bottomSheet.RechargeOnTheGoBottomSheetDialog
import com.telvavia.phone.advice.liveShow.bottomSheet.ViewWaitingListBottomSheet
import com.telvavia.phone.advice.liveShow.dialogs.CallSummariesBottomSheetDialog
import com.telvavia.phone.advice.liveShow.dialogs.DialogInQueueExitShow
import com.telvavia.phone.advice.liveShow.dialogs.DialogLiveLeaveQueue
import com.telvavia.phone.advice.liveShow.dialogs.DialogLiveShowAccept
import com.telvavia.phone.advice.liveShow.dialogs.ExitLiveShowInterface
import com.telvavia.phone.advice.liveShow.dialogs.ExitLiveStreamDialog
import com.telvavia.phone.advice.liveShow.dialogs.GiftingBottomSheetDialog
import com.telvavia.phone.advice.liveShow.dialogs.LiveChatTextDialog
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamChatInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamEndDialog
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamEndInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamLoginDialog
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamLoginInterface
import com.telvavia.phone.advice.liveShow.dialogs.OpenSettingDialog
import com.telvavia.phone.advice.liveShow.dialogs.PermitionDialog
import com.telvavia.phone.advice.liveShow.dialogs.TtaQueueInLiveShowDialog
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.liveShow.interfaces.PriceDetailBottomInterface
import com.telvavia.phone.advice.liveShow.model.GroupMessageJsonModel
import com.telvavia.phone.advice.liveShow.model.LoginDetails
import com.telvavia.phone.advice.liveShow.roomDataBase.YogiLiveRepository
import com.telvavia.phone.advice.liveShow.rtm.RtmEventHandler
import com.telvavia.phone.advice.liveShow.stats.StatsManager
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean.LiveStreamAstrologerBean
import com.telvavia.phone.advice.main.viewmodel.FollowViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LiveDetailBinding
import io.agora.rtc2.RtcEngine
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmClient
import java.util.ArrayList
import android.os.Looper
import android.widget.Toast
import app.binding.DetailScreenBinding3
import android.graphics.ImageDecoder
import android.graphics.Movie
import android.graphics.Paint
import android.graphics.drawable.AnimatedImageDrawable
import android.os.Build
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.model.callNowInitResponse.CallNowResponse
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.DateUtils
import com.telvavia.phone.advice.utils.UiHelper
import gifloader.Downloader
import java.io.FileInputStream
import java.util.Locale
import org.json.JSONObject
import app.preferences.AppPreferences
import app.datetime.CleverTapApi
import android.widget.ImageView
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.liveShow.utils.Regex
import io.agora.rtc2.Constants.CLIENT_ROLE_AUDIENCE
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONException
import android.view.SurfaceView
import io.agora.rtc2.Constants
import com.telvavia.phone.advice.liveShow.Constants as LiveConstants
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration
import io.agora.rtm.ChannelAttributeOptions
import io.agora.rtm.RtmChannelAttribute
import java.util.HashMap
import android.content.Intent
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.telvavia.phone.advice.liveShow.model.CommentDetails
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import layouts.LayoutExtendExperienceSnackbarBinding
import android.app.Activity
import com.telvavia.phone.advice.liveShow.model.inCallQueueList.CallQueueListResponse
import android.Manifest
import androidx.annotation.Keep
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import cache.CacheStrategy
import app.ui.callbacks.ActionRunnable
import android.content.pm.PackageManager
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import databinding.FragmentActLivePlayerBinding
import app.callbacks.DispatchRunnable
import app.strings.StringUtils
import com.telvavia.phone.advice.liveShow.liveShowApiCall.liveShowAnalytics.CommentsItem
import com.telvavia.phone.advice.liveShow.model.callSummary.CallSummaryResponse
import com.telvavia.phone.advice.productMall.ui.YogiMallActivity
import com.telvavia.phone.advice.liveShow.model.MainQueueListData
import java.text.ParseException
import java.util.Date
import com.telvavia.phone.advice.liveShow.adapter.QueueAdapter
import com.telvavia.phone.advice.liveShow.roomDataBase.YogiLiveViewerCountModel
import com.telvavia.phone.advice.utils.StackElevationDecoration
import com.telvavia.phone.advice.main.adapters.FollowNotificationAdapter
import io.agora.rtm.RtmMessage
import json.JsonUtils
import crash.CrashReporter
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.telvavia.phone.advice.baseclass.BaseActivtiyPusher
import `in`.juspay.hypersdk.data.JuspayResponseHandler
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.telvavia.phone.advice.liveShow.model.AgoraEventResponse
import com.telvavia.phone.advice.utils.AdviceEventType
import java.util.concurrent.CopyOnWriteArrayList
import android.provider.Settings
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvavia.phone.advice.liveShow.roomDataBase.YogiLiveDataBase
import com.telvavia.phone.advice.main.model.follow.NotificationResponse

/**
 * One pager page of a live show, and the receiver for several callback interfaces: RTC engine
 * events, the end and login dialogs, the permission and price sheets, the chat input, RTM kicks
 * and the exit dialog.
 */
@AndroidEntryPoint
class LiveDetailFragment : Hilt_LiveDetailFragment(), RtcEngineEventCallback, YourFragmentInterface,
    LiveStreamEndInterface, LiveStreamLoginInterface, PermitionInterFace,
    PriceDetailBottomInterface, LiveStreamChatInterface, RtmEventHandler.RtmKickListener, ExitLiveShowInterface {

    /**
     * Set when a back press starts leaving a call or the queue. When that leave completes
     * (cancel-queue answer, userEndingCall, or the call-ended RTM statuses), true means exit the
     * show instead of refreshing the queue. The dialog handlers reset it to false when the user
     * backs out of leaving.
     */
    private var isFromBackPress: Boolean = false

    /**
     * The show this page displays, read from the "liveShowData" argument in onViewCreated. It
     * feeds loginDetails, the follow buttons and the exit dialog's follow state, and may stay
     * null.
     */
    var liveShowData: LiveStreamAstrologerBean? = null

    /**
     * Identity of the show and the viewer, set in onCreate from LOGIN_DETAILS or built in
     * onViewCreated from liveShowData. Most methods read it without an isInitialized check, so
     * they need one of those two paths to have run.
     */
    lateinit var loginDetails: LoginDetails

    /**
     * Seconds before the booked call time ends when runTimer starts showing the remaining seconds;
     * it is used only when the call has no grace period.
     */
    private val NOTIFICATION_PERIOD_DEFAULT_VALUE: Int = 10

    /**
     * Value graceSeconds returns to whenever the own call timer is stopped or reset.
     */
    private var GRACE_PERIOD_DEFAULT_VALUE: Int = 0

    /**
     * Reset value for otherUserGraceSeconds. handleSummaryResponse also uses it as the grace for
     * another user's call that has already run past its booked time.
     */
    private var OTHER_GRACE_PERIOD_DEFAULT_VALUE: Int = 0

    /**
     * Uids of remote users reported by onUserJoined and removed by onUserOffline. The
     * copy-on-write list lets removeAllUserViews iterate while engine callbacks add or remove
     * entries.
     */
    private val mUserList: MutableList<Int> = CopyOnWriteArrayList<Int>()

    /**
     * Uid from the last recorded remote video state change; -1 means none yet. It is reset by
     * removeAllUserViews.
     */
    private var mLastUid: Int = -1

    /**
     * Reason code from the last recorded remote video change, paired with mLastUid so a repeated
     * (uid, reason) pair is recorded only once.
     */
    private var mLastState: Int = -1

    /**
     * Main-looper handler for the own call timer. runTimer replaces it and the timer nulls it when
     * the call time runs out.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())

    /**
     * Watchdog for an outgoing call request. callRequestTimer and onCreate set it, and every
     * branch that gets a response (accept, reject, received, end) removes and nulls it.
     */
    var callResponseRunnable: Runnable? = null

    var callResponseHandler: Handler? = null

    /**
     * Whether the host's video is paused or ended. Remote video events in setStatus and the uid
     * lookup answer set it.
     */
    private var isAstroPausedShow: Boolean = true

    /**
     * Comments that arrived while the user was scrolled up. The badge shows this number, or "99+"
     * above 99; scrollUp and clickDropdownComment reset it.
     */
    var newCommentCount: Int = 0

    /**
     * True while the call prompt is busy sending a call request. The error paths, the timeout
     * paths and the end-of-call paths clear it and then call setUserInteraction.
     */
    var isUserInitiatingCall: Boolean = false

    /**
     * True from a successful call request until the host answers or the wait times out. A
     * reconnect while it is true fetches the progress summary to resync the call state.
     */
    var isUserRequestForCall: Boolean = false

    /**
     * Own call timer body posted on handler once a second; null when no call is being timed.
     */
    private var runnable: Runnable? = null

    /**
     * Handler that hides the swipe-lock message five seconds after setSwipeViewVisibility shows
     * it.
     */
    private var scrollStopHandler: Handler? = null

    private var scrollStopRunnable: Runnable? = null

    private var remoteUserUid: Int = 0//to getting the remote user uid

    private var otherUserHandler: Handler? = null

    private var otherUserRunnable: Runnable? = null

    /**
     * Set on the first remote video state change of any kind; passed to ExitLiveStreamDialog.
     */
    private var isSessionStarted: Boolean = false//for session started

    /**
     * "isFinish" argument. When true, onExitLiveShow restarts MainActivity in a cleared task
     * instead of finishing back to the previous screen.
     */
    private var isFinish: Boolean = false

    /**
     * Guards the host uid lookup so a "show started" event fetches it once per start; pause,
     * resume and stop events clear it.
     */
    private var isShowStarted: Boolean = false

    /**
     * Notification-preferences dialog opened after following; kept so the unfollow and apply
     * clicks can dismiss it.
     */
    private var unfollowDialog: BottomSheetDialog? = null

    /**
     * Host's Agora uid as a trimmed string, from the liveStreamUid answer. It is compared with
     * remote uids as text; while it is null or empty, the video events ask the server for it
     * again.
     */
    private var astrologerUid: String? = null

    /**
     * Whether the server lists this user in the call queue. The summary and queue refresh answers
     * set it, and a host rejection or a cancelled queue clears it.
     */
    private var isCurrentUserInQueue = false

    /**
     * Global-layout listener on the decor view, added in onResume and removed in onPause so only
     * one is ever attached.
     */
    private var treeObserverListener: LiveDetailKeyboardListener? = null

    private val mLiveShowViewModelDelegate = viewModels<LiveShowViewModel>()

    private val mLiveShowSharedViewModelDelegate = activityViewModels<LiveShowSharedViewModel>()

    /**
     * Local store of the highest viewer count per show, created in onViewCreated before any count
     * update is applied.
     */
    private lateinit var yogiLiveRepository: YogiLiveRepository

    /**
     * Price sent with consultation events; added as a Float only when it is not null or empty.
     */
    private var callPriceEvent: String? = null

    /**
     * True while this user holds a live call with the host. It hides the gift, product and price
     * controls and locks swiping through setUserInteraction.
     */
    private var isCurrentUserInCall = false

    /**
     * First member-count update adds its count to maxLiveCount; later updates are passed on as
     * they are. It is also set when a stored count for this show already exists.
     */
    private var isFirstTime: Boolean = false

    /**
     * This client's RTC uid from onJoinChannelSuccess, sent as "agoraUID" in the call request.
     */
    private var uniqueId = 0

    /**
     * Elapsed seconds of the own call as counted by runTimer; set to 1 after a reset.
     */
    var seconds = 0
        private set

    /**
     * Grace seconds left once the booked call time has passed; counted down by runTimer.
     */
    private var graceSeconds = GRACE_PERIOD_DEFAULT_VALUE

    /**
     * Elapsed seconds of another user's call with the host, counted by otherUserRunTimer and shown
     * in the waiting-list sheet.
     */
    var otherUserSeconds = 0
        private set

    /**
     * Grace seconds left for another user's call, counted down once its booked time has passed.
     */
    var otherUserGraceSeconds = 0
        private set

    /**
     * Gift sheet, created on the first non-empty gift list and reused after that; always check
     * isInitialized before touching it.
     */
    private lateinit var giftingBottomSheetDialog: GiftingBottomSheetDialog

    /**
     * Pusher channel for gift events of this show, "YogiLiveSendGiftUserChannel-" plus streamId.
     * Set in onCreate or onResume, once loginDetails exists.
     */
    private lateinit var YogiLiveSendGiftUserChannel : String

    /**
     * Channel name copied from loginDetails by initUserIcon.
     */
    private var agoraLoggedInChannelName: String? = null

    private var isOfferPrice = false

    private var isOfferPriceEvent = false

    /**
     * When true, callProgressCutPriceCheck refreshes the progress summary after a call ends or is
     * rejected.
     */
    private var isCutPriceUser = false

    /**
     * The host activity's RTC engine, taken in onViewCreated. Every use is null-safe because the
     * engine may be absent.
     */
    private var mRtcEngine: RtcEngine? = null

    /**
     * Host's availability for calls, set by group "LiveCallConsultation" events and by the
     * progress summary. It is mirrored into loginDetails.isLiveShowConsultation.
     */
    private var isAstrologerOnlineCall = true

    /**
     * Watchdog tick counter, 1 when idle. callRequestTimer counts it up once a second, and
     * onCreate posts its own watchdog only when it is not 1.
     */
    var callResponseTimer = 1

        private var androidId:String?=null

    /**
     * Country code that picks the currency symbol and whether product prompts are offered (only
     * "INR"). It starts as "INR" and is replaced by getCountry(loginDetails).
     */
    var userCountry: String? = "INR"

    /**
     * RTM client and channel are copied from the host activity by setInitRTMChannel, which is
     * called again before most sends so a replaced client is picked up.
     */
    var mRtmClient: RtmClient? = null

    var mRtmChannel: RtmChannel? = null

    /**
     * Analytics label for the current consultation: "Normal" for a direct call request, "joinQ"
     * for joining the queue.
     */
    private var consultationCategory: String? = null

        private lateinit var sharedPreferences: SharedPreferences

    /**
     * Queue position sent with consultation events; -1 when not applicable.
     */
    private var queueNumberEvent: Int = -1

    /**
     * Chat input sheet. It is rebuilt each time it opens so it receives the current pasteCount.
     */
    var bottomSheetDialogFragment: LiveChatTextDialog? = null

    private lateinit var rechargeOnTheGoBottomSheetDialog: RechargeOnTheGoBottomSheetDialog

    /**
     * Each dialog reference below is dismissed if showing and then replaced by a fresh instance
     * when it opens again, so at most one of each kind is showing.
     */
    private var permitionDialog: PermitionDialog? = null

    private var openSettingDialog: OpenSettingDialog? = null

    private var mLiveStreamEndDialog: LiveStreamEndDialog? = null

    private var mLiveStreamLoginDialog: LiveStreamLoginDialog? = null

    private var exitLiveStreamDialog: ExitLiveStreamDialog? = null

    private var dialogLiveShowAccept: DialogLiveShowAccept? = null

    private var dialogLiveLeaveQueue: DialogLiveLeaveQueue? = null

    private var dialogInQueueExitShow: DialogInQueueExitShow? = null

    var linearLayoutManager: LinearLayoutManager? = null

    private var isFreeFive: Boolean = false

    /**
     * Paste count reported by the chat sheet through copyPasteCount and handed back to the next
     * sheet in its arguments.
     */
    private var pasteCount: Int = 0

    /**
     * Set when the remote video stops (reason 7) for a show whose loginDetails.isJson is true. The
     * uid lookup answer then ends the show if the stopped uid was the host's.
     */
    private var isFromExitShow: Boolean = false

    /**
     * Highest viewer count shown so far. applyViewCount never lowers it, so the count on screen
     * only grows.
     */
    var maxLiveCount: Int = 1

    /**
     * Floor for the viewer count, taken from loginDetails.viewCounts; lower counts are raised to
     * it.
     */
    private var minimumLiveUserCount: Int = 1

    /**
     * True when video is shown, false in voice-only mode. showBottomMenuDialog rereads it from
     * videoImage's visibility.
     */
    private var isShowVideo = true

        private val myPrefsName = LiveConstants.SharedPref.ASTROTALKUSERCONFIG

        private var mStatusBarHeight: Int? = null

    /**
     * Connection state from the shared view model. Call, queue, gift and chat actions check it
     * before hitting the network.
     */
    var isNetworkConnected: Boolean = true

    private val followViewModelDelegate = viewModels<FollowViewModel>()

    private val mEPassViewModelsDelegate = viewModels<EPassViewModels>()

    /**
     * Stats store given to the video grid container; disconnectTheCall asks it for uid 0, the
     * local stream.
     */
    private val statsManager = StatsManager()

    private val SCREEN_TYPE = AppConstants.LIVE_SHOW_SCREEN

    var mFirebaseAnalytics: FirebaseAnalytics? = null

    private var callTimeEvent = 0

    var viewWaitingListBottomSheet: ViewWaitingListBottomSheet? = null

    /**
     * Adapter of the comment list, created in initData. Messages arriving before that are dropped
     * by the null-safe calls.
     */
    var commentAdapter: CommentAdapter? = null

    /**
     * Session id of the current call; 0 when none. Pusher recharge events must match it, and the
     * recharge button does nothing while it is 0.
     */
    var globalSessionId = 0

    /**
     * View binding, set in onCreateView. Calls go through null-safe access because callbacks can
     * arrive when no view exists.
     */
    var binding: LiveDetailBinding? = null;

    // 1 once the user came back bound from BIND_USER
    var userResponse = 0

    var cleverTapAPI: AnalyticsApi? = null

    /**
     * While true, new messages only raise the unread badge instead of scrolling the list to the
     * newest comment.
     */
    var isScrollingUp = false

    /**
     * Call options sheet, reused: later answers are added to the existing sheet instead of
     * creating a new one.
     */
    private var callSummariesBottomSheetDialog: CallSummariesBottomSheetDialog? = null

    var ttaQueueInLiveShowDialog: TtaQueueInLiveShowDialog? = null

    /** This page's own view model (mLiveShowViewModelDelegate), so a page's answers reach only its own observers. */
    internal val mLiveShowViewModel: LiveShowViewModel by mLiveShowViewModelDelegate

    /**
     * Activity-scoped, so every page of the pager receives the same RTM events; that is why each
     * observer compares channelId with this page's streamChannelName. Reading it while detached
     * throws IllegalStateException.
     */
    private val mLiveShowSharedViewModel: LiveShowSharedViewModel by lazy {
        (activity as? FragmentActivity)?.let {
            ViewModelProvider(it).get(
                LiveShowSharedViewModel::class.java
            )
        } ?: throw IllegalStateException("Invalid Activity")
    }

    private val cashbackAlertMoreThan4mCallChatDelegate = lazy(CashbackAlertFragmentFactory)

    /**
     * Registered as a field initializer, before the fragment is created, as
     * registerForActivityResult requires. The granted map comes back through
     * LiveDetailResultListener.
     */
    val requestCameraAndAudioPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            LiveDetailResultListener(this) as androidx.activity.result.ActivityResultCallback<Map<String, Boolean>>
        )

    /**
     * Shows the "show ended" state: the end image plus a new LiveStreamEndDialog, whose button
     * leads to onLiveStreamEndClick. An open gift sheet and an earlier end dialog are dismissed
     * first so they do not stay over the ended show.
     */
    private fun callEndedShow() {
        activity?.let { activity ->
            mFirebaseAnalytics?.let { InstabugReporter.logEvent(it, "agora_show_ended") }
            binding?.showEndedImage?.visibility = View.VISIBLE
            if (::giftingBottomSheetDialog.isInitialized && giftingBottomSheetDialog.isShowing) {
                if (giftingBottomSheetDialog != null) {
                    giftingBottomSheetDialog?.dismiss()
                }
            }
            if (mLiveStreamEndDialog?.isShowing == true) {
                if (mLiveStreamEndDialog != null) {
                    mLiveStreamEndDialog?.dismiss()
                }
            }
            mLiveStreamEndDialog = null
            mLiveStreamEndDialog = LiveStreamEndDialog(activity, this)
            // The dialog is not shown on a finishing activity, where showing a window would fail.
            if (!activity.isFinishing) {
                mLiveStreamEndDialog?.show()
            }
        }
    }

    private fun callEndedSuccessfully() {
        // This posts the call-ended reset (notifyCallEnded) to the UI thread so dialogs and views
        // are touched there, whatever thread reported the call end.
        activity?.let { activity ->
            activity.runOnUiThread(LiveDetailActionRunnable(activity, 2, this))
        }

        // Stops the view model's countdown, the one onPusherYogiLiveROTGTriggerEvent starts with
        // startTimeCountDown, so the recharge prompt timer does not outlive the call.
        mLiveShowViewModel.cancelCountDownTimer()
    }

    // onCreate's observer step: it runs before the view exists, and every observer of this screen
    // needs the view or the login details, so they are all registered in callObservers.
    private fun onLiveDetailFragmentObserver() {
    }

    /**
     * Registers every observer of this page. Most use the activity as owner and the rest use
     * viewLifecycleOwner, and all of them read loginDetails, so this must run after onViewCreated
     * has built it. Shared-model events are applied only when their channelId matches this page's
     * channel.
     */
    private fun callObservers() {
        activity?.let {
            // On a connection change the flag is updated. When the connection is back while the
            // user is in a call, in the queue or waiting for an answer, the progress summary is
            // fetched to resync timers and queue state.
            mLiveShowSharedViewModel.mNetworkConnection.observe(it) { mNetworkConnection ->
                if (loginDetails.streamChannelName == mNetworkConnection.channelId) {
                    isNetworkConnected =
                        mNetworkConnection.isConnectionChange
                    if (mRtmClient != null) {
                        if (isNetworkConnected) {
                            if (isCurrentUserInCall || isCurrentUserInQueue || isUserRequestForCall) {
                                // A guest has no user id, so 0 is sent in its place; otherwise the
                                // id string is parsed as an Int.
                                if (loginDetails.userId == null || loginDetails.userId
                                        .isEmpty()
                                ) {
                                    mLiveShowViewModel.getProgressSummary(
                                        AdviceUtils.getBearerToken(
                                            it
                                        ), 0, loginDetails.streamId,
                                        loginDetails.astroId, userCountry
                                    )
                                } else {
                                    mLiveShowViewModel.getProgressSummary(
                                        AdviceUtils.getBearerToken(
                                            it
                                        ),
                                        loginDetails.userId.toInt(),
                                        loginDetails.streamId,
                                        loginDetails.astroId, userCountry
                                    )
                                }
                            }
                        }
                    }
                }
            }
            mLiveShowSharedViewModel.mOnReceiveKickListenerItem.observe(it) { kickMemberDetails ->
                if (loginDetails.streamChannelName == kickMemberDetails.channelId) {

                    onReceiveKickListener(kickMemberDetails.kick);

                }
            }
            // Example: maxLiveCount 1 and a first update of 5 give maxLiveCount 6 and
            // setUserViewCount(7); applyViewCount then raises the maximum to 7. A later update of
            // 3 is raised to the floor, stays below 7, and 7 is shown.
            mLiveShowSharedViewModel.mOnMemberCountUpdated.observe(it) { memberCountDetails ->
                if (loginDetails.streamChannelName == memberCountDetails.channelId) {
                    if (!isFirstTime) {
                        isFirstTime = true
                        maxLiveCount += memberCountDetails.countUpdate;
                        setUserViewCount(maxLiveCount+1)
                    }
                    else{
                        setUserViewCount((memberCountDetails.countUpdate))
                    }

                }
            }
            // Only messages with both a sender id and a text are passed on; the raw bytes travel
            // along to pick the comment type.
            mLiveShowSharedViewModel.mOnMessageReceived.observe(it) { messageMember ->
                if (loginDetails.streamChannelName == messageMember.channelId && messageMember.rtmChannelMember.userId != null && messageMember.rtmMessage.text != null) {
                    messageReceivedMethod(
                        messageMember.rtmChannelMember.userId,
                        messageMember.rtmMessage.text,
                        messageMember.rtmMessage.rawMessage,
                        false
                    )
                }

            }

            // A join event without a channel id or user id is ignored; the !! below relies on
            // these isEmpty checks.
            mLiveShowSharedViewModel.mOnMemberJoined.observe(it) { rtmChannelMember ->
                if (rtmChannelMember != null) {
                    if (!TextUtils.isEmpty(rtmChannelMember.channelId) && !TextUtils.isEmpty(rtmChannelMember.userId)) {
                        memberJoineChannel(
                            rtmChannelMember.channelId!!,
                            rtmChannelMember.userId!!,
                        )
                    }
                }

            }

            // Once RTM has joined this page's channel, the centre panel appears and the progress
            // summary is fetched so an existing call or queue place is restored.
            mLiveShowSharedViewModel.mRtmJoinedSuccess.observe(it) { rtmJoinedSuccess ->
                if (activity != null) {
                    if (loginDetails.streamChannelName == rtmJoinedSuccess.channelId) {
                       binding?.detailScreen?.centerPanel?.visibility = View.VISIBLE
                        if (isNetworkConnected) {
                            if (loginDetails.userId.isEmpty() || loginDetails.userId == null) {
                                mLiveShowViewModel.getProgressSummary(
                                    AdviceUtils.getBearerToken(it), 0,
                                    loginDetails.streamId, loginDetails.astroId, userCountry
                                )
                            } else {
                                mLiveShowViewModel.getProgressSummary(
                                    AdviceUtils.getBearerToken(
                                        it
                                    ), loginDetails.userId.toInt(),
                                    loginDetails.streamId, loginDetails.astroId, userCountry
                                )
                            }
                        }

                    }
                }
            }

            mLiveShowSharedViewModel.mOnMessageSend.observe(it) { messageSend ->
                if (loginDetails.streamChannelName == messageSend.channelId) {
                    onMessageSend(messageSend.sendMessage);

                }
            }
            mLiveShowSharedViewModel.mCopyPasteCount.observe(it) { copyPasteCount ->
                if (loginDetails.streamChannelName == copyPasteCount.channelId) {
                    copyPasteCount(copyPasteCount.copyPasteCount);
                }
            }
            mLiveShowSharedViewModel.mOnLoginClick.observe(it) { loginClick ->
                if (loginDetails.streamChannelName == loginClick.channelId) {
                    onLoginClick();
                }
            }
            mLiveShowSharedViewModel.mOnSignUpClick.observe(it) { signupClick ->
                if (loginDetails.streamChannelName == signupClick.channelId) {
                    onSignUpClick();
                }
            }
            // Performs a click on the price text, which runs the same login and permission checks
            // as a user tap and then fetches the call options.
            mLiveShowSharedViewModel.mPerformCallClick.observe(it) { performCallClick ->
                if (loginDetails.streamChannelName == performCallClick.channelId) {
                    binding?.detailScreen?.originalPriceText?.performClick()
                }
            }
            // The back press is handled only by the resumed page, so other pager pages sharing the
            // event ignore it.
            mLiveShowSharedViewModel.mLiveShowBackPress.observe(it) { liveShowBackPress ->
                if (isResumed && getActivity() != null) {


                  // Nothing is done here while a real token is stored and hyper services, ready
                  // on a LiveStreamingActivity, took the back press. Otherwise back leaves the
                  // call first, then the queue, and exits only when the user is in neither.
                  if ((it is LiveStreamingActivity && it.isHyperSDKReady() && it.mHyperServices.onBackPressed()) && !TextUtils.isEmpty(AppPreferences.getRealToken(it))) {

                } else {
                    // Back order: a running call opens the leave-call dialog, then a queue place
                    // opens the leave-queue dialog, and only a user in neither gets the exit
                    // dialog. isFromBackPress makes a completed leave exit the show.
                    if (loginDetails.streamChannelName == liveShowBackPress.channelId) {
                        if (isCurrentUserInCall) {
                            isFromBackPress=true
                            leaveCall(globalSessionId)
                        } else if (isCurrentUserInQueue) {
                            isFromBackPress=true
                            leaveQueue()
                        } else {
                            onExit();
                        }

                    }
                }
                }

            }
            // Stores the host's uid. If the remote video stopped earlier (isFromExitShow) and the
            // stopped uid is the host's, the show is treated as ended.
            mLiveShowViewModel.liveStreamUid.observe(it) { response ->
                when (response) {
                    is ApiState.Loading -> {
                    }

                    is ApiState.Success -> {
                        response.data?.let { uidResponse ->
                            uidResponse.data?.let { uidData ->
                                uidData.agoraUId?.let { agoraUId ->
                                    astrologerUid = agoraUId.trim()
                                }
                                if (isFromExitShow) {
                                    if (astrologerUid.equals(
                                            remoteUserUid.toString(), ignoreCase = true
                                        )
                                    ) {
                                        isAstroPausedShow = true
                                        callEndedShow()
                                    }
                                }
                            }
                        }
                    }

                    is ApiState.Error -> {
                        activity?.let { activity ->
                            response.data?.let {
                                it.message?.let { it1 ->
                                    Toast.makeText(activity, it1, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }

            }
            // Queue list answer. An open waiting-list sheet gets the new data, or is dismissed
            // when the queue is empty. Otherwise a non-empty queue opens a new sheet with
            // loginDetails, the queue and the other call's elapsed seconds as arguments. The top
            // strip is updated either way.
            mLiveShowViewModel.callQueueList.observe(it) { response ->
                when (response) {
                    is ApiState.Loading -> {
                    }

                    is ApiState.Success -> {
                        activity?.let {
                            if (response.data!=null &&response.data.data != null) {
                                if (viewWaitingListBottomSheet != null && viewWaitingListBottomSheet?.isVisible == true) {
                                    if (response.data.data.queuedDetail != null && response.data.data.queuedDetail.isNotEmpty()) {
                                        viewWaitingListBottomSheet?.setQueueListData(
                                            loginDetails,
                                            response.data.data
                                        )
                                    } else {
                                        viewWaitingListBottomSheet?.dismissAllowingStateLoss()
                                    }
                                } else {
                                    if (response.data.data.queuedDetail != null && response.data.data.queuedDetail.isNotEmpty()) {
                                        viewWaitingListBottomSheet =
                                            ViewWaitingListBottomSheet.newInstance().setListener(
                                                ExitQueueBottomListener(
                                                    this@LiveDetailFragment
                                                )
                                            )


                                        var bundle=Bundle()
                                        bundle.putSerializable("loginDetails",loginDetails)
                                        bundle.putSerializable("callQueueData",response.data.data)
                                        bundle.putInt("otherUserSeconds",otherUserSeconds)
                                        viewWaitingListBottomSheet?.arguments=bundle
                                        // The sheet is shown only if it is not already added and
                                        // the activity is not finishing; the leave-queue dialog is
                                        // closed first so the two do not overlap.
                                        if ((viewWaitingListBottomSheet == null || !viewWaitingListBottomSheet!!.isAdded) && !it.isFinishing) {
                                            try {
                                                if (dialogLiveLeaveQueue != null && dialogLiveLeaveQueue!!
                                                        .isShowing()
                                                ) {
                                                    dialogLiveLeaveQueue!!.dismiss()
                                                }
                                                viewWaitingListBottomSheet?.show(
                                                    childFragmentManager, "joinedQueueDialog"
                                                )
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                }
                                // An empty or missing queue hides the strip instead of showing an
                                // empty row.
                                if (response.data.data.queuedDetail != null && response.data.data.queuedDetail.isNotEmpty()) {
                                    setTopQueueListUpdate(response.data.data.queuedDetail)
                                }
                                else{
                                    binding?.detailScreen?.gridView?.visibility=View.GONE
                                }
                            }

                        }
                    }

                    is ApiState.Error -> {

                        activity?.let { activity ->
                            response.data?.let {
                                it.message?.let { it1 ->
                                    Toast.makeText(activity, it1, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }


            }

            mLiveShowViewModel.callQueueListRefresh.observe(it) { response ->
                when (response) {
                    is ApiState.Loading -> {
                    }

                    is ApiState.Success -> {

                        if (activity != null) {
                            response.data?.let {
                                refreshUpdateQueue(it)

                            }
                        }
                    }

                    is ApiState.Error -> {
                        activity?.let { activity ->
                            response.data?.let {
                                it.message?.let { it1 ->
                                    Toast.makeText(activity, it1, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }

            }
            // Answer of the queue-leave request behind the TTA dialog. On success the TTA dialog
            // closes, the global in-queue flag is cleared, and a "success" status clicks the price
            // text to start the call flow again.
            mLiveShowViewModel.liveShowDeque.observe(it) { response ->
                when (response) {
                    is ApiState.Loading -> {
                    }

                    is ApiState.Success -> {
                        activity?.let {
                            if (response.data != null) {
                                if (ttaQueueInLiveShowDialog!=null && ttaQueueInLiveShowDialog!!.isShowing) {
                                    ttaQueueInLiveShowDialog!!.dismiss()
                                }
                                AdviceUtils.isInLiveQueue = false

                               response.data.message?.let { message ->
                                   Toast.makeText(
                                       it,
                                       message,
                                       Toast.LENGTH_SHORT
                                   ).show()
                               }
                                if (mFirebaseAnalytics!=null){
                                    mFirebaseAnalytics?.let { firebase ->
                                        com.instabug.bug.SharedHelpers.logEvent(firebase,"Live_show_leave_api_success")
                                    }

                                }

                                response.data.status?.let { status ->
                                    if (status.equals("success", ignoreCase = true)) {
                                        binding?.detailScreen?.originalPriceText?.performClick()
                                    }
                                }

                            }
                        }
                    }

                    is ApiState.Error -> {
                        activity?.let { activity ->
                            response.data?.let {
                                it.message?.let { it1 ->
                                    Toast.makeText(activity, it1, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }

            }
            // Report answer: only a "success" status is acted on, with an analytics event and a
            // confirmation toast; errors are ignored.
            mLiveShowViewModel.reportLiveShow.observe(it) { response ->
                when (response) {
                    is ApiState.Loading -> {
                    }

                    is ApiState.Success -> {
                        activity?.let {
                            response.data?.let { data ->
                                if (data.status!!.equals("success", ignoreCase = true)) {
                                    if (mFirebaseAnalytics!=null){
                                        mFirebaseAnalytics?.let { firebase ->
                                            com.instabug.bug.SharedHelpers.logEvent(firebase,"agora_report_api_success")
                                        }

                                    }

                                    Toast.makeText(it, "Reported Successfully.", Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }
                        }
                    }

                    is ApiState.Error -> {

                    }
                }

            }
            // Cancel-queue answer. This sends a "UserCancelledQueue" peer message to the host,
            // then either exits (a back press started the leave) or refreshes the queue list and
            // restores the call button.
            mLiveShowViewModel.cancelQueueResponse.observe(it) { response ->
                when (response) {
                    is ApiState.Loading -> {
                    }

                    is ApiState.Success -> {
                        activity?.let { activity ->
                            setInitRTMChannel()
                            // Everything below needs an RTM client; without one,
                            // isCurrentUserInQueue stays true even though the server accepted the
                            // cancel.
                            if (response.data != null && response.data.data != null) {
                                if (mRtmClient != null) {
                                    isCurrentUserInQueue=false
                                    val message_status = mRtmClient!!.createMessage()
                                    val objs = JsonObject()
                                    objs.addProperty("Status","UserCancelledQueue")
                                    objs.addProperty("UserID",
                                        loginDetails.userId)
                                    objs.addProperty("UserName",
                                        loginDetails.userName)
                                    message_status.text = objs.toString()
                                    mRtmClient?.sendMessageToPeer(
                                        loginDetails.astroId.toString(),
                                        message_status, null, CallCanceledResultCallback()
                                    )

                                    if (isFromBackPress){
                                        onExitLiveShow()
                                    }
                                    else{
                                        if (response.data.data.queuedDetail != null) {
                                            setTopQueueListUpdate(response.data.data.queuedDetail)
                                        }
                                        else{
                                            binding?.detailScreen?.gridView?.visibility=View.GONE
                                        }
                                        // A logged-in user refreshes with its own id so the server
                                        // can report its queue place; a guest uses 0.
                                        if (AppPreferences.getRealToken(activity) != null && !loginDetails.userId.isNullOrEmpty()) {
                                            mLiveShowViewModel.getQueueListRefresh(
                                                AdviceUtils.getBearerToken(
                                                    activity
                                                ),
                                                loginDetails.streamId,
                                                loginDetails.userId
                                                    .toInt(),
                                                loginDetails.astroId
                                            )
                                        }
                                        else {
                                            mLiveShowViewModel.getQueueListRefresh(
                                                AdviceUtils.getBearerToken(
                                                    activity
                                                ),
                                                loginDetails.streamId,
                                                0,
                                                loginDetails.astroId
                                            )

                                        }
                                        // The leave-queue control (iconSeventh) is hidden and the
                                        // call control (iconSecond) shown again.
                                        binding?.detailScreen?.iconSeventh?.visibility=View.GONE
                                        binding?.detailScreen?.iconSecond?.visibility=View.VISIBLE
                                    }
                                    setUserInteraction()
                                    binding?.detailScreen?.locationText?.visibility=View.GONE
                                    // A pending swipe-lock hide is cancelled, since the message
                                    // has just been hidden here.
                                    scrollStopRunnable?.let { runnable ->
                                        scrollStopHandler?.removeCallbacks(runnable)
                                        scrollStopHandler = null
                                        scrollStopRunnable = null
                                    }

                                }
                            }
                        }
                    }

                    is ApiState.Error -> {
                    }
                }


            }
            // Progress summary answer. The call and queue state go to setSummaryData, then the
            // eligibility block sets the gift, product and call prompts. The tags store the
            // visibility chosen here (0 is View.VISIBLE) so freeUserName and callEndedSuccessfully
            // can restore it after a call.
            mLiveShowViewModel.callSummaryResponse.observe(viewLifecycleOwner) { response ->
                when (response) {
                    is ApiState.Loading -> {
                    }

                    is ApiState.Success -> {

                        if (activity != null) {
                            response?.data?.let {
                                setSummaryData(it, false)
                                it.data?.let {
                                       valData ->
                                    valData.yogiLiveGiftEligiblity?.let { eligibility ->
                                            binding?.let { binding1 ->
                                                if (eligibility.isGiftCTAEnabled
                                                    ) {
                                                    binding1.detailScreen.titleText!!.text =
                                                        eligibility.giftCTAName
                                                    binding1.detailScreen.titleText!!.tag = 0
                                                    showHideGift(0)
                                                    Glide.with(binding1.detailScreen.iconFourth.context)
                                                        .load(
                                                            eligibility.giftCTAImage
                                                        )
                                                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                                                        .into(binding1.detailScreen.iconFourth)
                                                } else {
                                                    binding1.detailScreen.titleText!!.tag = View.GONE
                                                    showHideGift(View.GONE)
                                                }
                                                // Product prompts are offered only when userCountry
                                                // is "INR" and the server enables them.
                                                if (userCountry.equals(
                                                        "INR",
                                                        ignoreCase = true
                                                    ) && eligibility.isProductCTAEnabled
                                                    ) {
                                                    binding1.detailScreen.descriptionText!!.text =
                                                        eligibility.productCTAName
                                                    binding1.detailScreen.descriptionText!!.tag = 0
                                                    showHideProduct(0)
                                                    Glide.with(binding1.detailScreen.badgeImage.context)
                                                        .load(
                                                            eligibility.productCTAImage
                                                        )
                                                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                                                        .into(binding1.detailScreen.badgeImage)
                                                } else {
                                                    binding1.detailScreen.descriptionText!!.tag = View.GONE
                                                    showHideProduct(View.GONE)
                                                }
                                                // The share control (iconEighth) is hidden during
                                                // the user's own call; the call prompt follows the
                                                // server flag.
                                                if (eligibility.isCallCTAEnabled) {
                                                    binding1.detailScreen.iconEighth!!.visibility =
                                                        if (isCurrentUserInCall) View.GONE else View.VISIBLE
                                                    binding1.detailScreen.callCtaView!!.visibility =
                                                        View.VISIBLE
                                                } else {
                                                    binding1.detailScreen.iconEighth!!.visibility =
                                                        View.GONE
                                                    binding1.detailScreen.callCtaView!!.visibility =
                                                        View.GONE
                                                }
                                                // The call prompt flag is copied into loginDetails
                                                // so later showHideCallNow calls, made without a
                                                // summary, use the same value.
                                                if (::loginDetails.isInitialized) {
                                                    loginDetails.isCallCTAEnabled = eligibility.isCallCTAEnabled
                                                    loginDetails.let {
                                                        showHideCallNow(
                                                            it.isLiveShowConsultation,
                                                            it.isCallCTAEnabled
                                                        )
                                                    }
                                                }
                                            }
                                    }
                                    valData.let {
                                        // The summary's own currency wins; when it is null,
                                        // userCountry decides. "INR" gives "₹", anything else "$".
                                        val currencySymbol =
                                            if (valData.callChargesCurrency?.equals(
                                                    "INR",
                                                    ignoreCase = true
                                                ) ?: userCountry.equals(
                                                    "INR",
                                                    ignoreCase = true
                                                )
                                            ) "₹" else "$"
                                        val binding1 = binding
                                        if (binding1 != null) {
                                            // A cut-price user sees the new charge plus the old
                                            // one struck through. The amounts are formatted with
                                            // two decimals and trailing zeros and dot trimmed:
                                            // 100.00 gives "100" and 12.50 gives "12.5".
                                            if (it.isShowCutPriceUser) {
                                                binding1.detailScreen.footnoteText!!.text =
                                                    String.format(
                                                        Locale.getDefault(),
                                                        getString(R.string.rupees_value_time),
                                                        currencySymbol, String.format(
                                                            Locale.getDefault(),
                                                            "%1$,.2f",
                                                            it.newUSerCharge
                                                        ).trimEnd('0').trimEnd('.')
                                                    )
                                                binding1.detailScreen.captionText!!.visibility =
                                                    View.VISIBLE
                                                binding1.detailScreen.captionText!!.paintFlags =
                                                    binding1.detailScreen.captionText!!.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                                binding1.detailScreen.captionText!!.text =
                                                    String.format(
                                                        Locale.getDefault(),
                                                        getString(R.string.rupees_value_time),
                                                        currencySymbol, String.format(
                                                            Locale.getDefault(),
                                                            "%1$,.2f",
                                                            it.callCharge
                                                        ).trimEnd('0').trimEnd('.')
                                                    )
                                            } else {
                                                // Without a cut price only the normal charge is
                                                // shown, formatted without grouping, and the caption
                                                // is emptied so showHidePriceAndCutPrice keeps it
                                                // hidden.
                                                binding1.detailScreen.footnoteText!!.text =
                                                    String.format(
                                                        Locale.getDefault(),
                                                        getString(R.string.rupees_value_time),
                                                        currencySymbol,
                                                        String.format(
                                                            Locale.getDefault(),
                                                            "%1$.2f",
                                                            it.callCharge
                                                        ).trimEnd('0').trimEnd('.')
                                                    )
                                                binding1.detailScreen.captionText!!.text = ""
                                                binding1.detailScreen.captionText!!.visibility =
                                                    View.GONE
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }

                    is ApiState.Error -> {

                    }
                }

            }
            mLiveShowViewModel.troubleShootResponse.observe(
               it, TroubleShootStateObserver(this)
            )
            // Call request answer; the pair's first value is forwarded to the join-queue call when
            // the host is busy. A non-zero sessionId means the request went through. An error code
            // picks a toast, or for 102 a join-queue request instead.
            mLiveShowViewModel.callNowNewResponse.observe(it) { initCall ->
                when (initCall.second) {
                    is ApiState.Loading -> {
                    }
                    is ApiState.Success -> {

                        activity?.let { activity ->
                            setInitRTMChannel()
                            val response: CallNowResponse? = (initCall.second as? ApiState.Success)?.data
                            response?.let { callNowResponse ->
                                 callNowResponse.data?.let {liveCall ->
                                       if (liveCall.sessionId!=0){
                                           // From here the page waits for the host's answer. The
                                           // peer message tells the host this client's uid, the
                                           // show and the call session, and the watchdog started
                                           // below times out the wait.
                                           isUserRequestForCall=true
                                           if (mRtmClient != null) {
                                               val message = mRtmClient!!.createMessage()
                                               val objs = JsonObject()
                                               objs.addProperty("SessionId", loginDetails.streamId)
                                               objs.addProperty("UserName", loginDetails.userName)
                                               objs.addProperty("Status", "CallRequest")
                                               objs.addProperty("WaitTime", 0)
                                               objs.addProperty("agoraUID", uniqueId)
                                               objs.addProperty("isFromPerMinPricing",true)
                                               objs.addProperty("LiveCallSessionId", liveCall.sessionId)
                                               objs.addProperty("QueueNumberUpdated", 0)
                                               message.text = objs.toString()
                                               mRtmClient?.sendMessageToPeer(
                                                   loginDetails.astroId.toString(),
                                                   message,
                                                   null,
                                                   CallInitiationRtmCallback(this@LiveDetailFragment)
                                               )
                                               binding?.detailScreen?.reviewCountText?.visibility = View.VISIBLE
                                               binding?.detailScreen?.reviewCountText?.text =
                                                   "Connecting..."
                                               callRequestTimer();
                                               mFirebaseAnalytics?.let {firebase ->
                                                   com.instabug.bug.SharedHelpers.logEvent(firebase,"agora_call_initiated")
                                               }
                                               consultationCategory = "Normal"
                                               queueNumberEvent = -1
                                               consultationInitiateSuccess(liveCall.sessionId)

                                           }
                                       }
                                       else if (liveCall.error!=null){
                                           // For 102 the category and queue number are left alone,
                                           // because the join-queue answer sets them itself.
                                           if (liveCall.error?.errorCode != 102) {
                                               consultationCategory = "Normal"
                                               queueNumberEvent = -1
                                           }

                                           liveCall.error?.let { error ->
                                               when (error.errorCode) {
                                                   130 ->
                                                       Toast.makeText(
                                                           activity,
                                                           "Please recharge to join on live call.",
                                                           Toast.LENGTH_SHORT
                                                       ).show()
                                                   105 ->
                                                       Toast.makeText(
                                                           activity,
                                                           "Please recharge to join on live call.",
                                                           Toast.LENGTH_SHORT
                                                       ).show()
                                                   122 ->
                                                       Toast.makeText(
                                                           activity,
                                                           "Queue is full. Please try after sometime.",
                                                           Toast.LENGTH_SHORT
                                                       ).show()
                                                   // 102 means the call cannot start now, so the user
                                                   // is put in the queue for the same host and show
                                                   // instead.
                                                   102 -> {
                                                       if (::loginDetails.isInitialized) {
                                                           mLiveShowViewModel.getJoinConsultQueueLiveStream(
                                                               AdviceUtils.getBearerToken(it),
                                                               loginDetails.userId.toInt(),
                                                               loginDetails.astroId,
                                                               loginDetails.streamId,
                                                               userCountry,false,initCall.first
                                                           )
                                                           mFirebaseAnalytics?.let { firebase ->
                                                               com.instabug.bug.SharedHelpers.logEvent(firebase,"agora_call_join_queue_initiated")
                                                           }
                                                       }
                                                   }
                                                   else ->
                                                       error.userMessage?.let { it1 ->
                                                           Toast.makeText(
                                                               activity,
                                                               it1,
                                                               Toast.LENGTH_SHORT
                                                           ).show()
                                                       }
                                               }
                                           }
                                           // After any error the call prompt is usable again.
                                           isUserInitiatingCall=false
                                           setUserInteraction()
                                       }
                                 }
                            }
                        }
                    }
                    is ApiState.Error -> {
                        isUserInitiatingCall=false
                        setUserInteraction()

                    }
                }


            }
            // Join-queue answer. Error 121 (already queued) and 122 (queue full) only toast.
            // Success sends a "QueueStatusUpdated" peer message to the host, refreshes the queue
            // list, logs the consultation and shows the swipe-lock message.
            mLiveShowViewModel.joinQueueResponse.observe(it) { response ->
                when (response) {
                    is ApiState.Loading -> {
                    }

                    is ApiState.Success -> {
                        setInitRTMChannel()
                        activity?.let { activity1 ->
                            response.data?.let { data ->
                                if (data.data != null && mRtmClient != null) {


                                    // Nothing happens unless an RTM client exists, since the host
                                    // must be told about the new queue entry.
                                    if (data.data.error != null) {
                                        consultationCategory = "joinQ"
                                        queueNumberEvent = -1

                                        when (data.data.error.errorCode) {
                                            121 ->
                                                Toast.makeText(
                                                    activity1,
                                                    "You are already in Queue.",
                                                    Toast.LENGTH_SHORT
                                                )
                                                    .show()
                                            122 ->
                                                Toast.makeText(
                                                    activity1,
                                                    "Queue is full. Please try after some time!!",
                                                    Toast.LENGTH_SHORT
                                                )
                                                    .show()
                                        }
                                    } else {
                                        Toast.makeText(
                                            activity1,
                                            "You are added in queue with " + loginDetails.astroName + ".",
                                            Toast.LENGTH_SHORT
                                        )
                                            .show()
                                        val message = mRtmClient!!.createMessage()
                                        val objs = JsonObject()
                                        objs.addProperty("SessionId", loginDetails.streamId)
                                        objs.addProperty("UserName", loginDetails.userName)
                                        objs.addProperty("UserID", loginDetails.userId)
                                        objs.addProperty("Status", "QueueStatusUpdated")
                                        objs.addProperty("isFromPerMinPricing",true)
                                        message.text = objs.toString()
                                        mRtmClient?.sendMessageToPeer(
                                            loginDetails.astroId.toString(),
                                            message,
                                            null,
                                            queueStatusMessageCallback()
                                        )

                                        if (AppPreferences.getRealToken(activity1) != null && !loginDetails.userId.isNullOrEmpty()) {
                                            mLiveShowViewModel.getQueueListRefresh(
                                                AdviceUtils.getBearerToken(
                                                    activity1
                                                ),
                                                loginDetails.streamId,
                                                loginDetails.userId
                                                    .toInt(),
                                                loginDetails.astroId
                                            )
                                        }
                                        consultationCategory = "joinQ"
                                        consultationInitiateSuccess(-1)
                                        binding?.detailScreen?.locationText?.visibility=View.VISIBLE
                                        setSwipeViewVisibility("You have joined the queue. Swiping between shows is disabled till the call is completed.")

                                    }
                                }
                            }
                        }
                    }

                    is ApiState.Error -> {

                        activity?.let { activity ->
                            response.data?.let {
                                it.message?.let { it1 ->
                                    Toast.makeText(activity, it1.toString(), Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }
                        }
                    }
                }


            }


            mLiveShowViewModel.userAcceptedCallResponse.observe(it, AcceptCallObserver(this, it))
            mLiveShowViewModel.userRejectedCallResponse.observe(it, RejectCallObserver(this, it))
            // Payment order answer. This builds the initiate JSON (requestId, service, betaAssets
            // and a payload of merchant, order, customer and signature fields) and hands it to the
            // host activity's hyper services when they are ready. The order id is stored on
            // whichever payment sheet is showing so onEvent can match the result.
            mEPassViewModels.mJusPayTranMainDataResponse.observe(viewLifecycleOwner){ response ->
                when(response){
                    is ApiState.Loading ->{

                    }
                    is ApiState.Success ->{
                        response.data?.let { data ->
                          data.data?.let { data1 ->
                              data1.jusPayInitTranResult?.let { jusPayInitTranResult ->
                                  val initiates = JSONObject()
                                  initiates.put("requestId", jusPayInitTranResult.requestId)
                                  initiates.put("service", jusPayInitTranResult.jusPayService)
                                  initiates.put("betaAssets", jusPayInitTranResult.betaAssets)
                                  val payload = JSONObject()
                                  payload.put("action", jusPayInitTranResult.action)
                                  payload.put("merchantId", jusPayInitTranResult.merchantId)
                                  payload.put("clientId", jusPayInitTranResult.clientId)
                                  payload.put("orderId", jusPayInitTranResult.orderId)
                                  // The amount is added only when present, as a Double.
                                  jusPayInitTranResult.amount?.let {
                                      payload.put("amount", it.value.toDouble())

                                  }
                                  payload.put("customerId", jusPayInitTranResult.customerId)
                                  payload.put("customerEmail", jusPayInitTranResult.emailAddress)
                                  payload.put("customerMobile", jusPayInitTranResult.mobileNumber)
                                  payload.put("orderDetails", jusPayInitTranResult.orderDetails)
                                  payload.put("signature", jusPayInitTranResult.signature)
                                  payload.put("merchantKeyId", jusPayInitTranResult.merchantKeyId)
                                  payload.put("environment", jusPayInitTranResult.environment)
                                  initiates.put("payload", payload)
                                  if (::giftingBottomSheetDialog.isInitialized && giftingBottomSheetDialog.isShowing()) {
                                      giftingBottomSheetDialog.orderId = jusPayInitTranResult.orderId ?: ""
                                  }
                                  if (::rechargeOnTheGoBottomSheetDialog.isInitialized && rechargeOnTheGoBottomSheetDialog.isShowing()) {
                                      rechargeOnTheGoBottomSheetDialog.orderId = jusPayInitTranResult.orderId ?: ""
                                  }
                                  activity?.let {activity ->
                                      if (activity  is LiveStreamingActivity){
                                          activity.let {activity1 ->
                                              if (activity1.isHyperSDKReady()){
                                                  activity1.mHyperServices.process(initiates)
                                              }
                                          }

                                      }
                                  }
                              }
                          }
                        }
                    }
                    is ApiState.Error ->{

                    }
                }
            }

            // Gift list answer. If its first item reports the host busy, only a message is shown;
            // its wording depends on whether the price text is visible. Otherwise the list goes
            // into the existing gift sheet, or a new one is created with the page's handlers. An
            // empty list shows "no gift available".
            mLiveShowViewModel.virtualGift.observe(viewLifecycleOwner) { list ->
                if (list!!.isNotEmpty()) {
                    if (list[0].isUserBusy) {
                        binding?.let {
                            if (binding!!.detailScreen.originalPriceText.visibility ==
                                View.VISIBLE
                            ) UiHelper.showStyledSnackbar(binding!!.root,
                                getString(R.string.user_busy_in_gifting), -1, false)
                            else UiHelper.showStyledSnackbar(binding!!.root,
                                getString(R.string.sending_gift_time_is_over), -1, false)
                        } ?: activity?.let { activity ->
                            Toast.makeText(activity, "User Busy in consultation",
                                Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        activity?.let { activity ->

                            if (::giftingBottomSheetDialog.isInitialized) {
                                giftingBottomSheetDialog.addAll(list)
                                if (!giftingBottomSheetDialog.isShowing) {
                                    giftingBottomSheetDialog.show()
                                }
                            } else {
                                giftingBottomSheetDialog = GiftingBottomSheetDialog(
                                    activity,
                                    binding?.detailScreen?.titleText?.text?.toString() ?: "",
                                    list,
                                    GiftSelectionHandler(activity, this),
                                    GiftRechargeHandler(activity, this),
                                    GiftSendNowAction(this, activity),
                                    GiftCloseAction(this)
                                )
                                giftingBottomSheetDialog.show()
                            }
                        }
                    }
                } else {
                    Toast.makeText(it, getString(R.string.no_gift_available),
                        Toast.LENGTH_SHORT).show()
                }
            }

            // Errors go into the gift sheet when it is open, so the message appears where the user
            // is acting; otherwise a snackbar, or a toast when there is no view.
            mLiveShowViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
                if (::giftingBottomSheetDialog.isInitialized) {
                    if (giftingBottomSheetDialog.isShowing) {
                        giftingBottomSheetDialog.showErrorMessage(message)
                        return@observe
                    }
                }
                binding?.let { UiHelper.showStyledSnackbar(it.root, message, -1, false) }
                    ?: Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
            }

            // While the gift sheet is open it shows its own progress bar. The page's progress is
            // only ever hidden then, never shown, so two spinners do not stack.
            mLiveShowViewModel.progress.observe(viewLifecycleOwner) { visibility ->
                if (::giftingBottomSheetDialog.isInitialized) {
                    if (giftingBottomSheetDialog.isShowing) {
                        binding?.progressContainer?.let { pb ->
                            if (pb.visibility == View.VISIBLE) {
                                pb.visibility = if (visibility) View.VISIBLE else View.GONE
                            }
                        }

                        giftingBottomSheetDialog.setVisibilityProgressBar(visibility)
                        return@observe
                    }
                }
                binding?.progressContainer?.let {
                    it.visibility = if (visibility) View.VISIBLE else View.GONE
                }
            }

            // Validation of the chosen gift. An error code means the balance is short, so recharge
            // packs sized to the gift's amount are fetched, tagged for the gift sheet.
            mLiveShowViewModel.giftSendValidation.observe(viewLifecycleOwner) { validation ->
                if (::giftingBottomSheetDialog.isInitialized &&
                    giftingBottomSheetDialog.isShowing) {
                    giftingBottomSheetDialog.changeStatus(userCountry.orEmpty(), validation!!)

                    if (null != validation.errorCode) {
                        giftingBottomSheetDialog.selectedGiftItem?.let { giftItem ->
                            mLiveShowViewModel.getRechargePackListGiftWise(
                                AdviceUtils.getBearerToken(it),
                                if (AppPreferences.getSelectedLanguageId(it)
                                        .isNullOrEmpty()
                                ) "EN" else AppPreferences.getSelectedLanguageId(it),
                                giftItem.amount,
                                loginDetails.userId.toInt(),
                                userCountry,
                                GiftingBottomSheetDialog.TAG
                            )
                        }

                    }


                }
            }

            // GIFT PART
            mLiveShowViewModel.sendGiftToAstrologer.observe(viewLifecycleOwner) { gift ->
                if (::giftingBottomSheetDialog.isInitialized &&
                    giftingBottomSheetDialog.isShowing
                ) {
                    giftingBottomSheetDialog.dismiss()
                }

                // A null or 0 error code means the gift went through. The server's message text is
                // then broadcast to the channel with raw bytes "GIFTING_MESSAGE", so every
                // viewer's messageReceivedMethod adds it as a gift comment.
                if (gift.errorCode == null || gift.errorCode == 0) {
                    gift.errorMessage?.let {message ->
                        setInitRTMChannel()
                        mRtmClient?.let { rtmClient->
                            activity?.let { activity ->
                                val agoraIdWhoSendMessage = (activity as LiveStreamingActivity).uniqueNameYogiLive
                                loginDetails.let {
                                    val rtmMessage = rtmClient.createMessage()
                                    rtmMessage.rawMessage = "GIFTING_MESSAGE".toByteArray()
                                    rtmMessage.text = message

                                    mRtmChannel?.sendMessage(rtmMessage,
                                        GiftMessageSendCallback(this,agoraIdWhoSendMessage, message))
                                }
                            }
                        }
                    }
                }
            }

            mLiveShowViewModel.rechargePackDetailsList.observe(viewLifecycleOwner) { packs ->
                if (::giftingBottomSheetDialog.isInitialized) {
                    giftingBottomSheetDialog.addAllRechatgePacks(packs)
                }
            }

            // Recharge-on-the-go packs: the sheet is created once, then refilled, bound to the
            // current session, reset and shown on each answer.
            mLiveShowViewModel.rechargePackROTG.observe(viewLifecycleOwner) {rotgUserPack ->
                activity?.let {activity ->

                    if (!::rechargeOnTheGoBottomSheetDialog.isInitialized) {
                        rechargeOnTheGoBottomSheetDialog =
                            RechargeOnTheGoBottomSheetDialog(activity,
                                RechargeAttemptAction(this))
                    }
                    rechargeOnTheGoBottomSheetDialog.setRechargeData(rotgUserPack!!).setCallSessionId(globalSessionId)
                        .setReset(true).show()
                }
            }

            // An empty GIF URL hides and resets the animation view; otherwise the downloader loads
            // the URL into it.
            mLiveShowViewModel.playGif.observe(viewLifecycleOwner) { gif ->
                if (TextUtils.isEmpty(gif)) {
                    binding?.detailScreen?.gifImage?.visibility = View.GONE
                    binding?.detailScreen?.gifImage?.reset()
                } else {
                    binding?.detailScreen?.gifImage?.visibility = View.VISIBLE
                    binding?.let {
                        val request = Downloader.with(it.root.context)
                        request.load(gif)
                        request.into(it.detailScreen.gifImage)
                    }

                }
            }

            // GIFT ANIMATION
            mLiveShowViewModel.playGifFile.observe(viewLifecycleOwner) { file ->
                binding?.let { binding ->
                    binding.detailScreen.gifImage?.visibility = View.VISIBLE
                    binding.detailScreen.gifImage?.apply {
                        // Android P and later decode the downloaded file as an
                        // AnimatedImageDrawable with repeatCount set to 1. A result that is not
                        // animated is ignored, and a decoding failure resets the view.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            try {
                                val source = ImageDecoder.createSource(file)
                                val drawable = ImageDecoder.decodeDrawable(source)
                                if (drawable is AnimatedImageDrawable) {
                                    setImageDrawable(drawable)
                                    drawable.repeatCount = 1
                                    drawable.start()
                                }
                            } catch (e: Exception) {
                                reset()
                            }
                        } else {
                            // Before Android P the GIF is decoded as a Movie
                            try {
                                // The Movie path restarts playback from time 0 and asks for a new
                                // layout so the view draws the new movie; failures are ignored.
                                movieStart = 0L
                                inputStream = FileInputStream(file)
                                movie = Movie.decodeStream(inputStream)
                                requestLayout()
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
        }

        // Call options answer, applied only while this page is resumed. Later answers reuse the
        // open sheet.
        mLiveShowViewModel.callDetailsSummaries.observe(viewLifecycleOwner) {
            if (isResumed && activity != null) {
                if (callSummariesBottomSheetDialog != null) {
                    callSummariesBottomSheetDialog!!.addAll(it).show()
                } else {
                    activity?.let { activity ->
                        callSummariesBottomSheetDialog =
                            CallSummariesBottomSheetDialog(activity,
                                it,
                                CallRechargeAction(this),
                                JoinQueueAction(this, activity),
                                JoinQueueDefaultAction(this, activity))
                        callSummariesBottomSheetDialog!!.show()
                    }
                }
            }
        }

        // Error code 123 opens the TTA queue dialog with the server's message; other codes show
        // nothing here.
        mLiveShowViewModel.callDetailsSummariesError.observe(viewLifecycleOwner) {
            if (isResumed && activity != null) {
                activity?.let { context ->
                    if (it.first == 123) {
                        ttaQueueInLiveShowDialog = TtaQueueInLiveShowDialog(context,
                            TtaQueueListener(this, context),
                            it.second)
                        ttaQueueInLiveShowDialog?.show()
                    }
                }
            }
        }
        // Recharge countdown text. Empty hides the recharge controls and closes their sheet
        // through showHideRecharge; otherwise the hint and an open recharge sheet show the
        // remaining time.
        mLiveShowViewModel.timeLeftROTG.observe(viewLifecycleOwner) { time ->
            if (TextUtils.isEmpty(time))
                showHideRecharge(View.GONE)
            else {
                binding?.let { it.detailScreen?.hintText?.text = time }
                if (::rechargeOnTheGoBottomSheetDialog.isInitialized) {
                    if (rechargeOnTheGoBottomSheetDialog.isShowing) rechargeOnTheGoBottomSheetDialog.updateTime(time)
                }
                showHideRecharge(View.VISIBLE)
            }
        }
    }

    /**
     * After a call ends, a cut-price user refetches the progress summary so the price shown
     * matches the next call; a guest (empty id) is skipped.
     */
    private fun callProgressCutPriceCheck() {
        activity?.let { fragAct ->
            loginDetails.userId?.let { userID ->
                if (userID.isNotEmpty() && isCutPriceUser) {
                    mLiveShowViewModel.getProgressSummary(
                        AdviceUtils.getBearerToken(fragAct), loginDetails.userId.toInt(),
                        loginDetails.streamId, loginDetails.astroId, userCountry
                    )
                }
            }

        }
    }

    /**
     * Watchdog for a call request. The first run happens at once and each run adds one tick and
     * reposts itself after a second. The run that finds the counter at 10, about nine seconds in,
     * drops the handler, calls the troubleshoot API and frees the call prompt. With the handler
     * gone, nothing is reposted.
     */
    private fun callRequestTimer() {
        activity?.run {
            callResponseTimer = 1
            callResponseHandler = Handler(Looper.getMainLooper())
            // Ticks once a second; after ten ticks without a response the troubleshoot call is made
            callResponseRunnable = Runnable {
                if (callResponseTimer == 10) {
                    callResponseHandler?.run {
                        callResponseRunnable?.let { responseRunnable ->
                            this.removeCallbacks(responseRunnable)
                            callResponseTimer = 1
                            callResponseHandler = null
                            callResponseRunnable = null
                        }
                    }

                    mLiveShowViewModel.getTroubleShoot(
                        AdviceUtils.getBearerToken(this),
                        loginDetails.streamId
                    )
                    isUserInitiatingCall = false
                    setUserInteraction()
                }
                callResponseTimer++
                callResponseHandler?.let { responseHandler ->
                    callResponseRunnable?.let { responseHandler.postDelayed(it, 1000L) }
                }
            }
            callResponseRunnable?.let { callResponseHandler?.post(it) }
        }
    }

    /**
     * Clears this user's own call state and controls on the UI thread. handleSummaryResponse calls
     * it when the running session belongs to another user. The product and gift controls come back
     * from the visibility kept in the productButton and giftButton tags.
     */
    private fun callSelfCallEndNetworkIssue() {
        activity?.let { fragAct ->
            fragAct.runOnUiThread {
                binding?.detailScreen?.callIcon?.visibility = View.VISIBLE
                binding?.detailScreen?.endCallIcon?.visibility = View.GONE
                binding?.detailScreen?.callTimerText?.visibility = View.GONE
                binding?.detailScreen?.callProgressView?.visibility = View.GONE
                binding?.detailScreen?.callTimerText?.text = "00:00"
                binding?.detailScreen?.graceTimerText?.text = "00 s"
                binding?.detailScreen?.callProgressView?.visibility = View.GONE
                isUserRequestForCall = false
                isCurrentUserInCall = false
                // The timer counters are reset only if a timer body exists; its handler is left in
                // place for the next runTimer to replace.
                runnable?.let {
                    handler?.removeCallbacks(it)
                    seconds = 1
                    graceSeconds = GRACE_PERIOD_DEFAULT_VALUE
                }
                disconnectTheCall()
                setUserInteraction()
                if (this::loginDetails.isInitialized) {
                    showHideCallNow(loginDetails.isLiveShowConsultation, loginDetails.isCallCTAEnabled)
                }
                binding?.detailScreen?.shareButton?.visibility = View.VISIBLE
                binding?.let {
                    val screen = it.detailScreen
                    if (screen.productButton.tag != null && screen.productButton.tag is Int) {
                        showHideProduct(screen.productButton.tag as Int)
                    }
                    if (screen.giftButton.tag != null && screen.giftButton.tag is Int) {
                        showHideGift(screen.giftButton.tag as Int)
                    }
                }
            }
        }
    }

    /**
     * Manual form of the watchdog timeout: it stops the pending request watchdog, asks the
     * troubleshoot API about the stream, and frees the call prompt.
     */
    fun callTroubleShootApiCall() {
        activity?.let { fragAct ->
            callResponseHandler?.run {
                callResponseRunnable?.let { responseRunnable ->
                    this.removeCallbacks(responseRunnable)
                    callResponseTimer = 1
                    callResponseHandler = null
                    callResponseRunnable = null
                }
            }

            mLiveShowViewModel.getTroubleShoot(
                AdviceUtils.getBearerToken(fragAct),
                loginDetails.streamId
            )
            isUserInitiatingCall = false
            setUserInteraction()
        }
    }

    private fun enableMenuClick() {
        binding?.detailScreen?.menuButton?.isClickable = true
    }

    private fun enableShareClick() {
        binding?.detailScreen?.shareButton?.isClickable = true
        (binding?.detailScreen?.headerBinding?.shareIcon as ImageView?)?.isClickable = true
    }

    /**
     * Sends a chat comment. A logged-out user gets the login dialog instead. The text is trimmed,
     * must be non-empty, and must pass Regex.checkNoPhoneOrEmail. The local echo is added only in
     * onSuccess, so a failed send leaves no comment on screen.
     */
    private fun commentSend(commentMessage: String) {
        activity?.run {
            setInitRTMChannel()
            val token = AppPreferences.getRealToken(this)
            if (token != null) {
                mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "agora_user_message_Send") }
                val finalText = commentMessage.trim()
                if (finalText != "") {
                    val text = commentMessage.trim()

                    if (Regex.checkNoPhoneOrEmail(text)) {
                        if (mRtmClient != null) {
                            val message = mRtmClient?.createMessage()
                            val final = commentMessage.trim()

                            message?.text = final
                            mRtmChannel?.run {
                                this.sendMessage(message, object : ResultCallback<Void> {
                                    override fun onSuccess(responseInfo: Void?) {
                                        setSendMessage(commentMessage)
                                    }

                                    override fun onFailure(errorInfo: ErrorInfo) {
                                    }
                                })
                            }
                        }
                    } else {
                        Toast.makeText(
                            this,
                            "Violation of guidelines, message cannot be sent",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                } else
                    Toast.makeText(this, "Please enter the message.", Toast.LENGTH_SHORT).show()
            } else {
                mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "agora_message_Send_signup") }
                openLoginDialog()
            }
        }

    }

    /**
     * Prepares the stream view once the view exists: stats for the grid, audience role, and the
     * comment list.
     */
    private fun connectToLiveStream() {
        if (activity != null) {
            mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "agora_show_connected") }
            initUI()
            initData()
            isFromExitShow = false
        }

    }

    /**
     * Pushes "Consultation initiate Success" with the consultation id, queue number, show, host,
     * optional price and max duration. The id is -1 for a join-queue entry.
     */
    private fun consultationInitiateSuccess(consultationId: Int) {
        val eventPropertyCallDetails = SharedHelpers.eventMap(
            "Consultation Type", "Live Call",
            "Source", "Live Show"
        )
        eventPropertyCallDetails.put("Consultation Category", consultationCategory)
        eventPropertyCallDetails.put(
            "Consultation Category Type",
            "Yogi Live"
        )
        eventPropertyCallDetails.put("Queue Number", queueNumberEvent)
        eventPropertyCallDetails.put("Consultation Id", consultationId)
        eventPropertyCallDetails.put("Live Show ID", loginDetails.streamId)
        eventPropertyCallDetails.put("Astro Id", loginDetails.astroId)
        val price = callPriceEvent
        if (!price.isNullOrEmpty()) {
            eventPropertyCallDetails.put("Price", price.toFloat())
        }
        eventPropertyCallDetails.put("Expertise", loginDetails.astrologerExpertise)

        eventPropertyCallDetails.put("Max Duration", callTimeEvent)
        eventPropertyCallDetails.put("Platform", "Android")
        try {
            eventPropertyCallDetails.put(
                "AppVersion",
                "18.5"
            )
        } catch (e: Exception) {
        }

        eventPropertyCallDetails.put("screen", SCREEN_TYPE)

        cleverTapAPI?.pushEvent(
            "Consultation initiate Success",
            eventPropertyCallDetails
        )
    }

    /**
     * Same event fields as consultationInitiateSuccess plus CallType and Status, pushed as
     * "Consultation Status".
     */
    fun consultationStatus(sessionId: Int, status: String, calltype: String) {
        val eventPropertyCallDetails = SharedHelpers.eventMap(
            "Consultation Type", "Live call",
            "Source", "Live Show"
        )
        eventPropertyCallDetails.put("CallType", calltype)
        eventPropertyCallDetails.put("Consultation Category", consultationCategory)
        eventPropertyCallDetails.put(
            "Consultation Category Type",
            "Yogi Live"
        )
        eventPropertyCallDetails.put("Queue Number", queueNumberEvent)
        eventPropertyCallDetails.put("Consultation Id", sessionId)
        eventPropertyCallDetails.put("Live Show ID", loginDetails.streamId)
        eventPropertyCallDetails.put("Astro Id", loginDetails.astroId)
        val price = callPriceEvent
        if (!price.isNullOrEmpty()) {
            eventPropertyCallDetails.put("Price", price.toFloat())
        }
        eventPropertyCallDetails.put("Expertise", loginDetails.astrologerExpertise)
        eventPropertyCallDetails.put("Max Duration", callTimeEvent)
        eventPropertyCallDetails.put("Status", status)
        eventPropertyCallDetails.put("Platform", "Android")
        try {
            eventPropertyCallDetails.put(
                "AppVersion",
                "18.5"
            )
        } catch (e: Exception) {
        }

        eventPropertyCallDetails.put("screen", SCREEN_TYPE)

        cleverTapAPI?.pushEvent(
            "Consultation Status",
            eventPropertyCallDetails
        )
    }

    /**
     * Takes the user off the air: audience role and local audio and video muted. The local surface
     * (uid 0) is removed and the preview stopped only if the stats manager still tracks it.
     */
    private fun disconnectTheCall() {
        mRtcEngine?.setClientRole(CLIENT_ROLE_AUDIENCE)
        mRtcEngine?.muteLocalVideoStream(true)
        mRtcEngine?.muteLocalAudioStream(true)

        try {
            if (statsManager.getStatsData(0) != null) {
                binding?.videoGrid?.removeUserVideo(0, true)
                mRtcEngine?.stopPreview()
                mRtcEngine?.setupLocalVideo(null)
            }
        } catch (ex: NullPointerException) {
        }
    }

    /**
     * Activity-scoped follow view model, so the follow state and toggle answers are shared across
     * pages; it throws when read while detached.
     */
    internal val followViewModel: FollowViewModel by lazy {
        activity?.let {
            ViewModelProvider(it).get(
                FollowViewModel::class.java
            )
        } ?: throw IllegalStateException("Invalid Activity")
    }

    internal val mEPassViewModels: EPassViewModels by lazy {
        requireActivity().let {
            ViewModelProvider(it).get(
                EPassViewModels::class.java
            )
        }
    }

    /**
     * A single cashback sheet instance; callers check isVisible before showing it so it never
     * opens twice.
     */
    private val cashbackAlertMoreThan4mCallChat: CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment by lazy {
        CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment()
    }

    // Resets the user-name area and restores the call, product and gift controls.
    private fun freeUserName() {
        // Runs on the UI thread because the host-rejection RTM callback that calls it may arrive
        // on another thread.
        activity?.let { fragmentActivity ->
            fragmentActivity.runOnUiThread {
                binding?.detailScreen?.reviewCountText?.visibility = View.GONE
                binding?.detailScreen?.sellerText?.text = "+"
                if (::loginDetails.isInitialized) {
                    showHideCallNow(loginDetails.isLiveShowConsultation, loginDetails.isCallCTAEnabled)
                }
                binding?.detailScreen?.iconEighth?.visibility = View.VISIBLE
                binding?.let {
                    val detailScreen = it.detailScreen
                    // The tags hold the last visibility set for the product and gift views.
                    if (detailScreen.descriptionText.tag != null && detailScreen.descriptionText.tag is Int) {
                        showHideProduct(detailScreen.descriptionText.tag as Int)
                    }
                    if (detailScreen.titleText.tag != null && detailScreen.titleText.tag is Int) {
                        showHideGift(detailScreen.titleText.tag as Int)
                    }
                }
                Toast.makeText(fragmentActivity, fragmentActivity.getString(2132019382), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Current local time as "yyyy-MM-dd'T'HH:mm:ss", the format the comment records carry.
     */
    private fun getCalenderCurrentTime(): String {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().time)
    }

    /**
     * Posts a LiveDetailTask with the model, this page, the activity and 3 to the UI thread.
     */
    private fun groupMessageEvent(groupMessageJsonModel: GroupMessageJsonModel) {
        activity?.let {
            it.runOnUiThread(LiveDetailTask(groupMessageJsonModel, this, it, 3))
        }
    }

    // Returns the text of the first TextView directly inside a LinearLayout.
    private fun getTextviewText(mILayout: View): String? {
        // Anything other than a LinearLayout gives null, and callers then fall back to a fixed
        // analytics label such as "Report".
        val mLayout = mILayout as? LinearLayout ?: return null
        val group: ViewGroup = mLayout
        for (i in 0 until group.childCount) {
            val mView = group.getChildAt(i)
            if (mView is TextView) {
                val mText = mView.text
                return mText.toString()
            }
        }
        return null
    }

    // Reacts to a group message sent by another user of the live show.
    private fun handleGroupMessageEvent(
        groupMessageModel: GroupMessageJsonModel,
        fragment: LiveDetailFragment,
        activityRequired: FragmentActivity
    ) {
        // Messages without a user id, or sent by this user, are ignored; only other viewers' call
        // events change this page.
        if (!groupMessageModel.userId.isNullOrEmpty() && groupMessageModel.userId != fragment.loginDetails.userId) {
            groupMessageModel.eventType?.let {
                when (it) {
                    "AstrologerRejectedCall", "QueueStatusUpdated" -> {
                        // Queue refresh after another user's rejection or queue change; a guest
                        // refreshes with id 0.
                        val userId =
                            if (AppPreferences.getRealToken(activityRequired) != null && !fragment.loginDetails.userId.isNullOrEmpty())
                                fragment.loginDetails.userId.toInt()
                            else 0
                        fragment.mLiveShowViewModel.getQueueListRefresh(
                            AdviceUtils.getBearerToken(activityRequired), fragment.loginDetails.streamId, userId, fragment.loginDetails.astroId)
                    }

                    "AstrologerCallEndedSuccessfully"

                        , "AstrologerCutCall" -> {
                        // Another user's call ended, so its timer is stopped and reset and its row
                        // in the waiting-list sheet is freed.
                        fragment.otherUserHandler?.let { handler ->
                            fragment.otherUserRunnable?.let { runnable ->
                                handler.removeCallbacks(runnable)
                                fragment.otherUserSeconds = 1
                                fragment.otherUserGraceSeconds = fragment.OTHER_GRACE_PERIOD_DEFAULT_VALUE
                                fragment.otherUserHandler = null
                                fragment.otherUserRunnable = null
                            }
                        }
                        // Static flag on LiveStreamingActivity, shared by all pages, telling
                        // whether any viewer's call is connected.
                        LiveStreamingActivity.isCallConnected = false
                        fragment.binding?.detail?.valueText?.visibility = View.GONE
                        fragment.binding?.detail?.successAnimation?.visibility = View.GONE
                        fragment.binding?.detail?.actionRow?.visibility = View.GONE
                        fragment.binding?.detail?.reviewCountText?.visibility = View.GONE
                        fragment.binding?.detail?.sellerText?.text="+"
                        if (fragment.viewWaitingListBottomSheet?.isVisible == true) {
                            fragment.viewWaitingListBottomSheet?.freeRunningCall()
                        }
                    }

                    "UserAcceptedCall" -> {
                        fragment.binding?.detail?.actionRow?.visibility = View.GONE
                        fragment.binding?.detail?.valueText?.text = "00:00"
                        fragment.binding?.detail?.valueText?.visibility = View.GONE
                        fragment.binding?.detail?.successAnimation?.visibility = View.GONE
                        fragment.binding?.detail?.sellerText?.text="+"
                        fragment.binding?.detail?.reviewCountText?.visibility = View.GONE
                        // The other user's initial is shown, uppercased; a missing name shows "A".
                        fragment.binding?.detail?.sellerText?.text = groupMessageModel.userName.takeIf { !it.isNullOrEmpty() }?.substring(0, 1)?.uppercase(
                            Locale.getDefault()) ?: "A"
                        fragment.binding?.detail?.valueText?.visibility = View.VISIBLE
                        fragment.binding?.detail?.successAnimation?.visibility = View.VISIBLE
                        if (fragment.otherUserRunnable != null && fragment.otherUserHandler != null) {
                            fragment.otherUserHandler?.removeCallbacks(fragment.otherUserRunnable!!)
                            fragment.otherUserSeconds = 1
                            fragment.otherUserGraceSeconds = fragment.OTHER_GRACE_PERIOD_DEFAULT_VALUE
                            fragment.otherUserHandler = null
                            fragment.otherUserRunnable = null
                        }
                        if (fragment.viewWaitingListBottomSheet?.isVisible == true) {
                            fragment.viewWaitingListBottomSheet?.freeRunningCall()
                        }
                        // The progress summary carries the new call's start and server times,
                        // which handleSummaryResponse turns into the other-user timer.
                        if (fragment.isNetworkConnected) {
                            if (fragment.loginDetails.userId.isNotEmpty() && fragment.loginDetails.userId != null) fragment.mLiveShowViewModel.getProgressSummary(
                                AdviceUtils.getBearerToken(activityRequired), fragment.loginDetails.userId.toInt(),
                                fragment.loginDetails.streamId, fragment.loginDetails.astroId,fragment.userCountry)
                            else  fragment.mLiveShowViewModel.getProgressSummary(
                                AdviceUtils.getBearerToken(activityRequired), 0, fragment.loginDetails.streamId,
                                fragment.loginDetails.astroId,fragment.userCountry)
                        }
                    }

                    "UserCutCall" -> {
                        fragment.binding?.detail?.reviewCountText?.visibility = View.GONE
                        fragment.binding?.detail?.sellerText?.text = "+"
                        fragment.binding?.detail?.valueText?.visibility = View.GONE
                        fragment.binding?.detail?.successAnimation?.visibility = View.GONE
                        fragment.otherUserHandler?.let { handler ->
                            fragment.otherUserRunnable?.let { runnable ->
                                handler.removeCallbacks(runnable)
                                fragment.otherUserSeconds = 1
                                fragment.otherUserGraceSeconds = fragment.OTHER_GRACE_PERIOD_DEFAULT_VALUE
                                fragment.otherUserHandler = null
                                fragment.otherUserRunnable = null
                            }
                        }
                        LiveStreamingActivity.isCallConnected = false
                        if (fragment.viewWaitingListBottomSheet?.isVisible == true) {
                            fragment.viewWaitingListBottomSheet?.freeRunningCall()
                        }
                    }

                    "AstrologerAcceptedCall" -> {
                        fragment.binding?.detail?.actionRow?.visibility = View.GONE
                        fragment.binding?.detail?.valueText?.text = "00:00"
                        fragment.binding?.detail?.valueText?.visibility = View.GONE
                        fragment.binding?.detail?.successAnimation?.visibility = View.GONE
                        fragment.binding?.detail?.sellerText?.text= "+"
                        fragment.otherUserRunnable?.let { runnable ->
                            fragment.otherUserHandler?.let { handler ->
                                handler.removeCallbacks(runnable)
                                fragment.otherUserSeconds = 1
                                fragment.otherUserGraceSeconds = fragment.OTHER_GRACE_PERIOD_DEFAULT_VALUE
                                fragment.otherUserHandler = null
                                fragment.otherUserRunnable = null
                            }
                        }
                        if (fragment.viewWaitingListBottomSheet?.isVisible == true) {
                            fragment.viewWaitingListBottomSheet?.freeRunningCall()
                        }
                        // Shows "Connecting to <name>..." while the host connects the other user,
                        // then refreshes the queue because its first entry has just left it.
                        fragment.binding?.detail?.reviewCountText?.visibility = View.VISIBLE
                        fragment.binding?.detail?.reviewCountText?.let { reviewCountText ->
                            SharedHelpers.setJoinedValueText("Connecting to ", groupMessageModel.userName,
                                "...", reviewCountText)
                        }
                        fragment.binding?.detail?.sellerText?.text = groupMessageModel.userName.takeIf { !it.isNullOrEmpty() }?.substring(0, 1)?.uppercase(Locale.getDefault()) ?: "A"
                        LiveStreamingActivity.isCallConnected = true
                        if (AppPreferences.getRealToken(activityRequired) != null && !fragment.loginDetails.userId.isNullOrEmpty()) {

                            fragment.mLiveShowViewModel.getQueueListRefresh(
                                AdviceUtils.getBearerToken(activityRequired),
                                fragment.loginDetails.streamId,
                                fragment.loginDetails.userId.toInt(),
                                fragment.loginDetails.astroId
                            )
                        } else {
                            fragment.mLiveShowViewModel.getQueueListRefresh(
                                AdviceUtils.getBearerToken(activityRequired),
                                fragment.loginDetails.streamId,
                                0,
                                fragment.loginDetails.astroId
                            )
                        }
                    }

                    "AstrologerEndedShow" -> {
                        fragment.callEndedShow()
                    }
                    "LiveCallConsultation"->{
                        // The group message carries the host's availability, applied on the UI
                        // thread through setAstrologerOfflineStatus.
                        fragment.isAstrologerOnlineCall = groupMessageModel.isLiveStatus
                        fragment.setAstrologerOfflineStatus(fragment.isAstrologerOnlineCall)
                    }

                    "UserRejectedCall" -> {
                        fragment.binding?.detail?.reviewCountText?.visibility = View.GONE
                        fragment.binding?.detail?.sellerText?.text= "+"
                        LiveStreamingActivity.isCallConnected = false
                    }
                    else -> {

                    }
                }
            }

            // An open call options sheet is refreshed after any of these events, since queue
            // places and availability may have changed.
            if (fragment.callSummariesBottomSheetDialog != null && (fragment.callSummariesBottomSheetDialog!!.isShowing && AppPreferences.getRealToken(
                    activityRequired
                ) != null && fragment.loginDetails != null)
            ) {
                fragment.mLiveShowViewModel.getAllCallOptions(
                    fragment.loginDetails.userId.toInt(),
                    fragment.loginDetails.astroId,
                    fragment.loginDetails.streamId,
                    fragment.mLiveShowViewModel.getCountry(fragment.loginDetails)
                )
            }
        }
    }

 private fun hideSoftWindowKeyboard() {
  val fragment = this
  val activity = fragment.activity
  if (activity != null) {
   // Hides the keyboard only if the input method is active and some view has focus; otherwise it
   // does nothing.
   val systemService =
    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
   if (systemService != null && systemService.isActive) {
    val findViewById = activity.currentFocus
    if (findViewById != null) {
     systemService.hideSoftInputFromWindow(findViewById.windowToken, 0)
    }
   }
  }
 }

 /**
  * Sets up the comment list. Stacking from the end keeps the newest comment at the bottom.
  */
 private fun initData() {
  val fragment = this
  val activity = fragment.activity
  if (activity != null) {
   fragment.linearLayoutManager  = LinearLayoutManager(activity).apply {
    orientation = RecyclerView.VERTICAL
   }
   fragment.linearLayoutManager?.setStackFromEnd(true)
   fragment.binding?.overlay?.listView?.setLayoutManager(fragment.linearLayoutManager)

   // The adapter is only created when the list view exists
   fragment.binding?.overlay?.listView?.setAdapter(CommentAdapter(activity).also { fragment.commentAdapter = it })
   fragment.binding?.overlay?.listView?.addOnScrollListener(LiveDetailScrollListener(fragment))
  }
 }

 private fun initUI() {
  binding?.videoGridContainer?.setStatsManager(statsManager)
  // 2 = audience role
  mRtcEngine?.setClientRole(2)

 }

 /**
  * Fills the host header and info card from loginDetails: name, rating, experience, picture,
  * topic, schedule and up to three expertise chips.
  */
 private fun initUserIcon() {
  val fragment = this
  val activity = fragment.activity
  if (activity != null) {
   fragment.binding?.overlay?.errorText?.setText(fragment.loginDetails.astroName)
   fragment.binding?.overlay?.astrologerInfo?.nameText?.text = fragment.loginDetails.astroName
   fragment.binding?.overlay?.astrologerInfo?.profileNameText?.text = fragment.loginDetails.astroName

   // A rating of exactly 0.0 is treated as none, so the rating text and label become invisible but
   // keep their space.
   if (fragment.loginDetails.astrologerRating == 0.0) {
    fragment.binding?.overlay?.astrologerInfo?.ratingText?.visibility = View.INVISIBLE
    fragment.binding?.overlay?.astrologerInfo?.ratingLabel?.visibility = View.INVISIBLE
   } else {
    fragment.binding?.overlay?.astrologerInfo?.ratingText?.visibility = View.VISIBLE
    fragment.binding?.overlay?.astrologerInfo?.ratingLabel?.visibility = View.VISIBLE
    fragment.binding?.overlay?.astrologerInfo?.ratingText?.text = ""+fragment.loginDetails.astrologerRating
   }

   // Only experience above 1 gets the plural: 5 gives "5 Years", while 1 and 0 give "1 Year" and
   // "0 Year".
   if (fragment.loginDetails.astrologerExperience>1) {
    fragment.binding?.overlay?.astrologerInfo?.experienceText?.text = String.format(Locale.ENGLISH, "%d Years", fragment?.loginDetails!!.astrologerExperience)
   } else {
    fragment.binding?.overlay?.astrologerInfo?.experienceText?.text = String.format(Locale.ENGLISH, "%d Year", fragment?.loginDetails!!.astrologerExperience)
   }

   fragment.setAstrologerImage(fragment.binding?.overlay?.iconNinth as ImageView?, fragment.loginDetails.astrologerProfilePic)
   fragment.setAstrologerImage(fragment.binding?.overlay?.astrologerInfo?.profileImage, fragment.loginDetails.astrologerProfilePic)
   fragment.setAstrologerImage(fragment.binding?.overlay?.astrologerInfo?.detailProfileImage, fragment.loginDetails.astrologerProfilePic)

   fragment.binding?.overlay?.astrologerInfo?.topicText?.text =  fragment.loginDetails.topicName
   fragment.binding?.overlay?.astrologerInfo?.scheduleText?.text =  "Yogi Live on "+fragment.loginDetails.showDate+" at "+fragment.loginDetails.showTime+"."

   val astrologerExpertise = fragment.loginDetails.astrologerExpertise
   if (astrologerExpertise != null && astrologerExpertise.length != 0) {
    // Split on commas and drop trailing empty entries
    val presentElectionArray = fragment.loginDetails.astrologerExpertise.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    val typeface = Typeface.createFromAsset(activity.assets, "OPEN-SANS-REGULAR.TTF")
    // Only the first three expertise entries become chips; later ones are skipped.
    for (u in presentElectionArray.indices) {
     if (u <3) {
      with(ExpertiseChip.a(activity, null, 0)) {
       setChipBackgroundColor(ContextCompat.getColor(context, 2131099836))
       setChipSelectedBackgroundColor(ContextCompat.getColor(context, 2131099837))
       setChipTextColor(ContextCompat.getColor(context, 2131099840))
       setChipSelectedTextColor(ContextCompat.getColor(context, 2131099841))
       setChipCloseColor(ContextCompat.getColor(context, 2131099838))
       setChipSelectedCloseColor(ContextCompat.getColor(context, 2131099839))
       setCornerRadius(resources.getDimensionPixelSize(2131166061) / 2)
       c(ContextCompat.getColor(context, 2131099839), ContextCompat.getColor(context, 2131099837), s ?: "")
       if (c && d || q) {
        throw IllegalStateException("Chip must be either selectable or closable. You set both true")
       }
       a()
       setSingleLine()
       ellipsize = TextUtils.TruncateAt.END
       // The literal colours, corner radius and padding set from here on replace the
       // resource-based values set above.
       text = presentElectionArray[u]
       setSelectedStrokeColor(2)
       setCornerRadius(70)
       setTextSize(12.0f)
       setSelectedStrokeColor(Color.parseColor("#59757474"))
       setChipBackgroundColor(Color.parseColor("#59757474"))
       setChipSelectedBackgroundColor(Color.parseColor("#59757474"))
       setChipTextColor(Color.parseColor("#FFFFFF"))
       setChipHorizontalPadding(25)
       setTypeface( typeface)
       setChipSelectableWithoutIcon(false)
       fragment.binding?.overlay?.astrologerInfo?.expertiseChipGroup?.addView(this)
       fragment.binding?.overlay?.astrologerInfo?.expertiseChipGroup?.setChipSpacingHorizontal(30)
       fragment.binding?.overlay?.astrologerInfo?.expertiseChipGroup?.setChipSpacingVertical(30)
      }
     }
    }
    // Example: "Tarot,Vedic," splits into two chips after the trailing empty part is dropped,
    // while "," leaves nothing and hides the group.
    if (presentElectionArray.isEmpty())
    {
     fragment.binding?.overlay?.astrologerInfo?.expertiseChipGroup?.visibility = View.GONE
    }
   } else {
    fragment.binding?.overlay?.astrologerInfo?.expertiseChipGroup?.visibility = View.GONE
   }

   fragment.agoraLoggedInChannelName = fragment.loginDetails.streamChannelName
  }
 }

 /**
  * True only for text that org.json parses as an object; arrays and plain chat text give false.
  */
 private fun isJson(str: String): Boolean {
  return try {
   JSONObject(str)
   true
  } catch (e: JSONException) {
   false
  }
 }

 /**
  * The work is posted to the UI thread so this can be called from any thread. 404 and 4008 have
  * their own actions; any other value is the accepted call's session, offered in the accept dialog.
  */
 private fun leaveAccept(sessionId: Int) {
  val activity = getActivity()
  if (activity != null) {
   activity.runOnUiThread(Runnable {
    // Session id 404 means a network failure and 4008 a kick; both are sentinel values, not real
    // sessions.
    if (sessionId == 404) {
     DialogUtil.showToastNetwork(activity, R.string.internet_error, 0)
    } else if (sessionId == 4008) {
     onReceiveKickListener2(this, activity)
    } else {
     LiveDetailActivityRunnable(this, activity, sessionId, 0).run()
    }
   })
  }
 }

    /**
     * Promotes the user to broadcaster for an accepted call. Type 2 is a video call, whose local
     * preview is configured on the UI thread; other types publish audio only. An attribute update
     * with member notification goes to the channel, then userAcceptedCall tells the host. Without
     * an RTM client nothing happens.
     */
    fun makeCurrentUserAsCoHost(sessionId: Int, callTime: String, graceTime: String, consultationType: Int) {
        setInitRTMChannel()
        mRtmClient?.let {
            mRtcEngine?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
            if (consultationType == 2) {
                binding?.coHostImage?.visibility = View.INVISIBLE
                activity?.let { activityRequired ->
                    activityRequired.runOnUiThread { configureLocalVideo(this, activityRequired) }
                }
            } else {
                mRtcEngine?.enableLocalVideo(false)
                mRtcEngine?.muteLocalVideoStream(true)
            }
            // The attribute list holds one attribute with no key or value set; the update's result
            // is not handled.
            val options = ChannelAttributeOptions()
            options.setEnableNotificationToChannelMembers(true)
            val attributeList: MutableList<RtmChannelAttribute> = ArrayList()
            attributeList.add(RtmChannelAttribute())

            mRtmClient?.addOrUpdateChannelAttributes(loginDetails.streamChannelName, attributeList, options, object : ResultCallback<Void> {
                override fun onSuccess(responseInfo: Void?) {
                }

                override fun onFailure(errorInfo: ErrorInfo?) {
                }
            })
            userAcceptedCall(sessionId, callTime, graceTime)
        }

    }

    /**
     * Opens the leave-call confirmation on the UI thread; the dialog's result goes to
     * leaveCallResultHandler with this session id.
     */
    private fun leaveCall(sessionId: Int) {
        activity?.let { activityRequired ->
            activityRequired.runOnUiThread { leaveCallDialogSetup(this, activityRequired, sessionId) }
        }
    }

    /**
     * Opens the leave-queue confirmation on the UI thread; its result goes to
     * leaveQueueResultHandler.
     */
    internal fun leaveQueue() {
        activity?.let { activityRequired ->
            activityRequired.runOnUiThread { leaveQueueDialogSetup(this, activityRequired) }
        }
    }

    /**
     * Resumes a call found running in the progress summary. It works like makeCurrentUserAsCoHost,
     * but the timer starts from consumeTime and nothing is sent to the host, since the host
     * already knows about the call.
     */
    private fun makeCurrentUserAsCoHostSummary(consumeTime: Int, callTime: Int, graceTime: Int, consultationType: Int) {
        setInitRTMChannel()
        if (mRtmClient == null) {
            return
        }
        mRtcEngine?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
        if (consultationType == 2) {
            binding?.let {
                it.infoImage?.visibility = View.INVISIBLE
            }
            activity?.let {
                it.runOnUiThread { setupLocalVideoForCoHost(this, it) }
            }
        } else {
            mRtcEngine?.enableLocalVideo(false)
            mRtcEngine?.muteLocalVideoStream(true)
        }
        val options = ChannelAttributeOptions()
        options.enableNotificationToChannelMembers = true
        val list: MutableList<RtmChannelAttribute> = ArrayList()
        val rtmChannelAttribute = RtmChannelAttribute()
        list.add(rtmChannelAttribute)
        mRtmClient?.addOrUpdateChannelAttributes(loginDetails.streamChannelName,list,options,object : ResultCallback<Void> {
            override fun onSuccess(responseInfo: Void?) {
            }

            override fun onFailure(errorInfo: ErrorInfo?) {
            }
        })
        userAcceptingCallMethodSummary(consumeTime, callTime, graceTime)
    }

    /**
     * Starts the local camera for a video call. The encoder size is the video container's width
     * and half its height, so 1080 by 1920 gives 1080 by 960. 640 and 720 are used only when there
     * is no container.
     */
    private fun setupLocalVideoForCoHost(fragment: LiveDetailFragment, activityRequired: FragmentActivity) {

        fragment.mRtcEngine?.enableLocalVideo(true)
        fragment.mRtcEngine?.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION)
        fragment.mRtcEngine?.enableVideo()
        fragment.mRtcEngine?.startPreview()
        fragment.mRtcEngine?.let { rtcEngine ->
            val width = fragment.binding?.videoContainer?.width ?: 640
            val height = fragment.binding?.videoContainer?.height ?: 720
            val videoEncoderConfig = VideoEncoderConfiguration(
                VideoEncoderConfiguration.VideoDimensions(width, height / 2),  // Use width and half of height
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            )
            rtcEngine.setVideoEncoderConfiguration(videoEncoderConfig)
        }
        val surfaceView = SurfaceView(activityRequired)
        // The local surface gets id 0, the id disconnectTheCall later removes from the grid.
        surfaceView.id = 0
        surfaceView.setZOrderMediaOverlay(true)
        fragment.binding?.videoGrid?.addUserVideoSurface(surfaceView.id, surfaceView, true)
        val canvas = surfaceView.id?.let { VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_FIT, it) }
        fragment.mRtcEngine?.setupLocalVideo(canvas)
    }

    // a member joined an RTM channel: shown as a join line when it is this show's channel
    private fun memberJoineChannel(channelId: String, userId: String) {
        // Called with isJoined true, so messageReceivedMethod adds no comment and only scrolls the
        // list or raises the unread badge.
        if (channelId == loginDetails.streamChannelName) {
            messageReceivedMethod(userId, "", null, true)
        }
    }

    /**
     * Handles one channel message on the UI thread. JSON text with an event type becomes a group
     * event. Otherwise the raw bytes pick the comment kind: "LIKE_MESSAGE" gives a like line,
     * "FOLLOW_MESSAGE" and "GIFTING_MESSAGE" keep the text with that type, and anything else
     * becomes a plain comment.
     */
    fun messageReceivedMethod(
        userId: String,
        message: String,
        rawMessage: ByteArray?,
        isJoined: Boolean
    ) {
        activity?.let { activityRequired ->
            activityRequired.runOnUiThread {
                if (isJson(message) && message.isNotEmpty()) {
                    val groupMessageJsonModel: GroupMessageJsonModel? =
                        Gson().fromJson(
                            message,
                            GroupMessageJsonModel::class.java
                        )
                    if (groupMessageJsonModel?.eventType != null && groupMessageJsonModel.eventType != "") {
                        groupMessageEvent(
                            groupMessageJsonModel
                        )
                    }
                } else {
                    // Join notices (isJoined) add no comment, but still reach the scroll or badge
                    // step below.
                    if (!isJoined) {
                        rawMessage?.let {
                            try {
                                // A byte array that cannot be read falls back to a plain comment,
                                // so the message is not lost.
                                val rawText = String(it, Charsets.UTF_8)
                                if (rawText.equals("LIKE_MESSAGE", ignoreCase = true)) {
                                    commentAdapter?.addComment(
                                        CommentDetails(userId, getString(2132019189), "LIKE_MESSAGE")
                                    )
                                } else if (rawText.equals("FOLLOW_MESSAGE", ignoreCase = true)) {
                                    commentAdapter?.addComment(
                                        CommentDetails(userId, message, "FOLLOW_MESSAGE")
                                    )
                                } else if (rawText.equals("GIFTING_MESSAGE", ignoreCase = true)) {
                                    commentAdapter?.addComment(
                                        CommentDetails(userId, message, "GIFTING_MESSAGE")
                                    )
                                } else {
                                    commentAdapter?.addComment(userId, message)
                                }
                            } catch (e: Exception) {
                                commentAdapter?.addComment(userId, message)
                            }
                        }
                        // A message with no raw bytes is a plain comment.
                        if (rawMessage == null) {
                            commentAdapter?.addComment(userId, message)
                        }
                    }
                    // A user reading older comments is not pulled to the bottom; the left panel
                    // shows the unread count instead.
                    if (!isScrollingUp) {
                        commentAdapter?.let {
                            binding?.detailBinding?.listView?.smoothScrollToPosition(it.getMessageListSize() - 1)
                        }
                    } else {
                        activityRequired.runOnUiThread { showLeftPanelAfterMessage(this) }
                        newCommentCount++
                        if (newCommentCount > 99) {
                            // The badge caps at "99+"; newCommentCount itself keeps counting.
                            binding?.detailBinding?.deliveryText?.text = "99+"
                        } else {
                            binding?.detailBinding?.deliveryText?.text = newCommentCount.toString()
                        }
                    }
                }
            }
        }
    }

    private fun showLeftPanelAfterMessage(fragment: LiveDetailFragment) {

        fragment.binding?.detailBinding?.leftPanel?.visibility = View.VISIBLE
    }

    fun onUnfollowDialogClick(
        fragment: LiveDetailFragment,
        currentAstrologer: LiveStreamAstrologerBean,
        view: View
    ) {
        Companion.onUnfollowDialogClick(fragment, currentAstrologer, view)
    }

    fun onBottomMenuItemClick(
        fragment: LiveDetailFragment,
        showBottomSheetDialog: BottomSheetDialog,
        view: View
    ) {
        onExitClick(fragment, showBottomSheetDialog, view)
    }

    /**
     * Shows the exit confirmation unless the activity is already finishing. The keyboard and gift
     * sheet are closed first, and the dialog gets the host name, whether the session started, the
     * follow state and the show id.
     */
    private fun onExit() {
        activity?.let { fragmentActivity ->
            if (fragmentActivity.isFinishing) return@let
            hideSoftWindowKeyboard()
            if (::giftingBottomSheetDialog.isInitialized) {
                if (giftingBottomSheetDialog.isShowing) {
                    giftingBottomSheetDialog.dismiss()
                }
            }
            exitLiveStreamDialog = null
            exitLiveStreamDialog = ExitLiveStreamDialog(
                fragmentActivity,
                this,
                loginDetails.astroName,
                isSessionStarted,
                liveShowData?.isFollow ?: false,
                loginDetails.streamId,
            )
            exitLiveStreamDialog?.show()
        }
    }

     /**
      * Leaves the show: the RTM channel is left and the client logged out. With isFinish,
      * MainActivity restarts in a cleared task; otherwise the activity finishes and its back
      * handling runs.
      */
     private fun onExitLiveShow() {
         activity?.let { fragmentActivity->
          
            mRtmChannel?.leave(null)
            mRtmClient?.logout(null)
            if (isFinish) {
                val intent = Intent(fragmentActivity, MainActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                fragmentActivity.finishAffinity()
            } else {
                fragmentActivity.finish()
                val activity = fragmentActivity
                if (activity is LiveStreamingActivity) {
                    activity.onBackPressed()
                }
            }
        }
    }

   /**
    * Shows a call-extension message in a custom snackbar above the divider (gravity 17 is
    * Gravity.CENTER) and hides the call-ending and connecting labels. The progress summary is
    * refetched even when the message is empty, so the extended call time is picked up.
    */
   private fun showExtendTriggerSnackbar(s1: String?, fragment: LiveDetailFragment) {
        if (!TextUtils.isEmpty(s1)) {
            fragment.binding?.let {
                val divider = it.detailBinding.divider
                val make: Snackbar = Snackbar.make(divider, s1.orEmpty(), Snackbar.LENGTH_LONG)
                make.anchorView = divider
                val inflate = LayoutExtendExperienceSnackbarBinding.inflate(
                    LayoutInflater.from(divider.context)
                )
                val drawable =
                    ContextCompat.getDrawable(divider.context, R.drawable.commission_bg)
                drawable?.setTintList(null)
                inflate.holder.background = drawable
                val color = ContextCompat.getColor(
                    divider.context, R.color.white
                )
                inflate.queue.setTextColor(color)
                // The snackbar's own background and padding are cleared so only the inflated
                // layout's background shows.
                make.view.setBackgroundColor(0)
                make.view.setPadding(0, 0, 0, 0)
                inflate.store.visibility = View.GONE
                inflate.executor.visibility = View.GONE
                inflate.queue.gravity = 17
                inflate.queue.text = s1
                (make.view as Snackbar.SnackbarLayout).addView(inflate.settings, 0)
                make.show()
                if (it.detailBinding.llCallEndingIn.visibility == View.VISIBLE) {
                    it.detailBinding.llCallEndingIn.visibility = View.GONE
                }
                if (it.detailBinding.tvConnectingWith.visibility == View.VISIBLE) {
                    it.detailBinding.tvConnectingWith.visibility = View.GONE
                }
            }
        }
        fragment.mLiveShowViewModel.getProgressSummary(
            AdviceUtils.getBearerToken(fragment.activity),
            fragment.loginDetails.userId.toInt(),
            fragment.loginDetails.streamId, fragment.loginDetails.astroId, fragment.userCountry)
    }

    /**
     * Refetches the progress summary with the logged-in user's id.
     */
    private fun refreshProgressSummary(fragment: LiveDetailFragment) {
        fragment.mLiveShowViewModel.getProgressSummary(
            AdviceUtils.getBearerToken(fragment.activity),
            fragment.loginDetails.userId.toInt(),
            fragment.loginDetails.streamId, fragment.loginDetails.astroId, fragment.userCountry)
    }

    private fun showBlockedUserDialog(fragment: LiveDetailFragment,activityRequired: FragmentActivity) {
        // Logs the blocked-user event and reads the message text for the dialog.
        fragment.mFirebaseAnalytics?.logEvent("agora_user_blocked_dialog", Bundle())
        val string = fragment.getString(R.string.you_blocked_from_the_stream)
        // This lambda is only created, never invoked.
        val showBlockedDialog = {
            if (!activityRequired.isFinishing && fragment.isAdded) {
                AlertDialog.Builder(activityRequired)
                    .setMessage(string)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
    }

    private fun setMuteViewsVisibility(mBinding: LiveDetailBinding, visibility: Int) {
        mBinding.muteIcon.visibility = visibility
        mBinding.muteLabel.visibility = visibility
        mBinding.muteOverlay.visibility = visibility
    }

    /**
     * Opens a fresh chat input sheet, passing the current paste count. The show is skipped if the
     * sheet is already added or the activity is finishing, and a failing show is caught.
     */
    private fun openBottomSheet() {
        val activity: Activity? = activity
        if (activity != null) {
            if (bottomSheetDialogFragment != null && bottomSheetDialogFragment?.isVisible() == true) {
                bottomSheetDialogFragment?.dismissAllowingStateLoss()
            }
            bottomSheetDialogFragment = null
            bottomSheetDialogFragment = LiveChatTextDialog.newInstance()
            val bundle = Bundle()
            bundle.putInt("pasteCount", pasteCount)
            bottomSheetDialogFragment?.arguments = bundle
            if (bottomSheetDialogFragment?.isAdded() != true && !activity.isFinishing()) {
                try {
                    bottomSheetDialogFragment?.show(
                        childFragmentManager,
                        "LiveChatFragmentDialog"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Replaces any open login dialog with a new one after hiding the keyboard; its login and
     * sign-up buttons come back through onLoginClick and onSignUpClick.
     */
    internal fun openLoginDialog() {
        val activity: FragmentActivity? = activity
        if (activity != null) {
            hideSoftWindowKeyboard()
            if (mLiveStreamLoginDialog != null && mLiveStreamLoginDialog?.isShowing == true) {
                mLiveStreamLoginDialog?.dismiss()
            }
            mLiveStreamLoginDialog = null
            mLiveStreamLoginDialog = LiveStreamLoginDialog(activity, this)
            mLiveStreamLoginDialog?.show()
        }
    }

    /**
     * Stops the other-user call timer and clears its row and controls. It is used when the summary
     * reports no running call, which is also what a lost network looks like.
     */
    private fun otherUserCallTimerEndInternetError() {
        val activity: Activity? = activity
        if (activity != null) {

            if (otherUserRunnable != null) {
                otherUserHandler?.removeCallbacks(otherUserRunnable!!)

                otherUserSeconds = 1
                otherUserGraceSeconds = OTHER_GRACE_PERIOD_DEFAULT_VALUE
                otherUserHandler = null
                otherUserRunnable = null
            }

            //checking viewWaitingListBottomSheet is open and freeing its running call
            if (viewWaitingListBottomSheet!=null && viewWaitingListBottomSheet!!.isVisible && !activity.isFinishing){
                viewWaitingListBottomSheet!!.freeRunningCall()

            }

            LiveStreamingActivity.isCallConnected = false
            activity.runOnUiThread {
                binding?.detailScreen?.valueText?.visibility = View.GONE
                binding?.detailScreen?.successAnimation?.visibility = View.GONE
                binding?.detailScreen?.actionRow?.visibility = View.GONE
                binding?.detailScreen?.reviewCountText?.visibility = View.GONE
                binding?.detailScreen?.sellerText?.text = "+"
            }
        }
    }

    /**
     * Counts another user's call once a second, starting at callStartTime, on the waiting-list
     * sheet and the value text. Past callTime minutes it shows the grace seconds and stops at 0.
     * Example: callTime 2 and grace 10 show "10s" down to "1s" over ten ticks, then the call
     * display resets.
     */
    private fun otherUserRunTimer(callStartTime: Int, callTime: Int, graceTime: Int, userName: String) {
        val activityRequired: FragmentActivity? = activity
        if (activityRequired != null) {
            otherUserSeconds = callStartTime
            otherUserGraceSeconds = graceTime
            // Handler() takes the calling thread's looper; callers reach this from the UI thread.
            otherUserHandler = Handler()
            otherUserRunnable = object : Runnable {
                override fun run() {
                    // Minutes wrap each hour, so 3665 seconds display as "01:05".
                    val minutes: Int = otherUserSeconds % 3600 / 60
                    val seconds: Int = otherUserSeconds % 60
                    // At each whole minute the waiting-list sheet is also told the minute count.
                    if (seconds == 0) {
                        if (viewWaitingListBottomSheet!=null && viewWaitingListBottomSheet!!.isVisible && !activityRequired.isFinishing) {
                            viewWaitingListBottomSheet!!.runningCallMinute(minutes)
                        }
                    }

                    if (viewWaitingListBottomSheet!=null && viewWaitingListBottomSheet!!.isVisible && !activityRequired.isFinishing) {
                        viewWaitingListBottomSheet!!.setRunningCall(minutes,seconds,userName)
                    }
                    val time = String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
                    binding?.detailScreen?.valueText?.text = time
                    otherUserSeconds++
                    if (otherUserSeconds > callTime * 60) {
                        // A negative grace skips the countdown and resets at once.
                        if (otherUserGraceSeconds >= 0) {
                            binding?.detailScreen?.timeText?.text =
                                String.format(Locale.US, "%ds", otherUserGraceSeconds)
                            binding?.detailScreen?.actionRow?.visibility = View.VISIBLE

                            if(otherUserGraceSeconds > 0) {
                                otherUserGraceSeconds--
                            }

                            // The check comes after the decrement, so "0s" is never displayed and
                            // a grace of 0 stops on its first over-time tick.
                            if (otherUserGraceSeconds == 0) {
                                if (otherUserRunnable != null) {
                                    otherUserHandler?.removeCallbacks(otherUserRunnable!!)
                                    otherUserSeconds = 1
                                    otherUserGraceSeconds = OTHER_GRACE_PERIOD_DEFAULT_VALUE
                                    otherUserHandler = null
                                    otherUserRunnable = null
                                }
                                binding?.detailScreen?.actionRow?.visibility = View.GONE
                                binding?.detailScreen?.valueText?.text = "00:00"
                                binding?.detailScreen?.valueText?.visibility = View.GONE
                                binding?.detailScreen?.successAnimation?.visibility = View.GONE
                                binding?.detailScreen?.sellerText?.text = "+"

                                //checking viewWaitingListBottomSheet is open and freeing its running call
                                if (viewWaitingListBottomSheet!=null && viewWaitingListBottomSheet!!.isVisible){
                                    viewWaitingListBottomSheet!!.freeRunningCall()

                                }
                            }

                        } else {
                            binding?.detailScreen?.actionRow?.visibility = View.GONE
                            binding?.detailScreen?.valueText?.text = "00:00"
                            binding?.detailScreen?.valueText?.visibility = View.GONE
                            binding?.detailScreen?.successAnimation?.visibility = View.GONE
                            binding?.detailScreen?.sellerText?.text = "+"
                            if (otherUserRunnable != null) {
                                otherUserHandler?.removeCallbacks(otherUserRunnable!!)
                                otherUserSeconds = 1
                                otherUserGraceSeconds = OTHER_GRACE_PERIOD_DEFAULT_VALUE
                                otherUserHandler = null
                                otherUserRunnable = null
                            }

                            //checking viewWaitingListBottomSheet is open and freeing its running call
                            if (viewWaitingListBottomSheet!=null && viewWaitingListBottomSheet!!.isVisible){
                                viewWaitingListBottomSheet!!.freeRunningCall()

                            }


                        }
                    }
                    // It reposts only while the body is still current, so clearing
                    // otherUserRunnable anywhere ends the loop on its next tick.
                    if (otherUserRunnable != null) {
                        otherUserHandler?.postDelayed(this, 1000)
                    }
                }
            }
            otherUserHandler?.post(otherUserRunnable!!)
        }
    }

    /**
     * Shows the audio permission explanation. Its "Permission" type answer reaches
     * permitionGrantedCheck, which launches the permission request again.
     */
    private fun permissionDialog() {
        val activity: FragmentActivity? = activity
        if (activity != null) {
            if (permitionDialog != null && permitionDialog?.isShowing == true) {
                permitionDialog?.dismiss()
            }
            permitionDialog = null
            permitionDialog = PermitionDialog(
                activity, this, "Permission Request",
                "We need you to grant permission \nfor Audio", "Cancel",
                "Ok", "Permission"
            )
            permitionDialog?.show()
        }
    }

    // applies the new call queue on the UI thread
    private fun refreshUpdateQueue(callQueueData: CallQueueListResponse) {
        val activity: FragmentActivity? = activity
        if (activity != null) {
            activity.runOnUiThread {
                if (!activity.isFinishing) {
                    // A missing queue is passed as an empty list, which hides the queue strip.
                    setTopQueueListUpdate(callQueueData.data?.queuedDetail ?: emptyList())
                }
            }
        }
    }

    /**
     * Removes the remote users' video views from the grid (each view's id is its uid, as
     * setUpRemoteVideo2 sets it) and forgets the last recorded video state.
     */
    private fun removeAllUserViews() {
        mLastUid = -1
        mLastState = -1
        mUserList.forEach {
            binding?.videoGrid?.findViewById<View>(it)?.let { view ->
                binding?.videoGrid?.removeView(view)
            }
        }
        mUserList.clear()
    }

    /**
     * Uid 0 is the local stream, which this method never removes.
     */
    private fun removeRemoteVideo(uid: Int) {
        if (uid == 0) {
            return
        }
        activity?.let { it.runOnUiThread { removeRemoteVideoAction(this, uid) } }
    }

    /**
     * Turns the accept message's "HH:MM:SS" strings into minutes and grace seconds and starts the
     * own call timer at 1. Call time takes the second part ("00:15:00" gives 15); grace takes the
     * last of three parts or the second of two ("00:00:30" gives 30). Other shapes, or zero, give
     * 0, and non-numeric parts throw.
     */
    internal fun runCalculatedTimer(callTime: String?, graceTime: String?) {
        val min = if (!callTime.isNullOrEmpty()) {
            callTime.split(":".toRegex())
                .dropLastWhile { it.isEmpty() } // Remove trailing empty elements
                .toTypedArray()
                .let { parts ->
                    if (parts.size == 3) {
                        if (parts[1].toInt()>0){
                            parts[1].toInt()
                        }else{
                            0
                        }
                    } else if (parts.size == 2) {
                        if (parts[1].toInt()>0){
                            parts[1].toInt()
                        }else{
                            0
                        }
                    } else {
                        0
                    }
                }
        } else {
            0
        }

        val grace = if (!graceTime.isNullOrEmpty()) {
            graceTime.split(":".toRegex())
                .dropLastWhile { it.isEmpty() } // Remove trailing empty elements
                .toTypedArray()
                .let { parts ->
                    if (parts.size == 3) {
                        if (parts[2].toInt()>0){
                            parts[2].toInt()
                        }else{
                            0
                        }
                    } else if (parts.size == 2) {
                        if (parts[1].toInt()>0){
                            parts[1].toInt()
                        }else{
                            0
                        }
                    } else {
                        0
                    }
                }
        } else {
            0
        }

        runTimer(1, min, grace)

    }

    /**
     * Counts the own call once a second on the main looper and redraws the elapsed time. With
     * grace 0 it shows the seconds left in the last ten; once the booked minutes pass, it counts
     * grace down and ends the call. Example: 1 minute with grace 5 shows "5s" to "0s" over six
     * ticks, then callEndedSuccessfully runs.
     */
    private fun runTimer(startTime: Int, callMinute: Int, callGrace: Int) {
        seconds = startTime
        graceSeconds = callGrace

        // Any earlier timer body is removed first, so two timers never tick together.
        if (handler != null && runnable != null) {
            handler!!.removeCallbacks(runnable!!)
        }
        handler = Handler(Looper.getMainLooper())
        runnable = Runnable {
            val hms = String.format(
                Locale.ENGLISH, "%02d:%02d",
                seconds % 3600 / 60, seconds % 60
            )
            binding?.detailScreen?.ratingText?.text = hms
            // The displayed value is the one before this increment, so the first tick shows
            // "00:01" when startTime is 1.
            seconds++

            if (seconds > callMinute * 60) {
                if (graceSeconds >= 0) {
                    binding?.detailScreen?.timeText?.text =
                        String.format(Locale.US, "%ds", graceSeconds)
                    binding?.detailScreen?.actionRow?.isVisible = true
                    // Unlike the other-user timer, zero is checked before the decrement, so "0s"
                    // is shown and the call ends on that tick.
                    if (graceSeconds == 0) {
                        runnable?.let {
                            handler?.removeCallbacks(it)
                            seconds = 1
                            graceSeconds = GRACE_PERIOD_DEFAULT_VALUE
                            handler = null
                            runnable = null
                        }
                        isCurrentUserInCall = false
                        callEndedSuccessfully()
                        mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "agora_user_call_time_completed") }
                    }
                    if (graceSeconds > 0) {
                        graceSeconds--
                    }
                } else {
                    runnable?.let {
                        handler?.removeCallbacks(it)
                        seconds = 1
                        graceSeconds = GRACE_PERIOD_DEFAULT_VALUE
                        handler = null
                        runnable = null
                    }
                    isCurrentUserInCall = false
                    callEndedSuccessfully()
                    mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "agora_user_call_time_completed") }
                }
            } else if (callGrace == 0 && (callMinute * 60 - seconds) <= NOTIFICATION_PERIOD_DEFAULT_VALUE) {
                // Without a grace period, show the remaining call time near the end of the call.
                binding?.detailScreen?.timeText?.text =
                    String.format(Locale.US, "%ds", callMinute * 60 - seconds)
                binding?.detailScreen?.actionRow?.isVisible = true
            }
            // Interaction state is reapplied every tick, so the swipe lock follows
            // isCurrentUserInCall once the timer ends the call.
            setUserInteraction()
            runnable?.let { handler?.postDelayed(it, 1000) }
        }
        handler!!.post(runnable!!)
    }

    /**
     * Observes the queue listener with this activity; each answer is applied on the UI thread by
     * refreshUpdateQueueAction.
     */
    private fun refreshUpdateQueue(activityRequired: FragmentActivity) {
        mLiveShowViewModel.queueListListener.observe(viewLifecycleOwner) { response ->
            activityRequired.runOnUiThread {
                refreshUpdateQueueAction(response, this, activityRequired)
            }
        }
    }

    // result of the queue status peer message; the queue refresh that follows does not wait on it
    private fun queueStatusMessageCallback() = object : ResultCallback<Void?> {
        override fun onSuccess(responseInfo: Void?) {
        }

        override fun onFailure(errorInfo: ErrorInfo?) {
        }
    }

    /**
     * Jumps the main screen's comment list to the newest message and clears the unread badge and
     * scroll flag.
     */
    private fun scrollUp() {
        val position = commentAdapter?.messageListSize
        if (position != null) {
            binding?.detailScreen?.listView?.smoothScrollToPosition(position - 1)
        }
        binding?.detailScreen?.deliveryText?.text = ""
        binding?.detailScreen?.leftPanel?.isInvisible = true
        newCommentCount = 0
        isScrollingUp = false
    }

    /**
     * Loads a profile picture centre-cropped, with the default user icon on error; a null view
     * does nothing.
     */
    private fun setAstrologerImage(imageView: ImageView?, stringPath: String?) {
        imageView?.let {
            Glide.with(it).load(stringPath).centerCrop()
                .diskCacheStrategy(CacheStrategy.DEFAULT).error(R.drawable.user_icon_prof).into(it)
        }
    }

    /**
     * Posts an ActionRunnable with the flag to the UI thread, since group events and summaries can
     * call this from other threads.
     */
    private fun setAstrologerOfflineStatus(isOnline: Boolean) {
        activity?.let { it.runOnUiThread(ActionRunnable(isOnline, this, it)) }
    }

    // Updates the call panel for the astrologer's online/offline state
    private fun setAstrologerOfflineStatusInner(isOnline: Boolean, activityRequired: FragmentActivity) {
        // Online styles the call panel in green with the active call icon and the loading
        // animation; offline uses offline shapes, white text and the inactive icon.
        if (isOnline) {

            isAstrologerOnlineCall = true
            binding?.detail?.bottomPanel?.background = ContextCompat.getDrawable(
                activityRequired,
                R.drawable.shape_0dp_green_side
            )
            binding?.detail?.emptyStateLayout?.background = ContextCompat.getDrawable(
                activityRequired,
                R.drawable.shape_24dp_white_top
            )

            binding?.detail?.avatarImage?.visibility = View.GONE
            binding?.detail?.loadingAnimation?.visibility = View.VISIBLE
            binding?.detail?.priceText?.setTextColor(
                ContextCompat.getColor(
                    activityRequired,
                    R.color.color_green
                )
            )
            binding?.detail?.discountText?.setTextColor(
                ContextCompat.getColor(
                    activityRequired,
                    R.color.text_black
                )
            )
            binding?.detail?.iconSecond?.background = ContextCompat.getDrawable(
                activityRequired,
                R.drawable.call_nw
            )
        } else {

            isAstrologerOnlineCall = false
            binding?.detail?.bottomPanel?.background = ContextCompat.getDrawable(
                activityRequired,
                R.drawable.shape_0dp_offline_side
            )
            binding?.detail?.emptyStateLayout?.background = ContextCompat.getDrawable(
                activityRequired,
                R.drawable.shape_24dp_ofline_top
            )
            binding?.detail?.avatarImage?.visibility = View.VISIBLE
            binding?.detail?.loadingAnimation?.visibility = View.GONE
            binding?.detail?.priceText?.setTextColor(
                ContextCompat.getColor(
                    activityRequired,
                    R.color.white
                )
            )
            binding?.detail?.discountText?.setTextColor(
                ContextCompat.getColor(
                    activityRequired,
                    R.color.white
                )
            )
            binding?.detail?.iconSecond?.background = ContextCompat.getDrawable(
                activityRequired,
                R.drawable.call_nw_non_active
            )
        }

        // Keep login details in sync with the astrologer's call status
        if (this::loginDetails.isInitialized) {
            loginDetails.isLiveShowConsultation = isAstrologerOnlineCall

            // Outside a call, the call prompt follows the new state; during a call only the label
            // is hidden, while the host is online.
            if (!isCurrentUserInCall) {
                showHideCallNow(loginDetails.isLiveShowConsultation, loginDetails.isCallCTAEnabled)
            } else if (isAstrologerOnlineCall) {
                // In a call with the astrologer online: hide the label
                binding?.detail?.labelText?.visibility = View.GONE
            }
        }

    }

    /**
     * Wires every tap on the page. Each listener is wrapped in OnSingleClickListener.
     */
    private fun setClickListener() {

        binding?.detail?.leftPanel?.setOnClickListener(
            OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    clickDropdownComment()
                }
            })
        )

        binding?.detail?.iconFifth?.setOnClickListener(
            OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    clickMenu()
                }
            })
        )
        // The panel's Share, shown while the user waits for a call, shares as the bar's Share does.
        val share = OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                clickShare()
            }
        })
        // The share listener is one instance, set on both iconEighth and the share button.
        binding?.detail?.iconEighth?.setOnClickListener(share)
        binding?.detailScreen?.shareButton?.setOnClickListener(share)

        binding?.detail?.headerBinding?.image?.setOnClickListener(
            OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    clickShare()
                }
            })
        )


        binding?.detail?.footerLayout?.setOnClickListener(
            OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    clickSayHi()
                }
            })
        )

        // Tapping iconSeventh makes iconThird clickable again.
        binding?.detail?.iconSeventh?.setOnClickListener(
            OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    enableCallButton(this@LiveDetailFragment)
                }
            }))

        // Tapping iconSecond makes the menu button clickable again.
        binding?.detail?.iconSecond?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                enableOptionsButton(this@LiveDetailFragment)
            }
        }))


        // Ending the call needs a connection, because the end must reach the host; offline the
        // user only gets the internet error.
        binding?.detailScreen?.iconThird?.setOnClickListener(
            OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    activity?.let {
                        if (isNetworkConnected) {
                            leaveCall(globalSessionId)
                            mFirebaseAnalytics?.let { firebaseAnalytics ->
                                SharedHelpers.logEvent(firebaseAnalytics, "agora_call_end_click")
                            }

                        }
                        else
                            Toast.makeText(it, resources.getString(R.string.internet_error), Toast.LENGTH_SHORT).show()
                    }
                }
            }))

        // Gift tap. Online and logged in, it fetches the gift list in the selected language
        // (default "EN"); a logged-out user gets the login dialog. The ButtonClicked analytics is
        // sent whatever the outcome.
        binding?.detail?.pulseAnimation?.setOnClickListener(
            OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {

                    activity?.let {

                        mFirebaseAnalytics?.let { firebaseAnalytics ->
                            SharedHelpers.logEvent(firebaseAnalytics, "yogi_live_gift_clicked")
                        }

                        if (isNetworkConnected) {
                            if (AppPreferences.getRealToken(it) != null && !loginDetails.userId.isNullOrEmpty()) {
                                mFirebaseAnalytics?.let { firebaseAnalytics ->
                                    SharedHelpers.logEvent(firebaseAnalytics, "yogi_live_gift_clicked_api_call")
                                }
                                val languageId = AppPreferences.getSelectedLanguageId(it)
                                val selectedLanguageId = if (languageId.isNullOrEmpty()) {
                                    "EN"
                                } else {
                                    AppPreferences.getSelectedLanguageId(it)
                                }

                                mLiveShowViewModel.getAstrologerGiftListSummary(AdviceUtils.getBearerToken(it),
                                    selectedLanguageId,
                                    loginDetails.streamId,
                                    loginDetails.userId.toInt(),
                                    userCountry.orEmpty())

                            } else {
                                mFirebaseAnalytics?.let { firebaseAnalytics ->
                                    SharedHelpers.logEvent(firebaseAnalytics, "yogi_live_gift_clicked_login")
                                }
                                openLoginDialog()

                            }
                        }else{
                            Toast.makeText(it, resources.getString(R.string.internet_error), Toast.LENGTH_SHORT).show()
                        }
                    }

                    val params = HashMap<String, Any>().apply {
                        put("ButtonName", binding?.detail?.titleText?.text?.toString() ?: "SendGift")
                        put("YogiLiveSessionID", loginDetails.streamId)
                        put("YogiLiveSessionName", loginDetails.topicName)
                        put("Platform", "Android")
                        put("AppVersion", "18.5")
                        put("screen", "YogiLive")
                    }
                    cleverTapAPI?.pushEvent("ButtonClicked", params)

                    mFirebaseAnalytics?.let { firebaseAnalytics ->
                        val event = String.format(
                            "yogi_live_%1\$s_clicked", binding?.detail?.titleText?.text?.toString() ?: "SendGift"
                        )
                        SharedHelpers.logEvent(firebaseAnalytics, event)
                    }
                }
            }))


        // Product tap plays the confetti animation in place of the star, gift icon and title,
        // which reappear after five seconds.
        binding?.detail?.confettiAnimation?.setOnClickListener(
            OnSingleClickListener.wrap {
                // Hide paid icon and title
                binding?.detail?.starIcon?.visibility = View.GONE
                binding?.detail?.giftIcon?.visibility = View.GONE
                binding?.detail?.titleText?.visibility = View.GONE

                // Start lottie animation
                binding?.detail?.confettiAnimation?.playAnimation()

                // Reset UI back after 5 seconds
                binding?.detail?.confettiAnimation?.postDelayed({
                    binding?.detail?.starIcon?.visibility = View.VISIBLE
                    binding?.detail?.giftIcon?.visibility = View.VISIBLE
                    binding?.detail?.titleText?.visibility = View.VISIBLE
                }, 5000)
            })

        // Call tap. Logged-in users with both camera and microphone granted get the call options
        // for this host and show; otherwise both permissions are requested and the answer arrives
        // through the launcher. Logged-out users get the login dialog.
        binding?.detail?.originalPriceText?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (mLiveShowViewModel.checkForLogin()) {
                    try {
                        activity?.let {
                            if (ContextCompat.checkSelfPermission(
                                    it, Manifest.permission.CAMERA
                                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                                    it, Manifest.permission.RECORD_AUDIO
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {

                                if (this@LiveDetailFragment::loginDetails.isInitialized) {
                                    mLiveShowViewModel.getAllCallOptions(loginDetails.userId.toInt(),
                                        loginDetails.astroId,
                                        loginDetails.streamId,
                                        mLiveShowViewModel.getCountry(loginDetails))
                                }
                            } else {
                                val permissions = arrayOf(
                                    Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
                                )
                                requestCameraAndAudioPermissionLauncher.launch(permissions)
                            }
                        }
                    } catch (e: Exception) {
                        val currentBinding = binding
                        if (currentBinding != null) {
                            UiHelper.showStyledSnackbar(currentBinding.root, getString(R.string.text_something_went_wrong), Snackbar.LENGTH_SHORT, false)
                        } else {
                            activity?.let { Toast.makeText(it, it.getString(R.string.text_something_went_wrong), Toast.LENGTH_SHORT).show() }
                        }
                    }

                }
                else {
                    openLoginDialog()

                }
            }
        })

        // Recharge tap, active only during a call session. The existing sheet is reused when it
        // reports no new API call is needed for this session; otherwise packs are fetched for the
        // session.
        binding?.detailScreen?.buttonText?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (globalSessionId != 0) {
                    if (this@LiveDetailFragment::rechargeOnTheGoBottomSheetDialog.isInitialized &&
                        !rechargeOnTheGoBottomSheetDialog.checkApiIsRequired(globalSessionId)
                    ) {
                        rechargeOnTheGoBottomSheetDialog.show()
                    } else {
                        mLiveShowViewModel.getYogiLiveRotgRechargePacksByAstroPrice(globalSessionId)
                    }
                }
            }
        })

    }

    /**
     * Copies the RTM client and channel from the host; a host other than LiveStreamingActivity
     * throws ClassCastException.
     */
    internal fun setInitRTMChannel() {
        activity?.let {
            mRtmClient = (it as LiveStreamingActivity).mRtmClient
            mRtmChannel = (it).mRtmChannel
        }
    }

    /**
     * Adds the user's own comment to the list on the UI thread under the activity's unique name,
     * trimmed of leading and trailing whitespace and control characters, then scrolls to it.
     */
    private fun setSendMessage(commentMessage: String) {
        this.activity?.let {
            it.runOnUiThread {
                val addCommentsArray = CommentsItem()
                addCommentsArray.comments = commentMessage.trim { it <= ' ' }
                addCommentsArray.sentTime = getCalenderCurrentTime()
                val fromMemberList = (it as LiveStreamingActivity).uniqueNameYogiLive
                commentAdapter?.addComment(fromMemberList, commentMessage.trim { it <= ' ' })
                scrollUp()
            }
        }

    }

    /**
     * Applies one remote video state change on the UI thread, by (state, reason) pair: 0 and 5
     * pause, 2 and 6 resume, 0 and 7 stop, and 1 or 2 with 0 start. Uids are compared as text with
     * astrologerUid; when that is unknown, the server is asked and the liveStreamUid observer
     * finishes the work.
     */
    private fun setStatus(uid: Int, state: Int, reason: Int) {
        this.activity?.let {
            it.runOnUiThread {
                isSessionStarted = true
                when {
                    // Astrologer paused the show
                    state == 0 && reason == 5 -> {
                        // The paused uid is kept so the lookup answer can compare it.
                        remoteUserUid = uid

                        when {
                            astrologerUid == null -> {
                                mLiveShowViewModel.getLiveStreamUid(
                                    AdviceUtils.getBearerToken(it),
                                    loginDetails.streamId,
                                    loginDetails.astroId
                                )
                            }

                            astrologerUid!!.isEmpty() -> {
                                mLiveShowViewModel.getLiveStreamUid(
                                    AdviceUtils.getBearerToken(it),
                                    loginDetails.streamId,
                                    loginDetails.astroId
                                )
                            }

                            astrologerUid == uid.toString() -> {
                                isShowStarted = false
                                isAstroPausedShow = true
                                mFirebaseAnalytics?.let { it1 ->
                                    SharedHelpers.logEvent(
                                        it1,
                                        "agora_show_paused"
                                    )
                                }
                                binding?.detailScreen?.iconSixth?.visibility = View.VISIBLE
                                // The chat sheet closes while the host is paused.
                                if (bottomSheetDialogFragment != null && bottomSheetDialogFragment!!.isVisible) {
                                    bottomSheetDialogFragment?.dismissAllowingStateLoss()
                                }
                            }
                        }
                    }
                    // Remote user resume the local broadcast
                    state == 2 && reason == 6 -> {
                        isShowStarted = false
                        isAstroPausedShow = false
                        mFirebaseAnalytics?.let { it1 ->
                            SharedHelpers.logEvent(
                                it1,
                                "agora_show_resumed"
                            )
                        }
                        binding?.detailScreen?.headerBinding?.overlayLayout?.visibility =
                            View.GONE
                        try {
                            // A host uid that is not numeric throws here and the exception is
                            // swallowed, leaving the paused icon as is.
                            if (astrologerUid?.toInt() == uid) {
                                binding?.detailScreen?.iconSixth?.visibility = View.GONE
                            }
                        } catch (ex: Exception) {

                        }
                        if (mLiveStreamEndDialog != null && mLiveStreamEndDialog!!.isShowing) {
                            mLiveStreamEndDialog?.dismiss()
                        }

                    }
                    // Remote stream stopped: the show may have ended
                    state == 0 && reason == 7 -> {
                        isShowStarted = false
                        // Shows whose loginDetails.isJson is true wait for the uid check
                        // (isFromExitShow lets the lookup answer end the show); others end on any
                        // stop.
                        if (loginDetails.isJson) {
                            remoteUserUid = uid
                            isFromExitShow = true
                            if (astrologerUid == null) {
                                mLiveShowViewModel.getLiveStreamUid(
                                    AdviceUtils.getBearerToken(it),
                                    loginDetails.streamId,
                                    loginDetails.astroId
                                )
                            } else if (astrologerUid!!.isEmpty()) {
                                mLiveShowViewModel.getLiveStreamUid(
                                    AdviceUtils.getBearerToken(it),
                                    loginDetails.streamId,
                                    loginDetails.astroId
                                )
                            } else if (astrologerUid == uid.toString()) {
                                isAstroPausedShow = true
                                callEndedShow()
                            }
                        } else {
                            callEndedShow()
                        }
                    }
                    // Show started
                    state == 1 && reason == 0 || state == 2 && reason == 0 -> {

                        isAstroPausedShow = false
                        mFirebaseAnalytics?.let { it1 ->
                            SharedHelpers.logEvent(
                                it1,
                                "agora_show_started"
                            )
                        }
                        binding?.coverImage?.visibility = View.INVISIBLE
                        binding?.detailScreen?.headerBinding?.overlayLayout?.visibility =
                            View.GONE
                        binding?.detailScreen?.iconSixth?.visibility = View.GONE
                        if (mLiveStreamEndDialog != null && mLiveStreamEndDialog!!.isShowing) {
                            mLiveStreamEndDialog?.dismiss()
                        }
                        if (loginDetails.isJson) {
                            isFromExitShow = false
                            // The uid is fetched once per start; later start events skip it until
                            // a pause or stop clears isShowStarted.
                            if (!isShowStarted) {
                                isShowStarted = true
                                when {
                                    astrologerUid == null -> {
                                        mLiveShowViewModel.getLiveStreamUid(
                                            AdviceUtils.getBearerToken(it),
                                            loginDetails.streamId,
                                            loginDetails.astroId
                                        )
                                    }
                                    astrologerUid!!.isEmpty() -> {
                                        mLiveShowViewModel.getLiveStreamUid(
                                            AdviceUtils.getBearerToken(it),
                                            loginDetails.streamId,
                                            loginDetails.astroId
                                        )
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Adds a ready-made comment record to the list on the UI thread and scrolls to it.
     */
    internal fun setSendMessage(commentDetails: CommentDetails) {
        this.activity?.let {
            it.runOnUiThread {
                val addCommentsArray = CommentsItem()
                addCommentsArray.comments = commentDetails.userComment
                addCommentsArray.sentTime = commentDetails.commentTime
                commentAdapter?.addComment(commentDetails)
                scrollUp()
            }
        }
    }

    /**
     * Posts the summary to the UI thread in a DispatchRunnable built with code 4.
     */
    private fun setSummaryData(callSummary: CallSummaryResponse?, isFromNetwork: Boolean) {
        this.activity?.let {
            it.runOnUiThread(
                DispatchRunnable(
                    4, callSummary, this, it, isFromNetwork
                )
            )
        }
    }

    /**
     * Rebuilds call and queue state from a progress summary. A non-zero sessionId means a call is
     * running: another user's call starts the other-user timer, and this user's call is resumed or
     * ended. sessionId 0 clears all call state. The queue list then sets the call and leave-queue
     * controls, and a missing host uid is fetched.
     */
    private fun handleSummaryResponse(
        it1: CallSummaryResponse?,
        fragment: LiveDetailFragment,
        requireActivity: FragmentActivity,
        makeApiCallAfteroneSec: Boolean
    ) {
        // The summary's isOffline flag is stored into isAstrologerOnlineCall and applied at once.
        it1?.let { it ->
            if (it.data != null) {
                (fragment).isAstrologerOnlineCall = it.data.isOffline
                (fragment).isFreeFive = it.data.freeFiveActive!!
                (fragment).setAstrologerOfflineStatus((fragment).isAstrologerOnlineCall)
                if (it.data.sessionId != 0) {
                    val userLoginId: String = "${it.data.userLoginId}"

                    val loginId: String =
                        AppPreferences.getUserLoginId(requireActivity) ?: ""
                    // The running call belongs to someone else, so this user's own call state and
                    // controls are cleared.
                    if (userLoginId != loginId) {
                        (fragment).binding?.detailBinding?.reviewCountText?.visibility = View.GONE
                        val username = it.data.userName
                        val userInitial = if (!username.isNullOrEmpty()) {
                            username.substring(0, 1).uppercase(Locale.getDefault())
                        } else {
                            "A"
                        }
                        (fragment).binding?.detailBinding?.sellerText?.text = "$userInitial"
                        (fragment).binding?.detailBinding?.valueText?.visibility = View.VISIBLE
                        (fragment).binding?.detailBinding?.successAnimation?.visibility =
                            View.VISIBLE
                        (fragment).callSelfCallEndNetworkIssue()

                        var consumeTime = 0
                        var callMinute = 0
                        var graceTimeSec = 0
                        var graceTime = 0

                        // Elapsed seconds are server time minus call start time. A start at
                        // 10:00:00 and server time 10:02:05 give 125; a parse failure leaves 0.
                        if (it.data.callProgressTime != null && it.data.callProgressTime.isNotEmpty() && it.data.serverTime != null && it.data.serverTime.isNotEmpty()) {
                            val format1 =
                                SimpleDateFormat(
                                    "yyyy-MM-dd'T'HH:mm:ss",
                                    Locale.ENGLISH
                                )
                            var date1: Date
                            try {
                                date1 = format1.parse(it.data.callProgressTime)!!
                                val date2 = format1.parse(it.data.serverTime)!!
                                val difference: Long = date2.time - date1.time
                                consumeTime = difference.toInt() / 1000
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                        }

                        // The max duration is parsed as a time of day: its minute field becomes
                        // callMinute and its second field graceTime, so "00:10:30" gives 10 and
                        // 30.
                        if (it.data.maxDuration != null && it.data.maxDuration.isNotEmpty()) {
                            try {
                                val df =
                                    SimpleDateFormat("hh:mm:ss")
                                val date = df.parse(it.data.maxDuration)
                                val cal: Calendar = java.util.Calendar.getInstance()
                                if (date != null) {
                                    cal.time = date
                                    graceTime = cal.get(Calendar.SECOND)
                                    try {
                                        callMinute = cal.get(Calendar.MINUTE)
                                    } catch (e: java.lang.Exception) {
                                    }
                                }
                            } catch (e: java.lang.Exception) {
                            }
                        }

                        // The grace string gives its third part when there are three, its second
                        // part when there are two, and otherwise 0.
                        if (it.data.graceTime != null && it.data.graceTime.isNotEmpty()) {
                            val datagracetime = it.data.graceTime.split(":".toRegex())
                                .dropLastWhile { it1 -> it1.isEmpty() }
                                .toTypedArray()
                            graceTimeSec = if (datagracetime.size == 3 && datagracetime[2].toInt() > 0) {
                                datagracetime[2].toInt()
                            } else if (datagracetime.size == 2 && datagracetime[1].toInt() > 0) {
                                datagracetime[1].toInt()
                            } else {
                                0
                            }
                        }

                        // When elapsed seconds exceed the max duration parsed above, the grace
                        // period falls back to the default.
                        if (consumeTime > callMinute * 60 + graceTime) {
                            graceTimeSec = (fragment).OTHER_GRACE_PERIOD_DEFAULT_VALUE
                        }

                        // Any running other-user timer is stopped and reset before a new one
                        // starts from the summary.
                        if ((fragment).otherUserRunnable != null) {
                            (fragment).otherUserHandler?.removeCallbacks((fragment).otherUserRunnable!!)
                            (fragment).otherUserSeconds = 1
                            (fragment).otherUserGraceSeconds = (fragment).OTHER_GRACE_PERIOD_DEFAULT_VALUE
                            (fragment).otherUserHandler = null
                            (fragment).otherUserRunnable = null
                        }

                        if (fragment.viewWaitingListBottomSheet != null && (fragment).viewWaitingListBottomSheet!!.isVisible && !requireActivity.isFinishing) {
                            (fragment).viewWaitingListBottomSheet!!.freeRunningCall()
                        }

                        // An elapsed time below one second starts the timer at 1.
                        if (consumeTime >= 1) {
                            (fragment).otherUserRunTimer(consumeTime, callMinute, graceTimeSec, username!!)
                        } else {
                            (fragment).otherUserRunTimer(1, callMinute, graceTimeSec, username!!)
                        }
                    } else {
                        // This user's own call is resumed only when makeApiCallAfteroneSec is
                        // false.
                        if (!makeApiCallAfteroneSec) {
                            var consumerTime = 0
                            var callTime = 0
                            var graceWaitingTime = 0
                            var graceWaitingTimeMins = 0

                            if (it.data.callProgressTime != null && it.data.callProgressTime.isNotEmpty() && it.data.serverTime != null && it.data.serverTime.isNotEmpty()) {
                                val format1 =
                                    SimpleDateFormat(
                                        "yyyy-MM-dd'T'HH:mm:ss",
                                        Locale.ENGLISH
                                    )
                                var date1: Date
                                try {
                                    date1 = format1.parse(it.data.callProgressTime)!!
                                    val date2 = format1.parse(it.data.serverTime)!!
                                    val difference: Long = date2.time - date1.time
                                    consumerTime = difference.toInt() / 1000
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                }
                            }

                            // For the user's own call, callTime is the second part of the max
                            // duration. The end limit is that part times 60 plus the first part,
                            // so "00:10:30" gives callTime 10 and a limit of 600 seconds.
                            if (it.data.maxDuration != null && it.data.maxDuration.isNotEmpty()) {
                                val datamaxduration = it.data.maxDuration.split(":".toRegex())
                                    .dropLastWhile { it1 -> it1.isEmpty() }
                                    .toTypedArray()
                                callTime = if (datamaxduration.size == 3 && datamaxduration[1].toInt() > 0) {
                                    datamaxduration[1].toInt()
                                } else if (datamaxduration.size == 2 && datamaxduration[1].toInt() > 0) {
                                    datamaxduration[1].toInt()
                                } else {
                                    0
                                }
                                if (datamaxduration.isNotEmpty() && datamaxduration.size >= 2) {
                                    val minTime = if (datamaxduration[1].toInt() > 0) {
                                        datamaxduration[1].toInt() * 60
                                    } else {
                                        0
                                    }
                                    val secTime = if (datamaxduration[0].toInt() > 0) {
                                        datamaxduration[0].toInt()
                                    } else {
                                        0
                                    }
                                    graceWaitingTime = minTime + secTime
                                }
                            }

                            if (it.data.graceTime != null && it.data.graceTime.isNotEmpty()) {
                                val datagracetime = it.data.graceTime.split(":".toRegex())
                                    .dropLastWhile { it1 -> it1.isEmpty() }
                                    .toTypedArray()
                                graceWaitingTimeMins = if (datagracetime.size == 3 && datagracetime[2].toInt() > 0) {
                                    datagracetime[2].toInt()
                                } else if (datagracetime.size == 2 && datagracetime[1].toInt() > 0) {
                                    datagracetime[1].toInt()
                                } else {
                                    0
                                }
                            }

                            // Past the limit, the call is ended from this side (only while
                            // connected). Otherwise the session is resumed as co-host, with the
                            // timer continuing from the elapsed seconds: 125 of 600 resumes at
                            // 125.
                            if (consumerTime > graceWaitingTime) {
                                if ((fragment).isNetworkConnected) {
                                    (fragment).isCurrentUserInCall = false
                                    (fragment).userEndingCall(it.data.sessionId)
                                }
                            } else {
                                (fragment).globalSessionId = it.data.sessionId
                                (fragment).isCurrentUserInCall = true
                                (fragment).makeCurrentUserAsCoHostSummary(consumerTime, callTime, graceWaitingTimeMins, it.data.callTypeID.toInt())
                            }
                        }
                    }
                } else {
                    (fragment).isUserRequestForCall = false
                    (fragment).isCurrentUserInCall = false
                    (fragment).callEndedSuccessfully()
                    (fragment).otherUserCallTimerEndInternetError()
                }

                // Finds this user's login id in the queue. When found, the call control is hidden
                // and the leave-queue control shown (outside a call); when absent, the call
                // control returns.
                it.data.queueDetailsSummary?.let { it4 ->
                    if (it4.isNotEmpty()) {
                        var isUserFoundInQueue = false
                        for (userIndex in it4.indices) {
                            val loginId = "${it4[userIndex].userLoginId}"
                            if (loginId == ((fragment).loginDetails.userId ?: "")) {
                                (fragment).isCurrentUserInQueue = true
                                (fragment).binding?.detailBinding?.iconSecond?.visibility = View.GONE
                                if (!(fragment).isCurrentUserInCall) {
                                    (fragment).binding?.detailBinding?.iconSeventh?.visibility = View.VISIBLE
                                } else {
                                    (fragment).binding?.detailBinding?.iconSeventh?.visibility = View.GONE
                                }
                                isUserFoundInQueue = true
                                break
                            }
                        }
                        if (!isUserFoundInQueue) {
                            if (!(fragment).isCurrentUserInCall) {
                                (fragment).binding?.detailBinding?.iconSecond?.visibility = View.VISIBLE
                            }
                            (fragment).binding?.detailBinding?.iconSeventh?.visibility = View.GONE
                        }
                        (fragment).setTopQueueListUpdate(it4)
                    } else {
                        (fragment).isCurrentUserInQueue = false
                        if (!(fragment).isCurrentUserInCall) {
                            (fragment).binding?.detailBinding?.iconSecond?.visibility = View.VISIBLE
                            (fragment).binding?.detailBinding?.iconSeventh?.visibility = View.GONE
                        }
                        (fragment).binding?.detailBinding?.gridView?.visibility = View.GONE
                    }
                }
            }
        }
        (fragment).setUserInteraction()

        // When loginDetails.isJson is true and the host uid is still unknown, the summary also
        // fetches it so pause and stop events can be matched.
        if ((fragment).loginDetails.isJson) {
            if ((fragment).astrologerUid.isNullOrEmpty()) {
                fragment.mLiveShowViewModel.getLiveStreamUid(
                    AdviceUtils.getBearerToken(requireActivity),
                    (fragment).loginDetails.streamId,
                    (fragment).loginDetails.astroId
                )
            }
        }
    }

    /**
     * Shows a swipe-lock message on the UI thread and schedules hideSwipeMessage after five
     * seconds on a main-looper handler.
     */
    fun setSwipeViewVisibility(message: String) {
        val hostActivity = activity
        if (hostActivity != null) {
            hostActivity.runOnUiThread(Runnable {
                showSwipeMessage(this, message)
            })

            // Stop displaying the message after 5 seconds
            if (scrollStopHandler == null) {
                scrollStopHandler = Handler(Looper.getMainLooper())
            }
            val hideRunnable = Runnable {
               hideSwipeMessage(this)
            }
            scrollStopRunnable = hideRunnable
            scrollStopHandler?.postDelayed(hideRunnable, 5000)
        }
    }

    private fun showSwipeMessage(liveDetailFragment: LiveDetailFragment, swipe: String) {
        liveDetailFragment.binding?.detailBinding?.locationText?.text = swipe
        liveDetailFragment.binding?.detailBinding?.locationText?.visibility = View.VISIBLE
    }

    /**
     * Hides the message and forgets the pending hide, so the next message schedules a fresh one.
     */
    private fun hideSwipeMessage(liveDetailFragment: LiveDetailFragment) {
        liveDetailFragment.binding?.detailBinding?.locationText?.visibility = View.GONE
        if (liveDetailFragment.scrollStopRunnable != null) {
            // Remove any pending hide callbacks
            liveDetailFragment.scrollStopRunnable?.let { liveDetailFragment.scrollStopHandler?.removeCallbacks(it) }
            liveDetailFragment.scrollStopHandler = null
            liveDetailFragment.scrollStopRunnable = null
        }
       }

    /**
     * Posts a LiveDetailTask with the queue list and code 5 to the UI thread.
     */
    private fun setTopQueueListUpdate(queueListDataList: List<MainQueueListData>) {
        val hostActivity = activity
        if (hostActivity != null) {
            hostActivity.runOnUiThread(LiveDetailTask(queueListDataList, this, hostActivity, 5))
        }
    }

    /**
     * Shows the horizontal queue strip only when this user is not in a call and the queue is
     * non-empty. The adapter and spacing decoration are created once; the new list is added to any
     * existing adapter, even when the strip is hidden.
     */
    private fun applyTopQueueListUpdate(binding: LiveDetailFragment, gridList: MutableList<MainQueueListData>, requireActivity: FragmentActivity) {
        if (!binding.isCurrentUserInCall && gridList.isNotEmpty()) {

            binding.binding?.detailBinding?.gridView?.visibility = View.VISIBLE
            val adapter = binding.binding?.detailBinding?.gridView?.adapter
            if (adapter == null) {
                binding.binding?.detailBinding?.gridView?.apply {
                    visibility = View.VISIBLE
                    layoutManager = LinearLayoutManager(requireActivity, LinearLayoutManager.HORIZONTAL , false)
                    this.adapter = QueueAdapter(ArrayList(), TopQueueListHandler(binding, requireActivity, this))
                    val margin = requireActivity.resources.getDimensionPixelSize(R.dimen.queue_right_margin)
                    addItemDecoration(StackElevationDecoration(margin))
                }
            }
        } else {
            binding.binding?.detailBinding?.gridView?.visibility = View.GONE
        }

        (binding.binding?.detailBinding?.gridView?.adapter as? QueueAdapter)?.addAll(gridList)
    }

    /**
     * Uid 0 is the local stream, so only remote uids get a view.
     */
    private fun setUpRemoteVideo(uid: Int) {
        if (uid != 0){
            activity?.let { activityRequired ->
                activityRequired.runOnUiThread { setUpRemoteVideo2(activityRequired, uid, this) }
            }
        }
    }

    @JvmName("setUpRemoteVideo2Step")
    private fun setUpRemoteVideo2(
        requireActivity: FragmentActivity,
        uid: Int,
        binding: LiveDetailFragment
    ) {
        // Initializes the video view of a remote user.
        val surface = SurfaceView(requireActivity)
        surface.setZOrderMediaOverlay(true)
        // The surface's id is the uid, so removeAllUserViews can find the view with findViewById.
        surface.id = uid
        binding.binding?.videoGrid?.addUserVideoSurface(uid, surface, false)
        // Hidden render mode fills the surface and crops the video instead of showing borders.
        val videoCanvas = VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid)
        // Sets the remote video view
        binding.mRtcEngine?.setupRemoteVideo(videoCanvas)
    }

    /**
     * While in a call or queue, both the interaction text and astrologer availability are off.
     * Otherwise the text is on only when isUserEnabledPtoP is exactly "true".
     */
    // swiping to the next show is locked while the user is in a call
    private fun enableDisableViewPager(isInCall: Boolean) {
        (activity as? LiveStreamingActivity)?.setUserInteraction(!isInCall)
    }

    /**
     * Outside a call and queue, the interaction text is on only when isUserEnabledPtoP is exactly
     * "true", and host availability follows loginDetails.isAstroLive(), which must not be null. In
     * a call or queue both are off. Swiping is locked only for a call.
     */
    fun setUserInteraction() {

        if(!isCurrentUserInCall && !(isCurrentUserInQueue)){
            if(binding?.detailScreen?.isUserEnabledPtoP.isNullOrEmpty().not() && binding?.detailScreen?.isUserEnabledPtoP == "true")
                binding?.detailScreen?.setInteractionModeTxt(true)
            else
                binding?.detailScreen?.setInteractionModeTxt(false)

            if(loginDetails.isAstroLive()!!)
                binding?.detailScreen?.isAstrologerAvailable = true
            else
                binding?.detailScreen?.isAstrologerAvailable = false

        }else{
            binding?.detailScreen?.isAstrologerAvailable = false
            binding?.detailScreen?.setInteractionModeTxt(false)
        }
        enableDisableViewPager(isCurrentUserInCall)

    }

    private fun setUserQueueFirstName(txtViewUser: TextView?, data: String?) {
        // First letter, uppercased; "guest" shows "G" and an empty or null name shows "A".
        val name = if (!data.isNullOrEmpty()) data.substring(0, 1).uppercase(Locale.getDefault()) else "A"
        txtViewUser?.text = name
    }

    /**
     * Posts applyViewCount to the UI thread, since member-count events can arrive from another
     * thread.
     */
    fun setUserViewCount(userCount: Int) {
        activity?.let { it.runOnUiThread { applyViewCount(this, userCount) } }
    }

    /**
     * Raises the count to the floor, keeps the highest count so far, saves it for this show, and
     * shows maxLiveCount. Example: floor 10 and maximum 40 with an update of 25 give 25, below the
     * maximum, so 40 stays on screen and in the store.
     */
    private fun applyViewCount(binding: LiveDetailFragment, userCount: Int) {
        var trueCount = userCount
        if (binding.minimumLiveUserCount >= trueCount) {
            trueCount = binding.minimumLiveUserCount
        }
        if (trueCount >= binding.maxLiveCount) {
            binding.maxLiveCount = trueCount
        } else {
            trueCount = binding.maxLiveCount
        }


        // An existing stored row for the show is updated; otherwise a new one is added.
        if (binding.yogiLiveRepository.getSingleItem(binding.loginDetails.streamId) != null) {
            val item = binding.yogiLiveRepository.getSingleItem(binding.loginDetails.streamId)
            val liveViewerCountModel = YogiLiveViewerCountModel()
            liveViewerCountModel.viewerCount = trueCount
            liveViewerCountModel.liveShowId = binding.loginDetails.streamId
            liveViewerCountModel.date = binding.loginDetails.scheduledDate
            if (item != null) {
                binding.yogiLiveRepository.updateViewCount(liveViewerCountModel)
            } else {
                binding.yogiLiveRepository.addViewCount(liveViewerCountModel)
            }
        } else {
            val liveViewerCountModel = YogiLiveViewerCountModel()
            liveViewerCountModel.viewerCount = trueCount
            liveViewerCountModel.liveShowId = binding.loginDetails.streamId
            liveViewerCountModel.date = binding.loginDetails.scheduledDate
            binding.yogiLiveRepository.addViewCount(liveViewerCountModel)
        }

        binding.binding?.detailBinding?.dateText?.text = binding.maxLiveCount.toString()
    }

    /**
     * Replaces any open settings dialog with one that asks the user to grant audio permission in
     * the system settings.
     */
    private fun settingDialog() {
        val activity = activity
        if (activity != null) {

            if (openSettingDialog != null) {
                if (openSettingDialog!!.isShowing()) {
                    openSettingDialog!!.dismiss();
                }
            }
            openSettingDialog = null

            openSettingDialog = OpenSettingDialog(activity,
                    "Permission Request", "We need you to grant permission \nfor Audio", "Cancel", "Ok");
            openSettingDialog!!.show();
        }
    }

    /**
     * Opens the settings sheet. isShowVideo is reread from the voice-only image: during a call
     * with video, neither the video nor the voice item appears; with video only "voice only" is
     * offered, and in voice mode only "show video".
     */
    private fun showBottomMenuDialog() {
        val activity = activity
        if (activity != null) {

            if (mFirebaseAnalytics != null) SharedHelpers.logEvent(mFirebaseAnalytics!!, "agora_setting_dialog")
            val modalBottomSheet = BottomSheetDialog(activity)
            val view = layoutInflater.inflate(R.layout.fragment_bottom_sheet_dialog, null)

            modalBottomSheet.setContentView(view)
            modalBottomSheet.show()
            binding?.let { isShowVideo = it.videoImage.visibility != View.VISIBLE }

            if (isCurrentUserInCall && isShowVideo) {
                view.findViewById<View>(R.id.menu_item_voice_only).visibility = View.GONE
                view.findViewById<View>(R.id.menu_item_show_video).visibility = View.GONE
            } else if (isShowVideo) {
                view.findViewById<View>(R.id.menu_item_voice_only).visibility = View.VISIBLE
                view.findViewById<View>(R.id.menu_item_show_video).visibility = View.GONE
            } else {
                view.findViewById<View>(R.id.menu_item_voice_only).visibility = View.GONE
                view.findViewById<View>(R.id.menu_item_show_video).visibility = View.VISIBLE
            }

            view.findViewById<View>(R.id.menu_item_show_video).setOnClickListener { onShowVideoClick(this, modalBottomSheet, it) }
            view.findViewById<View>(R.id.menu_item_voice_only).setOnClickListener { onVoiceOnlyClick(this, modalBottomSheet, it) }
            view.findViewById<View>(R.id.menu_item_report).setOnClickListener { onReportClick(this, modalBottomSheet, it) }
            view.findViewById<View>(R.id.menu_item_exit).setOnClickListener { onExitClick(this, modalBottomSheet, it) }
        }
    }

    /**
     * Back to video: the voice-only image goes and the sheet closes.
     */
    private fun onShowVideoClick(binding: LiveDetailFragment, modalBottomSheet: BottomSheetDialog, view: View) {
        if (binding.mFirebaseAnalytics != null) SharedHelpers.logEvent(binding.mFirebaseAnalytics!!, "agora_video_only_lick")
        binding.binding?.videoImage?.visibility = View.INVISIBLE
        binding.isShowVideo = true
        modalBottomSheet.dismiss()
    }

    /**
     * Voice only: the option is logged with the row's label, the voice-only image covers the
     * video, and the sheet closes.
     */
    private fun onVoiceOnlyClick(binding: LiveDetailFragment, modalBottomSheet: BottomSheetDialog, view: View) {
        if (binding.activity is LiveStreamingActivity) {
            val textviewText = binding.getTextviewText(view)
            (binding.activity as LiveStreamingActivity).optionSelectedEvent(textviewText ?: "VoiceOnly")
        }
        if (binding.mFirebaseAnalytics != null) SharedHelpers.logEvent(binding.mFirebaseAnalytics!!, "agora_voice_only_lick")
        binding.binding?.videoImage?.visibility = View.VISIBLE
        binding.isShowVideo = false
        modalBottomSheet.dismiss()
    }

    /**
     * Logged-in users open the report dialog; others get the login dialog. The row's label is
     * logged either way.
     */
    private fun onReportClick(binding: LiveDetailFragment, modalBottomSheet: BottomSheetDialog, view: View) {
        val activity = binding.activity
        if (activity != null) {
            if (binding.activity is LiveStreamingActivity) {
                val textviewText = binding.getTextviewText(view)
                (binding.activity as LiveStreamingActivity).optionSelectedEvent(textviewText ?: "Report")
            }
            if (AppPreferences.getRealToken(activity) != null && !binding.loginDetails.userId.isNullOrEmpty()) {
                if (binding.mFirebaseAnalytics != null) SharedHelpers.logEvent(binding.mFirebaseAnalytics!!, "agora_report_click")
                LiveDetailReportDialog(activity, binding)
            } else {
                if (binding.mFirebaseAnalytics != null) SharedHelpers.logEvent(binding.mFirebaseAnalytics!!, "agora_report_to_signup")
                binding.openLoginDialog()
            }
            modalBottomSheet.dismiss()
        }
    }

    // The settings sheet's items as the dialog click listener names them: video, voice only, report.
    private fun showBottomMenuFirstAction(sheet: BottomSheetDialog, view: View) = onShowVideoClick(this, sheet, view)
    private fun showBottomMenuSecondAction(sheet: BottomSheetDialog, view: View) = onVoiceOnlyClick(this, sheet, view)
    private fun showBottomMenuThirdAction(sheet: BottomSheetDialog, view: View) = onReportClick(this, sheet, view)

    // A pusher extension message of this session is shown in the extension snackbar.
    private fun onPusherExtendTriggerAction(extendTrigger: String) = showExtendTriggerSnackbar(extendTrigger, this)
    // An extension event of another session refreshes this session's progress summary.
    private fun onPusherExtendTriggerConfirmedAction() = refreshProgressSummary(this)
    // A confirmed leave ends the current call, as the leave dialog's confirm does.
    private fun leaveCallConfirmedAction() = leaveCallResultHandler(this, globalSessionId, false)
    // A member left the channel: the comments list jumps to the latest message.
    private fun messageReceivedAction() = scrollUp()
    // The co-host summary's UI step: local video for the new co-host.
    private fun makeCurrentUserAsCoHostSummaryAction(activity: FragmentActivity?) {
        // Sets up the local video for a co-host only when an activity is given.
        activity?.let { setupLocalVideoForCoHost(this, it) }
    }

    /**
     * Exit row: the option is logged, the sheet closes, and the activity's back handling runs.
     */
    private fun onExitClick(binding: LiveDetailFragment, modalBottomSheet: BottomSheetDialog, view: View) {
        val activity = binding.activity
        if (activity != null) {
            if (binding.activity is LiveStreamingActivity) {
                val textviewText = binding.getTextviewText(view)
                (binding.activity as LiveStreamingActivity).optionSelectedEvent(textviewText ?: "ExitYogiLive")
            }
            if (binding.mFirebaseAnalytics != null) SharedHelpers.logEvent(binding.mFirebaseAnalytics!!, "agora_exit_show_click")
            modalBottomSheet.dismiss()
            activity.onBackPressed()
        }
    }

    /**
     * Call prompt: with the call enabled and the host online, the price shows unless the user is
     * in a call, and the label hides. With the call enabled and the host offline, the price hides
     * and the label shows, except during a call while the recharge button is visible. With the
     * call disabled, everything hides. In both non-price cases an open call options sheet is
     * closed.
     */
    private fun showHideCallNow(isOnline: Boolean, isCall: Boolean) {
        when {
            isCall -> {
                if (isOnline) {
                    binding?.detailBinding?.labelText?.visibility = View.GONE
                    showHidePriceAndCutPrice(if (isCurrentUserInCall) View.GONE else View.VISIBLE)
                } else {
                    if (callSummariesBottomSheetDialog != null) {
                        if (callSummariesBottomSheetDialog!!.isShowing) {
                            callSummariesBottomSheetDialog!!.dismiss()
                        }
                    }
                    showHidePriceAndCutPrice(View.GONE)
                    if (isCurrentUserInCall && ((binding?.detailBinding?.buttonText != null) && (binding?.detailBinding?.buttonText?.visibility == View.VISIBLE))) {
                        binding?.detailBinding?.labelText?.visibility = View.GONE
                    } else {
                        binding?.detailBinding?.labelText?.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                if (callSummariesBottomSheetDialog != null) {
                    if (callSummariesBottomSheetDialog!!.isShowing) {
                        callSummariesBottomSheetDialog!!.dismiss()
                    }
                }
                showHidePriceAndCutPrice(View.GONE)
                binding?.detailBinding?.labelText?.visibility = View.GONE
            }
        }
    }

    /**
     * The gift controls stay hidden during the user's own call, whatever visibility is asked for.
     */
    private fun showHideGift(visibilityOrGone: Int) {
        binding?.detailBinding?.titleText?.visibility = if (isCurrentUserInCall) View.GONE else visibilityOrGone
        binding?.detailBinding?.iconFourth?.visibility = if (isCurrentUserInCall) View.GONE else visibilityOrGone
        binding?.detailBinding?.pulseAnimation?.visibility = if (isCurrentUserInCall) View.GONE else visibilityOrGone
    }

    /**
     * The struck-through old price never shows when it is empty.
     */
    private fun showHidePriceAndCutPrice(i: Int) {
        binding?.detailBinding?.let { binding ->
            binding.originalPriceText.visibility = i
            binding.iconFirst.visibility = i
            binding.footnoteText.visibility = i
            if (TextUtils.isEmpty(binding.captionText.text)) {
                binding.captionText.visibility = View.GONE
            } else {
                binding.captionText.visibility = i
            }
        }
    }

    /**
     * The product controls, including the overlay, stay hidden during the user's own call.
     */
    private fun showHideProduct(visibilityOrGone: Int) {
        binding?.detailBinding?.descriptionText?.visibility = if (isCurrentUserInCall) View.GONE else visibilityOrGone
        binding?.detailBinding?.badgeImage?.visibility = if (isCurrentUserInCall) View.GONE else visibilityOrGone
        binding?.detailBinding?.confettiAnimation?.visibility = if (isCurrentUserInCall) View.GONE else visibilityOrGone
        binding?.detailBinding?.overlay?.visibility = if (isCurrentUserInCall) View.GONE else visibilityOrGone
    }

    /**
     * Sets the recharge button, subtitle and hint together, changing only those that differ.
     * Hiding also clears the hint, drops the pending order id and closes the recharge sheet; it
     * returns Unit.
     */
    private fun showHideRecharge(visibility: Int) = binding?.detailScreen?.run {
        if (buttonText.visibility != visibility) {
            buttonText.visibility = visibility
        }
        if (subtitleText.visibility != visibility) {
            subtitleText.visibility = visibility
        }
        if (hintText.visibility != visibility) {
            hintText.visibility = visibility
        }
        if (visibility != View.VISIBLE) {
            hintText.text = ""
            if (this@LiveDetailFragment::rechargeOnTheGoBottomSheetDialog.isInitialized) {
                rechargeOnTheGoBottomSheetDialog.orderId = ""
                if (rechargeOnTheGoBottomSheetDialog.isShowing) {
                    rechargeOnTheGoBottomSheetDialog.dismiss()
                }
            }

        }
        Unit


    }

    private fun treeObserver() {
        val activity = (activity)
        if (activity != null) {
            val decorView = activity.window.decorView
            // A previous listener is removed first so resuming twice never leaves two attached.
            this.treeObserverListener?.let { decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
            val treeObserverListener =
                LiveDetailKeyboardListener(decorView, 150, this)
            this.treeObserverListener = treeObserverListener
            decorView.viewTreeObserver.addOnGlobalLayoutListener(treeObserverListener)
        }
    }

    /**
     * Tells the host the user accepted the call, through a "UserAcceptedCall" peer message with
     * session id, call time ("callTIme" key), grace period and user, after switching the views to
     * the in-call state. The send callback receives the times; a logged-in user then refreshes the
     * queue. Nothing happens without an activity or RTM client.
     */
    private fun userAcceptedCall(sessionId: Int, callTime: String, gracePeriod: String) {
        val activity = activity ?: return
        setInitRTMChannel()
        if (mRtmClient != null) {
            userAcceptingCallMethod()
            val message = mRtmClient?.createMessage()
            val secondary = JsonObject()
            secondary.addProperty("SessionId", sessionId)
            secondary.addProperty("Status", "UserAcceptedCall")
            secondary.addProperty("callTIme", callTime)
            secondary.addProperty("gracePeriod", gracePeriod)
            secondary.addProperty("WaitTime", 0)
            secondary.addProperty("QueueNumberUpdated", 0)
            secondary.addProperty("UserID", loginDetails.userId)
            secondary.addProperty("UserName", loginDetails.userName)
            message?.text = secondary.toString()
            mRtmClient?.sendMessageToPeer(loginDetails.astroId.toString(), message, null, CallAcceptedResultCallback(this,callTime,gracePeriod))
            if (AppPreferences.getRealToken(activity) != null && loginDetails.userId.isNullOrEmpty().not()){
                val currentUserId = loginDetails.userId
                mLiveShowViewModel.getQueueListRefresh(AdviceUtils.getBearerToken(activity), loginDetails.streamId,currentUserId.toInt(),loginDetails.astroId)
            }
        }
    }

    /**
     * Switches the views to the in-call state on the UI thread.
     */
    private fun userAcceptingCallMethod() {
        val activity = activity
        if (activity != null) {
            activity.runOnUiThread { updateAcceptingCallViews(this) }
        }
    }

    /**
     * Switches the views to the in-call state on the UI thread and starts the own call timer from
     * consumeTime, or from 1 when less than a second has elapsed.
     */
    private fun userAcceptingCallMethodSummary(consumeTime: Int, callTime: Int, graceTime: Int) {
        val activity = activity
        if (activity != null) {
            activity.runOnUiThread {
                val userName: String? = loginDetails.userName
                var firstCharacter = "A"
                if (userName != null && userName.isNotEmpty()) {
                    firstCharacter = userName.substring(0, 1).uppercase(Locale.getDefault())
                }

                binding?.apply {
                    detailScreen?.apply {
                        sellerText?.text = firstCharacter
                        iconThird?.visibility = View.VISIBLE
                        successAnimation?.visibility = View.VISIBLE
                        ratingText?.visibility = View.VISIBLE
                        iconSecond?.visibility = View.GONE
                        iconSeventh?.visibility = View.GONE
                    }
                }
                showHidePriceAndCutPrice(View.GONE)
                binding?.detailScreen?.iconEighth?.visibility = View.GONE
                setUserInteraction()
                showHideGift(View.GONE)
                showHideProduct(View.GONE)
                if (consumeTime < 1) {
                    runTimer(1, callTime, graceTime)
                } else {
                    runTimer(consumeTime, callTime, graceTime)
                }
            }
        }
    }

    /**
     * Tells the host the user declined, through a "UserRejectedCall" peer message keyed by the
     * show's stream id, then refreshes the queue for a logged-in user.
     */
    fun userCanceledCall() {
        val activity = activity ?: return
        setInitRTMChannel()
        if (mRtmClient != null) {
            val message = mRtmClient?.createMessage()
            val secondary = JsonObject()
            secondary.addProperty("SessionId", loginDetails.streamId)
            secondary.addProperty("Status", "UserRejectedCall")
            secondary.addProperty("WaitTime", 0)
            secondary.addProperty("QueueNumberUpdated", 0)
            secondary.addProperty("UserID", loginDetails.userId)
            secondary.addProperty("UserName", loginDetails.userName)

            message?.text = secondary.toString()
            mRtmClient?.sendMessageToPeer(loginDetails.astroId.toString(), message, null, CallCanceledResultCallback())
            if (AppPreferences.getRealToken(activity) != null && loginDetails.userId.isNullOrEmpty().not()) {
                val currentUserId = loginDetails.userId
                mLiveShowViewModel.getQueueListRefresh(AdviceUtils.getBearerToken(activity), loginDetails.streamId, currentUserId.toInt(), loginDetails.astroId)
            }
        }
    }

    /**
     * Ends the user's call. A "UserEndingCall" peer message goes to the host, the call flags clear
     * and the views reset. Then either the show is exited (a back press started the leave) or,
     * while connected, the queue list is refreshed. Any pending request watchdog is dropped.
     */
    private fun userEndingCall(sessionId: Int) {
        activity?.let {
            setInitRTMChannel()
            mRtmClient?.let { client ->
                val message: RtmMessage = client.createMessage()
                val details = JsonObject()
                details.addProperty("SessionId", sessionId)
                details.addProperty("Status", "UserEndingCall")
                details.addProperty("UserID", loginDetails.getUserId())
                details.addProperty("UserName", loginDetails.getUserName())

                message.setText(details.toString())
                client.sendMessageToPeer(loginDetails.getAstroId().toString(), message, null,
                    object : ResultCallback<Void> {
                        override fun onSuccess(responseInfo: Void?) {
                        }

                        override fun onFailure(errorInfo: ErrorInfo?) {
                        }
                    }
                )
            }

            isUserRequestForCall = false
            isCurrentUserInCall = false
            isUserInitiatingCall = false
            callEndedSuccessfully()
            if (isFromBackPress) {
                onExitLiveShow()
            } else {
                if (isNetworkConnected) {
                    if (AppPreferences.getRealToken(it) != null && loginDetails.getUserId() != null && loginDetails.getUserId()?.isNotEmpty() == true) {
                        mLiveShowViewModel.getQueueListRefresh(
                            AdviceUtils.getBearerToken(it),
                            loginDetails.getStreamId(),
                            loginDetails.getUserId().toInt(),
                            loginDetails.getAstroId()
                        )
                    } else {
                        mLiveShowViewModel.getQueueListRefresh(
                            AdviceUtils.getBearerToken(
                                it
                            ),
                            loginDetails.getStreamId(),
                            0,
                            loginDetails.getAstroId()
                        )
                    }
                }
            }

            if (callResponseRunnable != null) {
                callResponseHandler?.removeCallbacks(callResponseRunnable!!)
                callResponseTimer = 1
                callResponseRunnable = null
                callResponseHandler = null
            }

            setUserInteraction()
        }
    }

    /**
     * Jumps the list to the newest comment and clears the unread badge and scroll flag.
     */
    fun clickDropdownComment() {
        if (commentAdapter != null) {
            binding?.detailBinding?.listView?.smoothScrollToPosition(commentAdapter!!.messageListSize - 1)
        }

        binding?.detailBinding?.deliveryText?.text = ""
        binding?.detailBinding?.leftPanel?.visibility = View.INVISIBLE
        newCommentCount = 0
        isScrollingUp = false
    }

    /**
     * The menu button is disabled for 500 ms after a tap so a double tap does not open two sheets.
     */
    fun clickMenu() {
        this.binding?.detailBinding?.iconFifth?.isClickable = false
        // Re-enable the menu button after a short delay to block double taps
        Handler(Looper.getMainLooper()).postDelayed({
            this.binding?.detailBinding?.iconFifth?.isClickable = true
        }, 500)
        showBottomMenuDialog()

    }

    /**
     * Chat tap: logged-in users get the chat sheet, others the login dialog; ButtonClicked is
     * pushed either way.
     */
    fun clickSayHi() {
        activity?.let {
            if (activity is LiveStreamingActivity) {
                (activity as LiveStreamingActivity).buttonClickedEvent("ChatNow")

            }
            if (AppPreferences.getRealToken(it) != null) {
                openBottomSheet()
            } else {
                mFirebaseAnalytics?.logEvent(
                    "agora_message_click_signup", Bundle()
                )
                openLoginDialog()
            }
        }
        val evenyValues = HashMap<String, Any>()
        evenyValues["ButtonName"] = "ChatNow"
        evenyValues["YogiLiveSessionID"] = loginDetails.getStreamId()
        evenyValues["YogiLiveSessionName"] = loginDetails.getTopicName()
        evenyValues["Platform"] = "Android"
        evenyValues["AppVersion"] = "18.5"
        evenyValues["screen"] = "YogiLive"

        cleverTapAPI?.pushEvent("ButtonClicked", evenyValues)

    }

    /**
     * Share tap: both share buttons are disabled for 500 ms, then a plain-text share chooser opens
     * and the click is logged.
     */
    fun clickShare() {
        this.binding?.detailBinding?.iconEighth?.isClickable = false
        this.binding?.detailBinding?.headerBinding?.shareIcon?.isClickable = false
        // Re-enable the share buttons after a short delay to block double taps
        Handler(Looper.getMainLooper()).postDelayed({
            this.binding?.detailBinding?.iconEighth?.isClickable = true
            this.binding?.detailBinding?.headerBinding?.shareIcon?.isClickable = true
        }, 500)
        if (activity is LiveStreamingActivity) {
            (activity as LiveStreamingActivity).buttonClickedEvent("Share")

        }
        mFirebaseAnalytics?.logEvent(
            "agora_Steaming_Share_Click", Bundle()
        )

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        val sub = "StarGuide"
        val Body =
            "Your favourite astrologer is LIVE! Join StarGuide Live and ask questions for FREE. Click on the link here NOW- " + "https://share.example/live"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, sub)
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            Body
        )
        startActivity(Intent.createChooser(shareIntent, "Share via"))

        val evenyValues = HashMap<String, Any>()
        evenyValues["ButtonName"] = "Share"
        evenyValues["YogiLiveSessionID"] = loginDetails.getStreamId()
        evenyValues["YogiLiveSessionName"] = loginDetails.getTopicName()
        evenyValues["Platform"] = "Android"
        evenyValues["AppVersion"] = "18.5"
        evenyValues["screen"] = "YogiLive"

        cleverTapAPI?.pushEvent("ButtonClicked", evenyValues)
    }

    override fun copyPasteCount(pastecount: Int) {
        this.pasteCount = pastecount
    }

    /**
     * Removes the remote video views when the page becomes inactive.
     */
    override fun onBecameInactive() {
        removeAllUserViews()
    }

    /**
     * Stops all three timers (own call, other user's call, request watchdog) so none posts into a
     * destroyed fragment.
     */
    override fun onDestroy() {
        otherUserRunnable?.let {
            otherUserHandler?.removeCallbacks(it)
            otherUserSeconds = 1
            otherUserGraceSeconds = OTHER_GRACE_PERIOD_DEFAULT_VALUE

            otherUserHandler = null
            otherUserRunnable = null
        }
        runnable?.let { handler?.removeCallbacks(it) }
        callResponseRunnable?.let { callResponseHandler?.removeCallbacks(it) }
        super.onDestroy()
    }

    /**
     * A logged-in user follows the host before leaving; the exit then happens without waiting for
     * the follow answer.
     */
    override fun onFollowAndExit() {
        activity?.let {
            if (AppPreferences.getRealToken(it) != null) {
                liveShowData?.let { showData ->
                    followViewModel.callToggleFollow(-1, showData.astrologerLoginId.toInt(), showData.isFollow)
                }
            }
        }
        onLiveShowExit()
    }

    /**
     * Leaves RTM and opens MainActivity in a cleared task, for the "show ended" dialog's button.
     */
    override fun onLiveStreamEndClick() {
        activity?.apply {
            setInitRTMChannel()
            mRtmChannel?.leave(null)
            mRtmClient?.logout(null)
            this@LiveDetailFragment.startActivity(Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun onLoginClick() {
        activity?.apply {
            (this as LiveStreamingActivity).callLoginSignUpMethod(loginDetails.streamId)
        }
    }

    /**
     * Sends the comment only while connected; otherwise the network error toast is shown.
     */
    override fun onMessageSend(message: String?) {
        activity?.apply {
            if (isNetworkConnected) {
                message?.let { commentSend(it) }
            } else Toast.makeText(this, this@LiveDetailFragment.resources.getString(R.string.network_error_message), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Keeps this client's RTC uid for the call request message.
     */
    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        uniqueId = uid
    }

    /**
     * Detaches the keyboard listener and mutes the RTC audio. This page's pusher channels are
     * unsubscribed, but only when the gift channel name was set.
     */
    override fun onPause() {
        super.onPause()
        treeObserverListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        treeObserverListener = null
        mRtcEngine?.disableAudio()
        activity?.apply {
            if (this is BaseActivtiyPusher && this@LiveDetailFragment::YogiLiveSendGiftUserChannel.isInitialized
                && !TextUtils.isEmpty(YogiLiveSendGiftUserChannel)) {
                setPusherConnection()
                if (!TextUtils.isEmpty(YogiLiveSendGiftUserChannel))
                    unSubscribeChannel(YogiLiveSendGiftUserChannel)
                unSubscribeChannel("yogiliveTriggerrotgChannel")
                unSubscribeChannel("userYogiliveTriggerRotgExtendChannel")
            }
        }
    }

    /**
     * Payment SDK events. For "process_result" with error and orderId: a matching gift order sends
     * the gift when error is false, or reopens the gift sheet when true; a matching recharge order
     * reopens the recharge sheet on error. For "hide_loader", the sheet whose order id matches
     * "order_id" is closed.
     */
    override fun onEvent(data: JSONObject?, juspayResponseHandler: JuspayResponseHandler?) {
        data?.let {
            if (it.has("event")) {
                val eventName = it.getString("event")
                when {
                    // Only this event name is compared case-sensitively.
                    eventName.equals(other = "process_result", ignoreCase = false) -> {
                        if (it.has("error")) {
                            val aBoolean = it.getBoolean("error")
                            if (it.has("orderId")) {
                                val orderId = it.getString("orderId")
                                if (::giftingBottomSheetDialog.isInitialized) {
                                    if (giftingBottomSheetDialog.orderId.equals(orderId, ignoreCase = true)) {
                                        if (aBoolean) giftingBottomSheetDialog.show()
                                        else {
                                            val virtualGiftItem = giftingBottomSheetDialog.selectedGiftItem
                                            if (virtualGiftItem != null) {
                                                activity?.apply {
                                                    var langId = AppPreferences.getSelectedLanguageId(this)
                                                    if (langId.isNullOrEmpty()) {
                                                        langId = "EN"
                                                    } else langId = AppPreferences.getSelectedLanguageId(this)
                                                    mLiveShowViewModel.sendGiftToAstrologer(
                                                        AdviceUtils.getBearerToken(this),
                                                        langId,
                                                        loginDetails.streamId,
                                                        loginDetails.astroId, loginDetails.userId.toInt(),
                                                        userCountry,
                                                        virtualGiftItem.giftId
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                                if (::rechargeOnTheGoBottomSheetDialog.isInitialized) {
                                    if (rechargeOnTheGoBottomSheetDialog.orderId.equals(orderId, ignoreCase = true) && aBoolean)
                                        rechargeOnTheGoBottomSheetDialog.show()
                                }
                            }
                        }
                    }
                    eventName.equals(other = "hide_loader", ignoreCase = true) -> {
                        if (it.has("order_id")) {
                            val orderId = it.getString("order_id")
                            if (::giftingBottomSheetDialog.isInitialized) {
                                if (giftingBottomSheetDialog.isShowing) {
                                    if (giftingBottomSheetDialog.orderId.equals(orderId, ignoreCase = true))
                                        giftingBottomSheetDialog.dismiss()
                                }
                            }
                            if (::rechargeOnTheGoBottomSheetDialog.isInitialized) {
                                if (rechargeOnTheGoBottomSheetDialog.isShowing) {
                                    if(rechargeOnTheGoBottomSheetDialog.orderId.equals(orderId, ignoreCase = true))
                                        rechargeOnTheGoBottomSheetDialog.dismiss()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Recharge extension event. It acts only when LiveStreamSessionId equals this call's session.
     * An extension success shows the snackbar and pushes the RechargeSuccessful and Adjust events
     * with any extended duration, pack value and pack id. The countdown stops either way, and a
     * non-matching session posts LiveDetailActionsRunnable with 3.
     */
    override fun onPusherUserYogiLiveExtendTriggerEvent(newData: JSONObject?) {
        try {
            newData?.let {
                try {
                    val data = it.optJSONObject("data")
                    if (data != null) {
                        if (data.has("LiveStreamSessionId") && data.has("IsYogiliveRotgExtend") && data.has("UserCallExtendMsg")) {
                            if (globalSessionId == data.getInt("LiveStreamSessionId")) {
                                val userMsg = data.getString("UserCallExtendMsg")
                                if (data.getBoolean("IsYogiliveRotgExtend")) {
                                    activity?.apply { runOnUiThread(LiveDetailStringRunnable(userMsg, this@LiveDetailFragment)) }
                                    val eventMap = HashMap<String, Any>()
                                    eventMap["SessionId"] = globalSessionId
                                    eventMap["Channel"] = "YogiLive"
                                    eventMap["YogiLiveROTG"] = "True"

                                    val adjustEvent = AdjustEvent("hu8v6m")
                                    try {
                                        // The optional fields are read one by one; a failure skips
                                        // the remaining ones but the event is still sent.
                                        if (data.has("ExtendedDuration")) {
                                            val extendedDuration = JsonUtils.getStringOrNull("ExtendedDuration", data)
                                            extendedDuration?.let { it1 ->
                                                eventMap["ExtendedDurationAfterRecharge"] = it1
                                                adjustEvent.addCallbackParameter("ExtendedDurationAfterRecharge", it1)
                                            }
                                        }

                                        if (data.has("RechargePackAmount")) {
                                            val valuePack = JsonUtils.getStringOrNull("RechargePackAmount", data)
                                            valuePack?.let { it1 ->
                                                eventMap["RechargePackValue"] = it1
                                                adjustEvent.addCallbackParameter("RechargePackValue", it1)
                                            }
                                        }

                                        if (data.has("RechargePackId")) {
                                            eventMap["RechargePackId"] = data.getInt("RechargePackId")
                                            adjustEvent.addCallbackParameter("RechargePackId", data.getInt("RechargePackId").toString())
                                        }

                                    }  catch (ex : Exception) { }

                                    eventMap["Platform"] = "Android"
                                    eventMap["AppVersion"] = "18.5"
                                    eventMap["screen"] = "YogiLive"
                                    cleverTapAPI?.pushEvent("RechargeSuccessful", eventMap)

                                    adjustEvent.addCallbackParameter("SessionId", globalSessionId.toString())
                                    adjustEvent.addCallbackParameter("Channel", "YogiLive")
                                    adjustEvent.addCallbackParameter("RechargeOptionShown", "Yes")
                                    adjustEvent.addCallbackParameter("platform", "Android")
                                    adjustEvent.addCallbackParameter("app_version", "18.5")
                                    adjustEvent.addCallbackParameter("from_screen", "YogiLive")
                                    Adjust.trackEvent(adjustEvent)
                                }
                                mLiveShowViewModel.cancelCountDownTimer()
                            } else activity?.apply { runOnUiThread(LiveDetailActionsRunnable(this@LiveDetailFragment, 3)) }
                        }
                    }
                } catch (ex: Exception) {
                    CrashReporter.getInstance().recordException(Exception(ex.localizedMessage ?: "Unknown error in onPusherUserYogiLiveExtendTriggerEvent"))
                }
            }
        } finally {
            // Reported on every call, whatever the outcome
            CrashReporter.getInstance().recordException(Exception("onPusherUserYogiLive${loginDetails.userId}"))
        }
    }

    /**
     * Pusher gift animation: only events for this page's stream, with a non-empty URL, create the
     * GIF task with its duration; malformed data is ignored.
     */
    override fun onPusherGiftEvent(data: JSONObject?) {
        try {
            data?.let {
                if (it.has("LiveStreamId") && it.has("AnimationUrl") && it.has("AnimationDuration")
                    && ::loginDetails.isInitialized) {
                    if (it.getInt("LiveStreamId") == loginDetails.streamId) {
                        if (!TextUtils.isEmpty(it.getString("AnimationUrl")))
                            mLiveShowViewModel.createGifTask(it.getString("AnimationUrl"), it.getInt("AnimationDuration"))
                    }
                }
            }
        } catch (no : Exception) {}
    }

    override fun onLiveShowExit() {
       onExitLiveShow()
    }

    /**
     * Recharge prompt event for this call's session. When IsRotgActive, packs are fetched, the
     * countdown starts from RotgCountdownTimer, and ROTGPrompt and the matching Adjust event are
     * pushed.
     */
    override fun onPusherYogiLiveROTGTriggerEvent(data: JSONObject?) {
        try {
            data?.let {
                val parentObject = it.optJSONObject("data")
                parentObject?.apply {
                    if (has("LiveStreamSessionId") && has("IsRotgActive") && has("RotgCountdownTimer")) {
                        if (globalSessionId == getInt("LiveStreamSessionId")) {
                            val rotgCountdownTimer = getString("RotgCountdownTimer")
                            if (getBoolean("IsRotgActive")) {
                                mLiveShowViewModel.getYogiLiveRotgRechargePacksByAstroPrice(globalSessionId)
                                mLiveShowViewModel.startTimeCountDown(rotgCountdownTimer)

                                val eventMap = HashMap<String, Any>()
                                eventMap["SessionId"] = globalSessionId
                                eventMap["Channel"] = "YogiLive"
                                eventMap["RechargeOptionShown"] = "Yes"
                                eventMap["Platform"] = "Android"
                                eventMap["AppVersion"] = "18.5"
                                eventMap["screen"] =  "YogiLive"
                                cleverTapAPI?.pushEvent("ROTGPrompt", eventMap)

                                val adjustEvent = AdjustEvent("blfuy7")
                                adjustEvent.addCallbackParameter("SessionId", globalSessionId.toString())
                                adjustEvent.addCallbackParameter("Channel", "YogiLive")
                                adjustEvent.addCallbackParameter("RechargeOptionShown","Yes")
                                adjustEvent.addCallbackParameter("platform","Android")
                                adjustEvent.addCallbackParameter("app_version","18.5")
                                adjustEvent.addCallbackParameter("from_screen", "YogiLive")
                                Adjust.trackEvent(adjustEvent)
                            }
                        }
                    }
                }
            }
        } catch (no : Exception) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            if(containsKey(ConstantBase.LiveStreamParam.LOGIN_DETAILS)) {
                getSerializable(ConstantBase.LiveStreamParam.LOGIN_DETAILS)?.let {
                    loginDetails = it as LoginDetails
                }
            }

        }
        mFirebaseAnalytics = Firebase.analytics
        onLiveDetailFragmentObserver()
        // loginDetails is set here only when the arguments carry LOGIN_DETAILS (the pager's pages
        // carry the show instead; onViewCreated builds it and onResume names the channel then).
        if (this::loginDetails.isInitialized) {
            YogiLiveSendGiftUserChannel = "YogiLiveSendGiftUserChannel-" + loginDetails.streamId
        }
        // A separate watchdog: when it runs it clears any pending request or initiation,
        // re-enables the call prompt and toasts the profile's livethreeMinuteError text. It is
        // posted only when callResponseTimer is not 1; on a fresh page the counter is 1, so the
        // removal branch runs instead.
        activity?.let { _ ->
            if (callResponseHandler == null) {
                callResponseHandler = Handler(Looper.getMainLooper())
            }

            if (callResponseRunnable == null) {
                callResponseRunnable = Runnable {
                    if (context != null) {
                        if (isUserRequestForCall == true) {
                            isUserRequestForCall = false
                            setUserInteraction()
                            context?.let { ct ->
                                ToastHandler.show(
                                   DataParser.getValidStringElseEmpty( loginDetails.getProfileData()?.livethreeMinuteError),
                                    ct,
                                    2,
                                    ToastHandler.LENGTH_SHORT
                                ).show()
                            }
                        }

                        if (isUserInitiatingCall == true) {
                            isUserInitiatingCall = false
                            setUserInteraction()
                            context?.let { ct ->
                                ToastHandler.show(
                                    DataParser.getValidStringElseEmpty(loginDetails.getProfileData()?.livethreeMinuteError),
                                    ct,
                                    2,
                                    ToastHandler.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
            if (callResponseTimer != 1) {

                if (callResponseTimer != 1 && callResponseRunnable != null)
                    callResponseHandler?.postDelayed(
                        callResponseRunnable!!,
                        ConstantBase.LiveStreamParam.CALL_RESPONSE_TIMER
                    )


            } else {
                callResponseHandler?.removeCallbacks(callResponseRunnable!!)
            }

        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
          binding = LiveDetailBinding.inflate(inflater,container,false)
        // The binding is non-null right after inflation, so the !! holds here.
        return  binding?.root!!
      }

    /**
     * Prepares the page. It shifts panels below the status bar and takes the RTC engine and RTM
     * from the host, then reads the arguments, builds loginDetails and restores the viewer count.
     * Clicks, observers, header and follow are wired next, volumes are set and the stream
     * connected. That order matters: observers and header read loginDetails.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {it1->
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(it1)
            cleverTapAPI = CleverTapApi.getInstance(requireActivity())
            mStatusBarHeight = (it1 as LiveStreamingActivity).mStatusBarHeight
            (binding?.detailScreenBinding?.rightPanel?.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = mStatusBarHeight ?: 0
                binding?.detailScreenBinding?.rightPanel?.layoutParams = this
            }

            (binding?.detailScreenBinding?.headerBinding?.rootView?.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = mStatusBarHeight ?: 0
                binding?.detailScreenBinding?.headerBinding?.rootView?.layoutParams = this
            }

            mRtcEngine = (it1 as LiveStreamingActivity).getRtcEngine()
            setInitRTMChannel()
            liveShowData =
                arguments?.getSerializable("liveShowData") as LiveStreamAstrologerBean?
            isFinish = arguments?.getBoolean("isFinish",false) as Boolean

            androidId = Settings.Secure.getString(it1.contentResolver, Settings.Secure.ANDROID_ID);
            val yogiLiveDataBase: YogiLiveDataBase =
                YogiLiveDataBase.getInstance(requireActivity())
            yogiLiveRepository = YogiLiveRepository(yogiLiveDataBase.yogiLiveDao())

            sharedPreferences = requireActivity().getSharedPreferences(
                myPrefsName,
                Context.MODE_PRIVATE
            )

            val inputDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            val dayFormat = SimpleDateFormat("dd", Locale.ENGLISH)
            val monthFormat = SimpleDateFormat("MMM", Locale.ENGLISH)
            val timeformat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
            val outputTimeFormat =
                SimpleDateFormat("hh:mm a", Locale.ENGLISH)
            val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
            liveShowData?.let { it ->
                var date = ""
                var time = ""
                var month = ""
                var scheduleTime = ""
                try {
                    // The schedule parses into "dd-MM-yyyy", the day of month and the month
                    // abbreviation, plus the start time as "hh:mm a" (18:30:00 gives "06:30 PM").
                    // A parse failure leaves the rest as empty strings.
                    val parsedDate: Date? = inputDateFormat.parse(it.scheduleDate)
                    date = dateFormat.format(parsedDate) // Format the date
                    // "time" holds the day of the month ("dd"). Together with the month
                    // abbreviation it builds showDate, for example "21st" plus the month.
                    time = dayFormat.format(parsedDate)
                    month = monthFormat.format(parsedDate)

                    val parseTime : Date?= timeformat.parse(it.fromTime.value)
                    val getTime = outputTimeFormat.format(parseTime)
                    scheduleTime = getTime


                } catch (e: ParseException) {
                    e.printStackTrace()
                }


                // The topic joins both lines with a space when a second line exists.
                val topic = if (it.topicSecondLine !=null){
                    "${it.topicFirstLine} ${it.topicSecondLine}"
                } else {
                    it.topicFirstLine
                }

                val storedId = AdviceUtils.storedDeviceId
                val newId = androidId

                // The device id prefers ANDROID_ID, then the stored id; with neither, Play
                // Services availability is checked and an empty id is used.
                val id = when {
                    !newId.isNullOrEmpty() -> newId  // 1st priority
                    !storedId.isNullOrEmpty() -> storedId  // 2nd priority
                    else -> {
                        AdviceUtils.checkPlayServicesAvailability(it1)
                        "" // Fallback
                    }
                }
                 // A logged-in user gets its login id and stored name, or "AppUser" when the name
                 // is missing or empty; a guest gets an empty id and "Guest".
                 loginDetails = if (AppPreferences.getRealToken(requireActivity()) != null){
                    val userName = if (AppPreferences.getLoggedInUserName(requireActivity()) !=null){
                        if (AppPreferences.getLoggedInUserName(requireActivity())!!.length>0){
                            AppPreferences.getLoggedInUserName(requireActivity())
                        } else{
                            "AppUser"
                        }
                    }else{
                        "AppUser"
                    }
                    LoginDetails(
                        it.channelId,
                        it.channelId,
                        it.liveStreamAccessToken,
                        it.astrologerLoginId.toInt(),
                        it.firstName + " "+it.lastName,
                        it.astrologerLiveStreamId.toInt(),
                        AppPreferences.getUserLoginId(requireActivity()),
                        userName,
                        it.profileImage.variant[0].absoluteUrl,
                        it.astroRating,
                        it.experienceYear.toInt(),
                        DateUtils.dayWithSuffix(time) + " $month",
                        scheduleTime,
                        it.astroCategoryNameDltd,
                        topic,
                        it.viewsCount,
                        it.isLiveShowConsultation,
                        date,
                        true,
                        AppPreferences.getCountryShortName(requireActivity()),
                        id

                    )

                } else{
                    LoginDetails(
                        it.channelId,
                        it.channelId,
                        it.liveStreamAccessToken,
                        it.astrologerLoginId.toInt(),
                        it.firstName + " "+it.lastName,
                        it.astrologerLiveStreamId.toInt(),
                        "",
                        "Guest",
                        it.profileImage.variant[0].absoluteUrl,
                        it.astroRating,
                        it.experienceYear.toInt(),
                        DateUtils.dayWithSuffix(time) + " $month",
                        scheduleTime,
                        it.astroCategoryNameDltd,
                        topic,
                        it.viewsCount,
                        it.isLiveShowConsultation,
                        date,
                        true,
                        AppPreferences.getCountryShortName(requireActivity()),
                        id

                    )

                }
                val liveViewModel = mLiveShowViewModel

                userCountry=liveViewModel.getCountry(loginDetails)
                minimumLiveUserCount= loginDetails.viewCounts



                // A count stored for this show is restored and raised to the floor; otherwise the
                // floor is stored and shown.
                if (yogiLiveRepository.getSingleItem(loginDetails.streamId) != null){
                    var viewCountModel= yogiLiveRepository.getSingleItem(loginDetails.streamId)
                    maxLiveCount  = viewCountModel.viewerCount
                    isFirstTime=true


                    maxLiveCount = if(maxLiveCount> minimumLiveUserCount) maxLiveCount else minimumLiveUserCount
                    setUserViewCount(maxLiveCount)
                }else{

                    // First visit to this show: store the minimum count for it
                    val yogiLiveViewerCountModel=YogiLiveViewerCountModel()
                    yogiLiveViewerCountModel.viewerCount=minimumLiveUserCount
                    yogiLiveViewerCountModel.liveShowId=loginDetails.streamId
                    yogiLiveViewerCountModel.date=loginDetails.scheduledDate
                    yogiLiveRepository.addViewCount(yogiLiveViewerCountModel)
                    maxLiveCount  = minimumLiveUserCount


                    maxLiveCount = if(maxLiveCount> minimumLiveUserCount) maxLiveCount else minimumLiveUserCount
                    setUserViewCount(maxLiveCount)
                }
            }





            setClickListener()
            callObservers()
            initUserIcon()
            setUpFollow()


            // Sets recording, playback and mixing volumes to 100.
            mRtcEngine?.adjustRecordingSignalVolume(100);
            mRtcEngine?.adjustPlaybackSignalVolume(100);
            mRtcEngine?.adjustAudioMixingPlayoutVolume(100)
            mRtcEngine?.adjustAudioMixingPublishVolume(100);
            mRtcEngine?.adjustAudioMixingVolume(100);

            connectToLiveStream()
        }
    }

    override fun onNetworkTypeChanged(type: Int) {

    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {

    }

    /**
     * Peer messages from the host. JSON statuses drive the call: CallAccepted opens the accept
     * dialog, CallRejected frees the user, the call-ended statuses end the call and may offer
     * cashback, and CallReceived stops the request watchdog. The plain text "kick" triggers the
     * blocked-user flow on the UI thread.
     */
    override fun onReceiveKickListener(msg: String?) {
        activity?.let { act ->
            if (!msg.isNullOrEmpty()) {
                if(isJson(msg)){
                    val gson = Gson()
                    val  response: AgoraEventResponse?
                    response = gson.fromJson(msg, AgoraEventResponse::class.java)

                    response?.let {
                        when {
                            it.status.equals(
                                "AstrologerCallAccepted",
                                true
                            ) -> {
                                // success
                                if (isUserRequestForCall == true || isCurrentUserInQueue) {

                                    // The request is answered, so the watchdog is dropped before
                                    // the accept dialog opens.
                                    isUserRequestForCall = false
                                    if(callResponseHandler != null && callResponseRunnable != null) {
                                        callResponseHandler?.removeCallbacks(callResponseRunnable!!)
                                        callResponseTimer = 1
                                        callResponseHandler = null
                                        callResponseRunnable = null
                                    }
                                    leaveAccept(response.sessionId)

                                }
                            }


                            it.status.equals(
                                "AstrologerCallRejected",
                                true
                            ) -> {
                                //failure
                                isUserRequestForCall = false
                                isCurrentUserInQueue = false
                                isCurrentUserInCall = false
                                // A rejection also clears queue and call state, restores the call,
                                // product and gift controls, refreshes the queue, and hides the
                                // swipe-lock message.
                                freeUserName()

                                if(callResponseHandler != null && callResponseRunnable != null) {
                                    callResponseHandler?.removeCallbacks(callResponseRunnable!!)
                                    callResponseTimer = 1
                                    callResponseHandler = null
                                    callResponseRunnable = null
                                }


                                if (AppPreferences.getRealToken(act) != null && loginDetails.getUserId().isNullOrEmpty().not()) {
                                    mLiveShowViewModel.getQueueListRefresh(
                                        AdviceUtils.getBearerToken(act),
                                        loginDetails.streamId,
                                        loginDetails.getUserId()!!.toInt(),loginDetails.getAstroId()
                                    )
                                }
                                else{
                                    mLiveShowViewModel.getQueueListRefresh(
                                        AdviceUtils.getBearerToken(act),
                                        loginDetails.streamId,
                                        0,loginDetails.getAstroId()
                                    )
                                }

                               callProgressCutPriceCheck()

                                isUserInitiatingCall = false
                                setUserInteraction()

                                binding?.detailScreen?.locationText?.apply {
                                    visibility = View.GONE
                                }

                                if (scrollStopRunnable != null) {
                                    scrollStopHandler?.removeCallbacks(scrollStopRunnable!!)
                                    scrollStopHandler = null
                                    scrollStopRunnable = null
                                }

                            }


                            it.status.equals(
                                "CallEndedSuccessfully",
                                true
                            ) || it.status.equals(
                                "UserEndingCall",
                                true
                            ) -> {
                                isUserRequestForCall = false
                                isCurrentUserInCall = false
                                isUserInitiatingCall = false

                                callEndedSuccessfully()
                                if(isFromBackPress) {
                                    onExitLiveShow()
                                }

                                else {
                                    if (AppPreferences.getRealToken(act) != null && loginDetails.getUserId().isNullOrEmpty().not()
                                    ) {

                                        mLiveShowViewModel.getQueueListRefresh(
                                            AdviceUtils.getBearerToken(act),
                                            loginDetails.streamId,
                                            loginDetails.getUserId()!!.toInt(),loginDetails.getAstroId()
                                        )
                                    }

                                    callProgressCutPriceCheck()

                                    // Cashback is offered only for a non-empty amount other than
                                    // "0", "0.0" or "0.00", with the user's currency prefixed, so
                                    // an amount of "25" is shown with that currency in front.
                                    if (!it.cashBackAmouunt.isNullOrEmpty() &&
                                        !cashbackAlertMoreThan4mCallChat.isVisible
                                        && !it.cashBackAmouunt.equals("0")
                                        && !it.cashBackAmouunt.equals("0.0")
                                        && !it.cashBackAmouunt.equals("0.00")) {
                                        cashbackAlertMoreThan4mCallChat.arguments = Bundle().apply {
                                            putString(
                                                CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment.CASHBACK_AMOUNT,
                                                mLiveShowViewModel.getCurrency(loginDetails).plus(it.cashBackAmouunt)
                                            )
                                            putBoolean(
                                                CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment.SHOWN_MORE,
                                                false
                                            )
                                        }
                                        cashbackAlertMoreThan4mCallChat.show(
                                            childFragmentManager,
                                            cashbackAlertMoreThan4mCallChat.tag
                                        )
                                    }
                                }

                                if(callResponseHandler != null && callResponseRunnable != null) {
                                    callResponseHandler?.removeCallbacks(callResponseRunnable!!)
                                    callResponseTimer = 1
                                    callResponseHandler = null
                                    callResponseRunnable = null
                                }

                                val bundle = Bundle()
                                bundle.putString("item_name", "showId " + loginDetails.streamId + "userId " + loginDetails.getUserId())
                                mFirebaseAnalytics?.logEvent("agora_user_call_ended_success", bundle)

                                setUserInteraction()

                            }

                            it.status.equals(
                                "AstrologerCallEnded",
                                true
                            ) -> {
                                isUserRequestForCall = false
                                isCurrentUserInCall = false
                                isUserInitiatingCall = false

                                callEndedSuccessfully()

                                if(isFromBackPress) {
                                    onExitLiveShow()
                                }

                                else {

                                    if (isNetworkConnected && AppPreferences.getRealToken(act) != null && loginDetails.getUserId()
                                            .isNullOrEmpty().not()
                                    ) {

                                        mLiveShowViewModel.getQueueListRefresh(
                                            AdviceUtils.getBearerToken(act),
                                            loginDetails.streamId,
                                            loginDetails.getUserId()!!.toInt(),loginDetails.getAstroId()
                                        )
                                    }

                                    if (!it.cashBackAmouunt.isNullOrEmpty() &&
                                        !cashbackAlertMoreThan4mCallChat.isVisible
                                        && !it.cashBackAmouunt.equals("0")
                                        && !it.cashBackAmouunt.equals("0.0")
                                        && !it.cashBackAmouunt.equals("0.00")
                                    ) {
                                        cashbackAlertMoreThan4mCallChat.arguments = Bundle().apply {
                                            putString(
                                                CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment.CASHBACK_AMOUNT,
                                                mLiveShowViewModel.getCurrency(loginDetails).plus(it.cashBackAmouunt)
                                            )
                                            putBoolean(
                                                CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment.SHOWN_MORE,
                                                false
                                            )
                                        }
                                        cashbackAlertMoreThan4mCallChat.show(
                                            childFragmentManager,
                                            cashbackAlertMoreThan4mCallChat.tag
                                        )
                                    }


                                }

                                if(callResponseHandler != null && callResponseRunnable != null) {
                                    callResponseHandler?.removeCallbacks(callResponseRunnable!!)
                                    callResponseTimer = 1
                                    callResponseHandler = null
                                    callResponseRunnable = null
                                }

                                mFirebaseAnalytics?.logEvent("agora_astrologer_call_end", Bundle())
                                callProgressCutPriceCheck()

                                setUserInteraction()
                                binding?.detailScreen?.locationText?.apply {
                                    visibility = View.GONE
                                }

                                if (scrollStopRunnable != null) {
                                    scrollStopHandler?.removeCallbacks(scrollStopRunnable!!)
                                    scrollStopHandler = null
                                    scrollStopRunnable = null
                                }
                            }

                            it.status.equals(
                                "CallReceived",
                                true
                            ) -> {
                                if(callResponseHandler != null && callResponseRunnable != null) {
                                    callResponseHandler?.removeCallbacks(callResponseRunnable!!)
                                    callResponseTimer = 1
                                    callResponseHandler = null
                                    callResponseRunnable = null
                                }
                            }


                            it.status.equals(
                                "NewUserJoined",
                                true
                            ) -> {
                            }

                        }
                    }

                }
                else if(msg.equals("kick",true)){
                    setInitRTMChannel()
                    act.runOnUiThread { onReceiveKickListener2(this@LiveDetailFragment, act) }
                }
            }
        }
    }

    /**
     * Updates the page for every change, then records the (uid, reason) pair for reasons 6, 5, 3
     * and 7 unless it repeats the last recorded pair; other reasons leave it unchanged.
     */
    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        setStatus(uid, state, reason);
        if (reason == 6
            && (mLastUid != uid || mLastState != 6)
        ) {
            mLastUid = uid;
            mLastState = 6;

        } else if (reason == 5
            && (mLastUid != uid
                    || mLastState != 5)
        ) {
            mLastUid = uid;
            mLastState = 5;

        } else if (reason == 3
            && (mLastUid != uid
                    || mLastState != 3)
        ) {
            mLastUid = uid;
            mLastState = 3;
        }
        else if (reason == 7
            && (mLastUid != uid
                    || mLastState != 7)
        ) {
            mLastUid = uid;
            mLastState = 7;
        }
    }

    /**
     * A successful BIND_USER result marks the user as bound and switches the screen to mode 3.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ConstantBase.BIND_USER &&
            resultCode == Activity.RESULT_OK
        ) {
            userResponse = 1
            binding?.detailScreen?.setMode(3)
        }
    }

    /**
     * Attaches the keyboard listener and enables RTC audio. The gift channel name is set here if
     * onCreate could not, and on a pusher host the gift and recharge channels are subscribed.
     */
    override fun onResume() {
        super.onResume()
        treeObserver()
        mRtcEngine?.enableAudio()
        if (!this::YogiLiveSendGiftUserChannel.isInitialized) {
            if (this::loginDetails.isInitialized) {
                YogiLiveSendGiftUserChannel =
                    "YogiLiveSendGiftUserChannel-" + loginDetails.streamId
            }
        }


        activity?.let { act ->

            if (act is BaseActivtiyPusher) {
                act.run {
                    setPusherConnection()
                    if (!TextUtils.isEmpty(YogiLiveSendGiftUserChannel)) {
                        subscribePusherChannel(AdviceEventType.YogiLiveSendGiftUser, YogiLiveSendGiftUserChannel, "YogiLiveSendGiftUserEventName")

                    }

                    subscribePusherChannel(AdviceEventType.yogiLiveTriggerROTG,"yogiliveTriggerrotgChannel","yogiliveTriggerrotgEvent")
                    subscribePusherChannel(AdviceEventType.userYogiliveTriggerRotgExtend,"userYogiliveTriggerRotgExtendChannel","userYogiliveTriggerRotgExtendEvent")
                }
            }
        }

    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        mUserList.add(uid)

    }

    /**
     * A call ends from this side only when the leaving uid is the call partner (remoteUserUid)
     * during the user's own call; the server then marks the session completed.
     */
    override fun onUserOffline(uid: Int, reason: Int) {
        mUserList.remove(uid)
        if(isCurrentUserInCall && remoteUserUid == uid){
            // reason 0: the remote user left the channel
            if(reason == 0){
                activity?.let {
                    isCurrentUserInCall = false
                    callEndedSuccessfully()
                    mLiveShowViewModel.userSessionCompleted(
                        AdviceUtils.getBearerToken(
                            it
                        ),
                        globalSessionId,
                        loginDetails.streamId
                    )

                }

            }
        }

    }

    override fun onSignUpClick() {
        activity?.let {
            (it as LiveStreamingActivity).callLoginSignUpMethod(loginDetails.streamId)
        }
    }

    override fun onUserEnableVideo(uid: Int, enabled: Boolean) {
        if (enabled) {

            setUpRemoteVideo(uid);
        }
    }

    /**
     * Only the host's uid toggles the mute icon; a non-numeric stored uid throws and is ignored.
     */
    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        try{
            if(astrologerUid != null && astrologerUid.isNullOrEmpty().not() && astrologerUid?.toInt() == uid){
                val visibility= if (muted)
                    View.VISIBLE
                else View.GONE
                binding?.let {
                    activity?.runOnUiThread { it.detailScreen.muteIcon.visibility = visibility }
                }

            }
        }catch (ex:java.lang.Exception){
        }
    }

    /**
     * A muted remote video removes that user's view; unmuting is handled by onUserEnableVideo.
     */
    override fun onUserMuteVideo(uid: Int, muted: Boolean) {

        if (muted) removeRemoteVideo(uid)

    }

    override fun permitionGrantedCheck(check: Boolean, type: String) {
        // Only the explanation dialog's "Permission" answer relaunches the request.
        if (check && type.equals("Permission", ignoreCase = true)){

            val permissions = arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
            requestCameraAndAudioPermissionLauncher.launch(permissions)
        }
    }

    fun setOtherUserGraceSeconds(otherUserGraceSeconds: Int) {
        this.otherUserGraceSeconds = otherUserGraceSeconds
    }

    fun setOtherUserSeconds(otherUserSeconds: Int) {
        this.otherUserSeconds = otherUserSeconds
    }

    fun setSeconds(seconds: Int) {
        this.seconds = seconds
    }

    //region Setup Functions
    fun setUpFollow() {
        // Wires the follow buttons: observers for follow errors, success, progress, notification
        // choices and toggle answers, then the current follow state and the click listener on both
        // follow texts. Without a view, an activity or liveShowData it stops early.
        val bindingSafe = binding ?: return
        val contextSafe = activity ?: return



        followViewModel.errorMessage.observe(
            viewLifecycleOwner,
            FollowTextHandler(bindingSafe)
        )

        followViewModel.successMessage.observe(
            viewLifecycleOwner,
            FollowSnackbarHandler(bindingSafe)
        )

        followViewModel.progress.observe(
            viewLifecycleOwner,
            SetUpFollowProgressObserver()
        )

        followViewModel.notificationResponseWithoutPosition.observe(viewLifecycleOwner){
            notificationResponse ->
            try {
                // A non-empty notification list opens the preferences dialog; an empty one shows a
                // snackbar with a fixed string resource instead.
                if (notificationResponse.isNotEmpty()) {

                    liveShowData?.let {
                        showNotificationDialogWithUnfollow(
                            contextSafe,
                            notificationResponse,
                            it
                        )
                    }
                } else {

                    val message = getString(2132019217)
                    UiHelper.showStyledSnackbar(bindingSafe.rootView, message, Snackbar.LENGTH_SHORT , false)



                }


            } catch (e: Exception) {

            }
        }

        followViewModel.followToggleResponseWithoutPosition.observe(viewLifecycleOwner,
            LiveDetailFollowToggleLambda(this,bindingSafe)
        )

        val data = liveShowData ?: return


        val currentFollowStatus = data.isFollow
        val texts = listOf(
            bindingSafe.detailScreen.tvFollow,
            bindingSafe.detailScreen.headerBinding.tvFollow2 as TextView
        )
        texts.forEach { followViewModel.changeFollowStatus(currentFollowStatus, it) }

        val listener = LiveDetailFollowOnClickListener(contextSafe, data, this)
        texts.forEach { it.setOnClickListener(listener) }
    }

    /**
     * Replaces any open preferences dialog with a new one; its clicks come back to
     * onUnfollowDialogClick through LiveDetailFollowClickListener.
     */
    fun showNotificationDialogWithUnfollow(
        context: Context,
        notificationResponseArrayList: ArrayList<NotificationResponse>,
        currentAstrologer: LiveStreamAstrologerBean
    ) {
        if (unfollowDialog?.isShowing == true) {
            unfollowDialog?.dismiss()
        }

        val dialog = UiHelper.createNotificationsDialog(
            context,
            notificationResponseArrayList,
            LiveDetailFollowClickListener( this@LiveDetailFragment,currentAstrologer,1)

        )
        unfollowDialog = dialog
        dialog.show()
    }

    override fun onError(err: Int) {

    }

    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {

    }

    //endregion



    //region PriceBottomSheet

    override fun onPriceDetailsItemClick(clickType: String, astroPrice: Double) {
    }

    companion object {
        // The Class Uses the Instance Method to create fragment
        // and sets ip an Android Bundle and thus initialise a fragment with arguments:
        @JvmStatic
        fun newInstance(): LiveDetailFragment {
            // Creates a page with an empty argument bundle; callers add the show data to it.
            val fragment =
                LiveDetailFragment()
            val args =
                Bundle()
            fragment.arguments = args
            return fragment
        }

        // Targets of the shared dispatchers (LiveDetailActionsRunnable, LiveDetailActionRunnable,
        // LiveDetailTask, ...); each forwards to the member that does the work.
        @JvmStatic
        fun onMessageReceived(other: LiveDetailFragment) = other.scrollUp()

        @JvmStatic
        fun setSwipeViewVisibility2(other: LiveDetailFragment) = other.hideSwipeMessage(other)

        @JvmStatic
        fun leaveCall2(other: LiveDetailFragment) = other.leaveCall(other.globalSessionId)

        @JvmStatic
        fun otherUserCallTimerEndInternetError2(other: LiveDetailFragment) = other.otherUserCallTimerEndInternetError()

        /** The list is at the newest comment again: the unread count and its badge go. */
        @JvmStatic
        fun hideScrollIndicator(other: LiveDetailFragment) {
            other.newCommentCount = 0
            other.isScrollingUp = false
        }

        @JvmStatic
        fun enableCallButton(other: LiveDetailFragment) {
            other.binding?.detailBinding?.iconThird?.isClickable = true
        }

        @JvmStatic
        fun enableOptionsButton(other: LiveDetailFragment) = other.enableMenuClick()

        @JvmStatic
        fun makeCurrentUserAsCoHost2(other: LiveDetailFragment, activity: FragmentActivity?) = updateAcceptingCallViews(other)

        @JvmStatic
        fun onReceiveKickListener2(other: LiveDetailFragment, activity: FragmentActivity?) {
            // The blocked-user step runs only with an activity.
            if (activity != null) other.showBlockedUserDialog(other, activity)
        }

        @JvmStatic
        fun notifyCallEnded(other: LiveDetailFragment, activity: FragmentActivity?) {
            if (activity != null) callEndedSuccessfully(other, activity)
        }

        @JvmStatic
        fun handleActivityAction(other: LiveDetailFragment, activity: FragmentActivity?) = other.refreshProgressSummary(other)

        @JvmStatic
        fun freeUserName2(other: LiveDetailFragment, activity: FragmentActivity?) = other.freeUserName()

        /** The astrologer accepted the call: the user joins as co-host for the accepted session. */
        @JvmStatic
        fun acceptCallAndStartCoHost(other: LiveDetailFragment, data: com.telvavia.phone.advice.liveShow.model.userCallAccept.Data, userPacket: kotlin.jvm.internal.Ref.ObjectRef<*>) {
            // The session is stored before becoming co-host, so the recharge button and pusher
            // events match it; missing times become empty strings, which the timer parses as 0.
            other.globalSessionId = data.sessionId
            other.makeCurrentUserAsCoHost(data.sessionId, data.consultationTime ?: "", data.graceTime ?: "", data.consultationType)
        }

        @JvmStatic
        fun rejectCallAndCancel(other: LiveDetailFragment, model: com.telvavia.phone.advice.liveShow.model.userCallAccept.UserCallAcceptedResponse, userPacket: kotlin.jvm.internal.Ref.ObjectRef<*>) =
            other.userCanceledCall()

        /**
         * Elements of the wrong type are filtered out before the strip is updated.
         */
        @JvmStatic
        fun updateTopQueueList(other: LiveDetailFragment, topQueue: List<*>, activity: FragmentActivity) =
            other.applyTopQueueListUpdate(other, topQueue.filterIsInstance<MainQueueListData>().toMutableList(), activity)

        @JvmStatic
        fun handleCameraAudioPermissionResult(other: LiveDetailFragment, result: Map<*, *>) {
            @Suppress("UNCHECKED_CAST")
            requestCameraAndAudioPermissionLauncherAction(other, result as Map<String, Boolean>)
        }

        @JvmStatic
        fun sendCommentDetails(commentDetails: CommentDetails, other: LiveDetailFragment) = other.setSendMessage(commentDetails)

        @JvmStatic
        fun setSummaryData2(data: CallSummaryResponse?, other: LiveDetailFragment, activity: FragmentActivity, makeApiCallAfterOneSec: Boolean) =
            other.handleSummaryResponse(data, other, activity, makeApiCallAfterOneSec)

        /** Mute state of the other user: the mute icon, label and overlay follow it. */
        @JvmStatic
        fun updateBinding(binding: LiveDetailBinding, visibility: Int) {
            binding.muteIcon.visibility = visibility
            binding.muteLabel.visibility = visibility
            binding.muteOverlay.visibility = visibility
        }

        @JvmStatic
        fun leaveQueueWithActivity(other: LiveDetailFragment, param: FragmentActivity?) {
            param?.let { leaveQueueDialogSetup(other, it) }
        }

        @JvmStatic
        fun updateUserViewCount(other: LiveDetailFragment, param: Int) {
            other.setUserViewCount(param)
        }

        @JvmStatic
        fun onRemoveRemoteVideo(other: LiveDetailFragment, param: Int) {
            removeRemoteVideoAction(other, param)
        }

        @JvmStatic
        fun onGroupMessageEvent(model: GroupMessageJsonModel, other: LiveDetailFragment, activity: FragmentActivity?) {
            other.groupMessageEvent(model)
        }

        @JvmStatic
        fun sendCommentMessage(commentMessage: String, other: LiveDetailFragment, param: FragmentActivity?) {
            other.setSendMessage(commentMessage)
        }

        @JvmStatic
        fun runCalculatedTimer(other: LiveDetailFragment, callTime: String?, graceTime: String?) =
            other.runCalculatedTimer(callTime, graceTime)

        @JvmStatic
        fun onPusherExtendEvent(other: LiveDetailFragment, extendTrigger: String) {
            other.onPusherExtendTriggerAction(extendTrigger)
        }

        @JvmStatic
        fun onExtendTriggerConfirmed(other: LiveDetailFragment) {
            other.onPusherExtendTriggerConfirmedAction()
        }

        @JvmStatic
        fun leaveCallWithActivity(activity: FragmentActivity, param: Int, other: LiveDetailFragment) {
            leaveCallDialogSetup(other, activity, param)
        }

        @JvmStatic
        fun onLeaveCallConfirmed(other: LiveDetailFragment) {
            other.leaveCallConfirmedAction()
        }

        @JvmStatic
        fun onLeaveCallResult(other: LiveDetailFragment, param: Int, param1: Boolean) {
            leaveCallResultHandler(other, param, param1)
        }

        @JvmStatic
        fun onLeaveQueueResult(other: LiveDetailFragment, param: Boolean) {
            leaveQueueResultHandler(other, param)
        }

        @JvmStatic
        fun onLeaveAcceptResult(other: LiveDetailFragment, param: Int, param1: Int) {
            acceptResultHandler(other, param, param1)
        }

        @JvmStatic
        fun onRtmMemberLeft(other: LiveDetailFragment) {
            other.messageReceivedAction()
        }

        @JvmStatic
        fun onBottomMenuThirdOption(
            other: LiveDetailFragment,
            bottomSheetNew: BottomSheetDialog,
            param: View
        ) {
            other.showBottomMenuThirdAction(bottomSheetNew, param)
        }

        @JvmStatic
        fun onBottomMenuFirstOption(
            other: LiveDetailFragment,
            bottomSheetNew: BottomSheetDialog,
            param: View
        ) {
            other.showBottomMenuFirstAction(bottomSheetNew, param)
        }

        @JvmStatic
        fun onBottomMenuSecondOption(
            other: LiveDetailFragment,
            bottomSheetNew: BottomSheetDialog,
            param: View
        ) {
            other.showBottomMenuSecondAction(bottomSheetNew, param)
        }

        @JvmStatic
        fun onUserAcceptCall(other: LiveDetailFragment) {
            other.userAcceptingCallMethod()
        }

        @JvmStatic
        fun onCallSelfEndNetworkIssue(other: LiveDetailFragment) {
            other.callSelfCallEndNetworkIssue()
        }

        @JvmStatic
        fun onUserMuteAudioChanged(other: LiveDetailBinding, param: Int) {
            updateBinding(other, param)
        }

        @JvmStatic
        fun onLeaveAcceptEvent(activity: FragmentActivity, param: Int, other: LiveDetailFragment) {
            acceptDialogSetup(other, activity, param)
        }

        // the remote user's video step, as the shared runnable runs it
        @JvmStatic
        fun setUpRemoteVideo2(activity: FragmentActivity, uid: Int, other: LiveDetailFragment) = other.setUpRemoteVideo2(activity, uid, other)

        @JvmStatic
        fun onCoHostSummaryReady(other: LiveDetailFragment, param: FragmentActivity?) {
            other.makeCurrentUserAsCoHostSummaryAction(param)
        }

        @JvmStatic
        fun onSwipeViewMessage(other: LiveDetailFragment, message: String) {
            other.setSwipeViewVisibility(message)
        }

        @JvmStatic
        fun onMenuClicked(other: LiveDetailFragment) {
                other.clickMenu()
        }

        @JvmStatic
        fun onShareClicked(other: LiveDetailFragment) {
                other.clickShare()
        }

        @JvmStatic
        fun setAstrologerOfflineStatus2(flaf: Boolean, param: LiveDetailFragment, it: FragmentActivity?) {
            it?.let { activity -> param.setAstrologerOfflineStatusInner(flaf, activity) }
        }

        @JvmStatic
        fun onCallRequestTimeout(other: LiveDetailFragment, param: FragmentActivity?) {
            other.callRequestTimer()
        }


        // Resets the call UI after a call ends and restores the call, product and gift controls.
        fun callEndedSuccessfully(liveDetailFragment:LiveDetailFragment, activity:FragmentActivity){

            // Restores the call control and hides the in-call controls, timer and grace text,
            // resetting the timer values and stopping the own timer.
            liveDetailFragment.binding?.detailScreen?.iconSecond?.visibility = View.VISIBLE
            liveDetailFragment.binding?.detailScreen?.iconThird?.visibility = View.GONE
            liveDetailFragment.binding?.detailScreen?.successAnimation?.visibility = View.GONE
            liveDetailFragment.binding?.detailScreen?.ratingText?.visibility = View.GONE
            liveDetailFragment.binding?.detailScreen?.actionRow?.visibility = View.GONE
            liveDetailFragment.binding?.detailScreen?.sellerText?.text = "+"
            liveDetailFragment.binding?.detailScreen?.ratingText?.text = "00:00"
            liveDetailFragment.binding?.detailScreen?.timeText?.text = "00 s"
            liveDetailFragment.binding?.detailScreen?.actionRow?.visibility = View.GONE
            liveDetailFragment.runnable?.let { r ->
                liveDetailFragment.handler?.removeCallbacks(r)
                liveDetailFragment.seconds = 1
                liveDetailFragment.graceSeconds = liveDetailFragment.GRACE_PERIOD_DEFAULT_VALUE
            }

            liveDetailFragment.binding?.detailScreen?.sellerText?.text = "+"
            // Stops sending local media before the dialogs and prompts are restored.
            liveDetailFragment.disconnectTheCall()
            // An accept dialog still open means the call never connected, so its timer stops and
            // "Call not connected." is shown.
            if (liveDetailFragment.dialogLiveShowAccept!=null &&liveDetailFragment.dialogLiveShowAccept?.isShowing!!) {
                liveDetailFragment.dialogLiveShowAccept?.cancelTimer()
                liveDetailFragment.dialogLiveShowAccept?.dismiss()
                liveDetailFragment.binding?.detailScreen?.reviewCountText?.visibility = View.GONE
                Toast.makeText(activity, "Call not connected.", Toast.LENGTH_SHORT).show()
            }
            if(liveDetailFragment::loginDetails.isInitialized) {
                liveDetailFragment.showHideCallNow(
                    liveDetailFragment.loginDetails.isLiveShowConsultation,
                    liveDetailFragment.loginDetails.isCallCTAEnabled
                )
            }


            liveDetailFragment.binding?.detailScreen?.iconEighth?.visibility = View.VISIBLE
            // The tags hold the product and gift visibility chosen from the last summary,
            // reapplied now that the user is out of the call.
            liveDetailFragment.binding?.detailScreen?.descriptionText?.tag?.let {
                if (it is Int) liveDetailFragment.showHideProduct( visibilityOrGone = it)}
            liveDetailFragment.binding?.detailScreen?.titleText?.tag?.let {
                if (it is Int) liveDetailFragment.showHideGift( visibilityOrGone = it)
            }
        }

        /**
         * Result of the leave-queue dialog, acted on only while connected. false sends the
         * cancel-queue request; true keeps the queue place and clears the back-press intent.
         */
        private fun leaveQueueResultHandler(fragment: LiveDetailFragment, fromPress: Boolean) {
            fragment.apply {
                activity?.let { activity ->
                    if (isNetworkConnected) {
                        dialogLiveLeaveQueue?.takeIf { it.isShowing }?.dismiss()
                        if (!fromPress) {
                            mLiveShowViewModel.getCancelQueue(
                                AdviceUtils.getBearerToken(activity),
                                loginDetails.userId.toInt(),
                                loginDetails.streamId
                            )
                        } else {
                            isFromBackPress = false
                        }
                    } else {
                        Toast.makeText(activity, getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        /**
         * Replaces any open leave-queue dialog after hiding the keyboard; its result goes to
         * leaveQueueResultHandler.
         */
        private fun leaveQueueDialogSetup(fragment: LiveDetailFragment, activity: FragmentActivity){
            fragment.apply {
                dialogLiveLeaveQueue?.takeIf { it.isShowing }?.dismiss()
                dialogLiveLeaveQueue = null
                hideSoftWindowKeyboard()
                dialogLiveLeaveQueue = DialogLiveLeaveQueue(
                    activity
                ) { fromPress -> leaveQueueResultHandler(fragment, fromPress) }
                dialogLiveLeaveQueue!!.show()
            }
        }

        /**
         * Result of the leave-call dialog. false ends the call while connected, blocking the end
         * button for a second against repeat taps; true keeps the call and clears the back-press
         * intent.
         */
        private fun leaveCallResultHandler(fragment: LiveDetailFragment, sessionId: Int, value: Boolean) {
            fragment.activity?.let { activity ->
                if (!value) {
                    if (fragment.isNetworkConnected) {
                        fragment.dialogInQueueExitShow?.takeIf { it.isShowing }?.dismiss()
                        fragment.isCurrentUserInCall = false
                        // Blocks repeated taps on the leave button while the call is ending
                        fragment.binding?.detailBinding?.iconThird?.isClickable = false
                        Handler(Looper.getMainLooper()).postDelayed({
                            fragment.binding?.detailBinding?.iconThird?.isClickable = true
                        }, 1000)
                        fragment.userEndingCall(sessionId)
                    } else {
                        Toast.makeText(activity, fragment.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show()
                    }
                    fragment.setUserInteraction()
                } else {
                    fragment.dialogInQueueExitShow?.takeIf { it.isShowing }?.dismiss()
                    fragment.isFromBackPress = false
                }
            }
        }

        /**
         * Replaces any open leave-call dialog after hiding the keyboard; its result goes to
         * leaveCallResultHandler with this session.
         */
        private fun leaveCallDialogSetup(fragment: LiveDetailFragment, activity: FragmentActivity, sessionId: Int) {
            // Blocks repeated taps on the leave button while the dialog opens
            fragment.binding?.detailBinding?.iconThird?.isClickable = false
            Handler(Looper.getMainLooper()).postDelayed ({
                fragment.binding?.detailBinding?.iconThird?.isClickable = true
            }, 500)
            fragment.apply {
                dialogInQueueExitShow?.takeIf { it.isShowing }?.dismiss()
                dialogInQueueExitShow = null
                hideSoftWindowKeyboard()
                dialogInQueueExitShow = DialogInQueueExitShow(activity) { value ->
                    leaveCallResultHandler(fragment, sessionId, value)
                }
                dialogInQueueExitShow!!.show()
            }
        }

        /**
         * Result of the accept dialog. The dialog closes and the user leaves the queue and request
         * state; then accept, decline or end is applied as coded and interaction is reapplied.
         */
        private fun acceptResultHandler(fragment: LiveDetailFragment, sessionId: Int, acceptRequest: Int) {
            fragment.activity?.let { activity ->
                fragment.dialogLiveShowAccept?.takeIf { it.isShowing }?.dismiss()
                fragment.binding?.detailBinding?.reviewCountText?.visibility = View.GONE
                fragment.isCurrentUserInQueue = false
                fragment.isUserRequestForCall = false
                // 0: accepted, 1: declined, 2: call ended
                when (acceptRequest) {
                    0 -> {
                        // Accepting marks the call as the user's and tells the server; the
                        // server's answer arrives through the user-accepted observer.
                        if (fragment.isNetworkConnected) {
                            fragment.isCurrentUserInCall = true
                            fragment.mLiveShowViewModel.getAcceptRejectUserSession(
                                AdviceUtils.getBearerToken(activity),
                                fragment.loginDetails.streamId,
                                sessionId, true
                            )
                        } else {
                            Toast.makeText(activity, fragment.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show()
                        }
                    }
                    1 -> {
                        if (fragment.isNetworkConnected) {
                            if (fragment.activity is LiveStreamingActivity) {
                                // A decline is logged with the host's name and id before the
                                // server is told.
                                val mEvent: MutableMap<String, Any> = HashMap()
                                mEvent["astrologername"] = fragment.loginDetails.astroName
                                mEvent["astrologerid"] = fragment.loginDetails.astroId
                                (fragment.activity as LiveStreamingActivity).buttonClickedEvent(
                                    "declinecall",
                                    null,
                                    mEvent
                                )
                            }
                            fragment.isCurrentUserInCall = false
                            fragment.mLiveShowViewModel.getAcceptRejectUserSession(
                                AdviceUtils.getBearerToken(activity),
                                fragment.loginDetails.streamId,
                                sessionId, false
                            )
                            fragment.isUserInitiatingCall = false
                        } else {
                            Toast.makeText(activity, fragment.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show()
                        }
                    }
                    2 -> {
                        fragment.isCurrentUserInCall = false
                        fragment.isUserInitiatingCall = false
                        fragment.callEndedSuccessfully()
                    }
                }
                fragment.setUserInteraction()

            }
        }

        /**
         * Offers the host's accepted call. The waiting-list sheet closes, "Connecting to
         * <host>..." appears with the user's initial, and a fresh accept dialog opens unless the
         * activity is finishing.
         */
        private fun acceptDialogSetup(fragment: LiveDetailFragment, activity: FragmentActivity, sessionId: Int) {
            fragment.apply {
                viewWaitingListBottomSheet?.takeIf { it.isVisible }?.dismissAllowingStateLoss()
                val firstCharacterOfName = if (loginDetails.userName.isNullOrEmpty()) "A" else loginDetails.userName.substring(0, 1).uppercase(Locale.getDefault())
                binding?.detailBinding?.reviewCountText?.visibility = View.VISIBLE
                binding?.detailBinding?.reviewCountText?.text = "Connecting to ${loginDetails.astroName}..."
                binding?.detailBinding?.sellerText?.text = firstCharacterOfName
                dialogLiveShowAccept?.takeIf { it.isShowing }?.dismiss()
                dialogLiveShowAccept = null
                hideSoftWindowKeyboard()
                dialogLiveShowAccept = DialogLiveShowAccept(
                    activity,
                    loginDetails.astroName,
                    loginDetails.astrologerProfilePic
                ) { acceptRequest -> acceptResultHandler(fragment, sessionId, acceptRequest) }
                if (!activity.isFinishing) {
                    dialogLiveShowAccept?.show()
                }
            }
        }

        /**
         * Same local preview setup as setupLocalVideoForCoHost, sized from videoArea (width and
         * half height, 640 by 720 only without a view). It adds surface id 0 to the grid.
         */
        private fun configureLocalVideo(fragment: LiveDetailFragment, activity: FragmentActivity) {
            fragment.apply {
                mRtcEngine?.enableLocalVideo(true)
                mRtcEngine?.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION)
                mRtcEngine?.enableVideo()
                mRtcEngine?.startPreview()
                mRtcEngine?.setVideoEncoderConfiguration(
                    VideoEncoderConfiguration(
                        VideoEncoderConfiguration.VideoDimensions(
                            binding?.videoArea?.width ?: 640,
                            (binding?.videoArea?.height ?: 720) / 2
                        ),
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                        0,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
                    )
                )
                val surfaceView = SurfaceView(activity).apply {
                    id = 0
                    setZOrderMediaOverlay(true)
                }
                binding?.videoGrid?.addUserVideoSurface(surfaceView.id, surfaceView, true)
                mRtcEngine?.setupLocalVideo(
                    VideoCanvas(
                        surfaceView,
                        2,
                        surfaceView.id
                    )
                )
            }
        }


        /**
         * Applies a queue refresh. When the list is non-empty, isAlreadyInQueue sets the call and
         * leave-queue controls and the strip is updated; an empty list restores the call control
         * and hides the strip. An open waiting-list sheet then reloads the full queue for a
         * logged-in user.
         */
        private fun refreshUpdateQueueAction(
            response: CallQueueListResponse?,
            fragment: LiveDetailFragment,
            activityRequired: FragmentActivity
        ) {
            if (response?.data != null) {
                if (response.data?.queuedDetail != null) {
                    if (response.data?.queuedDetail!!.isNotEmpty()) {
                        val alreadyInQueue = response.data!!.isAlreadyInQueue
                        fragment.isCurrentUserInQueue = response.data!!.isAlreadyInQueue
                        if (alreadyInQueue) {
                            fragment.binding?.detailScreen?.iconSecond?.isVisible = false
                            if (fragment.isCurrentUserInCall) {
                                fragment.binding?.detailScreen?.iconSeventh?.isVisible = false
                            } else {
                                fragment.binding?.detailScreen?.iconSeventh?.isVisible = true
                            }
                        } else {
                            if (!fragment.isCurrentUserInCall) {
                                fragment.binding?.detailScreen?.iconSecond?.isVisible = true
                            }
                            fragment.binding?.detailScreen?.iconSeventh?.isVisible = false
                        }
                        fragment.setTopQueueListUpdate(response.data!!.queuedDetail)
                    } else {
                        fragment.isCurrentUserInQueue = response.data!!.isAlreadyInQueue
                        if (!fragment.isCurrentUserInCall) {
                            fragment.binding?.detailScreen?.iconSecond?.isVisible = true
                            fragment.binding?.detailScreen?.iconSeventh?.isVisible = false
                        }
                        fragment.binding?.detailScreen?.gridView?.isVisible = false
                    }
                    fragment.setUserInteraction()
                } else {
                    fragment.binding?.detailScreen?.gridView?.isVisible = false
                }
            }
            if (fragment.viewWaitingListBottomSheet != null && fragment.viewWaitingListBottomSheet!!.isVisible) {
                val userId = fragment.loginDetails.userId
                if (!userId.isNullOrEmpty()) {
                    if (AppPreferences.getRealToken(activityRequired) != null) {
                        fragment.mLiveShowViewModel.getQueueList(
                            AdviceUtils.getBearerToken(activityRequired),
                            fragment.loginDetails.streamId,
                            fragment.loginDetails.userId.toInt(), fragment.loginDetails.astroId
                        )
                    }
                }
            }
        }

        /**
         * Removal failures are ignored, for example when the uid has no view.
         */
        private fun removeRemoteVideoAction(fragment: LiveDetailFragment, uid: Int) {
            try {
                fragment.binding?.videoGrid?.removeUserVideo(uid, false)
            } catch (e: Exception) {
            }
        }

        /**
         * Handles the permission answer only when both permissions are in it. Both granted fetches
         * the call options. When both can still be explained, the explanation dialog opens;
         * otherwise the settings dialog does, since the system will no longer ask.
         */
        private fun requestCameraAndAudioPermissionLauncherAction(
            fragment: LiveDetailFragment,
            result: Map<String, Boolean>
        ) {
            if (result.containsKey(Manifest.permission.RECORD_AUDIO) && result.containsKey(
                    Manifest.permission.CAMERA
                )
            ) {
                if (result[Manifest.permission.RECORD_AUDIO] == true && result[Manifest.permission.CAMERA] == true) {
                    if (fragment::loginDetails.isInitialized) {
                        fragment.mLiveShowViewModel.getAllCallOptions(
                            fragment.loginDetails.userId.toInt(),
                            fragment.loginDetails.astroId,
                            fragment.loginDetails.streamId,
                            fragment.mLiveShowViewModel.getCountry(fragment.loginDetails)
                        )
                    }
                } else {
                    if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO) &&
                        fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                    ) {
                        fragment.permissionDialog()
                    } else {
                        fragment.settingDialog()
                    }
                }
            }
        }


        fun refreshUpdateQueue2(
            response: CallQueueListResponse,
            fragment: LiveDetailFragment,
            activity: FragmentActivity
        ) {
            refreshUpdateQueueAction(response,fragment,activity)
        }

        /**
         * Preferences dialog clicks. Unfollow toggles the follow off and closes the dialog; apply
         * saves the selected notification types from the dialog's list and closes it, showing an
         * error snackbar if that fails.
         */
        private fun onUnfollowDialogClick(
            fragment: LiveDetailFragment,
            astrologer: LiveStreamAstrologerBean,
            view: View
        ) {
            if (view.id == R.id.unfollowAstrologer) {
                // Unfollow astrologer clicked
                fragment.mFirebaseAnalytics?.logEvent("UnfollowYogiLive", null)
                fragment.unfollowDialog?.let {
                    fragment.followViewModel.callToggleFollow(-1, astrologer.astrologerLoginId.toInt(), astrologer.isFollow)
                    it.dismiss()
                }
            } else if (view.id == R.id.applyChanges) {
                fragment.mFirebaseAnalytics?.logEvent("FollowApplyChanges", null)
                try {
                    fragment.unfollowDialog?.let { dialog ->
                        val recyclerView = dialog.findViewById<RecyclerView?>(R.id.notificationType)
                        (recyclerView?.adapter)?.let { adapter ->
                            if (adapter is FollowNotificationAdapter) {
                                fragment.followViewModel.postToggleFollowMuteNotifications(
                                    astrologer.astrologerLoginId.toInt(),
                                    adapter.selectedItems
                                )
                                dialog.dismiss()
                            }
                        }
                    }
                } catch (e: Exception) {
                    fragment.binding?.let { binding ->
                        UiHelper.showStyledSnackbar(binding.root, fragment.getString(R.string.something_went_wrong), -1, false)
                    }
                }
            }
        }

        /**
         * In-call view state: the user's initial and the end-call control show, while the call,
         * leave-queue, queue strip, connecting text, price, share, gift and product controls hide.
         */
        private fun updateAcceptingCallViews(fragment: LiveDetailFragment) {
            val userName: String? = fragment.loginDetails.userName
            var firstCharacter = "A"
            if (!userName.isNullOrEmpty()) {
                firstCharacter = userName.substring(0, 1).uppercase(Locale.getDefault())
            }
            fragment.binding?.detailScreen?.apply {
                sellerText?.text = firstCharacter
                iconThird?.visibility = View.VISIBLE
                successAnimation?.visibility = View.VISIBLE
                ratingText?.visibility = View.VISIBLE
                iconSecond?.visibility = View.GONE
                iconSeventh?.visibility = View.GONE
                gridView?.visibility = View.GONE
                // The request's "Connecting..." goes as the call starts.
                reviewCountText?.visibility = View.GONE
            }
            fragment.showHidePriceAndCutPrice(View.GONE)
            fragment.binding?.detailScreen?.iconEighth?.visibility = View.GONE
            fragment.showHideGift(View.GONE)
            fragment.showHideProduct(View.GONE)
        }
    }
}
