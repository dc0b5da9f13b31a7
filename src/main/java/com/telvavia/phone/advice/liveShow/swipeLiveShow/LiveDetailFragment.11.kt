package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.Manifest
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import cache.CacheStrategy
import app.ui.callbacks.ActionRunnable
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.b_2
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.adapter.CommentAdapter
import com.telvavia.phone.advice.liveShow.bottomSheet.ViewWaitingListBottomSheet
import com.telvavia.phone.advice.liveShow.dialogs.ExitLiveShowInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamChatInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamEndInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamLoginInterface
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.liveShow.interfaces.PriceDetailBottomInterface
import com.telvavia.phone.advice.liveShow.model.LoginDetails
import com.telvavia.phone.advice.liveShow.model.inCallQueueList.CallQueueListResponse
import com.telvavia.phone.advice.liveShow.rtm.RtmEventHandler
import com.telvavia.phone.advice.utils.AdviceUtils
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LiveDetailBinding
import app.preferences.AppPreferences
import java.util.Locale

@AndroidEntryPoint
@Keep
class LiveDetailFragment : Hilt_LiveDetailFragment(), RtcEngineEventCallback, YourFragmentInterface,
    LiveStreamEndInterface, LiveStreamLoginInterface, PermitionInterFace, PriceDetailBottomInterface,
    LiveStreamChatInterface, RtmEventHandler.RtmKickListener, ExitLiveShowInterface {

    /**
     * Seconds before the end of a call without grace at which the remaining time starts to show.
     */
    private val NOTIFICATION_PERIOD_DEFAULT_VALUE = 60
    /**
     * Grace value restored after a call ends.
     */
    private var GRACE_PERIOD_DEFAULT_VALUE = 90
    /**
     * Uids of remote video views. Each view in videoGrid uses the uid as its id, which
     * removeAllUserViews relies on.
     */
    private val mUserList = mutableListOf<Int>()

    var mFirebaseAnalytics: FirebaseAnalytics? = null

    var binding: LiveDetailBinding? = null

    var commentAdapter: CommentAdapter? = null
    /**
     * -1 is the unset value, and removeAllUserViews restores it.
     */
    private var mLastUid = -1
    private var mLastState = -1
    var isScrollingUp: Boolean = false
    var newCommentCount: Int = 0

    var viewWaitingListBottomSheet: ViewWaitingListBottomSheet? = null
    private var isCurrentUserInQueue: Boolean = false
    private var isCurrentUserInCall: Boolean = false

    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private var seconds = 0
    private var graceSeconds = 0

    lateinit var loginDetails: LoginDetails

    /**
     * Set up in a property initializer because result launchers must be registered before the
     * fragment reaches STARTED.
     */
    private val requestCameraAndAudioPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            requestCameraAndAudioPermissionLauncherAction(this, result)
        }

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

    private fun removeRemoteVideo(uid: Int) {
        // A uid of 0 is ignored.
        if (uid == 0) {
            return
        }
        // The removal runs on the UI thread. Nothing happens once the fragment has no activity.
        activity?.let { it.runOnUiThread { removeRemoteVideoAction(this, uid) } }
    }

    /**
     * Parses "HH:MM:SS" or "MM:SS". Call minutes come from the middle field of three or the second
     * of two, and grace seconds from the last field. "00:10:00" and "00:00:30" give 10 minutes and
     * 30 seconds. Negative fields become 0, and a non-numeric field throws NumberFormatException.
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
     * Counts up once a second from startTime. After callMinute * 60 seconds it counts graceSeconds
     * down to 0 and then ends the call. With callMinute 10 and callGrace 30 the call ends on about
     * the 630th tick.
     */
    private fun runTimer(startTime: Int, callMinute: Int, callGrace: Int) {
        seconds = startTime
        graceSeconds = callGrace

        // Cancel any earlier runnable so two timers never tick on the same counters.
        if (handler != null && runnable != null) {
            handler!!.removeCallbacks(runnable!!)
        }
        // The main looper lets the runnable update views directly.
        handler = Handler(Looper.getMainLooper())
        runnable = Runnable {
            // Shows only minutes and seconds; % 3600 drops the hours, so 3725 s shows "02:05".
            val hms = String.format(
                Locale.ENGLISH, "%02d:%02d",
                seconds % 3600 / 60, seconds % 60
            )
            binding?.detailScreen?.ratingText?.text = hms
            seconds++

            if (seconds > callMinute * 60) {
                if (graceSeconds >= 0) {
                    binding?.detailScreen?.timeText?.text =
                        String.format(Locale.US, "%ds", graceSeconds)
                    binding?.detailScreen?.actionRow?.isVisible = true
                    if (graceSeconds == 0) {
                        // Nulling handler and runnable here is what stops the loop: the
                        // postDelayed at the end of this runnable then finds runnable null and
                        // posts nothing.
                        runnable?.let {
                            handler?.removeCallbacks(it)
                            seconds = 1
                            graceSeconds = GRACE_PERIOD_DEFAULT_VALUE
                            handler = null
                            runnable = null
                        }
                        isCurrentUserInCall = false
                        callEndedSuccessfully()
                        mFirebaseAnalytics?.let { b_2.q(it, "agora_user_call_time_completed") }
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
                    mFirebaseAnalytics?.let { b_2.q(it, "agora_user_call_time_completed") }
                }
            } else if (callGrace == 0 && (callMinute * 60 - seconds) <= NOTIFICATION_PERIOD_DEFAULT_VALUE) {
                // Without a grace period, show the remaining call time near the end of the call.
                binding?.detailScreen?.timeText?.text =
                    String.format(Locale.US, "%ds", callMinute * 60 - seconds)
                binding?.detailScreen?.actionRow?.isVisible = true
            }
            setUserInteraction()
            // Re-posts itself every 1000 ms and stops only once runnable has been set to null.
            runnable?.let { handler?.postDelayed(it, 1000) }
        }
        // The first tick runs at once, not after one second.
        handler!!.post(runnable!!)
    }

    private fun refreshUpdateQueue(activityRequired: FragmentActivity) {
        // Bound to viewLifecycleOwner so updates stop when the view, and with it binding, is
        // destroyed.
        mLiveShowViewModel.queueListListener.observe(viewLifecycleOwner) { response ->
            activityRequired.runOnUiThread {
                refreshUpdateQueueAction(response, this, activityRequired)
            }
        }
    }

    private fun scrollUp() {
        val position = commentAdapter?.messageListSize
        if (position != null) {
            // Jumps to the last comment. The badge and counter reset because the user is now at
            // the bottom.
            binding?.detailScreen?.listView?.smoothScrollToPosition(position - 1)
        }
        binding?.detailScreen?.deliveryText?.text = ""
        binding?.detailScreen?.leftPanel?.isInvisible = true
        newCommentCount = 0
        isScrollingUp = false
    }

    private fun setAstrologerImage(imageView: ImageView?, stringPath: String?) {
        imageView?.let {
            Glide.with(it).load(stringPath).c()
                .f(CacheStrategy.DEFAULT).g(R.drawable.user_icon_prof).into(it)
        }
    }

    private fun setAstrologerOfflineStatus(isOnline: Boolean) {
        activity?.let { it.runOnUiThread(ActionRunnable(isOnline, this, it)) }
    }

    companion object {

        private fun refreshUpdateQueueAction(
            response: CallQueueListResponse?,
            fragment: LiveDetailFragment,
            activityRequired: FragmentActivity
        ) {
            // While queued, iconSecond is hidden and iconSeventh shows unless the user is in a
            // call. When not queued, iconSeventh is hidden and iconSecond shows only outside a
            // call. An empty queue hides gridView.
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
            // While the waiting-list sheet is open, every queue response triggers another queue
            // fetch. loginDetails must be initialized and userId numeric here, since toInt()
            // throws otherwise.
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

        private fun removeRemoteVideoAction(fragment: LiveDetailFragment, uid: Int) {
            try {
                fragment.binding?.videoGrid?.removeUserVideo(uid, false)
            } catch (e: Exception) {
            }
        }

        private fun requestCameraAndAudioPermissionLauncherAction(
            fragment: LiveDetailFragment,
            result: Map<String, Boolean>
        ) {
            // Acts only when both permissions appear in the result; a result holding just one of
            // them is ignored.
            if (result.containsKey(Manifest.permission.RECORD_AUDIO) && result.containsKey(
                    Manifest.permission.CAMERA
                )
            ) {
                if (result[Manifest.permission.RECORD_AUDIO] == true && result[Manifest.permission.CAMERA] == true) {
                    // loginDetails is lateinit, and reading it before it is set throws.
                    if (fragment::loginDetails.isInitialized) {
                        fragment.mLiveShowViewModel.getAllCallOptions(
                            fragment.loginDetails.userId.toInt(),
                            fragment.loginDetails.astroId,
                            fragment.loginDetails.streamId,
                            fragment.mLiveShowViewModel.getCountry(fragment.loginDetails)
                        )
                    }
                } else {
                    // The rationale is false once the user has asked not to be prompted again. If
                    // either one is false, the settings dialog is shown instead of another prompt.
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

    }

}
