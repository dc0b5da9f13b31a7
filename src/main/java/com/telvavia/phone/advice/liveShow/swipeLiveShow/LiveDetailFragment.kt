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
import analytics.AnalyticsApi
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

/**
 * Hosts one live show page and takes events from the RTC engine, RTM kicks, dialogs and bottom
 * sheets through the interfaces it implements. Most handlers reach this instance through the
 * static forwarders in the companion object.
 */
@AndroidEntryPoint
class LiveDetailFragment : Hilt_LiveDetailFragment(), RtcEngineEventCallback, YourFragmentInterface,
    LiveStreamEndInterface, LiveStreamLoginInterface, PermitionInterFace,
    PriceDetailBottomInterface, LiveStreamChatInterface, RtmEventHandler.RtmKickListener, ExitLiveShowInterface {

    private var isFromBackPress: Boolean = false
    var liveShowData: LiveStreamAstrologerBean? = null
    var loginDetails: LoginDetails? = null
    private val NOTIFICATION_PERIOD_DEFAULT_VALUE: Int = 10
    private var GRACE_PERIOD_DEFAULT_VALUE: Int = 0
    private var OTHER_GRACE_PERIOD_DEFAULT_VALUE: Int = 0
    private val mUserList: MutableList<Int> = ArrayList()
    /**
     * -1 marks that no remote uid has been recorded yet.
     */
    private var mLastUid: Int = -1
    /**
     * -1 marks that no state has been recorded yet.
     */
    private var mLastState: Int = -1
    private var handler: Handler? = null
    var callResponseRunnable: Runnable? = null
    var callResponseHandler: Handler? = null
    private var isAstroPausedShow: Boolean = true
    var newCommentCount: Int = 0
    var isUserInitiatingCall: Boolean = false
    var isUserRequestForCall: Boolean = false
    private var runnable: Runnable? = null
    private var scrollStopHandler: Handler? = null
    private var scrollStopRunnable: Runnable? = null
    private var remoteUserUid: Int = 0//to getting the remote user uid
    private var otherUserHandler: Handler? = null
    private var otherUserRunnable: Runnable? = null
    private var isSessionStarted: Boolean = false//for session started
    private var isFinish: Boolean = false
    private var isShowStarted: Boolean = false
    private var unfollowDialog: BottomSheetDialog? = null
    private var astrologerUid: String = ""
    private var isCurrentUserInQueue = false

    /**
     * This is scoped to this fragment, so each page gets its own instance. It is created lazily on
     * first access through mLiveShowViewModel.
     */
    private val mLiveShowViewModelDelegate = viewModels<LiveShowViewModel>()
    /**
     * This is scoped to the hosting activity, so every fragment in that activity shares one
     * instance. Reading it before the fragment is attached throws.
     */
    private val mLiveShowSharedViewModelDelegate = activityViewModels<LiveShowSharedViewModel>()
    private var yogiLiveRepository: YogiLiveRepository? = null
    private var callPriceEvent: String = ""
    private var isCurrentUserInCall = false
    private var isFirstTime: Boolean = false
    private var uniqueId = 0
    /**
     * Both counters start at 1, not 0.
     */
    private var seconds = 1
    /**
     * This copies GRACE_PERIOD_DEFAULT_VALUE once, at construction, when it is still 0. Changing
     * that field later does not update graceSeconds unless it is reassigned.
     */
    private var graceSeconds = GRACE_PERIOD_DEFAULT_VALUE
    private var otherUserSeconds = 1
    /**
     * This takes a one-time copy of OTHER_GRACE_PERIOD_DEFAULT_VALUE (0 at construction), the same
     * way as graceSeconds.
     */
    private var otherUserGraceSeconds = OTHER_GRACE_PERIOD_DEFAULT_VALUE
    private var giftingBottomSheetDialog: GiftingBottomSheetDialog? = null
    private var YogiLiveSendGiftUserChannel: String? = null
    private var agoraLoggedInChannelName: String? = null
    private var isOfferPrice = false
    private var isOfferPriceEvent = false
    private var isCutPriceUser = false
    private var mRtcEngine: RtcEngine? = null
    private var isAstrologerOnlineCall = true
    var callResponseTimer = 1
    private var androidId: String = ""
    /**
     * This holds "INR" until it is assigned elsewhere.
     */
    var userCountry: String = "INR"
    var mRtmClient: RtmClient? = null
    var mRtmChannel: RtmChannel? = null
    private var consultationCategory: String = ""
    private var sharedPreferences: SharedPreferences? = null
    /**
     * -1 marks that no queue position has been recorded yet.
     */
    private var queueNumberEvent: Int = -1
    var bottomSheetDialogFragment: LiveChatTextDialog? = null
    private var rechargeOnTheGoBottomSheetDialog: RechargeOnTheGoBottomSheetDialog? = null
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
    private var pasteCount: Int = 0
    private var isFromExitShow: Boolean = false
    var maxLiveCount: Int = 1
    private var minimumLiveUserCount: Int = 1
    private var isShowVideo = true
    private val myPrefsName = "MyPrefsFile"
    private var mStatusBarHeight: Int? = 0
    var isNetworkConnected: Boolean = true
    private val followViewModelDelegate = viewModels<FollowViewModel>()
    private val mEPassViewModelsDelegate = viewModels<EPassViewModels>()
    /**
     * Each fragment instance keeps its own stats, so swiping to another page starts a fresh
     * StatsManager.
     */
    private val statsManager = StatsManager()
    private val SCREEN_TYPE = "YogiLive"
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var callTimeEvent = 0
    var viewWaitingListBottomSheet: ViewWaitingListBottomSheet? = null
    var commentAdapter: CommentAdapter? = null
    var globalSessionId = 0
    var binding: LiveDetailBinding? = null

    var cleverTapAPI: AnalyticsApi? = null
    var isScrollingUp = false
    private var callSummariesBottomSheetDialog: CallSummariesBottomSheetDialog? = null

    var ttaQueueInLiveShowDialog: TtaQueueInLiveShowDialog? = null
    companion object {
        // The Class Uses the Instance Method to create fragment
        // and sets ip an Android Bundle and thus initialise a fragment with arguments:
        @JvmStatic
        fun newInstance(): LiveDetailFragment {
            // Arguments are set even when empty, so a fragment the system recreates still has a
            // non-null bundle.
            val fragment =
                LiveDetailFragment()
            val args =
                Bundle()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun leaveQueueWithActivity(other: LiveDetailFragment, param: FragmentActivity?) {
            other.leaveQueueAction(param)
        }

        @JvmStatic
        fun updateUserViewCount(other: LiveDetailFragment, param: Int) {
            other.setUserViewCountAction(param)
        }

        @JvmStatic
        fun onRemoveRemoteVideo(other: LiveDetailFragment, param: Int) {
            other.removeRemoteVideoAction(param)
        }

        @JvmStatic
        fun onGroupMessageEvent(model: GroupMessageJsonModel, other: LiveDetailFragment, activity: FragmentActivity?) {
            other.groupMessageEventAction(model, activity)
        }

        @JvmStatic
        fun sendCommentMessage(commentMessage: String, other: LiveDetailFragment, param: FragmentActivity?) {
            other.setSendMessageAction(commentMessage, param)
        }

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
            other.leaveCallAction(activity, param)
        }

        @JvmStatic
        fun onLeaveCallConfirmed(other: LiveDetailFragment) {
            other.leaveCallConfirmedAction()
        }

        @JvmStatic
        fun onLeaveCallResult(other: LiveDetailFragment, param: Int, param1: Boolean) {
            other.leaveCallResultAction(param, param1)
        }

        @JvmStatic
        fun onLeaveQueueResult(other: LiveDetailFragment, param: Boolean) {
            other.leaveQueueResultAction(param)
        }

        @JvmStatic
        fun onLeaveAcceptResult(other: LiveDetailFragment, param: Int, param1: Int) {
            other.leaveAcceptResultAction(param, param1)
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
            other.userAcceptingCallAction()
        }

        @JvmStatic
        fun onCallSelfEndNetworkIssue(other: LiveDetailFragment) {
            other.callSelfCallEndNetworkIssueAction()
        }
        /**
         * Unlike the other forwarders, this one receives the view binding rather than the
         * fragment. It acts on that binding alone.
         */
        @JvmStatic
        fun onUserMuteAudioChanged(other: LiveDetailBinding, param: Int) {
            other.onUserMuteAudioAction(param)
        }

        @JvmStatic
        fun onLeaveAcceptEvent(activity: FragmentActivity, param: Int, other: LiveDetailFragment) {
            other.leaveAcceptAction(activity, param)
        }

        @JvmStatic
        fun onCoHostSummaryReady(other: LiveDetailFragment, param: FragmentActivity?) {
            other.makeCurrentUserAsCoHostSummaryAction(param)
        }

        @JvmStatic
        fun onSwipeViewMessage(other: LiveDetailFragment, message: String) {
            other.setSwipeViewVisibilityAction(message)
        }

        @JvmStatic
        fun onMenuClicked(other: LiveDetailFragment) {
                other.clickMenuAction()
        }
        @JvmStatic
        fun onShareClicked(other: LiveDetailFragment) {
                other.clickShareAction()
        }
        /**
         * The argument order differs from the other forwarders: the flag comes first, then the
         * fragment, then the activity.
         */
        @JvmStatic
        fun setAstrologerOfflineStatus2(flaf: Boolean, param: LiveDetailFragment, it: FragmentActivity?) {
            param.setAstrologerOfflineStatusAction(flaf, it)
        }

        @JvmStatic
        fun onCallRequestTimeout(other: LiveDetailFragment, param: FragmentActivity?) {
            other.callRequestTimerAction(param)
        }
    }
    val mLiveShowViewModel: LiveShowViewModel by mLiveShowViewModelDelegate
    private val mLiveShowSharedViewModel: LiveShowSharedViewModel by mLiveShowSharedViewModelDelegate

    /**
     * The initializer runs once, on first access. Kotlin's default lazy is synchronized, so
     * concurrent first reads still produce one instance.
     */
    private val cashbackAlertMoreThan4mCallChatDelegate = lazy(CashbackAlertMoreThan4mCallChatInit)

    /**
     * This registers as a property initializer, so it runs while the fragment is being
     * constructed. Registering after the fragment reaches STARTED throws, so this must not move
     * into a later lifecycle method.
     */
    val requestCameraAndAudioPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultCallback(this)
        )

    /**
     * This does nothing when the fragment is not attached, so no dialog is built without a window
     * context.
     */
    private fun callEndedShow() {
        activity?.let { activity ->
            mFirebaseAnalytics?.let { InstabugReporter.logEvent(it, "agora_show_ended") }
            binding?.showEndedImage?.visibility = View.VISIBLE
            if (giftingBottomSheetDialog?.isShowing == true) {
                if (giftingBottomSheetDialog != null) {
                    giftingBottomSheetDialog?.dismiss()
                }
            }
            if (mLiveStreamEndDialog?.isShowing == true) {
                if (mLiveStreamEndDialog != null) {
                    mLiveStreamEndDialog?.dismiss()
                }
            }
            // The end dialog is rebuilt on every call, after any showing instance is dismissed, so
            // two end dialogs never stack.
            mLiveStreamEndDialog = null
            mLiveStreamEndDialog = LiveStreamEndDialog(activity, this)
            // A dialog shown on a finishing activity has no valid window to attach to, so it is
            // skipped then.
            if (!activity.isFinishing) {
                mLiveStreamEndDialog?.show()
            }
        }
    }

    /**
     * The timer is cancelled even when the fragment is detached, because the cancel sits outside
     * the activity check. The runnable is only posted while an activity exists.
     */
    private fun callEndedSuccessfully() {
        // This posts to the UI thread so dialogs and views are touched there, whatever thread
        // reported the call end.
        activity?.let { activity ->
            activity.runOnUiThread(LiveDetailActionRunnable(activity, 3, this))
        }

        mLiveShowViewModel.cancelCountDownTimer()
    }
}
