package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.binding.LiveDetailBinding
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.bottomSheet.ViewWaitingListBottomSheet
import com.telvavia.phone.advice.liveShow.dialogs.DialogInQueueExitShow
import com.telvavia.phone.advice.liveShow.dialogs.DialogLiveLeaveQueue
import com.telvavia.phone.advice.liveShow.dialogs.DialogLiveShowAccept
import com.telvavia.phone.advice.liveShow.dialogs.ExitLiveShowInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamChatInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamEndInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamLoginInterface
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.liveShow.interfaces.PriceDetailBottomInterface
import com.telvavia.phone.advice.liveShow.model.LoginDetails
import com.telvavia.phone.advice.liveShow.rtm.RtmEventHandler
import com.telvavia.phone.advice.utils.AdviceUtils
import dagger.hilt.android.AndroidEntryPoint
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration
import io.agora.rtm.ChannelAttributeOptions
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmClient
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

@AndroidEntryPoint
class LiveDetailFragment : Hilt_LiveDetailFragment(), RtcEngineEventCallback, YourFragmentInterface,
    LiveStreamEndInterface, LiveStreamLoginInterface, PermitionInterFace, PriceDetailBottomInterface,
    LiveStreamChatInterface, RtmEventHandler.RtmKickListener, ExitLiveShowInterface {

    var binding: LiveDetailBinding? = null
    private var dialogInQueueExitShow: DialogInQueueExitShow? = null
    private var dialogLiveLeaveQueue: DialogLiveLeaveQueue? = null
    private var dialogLiveShowAccept: DialogLiveShowAccept? = null
    private var isCurrentUserInCall = false
    private var isCurrentUserInQueue = false
    private var isFromBackPress = false
    var isUserInitiatingCall = false
    var isUserRequestForCall = false
    lateinit var loginDetails: LoginDetails
    private var mRtcEngine: RtcEngine? = null
    var mRtmClient: RtmClient? = null
    var viewWaitingListBottomSheet: ViewWaitingListBottomSheet? = null
    var isNetworkConnected = false

    companion object {
        /**
         * These helpers are static and take the fragment explicitly. They do nothing once the
         * fragment has no activity.
         */
        private fun leaveQueueResultHandler(fragment: LiveDetailFragment, fromPress: Boolean) {
            fragment.apply {
                activity?.let { activity ->
                    if (isNetworkConnected) {
                        dialogLiveLeaveQueue?.takeIf { it.isShowing }?.dismiss()
                        // A press result sends no cancel request and only clears the back-press
                        // flag. Offline, the dialog stays open and a toast is shown.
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

        private fun leaveQueueDialogSetup(fragment: LiveDetailFragment, activity: FragmentActivity){
            fragment.apply {
                // Any open dialog is dismissed before a new one is created, so two never stack.
                dialogLiveLeaveQueue?.takeIf { it.isShowing }?.dismiss()
                dialogLiveLeaveQueue = null
                hideSoftWindowKeyboard()
                dialogLiveLeaveQueue = DialogLiveLeaveQueue(
                    activity
                ) { fromPress -> leaveQueueResultHandler(fragment, fromPress) }
                dialogLiveLeaveQueue!!.show()
            }
        }

        private fun leaveCallResultHandler(fragment: LiveDetailFragment, sessionId: Int, value: Boolean) {
            fragment.activity?.let { activity ->
                if (!value) {
                    if (fragment.isNetworkConnected) {
                        fragment.dialogInQueueExitShow?.takeIf { it.isShowing }?.dismiss()
                        // The in-call flag is cleared before userEndingCall, so that code already
                        // sees the user as out of the call.
                        fragment.isCurrentUserInCall = false
                        // Blocks repeated taps on the leave button while the call is ending
                        fragment.binding?.detailBinding?.iconThird?.isClickable = false
                        // Re-enables the button after 1000 ms whatever the outcome. If the view
                        // has gone by then, the null binding turns this into a no-op.
                        Handler(Looper.getMainLooper()).postDelayed({
                            fragment.binding?.detailBinding?.iconThird?.isClickable = true
                        }, 1000)
                        fragment.userEndingCall(sessionId)
                    } else {
                        Toast.makeText(activity, fragment.getString(R.string.unable_to_connect), Toast.LENGTH_SHORT).show()
                    }
                    // Runs whether or not the leave request was sent.
                    fragment.setUserInteraction()
                } else {
                    fragment.dialogInQueueExitShow?.takeIf { it.isShowing }?.dismiss()
                    fragment.isFromBackPress = false
                }
            }
        }

        private fun leaveCallDialogSetup(fragment: LiveDetailFragment, activity: FragmentActivity, sessionId: Int) {
            // Blocks repeated taps on the leave button while the dialog opens
            fragment.binding?.detailBinding?.iconThird?.isClickable = false
            // The button comes back after 500 ms even if the dialog is still open.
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

        private fun acceptResultHandler(fragment: LiveDetailFragment, sessionId: Int, acceptRequest: Int) {
            fragment.activity?.let { activity ->
                fragment.dialogLiveShowAccept?.takeIf { it.isShowing }?.dismiss()
                fragment.binding?.detailBinding?.reviewCountText?.visibility = View.GONE
                // Queue and request flags are cleared for every outcome, even when the network is
                // down and no request is sent.
                fragment.isCurrentUserInQueue = false
                fragment.isUserRequestForCall = false
                // 0: accepted, 1: declined, 2: call ended
                when (acceptRequest) {
                    0 -> {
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
                            // The decline event is logged only when the host is a
                            // LiveStreamingActivity.
                            if (fragment.activity is LiveStreamingActivity) {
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
                            // Cleared only after the reject request has been issued, and only when
                            // online.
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

        private fun acceptDialogSetup(fragment: LiveDetailFragment, activity: FragmentActivity, sessionId: Int) {
            fragment.apply {
                viewWaitingListBottomSheet?.takeIf { it.isVisible }?.dismissAllowingStateLoss()
                // Shows one uppercase initial, for example "ravi" gives "R". A null or empty name
                // shows "A", which also keeps substring(0, 1) from running on an empty string.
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
                // A dialog shown over a finishing activity has no window to attach to, so it is
                // skipped then.
                if (!activity.isFinishing) {
                    dialogLiveShowAccept?.show()
                }
            }
        }

        private fun configureLocalVideo(fragment: LiveDetailFragment, activity: FragmentActivity) {
            fragment.apply {
                // Local video is enabled and the preview started before the encoder and canvas are
                // set, so the preview has a running camera to render.
                mRtcEngine?.enableLocalVideo(true)
                mRtcEngine?.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION)
                mRtcEngine?.enableVideo()
                mRtcEngine?.startPreview()
                // Encodes at the video area's full width and half its height. For example,
                // 1080x1920 gives 1080x960. With no binding it falls back to 640x360.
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
                    // The same id keys the grid entry and the canvas uid, so the grid and the
                    // engine refer to one local view.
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
    }

    fun makeCurrentUserAsCoHost(sessionId: Int, callTime: String, graceTime: String, consultationType: Int) {
        // The RTM channel is set up first. If the client is still null afterwards, the whole
        // co-host step is skipped, including userAcceptedCall.
        setInitRTMChannel()
        mRtmClient?.let {
            // The user must be a broadcaster before local audio or video can be published.
            mRtcEngine?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
            // Type 2 publishes camera video. Any other type keeps local video disabled and its
            // stream muted.
            if (consultationType == 2) {
                binding?.coHostImage?.visibility = View.INVISIBLE
                activity?.let { activityRequired ->
                    activityRequired.runOnUiThread { configureLocalVideo(this, activityRequired) }
                }
            } else {
                mRtcEngine?.enableLocalVideo(false)
                mRtcEngine?.muteLocalVideoStream(true)
            }
            val options = ChannelAttributeOptions()
            options.setEnableNotificationToChannelMembers(true)
            val attributeList: MutableList<RtmChannelAttribute> = ArrayList()
            attributeList.add(RtmChannelAttribute())

            // Success and failure are both ignored, and userAcceptedCall below runs without
            // waiting for this result.
            mRtmClient?.addOrUpdateChannelAttributes(loginDetails.streamChannelName, attributeList, options, object : ResultCallback<Void> {
                override fun onSuccess(responseInfo: Void?) {
                }

                override fun onFailure(errorInfo: ErrorInfo?) {
                }
            })
            userAcceptedCall(sessionId, callTime, graceTime)
        }

    }


    private fun leaveCall(sessionId: Int) {
        // The dialog is built on the UI thread so callers on other threads can use this. It does
        // nothing when the fragment is detached.
        activity?.let { activityRequired ->
            activityRequired.runOnUiThread { leaveCallDialogSetup(this, activityRequired, sessionId) }
        }
    }

    internal fun leaveQueue() {
        // Same threading rule as leaveCall. It is skipped when no activity is attached.
        activity?.let { activityRequired ->
            activityRequired.runOnUiThread { leaveQueueDialogSetup(this, activityRequired) }
        }
    }

}
