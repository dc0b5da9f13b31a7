package com.telvavia.phone.advice.liveShow.swipeLiveShow

import app.datetime.CleverTapApi
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.b_2
import com.telvavia.phone.advice.liveShow.dialogs.ExitLiveShowInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamChatInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamEndInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamLoginInterface
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.liveShow.interfaces.PriceDetailBottomInterface
import com.telvavia.phone.advice.liveShow.model.LoginDetails
import com.telvavia.phone.advice.liveShow.rtm.RtmEventHandler
import com.telvavia.phone.advice.liveShow.stats.StatsManager
import com.telvavia.phone.advice.liveShow.utils.Regex
import com.telvavia.phone.advice.utils.AdviceUtils
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LiveDetailBinding
import io.agora.rtc2.Constants.CLIENT_ROLE_AUDIENCE
import io.agora.rtc2.RtcEngine
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmClient
import app.preferences.AppPreferences

@AndroidEntryPoint
class LiveDetailFragment : Hilt_LiveDetailFragment(), RtcEngineEventCallback,
    YourFragmentInterface, LiveStreamEndInterface, LiveStreamLoginInterface,
    PermitionInterFace, PriceDetailBottomInterface, LiveStreamChatInterface,
    RtmEventHandler.RtmKickListener, ExitLiveShowInterface {
    lateinit var loginDetails: LoginDetails
    var binding: LiveDetailBinding? = null

    private val SCREEN_TYPE = AppConstants.LIVE_SHOW_SCREEN

    var mFirebaseAnalytics: FirebaseAnalytics? = null
    var cleverTapAPI: CleverTapApi? = null

    private var mRtcEngine: RtcEngine? = null

    var mRtmClient: RtmClient? = null
    var mRtmChannel: RtmChannel? = null

    private var handler: Handler? = null
    var callResponseHandler: Handler? = null

    var callResponseRunnable: Runnable? = null
    private var runnable: Runnable? = null

    var isUserRequestForCall = false
    var isUserInitiatingCall = false
    private var isCutPriceUser = false
    private var isCurrentUserInCall = false
    private var callPriceEvent: String? = null
    private var isFromExitShow = false


    private var seconds = 0
    var callResponseTimer = 0
    private var graceSeconds = 0
    private var GRACE_PERIOD_DEFAULT_VALUE = 5


    private var callTimeEvent = 0
    private var consultationCategory: String? = null
    private var queueNumberEvent = 0

    var userCountry: String? = null

    private val statsManager = StatsManager()

    private fun callProgressCutPriceCheck() {
        activity?.let { fragAct ->
            loginDetails.userId?.let { userID ->
                if (userID.isNotEmpty() && isCutPriceUser) {
                    mLiveShowViewModel.getProgressSummary(
                        AdviceUtils.getBearerToken(fragAct), b_2.a(loginDetails, "getUserId(...)"),
                        loginDetails.streamId, loginDetails.astroId, userCountry
                    )
                }
            }

        }
    }

    private fun callRequestTimer() {
        activity?.run {
            // The counter starts at 1 and the first tick is posted with no delay, so it reaches 10
            // on the tick about nine seconds after the request, not ten.
            callResponseTimer = 1
            callResponseHandler = Handler(Looper.getMainLooper())
            // Ticks once a second; after ten ticks without a response the troubleshoot call is made
            callResponseRunnable = Runnable {
                if (callResponseTimer == 10) {
                    callResponseHandler?.run {
                        callResponseRunnable?.let { responseRunnable ->
                            this.removeCallbacks(responseRunnable)
                            callResponseTimer = 1
                            // Nulling the handler and runnable here means the reschedule below
                            // this block finds no handler, so the timer stops after one
                            // troubleshoot call.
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
                // The call and grace counters are reset only when a call timer runnable exists.
                // Otherwise they keep their current values.
                runnable?.let {
                    handler?.removeCallbacks(it)
                    seconds = 1
                    graceSeconds = GRACE_PERIOD_DEFAULT_VALUE
                }
                disconnectTheCall()
                setUserInteraction()
                // loginDetails is lateinit, and reading it before assignment throws, so the Call
                // Now state is restored only once it is set.
                if (this::loginDetails.isInitialized) {
                    showHideCallNow(loginDetails.isLiveShowConsultation, loginDetails.isCallCTAEnabled)
                }
                binding?.detailScreen?.shareButton?.visibility = View.VISIBLE
                binding?.let {
                    val screen = it.detailScreen
                    // Product and gift buttons are restored only when their tag holds an Int. Any
                    // other tag leaves them as they are.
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

    /**
     * Both the share button and the header share icon are made clickable, so either one can start
     * a share.
     */
    private fun enableShareClick() {
        binding?.detailScreen?.shareButton?.isClickable = true
        (binding?.detailScreen?.headerBinding?.shareIcon as ImageView?)?.isClickable = true
    }

    private fun commentSend(commentMessage: String) {
        activity?.run {
            // The RTM channel is set up before every send attempt, including ones that are then
            // rejected as blank or by the content check.
            setInitRTMChannel()
            val token = AppPreferences.getRealToken(this)
            // Without a stored token the message is not sent and the login dialog is shown
            // instead.
            if (token != null) {
                mFirebaseAnalytics?.let { b_2.q(it, "agora_user_message_Send") }
                val finalText = commentMessage.trim()
                // A message that is empty after trimming is never sent.
                if (finalText != "") {
                    val text = commentMessage.trim()

                    // Text containing a phone number or email, as judged by checkNoPhoneOrEmail,
                    // is blocked with a toast instead of being sent.
                    if (Regex.checkNoPhoneOrEmail(text)) {
                        if (mRtmClient != null) {
                            val message = mRtmClient?.createMessage()
                            val final = commentMessage.trim()

                            message?.text = final
                            mRtmChannel?.run {
                                this.sendMessage(message, object : ResultCallback<Void> {
                                    override fun onSuccess(responseInfo: Void?) {
                                        // Only a successful RTM send adds the message locally, and
                                        // it passes the untrimmed original text. A failed send
                                        // changes nothing on screen.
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
                mFirebaseAnalytics?.let { b_2.q(it, "agora_message_Send_signup") }
                openLoginDialog()
            }
        }

    }

    private fun connectToLiveStream() {
        if (activity != null) {
            mFirebaseAnalytics?.let { b_2.q(it, "agora_show_connected") }
            initUI()
            initData()
            // The exit-show flag is cleared only after the UI and data have been initialised.
            isFromExitShow = false
        }

    }

    private fun consultationInitiateSuccess(consultationId: Int) {
        val eventPropertyCallDetails = b_2.l(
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
        // Price is added only when set. toFloat throws NumberFormatException if the stored price
        // is not numeric.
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

    fun consultationStatus(sessionId: Int, status: String, calltype: String) {
        val eventPropertyCallDetails = b_2.l(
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


    private fun disconnectTheCall() {
        // Dropping to the audience role and muting local audio and video stops this user
        // publishing, even if the video teardown below is skipped.
        mRtcEngine?.setClientRole(CLIENT_ROLE_AUDIENCE)
        mRtcEngine?.muteLocalVideoStream(true)
        mRtcEngine?.muteLocalAudioStream(true)

        try {
            // The local video for entry 0 is removed and the preview stopped only when stats exist
            // for that entry. A NullPointerException during this teardown is swallowed.
            if (statsManager.getStatsData(0) != null) {
                binding?.videoGrid?.removeUserVideo(0, true)
                mRtcEngine?.stopPreview()
                mRtcEngine?.setupLocalVideo(null)
            }
        } catch (ex: NullPointerException) {
        }
    }
}
