package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.binding.LiveDetailBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.adapter.CommentAdapter
import com.telvavia.phone.advice.liveShow.dialogs.ExitLiveShowInterface
import com.telvavia.phone.advice.liveShow.dialogs.ExitLiveStreamDialog
import com.telvavia.phone.advice.liveShow.dialogs.GiftingBottomSheetDialog
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamChatInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamEndInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamLoginInterface
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.liveShow.interfaces.PriceDetailBottomInterface
import com.telvavia.phone.advice.liveShow.model.CommentDetails
import com.telvavia.phone.advice.liveShow.model.GroupMessageJsonModel
import com.telvavia.phone.advice.liveShow.model.LoginDetails
import com.telvavia.phone.advice.liveShow.rtm.RtmEventHandler
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean.LiveStreamAstrologerBean
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.utils.AdviceUtils
import dagger.hilt.android.AndroidEntryPoint
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration
import io.agora.rtm.ChannelAttributeOptions
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmClient
import layouts.LayoutExtendExperienceSnackbarBinding

@AndroidEntryPoint
class LiveDetailFragment : Hilt_LiveDetailFragment(), RtcEngineEventCallback,
    YourFragmentInterface, LiveStreamEndInterface, LiveStreamLoginInterface,
    PermitionInterFace, PriceDetailBottomInterface, LiveStreamChatInterface,
    RtmEventHandler.RtmKickListener, ExitLiveShowInterface {
    var mRtmClient: RtmClient? = null
    var mRtmChannel: RtmChannel? = null
    private lateinit var giftingBottomSheetDialog: GiftingBottomSheetDialog
    lateinit var loginDetails: LoginDetails
    var userCountry: String? = null
    private var isSessionStarted = false
    var binding: LiveDetailBinding? = null;
    private var exitLiveStreamDialog: ExitLiveStreamDialog? = null
    private var isFinish = false
    var liveShowData: LiveStreamAstrologerBean? = null
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var mRtcEngine: RtcEngine? = null
    var commentAdapter: CommentAdapter? = null
    var isScrollingUp = false
    var newCommentCount = 0

    /**
     * setInitRTMChannel runs first. If the client is still null afterwards, the method returns
     * before the role, video or attributes change.
     */
    private fun makeCurrentUserAsCoHostSummary(consumeTime: Int, callTime: Int, graceTime: Int, consultationType: Int) {
        setInitRTMChannel()
        if (mRtmClient == null) {
            return
        }
        mRtcEngine?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
        // Only type 2 sets up local video. Every other type keeps local video disabled and the
        // stream muted, so the co-host sends no picture.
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
        // The callbacks ignore the outcome, and userAcceptingCallMethodSummary below runs at once,
        // so the summary flow never waits for this attribute update to succeed or fail.
        mRtmClient?.addOrUpdateChannelAttributes(loginDetails.streamChannelName,list,options,object : ResultCallback<Void> {
            override fun onSuccess(responseInfo: Void?) {
            }

            override fun onFailure(errorInfo: ErrorInfo?) {
            }
        })
        userAcceptingCallMethodSummary(consumeTime, callTime, graceTime)
    }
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
        surfaceView.id = 0
        // Places this surface above other SurfaceViews in the window, so the local preview is
        // drawn over remote video surfaces.
        surfaceView.setZOrderMediaOverlay(true)
        fragment.binding?.videoGrid?.addUserVideoSurface(surfaceView.id, surfaceView, true)
        // The surface id of 0 is also the uid handed to VideoCanvas, so the same value keys the
        // grid entry and the local canvas.
        val canvas = surfaceView.id?.let { VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_FIT, it) }
        fragment.mRtcEngine?.setupLocalVideo(canvas)
    }

    fun messageReceivedMethod(
        userId: String,
        message: String,
        rawMessage: ByteArray?,
        isJoined: Boolean
    ) {
        activity?.let { activityRequired ->
            activityRequired.runOnUiThread {
                // Only text that passes isJson is parsed with Gson. Anything else goes to the
                // raw-marker branch below.
                if (isJson(message) && message.isNotEmpty()) {
                    val groupMessageJsonModel: GroupMessageJsonModel? =
                        Gson().fromJson(
                            message,
                            GroupMessageJsonModel::class.java
                        )
                    // Events with a null or empty eventType are dropped without feedback.
                    if (groupMessageJsonModel?.eventType != null && groupMessageJsonModel.eventType != "") {
                        groupMessageEvent(
                            groupMessageJsonModel
                        )
                    }
                } else {
                    // Comments are added only when isJoined is false, but the scroll and unread
                    // handling below still run in both cases.
                    if (!isJoined) {
                        rawMessage?.let {
                            try {
                                // The raw bytes are decoded as UTF-8 and compared to the marker
                                // names ignoring case. LIKE shows a resource string instead of the
                                // message text.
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
                                // A decode failure falls back to showing the message as a plain
                                // comment.
                                commentAdapter?.addComment(userId, message)
                            }
                        } ?: { // This lambda is only created, never invoked.
                            commentAdapter?.addComment(userId, message)
                        }
                    }
                    if (!isScrollingUp) {
                        commentAdapter?.let {
                            binding?.detailBinding?.listView?.smoothScrollToPosition(it.getMessageListSize() - 1)
                        }
                    } else {
                        // The outer block already runs on the UI thread, so this call runs at once
                        // rather than being queued.
                        activityRequired.runOnUiThread { showLeftPanelAfterMessage(this) }
                        // The counter keeps growing past 99, and only the label is capped.
                        // Example: the 100th unread message shows "99+".
                        newCommentCount++
                        if (newCommentCount > 99) {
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
        showNotificationDialogWithUnfollowLambda187(fragment, currentAstrologer, view)
    }

    fun onBottomMenuItemClick(
        fragment: LiveDetailFragment,
        showBottomSheetDialog: BottomSheetDialog,
        view: View
    ) {
        showBottomMenuDialogLambda160(fragment, showBottomSheetDialog, view)
    }
    /**
     * Returns early while the activity is finishing, so no dialog is attached to a closing window.
     */
    private fun onExit() {
        activity?.let { fragmentActivity ->
            if (fragmentActivity.isFinishing) return@let
            hideSoftWindowKeyboard()
            // The isInitialized check is needed because reading an unset lateinit property throws.
            // The gifting sheet is dismissed so it is not left under the exit dialog.
            if (::giftingBottomSheetDialog.isInitialized) {
                if (giftingBottomSheetDialog.isShowing) {
                    giftingBottomSheetDialog.dismiss()
                }
            }
            exitLiveStreamDialog = null
            exitLiveStreamDialog = ExitLiveStreamDialog(
                context = fragmentActivity,
                exitLiveShowInterface = this,
                consultantName = loginDetails.astroName,
                isSessionStarted = isSessionStarted,
                isFollow = liveShowData?.isFollow ?: false,
                streamId = loginDetails.streamId,
            )
            exitLiveStreamDialog?.show()
        }
    }
     /**
      * The RTM channel is left and the client logged out before any navigation, in both branches.
      */
     private fun onExitLiveShow() {
         activity?.let { fragmentActivity->
          
            mRtmChannel?.leave(null)
            mRtmClient?.logout(null)
            if (isFinish) {
                // The flags start MainActivity in a cleared task, and finishAffinity then closes
                // the remaining activities of this affinity.
                val intent = Intent(fragmentActivity, MainActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                fragmentActivity.finishAffinity()
            } else {
                fragmentActivity.finish()
                val activity = fragmentActivity
                // After finish, a LiveStreamingActivity host also receives onBackPressed.
                if (activity is LiveStreamingActivity) {
                    activity.onBackPressed()
                }
            }
        }
    }

   /**
    * The snackbar appears only for non-empty text, but the progress summary is requested either
    * way.
    */
   private fun showExtendTriggerSnackbar(s1: String?, fragment: LiveDetailFragment) {
        if (!TextUtils.isEmpty(s1)) {
            fragment.binding?.let {
                val divider = it.detailBinding.divider
                val make: Snackbar = Snackbar.make(divider, s1, Snackbar.LENGTH_LONG)
                make.anchorView = divider
                val inflate = LayoutExtendExperienceSnackbarBinding.inflate(
                    LayoutInflater.from(divider.context)
                )
                val drawable =
                    ContextCompat.getDrawable(divider.context, R.drawable.commission_bg)
                // Clearing the tint lets the drawable keep its own colours.
                drawable?.setTintList(null)
                inflate.holder.background = drawable
                val color = ContextCompat.getColor(
                    divider.context, R.color.white
                )
                inflate.queue.setTextColor(color)
                // The default background and padding are removed so the inflated layout's drawable
                // shows edge to edge.
                make.view.setBackgroundColor(0)
                make.view.setPadding(0, 0, 0, 0)
                inflate.store.visibility = View.GONE
                inflate.executor.visibility = View.GONE
                // 17 is Gravity.CENTER.
                inflate.queue.gravity = 17
                inflate.queue.text = s1
                (make.view as Snackbar.SnackbarLayout).addView(inflate.settings, 0)
                make.show()
                // The call-ending and connecting labels are hidden while the snackbar is shown.
                if (it.detailBinding.llCallEndingIn.visibility == View.VISIBLE) {
                    it.detailBinding.llCallEndingIn.visibility = View.GONE
                }
                if (it.detailBinding.tvConnectingWith.visibility == View.VISIBLE) {
                    it.detailBinding.tvConnectingWith.visibility = View.GONE
                }
            }
        }
        // userId.toInt() throws NumberFormatException if the id is not numeric.
        fragment.mLiveShowViewModel.getProgressSummary(
            AdviceUtils.getBearerToken(fragment.activity),
            fragment.loginDetails.userId.toInt(),
            fragment.loginDetails.streamId, fragment.loginDetails.astroId, fragment.userCountry)
    }

    private fun refreshProgressSummary(fragment: LiveDetailFragment) {
        fragment.mLiveShowViewModel.getProgressSummary(
            AdviceUtils.getBearerToken(fragment.activity),
            fragment.loginDetails.userId.toInt(),
            fragment.loginDetails.streamId, fragment.loginDetails.astroId, fragment.userCountry)
    }
    private fun showBlockedUserDialog(fragment: LiveDetailFragment,activityRequired: FragmentActivity) {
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
    /**
     * The icon, label and overlay are always switched together.
     */
    private fun setMuteViewsVisibility(mBinding: LiveDetailBinding, visibility: Int) {
        mBinding.muteIcon.visibility = visibility
        mBinding.muteLabel.visibility = visibility
        mBinding.muteOverlay.visibility = visibility
    }
}
