package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.binding.LiveDetailBinding
import tracking.EventTracker
import app.preferences.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.telvavia.phone.advice.liveShow.adapter.CommentAdapter
import com.telvavia.phone.advice.liveShow.dialogs.ExitLiveShowInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamChatInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamEndInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamLoginInterface
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.liveShow.interfaces.PriceDetailBottomInterface
import com.telvavia.phone.advice.liveShow.model.LoginDetails
import com.telvavia.phone.advice.liveShow.rtm.RtmEventHandler
import com.telvavia.phone.advice.utils.AdviceUtils
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmMessage
import java.util.HashMap

class LiveDetailFragment : Hilt_LiveDetailFragment(),
    RtcEngineEventCallback,
    YourFragmentInterface, LiveStreamEndInterface, LiveStreamLoginInterface,
    PermitionInterFace, PriceDetailBottomInterface, LiveStreamChatInterface, RtmEventHandler.RtmKickListener, ExitLiveShowInterface {



    var cleverTapAPI: EventTracker? = null
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    var binding: LiveDetailBinding? = null
    lateinit var loginDetails: LoginDetails
    var newCommentCount = 0
    private var isCurrentUserInCall = false
    var isUserRequestForCall = false
    var isScrollingUp = false
    var commentAdapter: CommentAdapter? = null
    private var pasteCount = 0
    private var isFromBackPress = false
    var mRtmClient: RtmClient? = null
    var isUserInitiatingCall: Boolean = false
    /**
     * Tells the astrologer's peer over RTM that this user is ending the call, clears local call
     * state, then either leaves the show (back press) or refreshes the queue.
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
                // The peer id is the astrologer id as a string, and the JSON body carries
                // SessionId, Status "UserEndingCall", UserID and UserName.
                client.sendMessageToPeer(loginDetails.getAstroId().toString(), message, null,
                    object : ResultCallback<Void> {
                        override fun onSuccess(responseInfo: Void?) {
                        }

                        override fun onFailure(errorInfo: ErrorInfo?) {
                        }
                    }
                )
            }

            // These flags are cleared whether or not the peer message was sent, because the send
            // callbacks take no action.
            isUserRequestForCall = false
            isCurrentUserInCall = false
            isUserInitiatingCall = false
            callEndedSuccessfully()
            // On a back press the show is exited straight away, and the queue refresh below is
            // skipped.
            if (isFromBackPress) {
                onExitLiveShow()
            } else {
                if (isNetworkConnected) {
                    // Only a signed-in user with a non-empty user id refreshes with that id.
                    // Guests and users with an empty id send 0 instead.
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

            // Cancels any pending call-response timer and resets its counter to 1. Dropping the
            // handler and runnable means a later call starts a fresh timer.
            if (callResponseRunnable != null) {
                callResponseHandler?.removeCallbacks(callResponseRunnable!!)
                callResponseTimer = 1
                callResponseRunnable = null
                callResponseHandler = null
            }

            // Runs last, after the call state and timer have been reset.
            setUserInteraction()
        }
    }

    /**
     * Timer counters can be read from outside, but only this class can change them.
     */
    var seconds = 0
        private set
    var otherUserSeconds = 0
        private set
    var otherUserGraceSeconds = 0
        private set

    var callResponseTimer = 0
    var callResponseHandler: Handler? = null
    var callResponseRunnable: Runnable? = null

    var isNetworkConnected = false
    fun clickDropdownComment() {
        if (commentAdapter != null) {
            // Scrolls to the last comment, so with 10 messages the target position is 9.
            binding?.detailBinding?.listView?.smoothScrollToPosition(commentAdapter!!.messageListSize - 1)
        }

        binding?.detailBinding?.deliveryText?.text = ""
        binding?.detailBinding?.leftPanel?.visibility = View.INVISIBLE
        // Scrolling down to the latest comment clears the unread badge and its count.
        newCommentCount = 0
        isScrollingUp = false
    }

    fun clickMenu() {
        this.binding?.detailBinding?.iconFifth?.isClickable = false
        // Re-enable the menu button after a short delay to block double taps
        Handler(Looper.getMainLooper()).postDelayed({
            this.binding?.detailBinding?.iconFifth?.isClickable = true
        }, 500)
        showBottomMenuDialog()

    }

    fun clickSayHi() {
        activity?.let {
            if (activity is LiveStreamingActivity) {
                (activity as LiveStreamingActivity).buttonClickedEvent("ChatNow")

            }
            // Without a stored real token, the login dialog opens instead of the chat sheet.
            if (AppPreferences.getRealToken(it) != null) {
                openBottomSheet()
            } else {
                mFirebaseAnalytics?.logEvent(
                    "agora_message_click_signup", Bundle()
                )
                openLoginDialog()
            }
        }
        // The ButtonClicked event uses the same keys as the Share event below.
        val evenyValues = HashMap<String, Any>()
        evenyValues["ButtonName"] = "ChatNow"
        evenyValues["YogiLiveSessionID"] = loginDetails.getStreamId()
        evenyValues["YogiLiveSessionName"] = loginDetails.getTopicName()
        evenyValues["Platform"] = "Android"
        evenyValues["AppVersion"] = "18.5"
        evenyValues["screen"] = "YogiLive"

        cleverTapAPI?.pushEvent("ButtonClicked", evenyValues)

    }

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

        // A plain-text share goes through a system chooser, so the user picks the target app.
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

    /**
     * Keeps the latest paste count reported through the permission interface.
     */
    override fun copyPasteCount(pastecount: Int) {
        this.pasteCount = pastecount
    }

    /**
     * When this page becomes inactive, all user video views are removed.
     */
    override fun onBecameInactive() {
        removeAllUserViews()
    }

}
