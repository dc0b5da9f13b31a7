package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.os.Handler
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.instabug.bug.b_2
import com.telvavia.phone.advice.liveShow.bottomSheet.ViewWaitingListBottomSheet
import com.telvavia.phone.advice.liveShow.dialogs.CallSummariesBottomSheetDialog
import com.telvavia.phone.advice.liveShow.dialogs.ExitLiveShowInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamChatInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamEndInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamLoginInterface
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.liveShow.interfaces.PriceDetailBottomInterface
import com.telvavia.phone.advice.liveShow.model.GroupMessageJsonModel
import com.telvavia.phone.advice.liveShow.model.LoginDetails
import com.telvavia.phone.advice.liveShow.rtm.RtmEventHandler
import com.telvavia.phone.advice.utils.AdviceUtils
import app.binding.LiveDetailBinding
import app.preferences.AppPreferences
import java.util.Locale

class LiveDetailFragment : Hilt_LiveDetailFragment(), RtcEngineEventCallback

    , YourFragmentInterface

    , LiveStreamEndInterface

    , LiveStreamLoginInterface

    , PermitionInterFace

    , PriceDetailBottomInterface

    , LiveStreamChatInterface, RtmEventHandler.RtmKickListener, ExitLiveShowInterface {

    lateinit var loginDetails: LoginDetails

    var binding: LiveDetailBinding? = null

    var userCountry: String? = null

    private var OTHER_GRACE_PERIOD_DEFAULT_VALUE = 0

    private var otherUserHandler: Handler? = null
    private var otherUserRunnable: Runnable? = null
    private var otherUserSeconds = 1
    private var otherUserGraceSeconds = OTHER_GRACE_PERIOD_DEFAULT_VALUE

    private lateinit var callSummariesBottomSheetDialog: CallSummariesBottomSheetDialog

    var viewWaitingListBottomSheet: ViewWaitingListBottomSheet? = null

    var isNetworkConnected = false
    private var isAstrologerOnlineCall :Boolean= false

    // Reacts to a group message sent by another user of the live show.
    private fun handleGroupMessageEvent(
        groupMessageModel: GroupMessageJsonModel,
        fragment: LiveDetailFragment,
        activityRequired: FragmentActivity
    ) {
        // Only messages from another user are handled. An empty sender id or this user's own id is
        // ignored, including the call-options refresh further down.
        if (!groupMessageModel.userId.isNullOrEmpty() && groupMessageModel.userId != fragment.loginDetails.userId) {
            // A null eventType skips the switch but still falls through to the call-options
            // refresh below.
            groupMessageModel.eventType?.let {
                when (it) {
                    "AstrologerRejectedCall", "QueueStatusUpdated" -> {
                        // 0 is sent as the user id when there is no real token or no stored user
                        // id.
                        val userId =
                            if (AppPreferences.getRealToken(activityRequired) != null && !fragment.loginDetails.userId.isNullOrEmpty())
                                b_2.a(fragment.loginDetails, "getUserId(...)")
                            else 0
                        fragment.mLiveShowViewModel.getQueueListRefresh(
                            AdviceUtils.getBearerToken(activityRequired), fragment.loginDetails.streamId, userId, fragment.loginDetails.astroId)
                    }

                    "AstrologerCallEndedSuccessfully"

                        , "AstrologerCutCall" -> {
                        // The per-user timer is stopped only when both the handler and the
                        // runnable exist. The counters go back to their starting values so the
                        // next accepted call begins again from 1 second and the default grace
                        // period.
                        fragment.otherUserHandler?.let { handler ->
                            fragment.otherUserRunnable?.let { runnable ->
                                handler.removeCallbacks(runnable)
                                fragment.otherUserSeconds = 1
                                fragment.otherUserGraceSeconds = fragment.OTHER_GRACE_PERIOD_DEFAULT_VALUE
                                fragment.otherUserHandler = null
                                fragment.otherUserRunnable = null
                            }
                        }
                        // This flag lives on LiveStreamingActivity, not on this fragment, so
                        // clearing it here affects every reader of it.
                        LiveStreamingActivity.isCallConnected = false
                        fragment.binding?.detail?.valueText?.visibility = View.GONE
                        fragment.binding?.detail?.successAnimation?.visibility = View.GONE
                        fragment.binding?.detail?.actionRow?.visibility = View.GONE
                        fragment.binding?.detail?.reviewCountText?.visibility = View.GONE
                        // "+" is the placeholder shown in the caller badge when no call is
                        // running.
                        fragment.binding?.detail?.sellerText?.text="+"
                        // The running call in the waiting list is released only while that sheet
                        // is visible. A hidden sheet is left as it is.
                        if (fragment.viewWaitingListBottomSheet?.isVisible == true) {
                            fragment.viewWaitingListBottomSheet?.freeRunningCall()
                        }
                    }

                    "UserAcceptedCall" -> {
                        fragment.binding?.detail?.actionRow?.visibility = View.GONE
                        // The timer text is reset to "00:00" before it is shown again below, so a
                        // new call never shows the previous call's time.
                        fragment.binding?.detail?.valueText?.text = "00:00"
                        fragment.binding?.detail?.valueText?.visibility = View.GONE
                        fragment.binding?.detail?.successAnimation?.visibility = View.GONE
                        fragment.binding?.detail?.sellerText?.text="+"
                        fragment.binding?.detail?.reviewCountText?.visibility = View.GONE
                        // The badge shows the caller's first letter in upper case for the default
                        // locale, for example "ravi" becomes "R". A null or empty name shows "A".
                        fragment.binding?.detail?.sellerText?.text = groupMessageModel.userName.takeIf { !it.isNullOrEmpty() }?.substring(0, 1)?.uppercase(
                            Locale.getDefault()) ?: "A"
                        fragment.binding?.detail?.valueText?.visibility = View.VISIBLE
                        fragment.binding?.detail?.successAnimation?.visibility = View.VISIBLE
                        // Any timer left from an earlier call is cancelled before a new call is
                        // shown, so two runnables are never queued on the handler.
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
                        // The progress summary is requested only while connected. With no user id,
                        // 0 is sent in its place.
                        if (fragment.isNetworkConnected) {
                            if (fragment.loginDetails.userId.isNotEmpty() && fragment.loginDetails.userId != null) fragment.mLiveShowViewModel.getProgressSummary(
                                AdviceUtils.getBearerToken(activityRequired), b_2.a(fragment.loginDetails, "getUserId(...)"),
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
                        // Same timer reset as for an astrologer-ended call. The flag is cleared
                        // after the badge is hidden.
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
                        // The "Connecting to …" text stays visible until a later end, cut or
                        // reject event hides it.
                        fragment.binding?.detail?.reviewCountText?.visibility = View.VISIBLE
                        fragment.binding?.detail?.reviewCountText?.let { reviewCountText ->
                            b_2.D("Connecting to ", groupMessageModel.userName,
                                "...", reviewCountText)
                        }
                        fragment.binding?.detail?.sellerText?.text = groupMessageModel.userName.takeIf { !it.isNullOrEmpty() }?.substring(0, 1)?.uppercase(Locale.getDefault()) ?: "A"
                        // Only this event sets the shared call flag to true. The end, cut and
                        // reject events clear it.
                        LiveStreamingActivity.isCallConnected = true
                        if (AppPreferences.getRealToken(activityRequired) != null && !fragment.loginDetails.userId.isNullOrEmpty()) {

                            // After an accept the queue is refetched so the waiting list drops the
                            // caller now connected.
                            fragment.mLiveShowViewModel.getQueueListRefresh(
                                AdviceUtils.getBearerToken(activityRequired),
                                fragment.loginDetails.streamId,
                                b_2.a(fragment.loginDetails, "getUserId(...)"),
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
                        // The live status is stored before it is applied, so later reads of
                        // isAstrologerOnlineCall match what is shown on screen.
                        fragment.isAstrologerOnlineCall = groupMessageModel.isLiveStatus
                        fragment.setAstrologerOfflineStatus(fragment.isAstrologerOnlineCall)
                    }

                    "UserRejectedCall" -> {
                        // A user rejection only clears the badge and the flag. Any running timer
                        // is left untouched.
                        fragment.binding?.detail?.reviewCountText?.visibility = View.GONE
                        fragment.binding?.detail?.sellerText?.text= "+"
                        LiveStreamingActivity.isCallConnected = false
                    }
                    else -> {

                    }
                }
            }

            // The isInitialized check comes first because reading an unset lateinit property
            // throws. Call options are refetched only while that dialog is open and a real token
            // exists. This runs after every event from another user, including unknown types and
            // messages with no eventType.
            if (fragment::callSummariesBottomSheetDialog.isInitialized && (fragment.callSummariesBottomSheetDialog.isShowing && AppPreferences.getRealToken(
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
}
