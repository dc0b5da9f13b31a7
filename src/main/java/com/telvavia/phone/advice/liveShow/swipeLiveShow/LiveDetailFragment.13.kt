package com.telvavia.phone.advice.liveShow.swipeLiveShow

import app.binding.LiveDetailBinding
import app.callbacks.DispatchRunnable
import app.datetime.CleverTapApi
import app.preferences.AppPreferences
import app.strings.StringUtils
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.b_2
import com.telvavia.phone.advice.liveShow.adapter.CommentAdapter
import com.telvavia.phone.advice.liveShow.dialogs.ExitLiveShowInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveChatTextDialog
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamChatInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamEndDialog
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamEndInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamLoginInterface
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.liveShow.interfaces.PriceDetailBottomInterface
import com.telvavia.phone.advice.liveShow.liveShowApiCall.liveShowAnalytics.CommentsItem
import com.telvavia.phone.advice.liveShow.model.CommentDetails
import com.telvavia.phone.advice.liveShow.model.LoginDetails
import com.telvavia.phone.advice.liveShow.model.callSummary.CallSummaryResponse
import com.telvavia.phone.advice.liveShow.rtm.RtmEventHandler
import com.telvavia.phone.advice.productMall.ui.YogiMallActivity
import com.telvavia.phone.advice.utils.AdviceUtils
import dagger.hilt.android.AndroidEntryPoint
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmClient

@AndroidEntryPoint
class LiveDetailFragment : Hilt_LiveDetailFragment(), YourFragmentInterface, PermitionInterFace,
    LiveStreamLoginInterface, RtmEventHandler.RtmKickListener, PriceDetailBottomInterface, LiveStreamEndInterface,
    LiveStreamChatInterface, RtcEngineEventCallback, ExitLiveShowInterface {
    private var binding: LiveDetailBinding? = null

    private lateinit var loginDetails: LoginDetails
    private var remoteUserUid = 0
    private var commentAdapter: CommentAdapter? = null
    private var bottomSheetDialogFragment: LiveChatTextDialog? = null
    private var mRtmClient: RtmClient? = null
    private var mRtmChannel: RtmChannel? = null
    private var mLiveStreamEndDialog: LiveStreamEndDialog? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var cleverTapAPI: CleverTapApi? = null
    private var isSessionStarted = false
    private var isShowStarted = false
    private var isFromExitShow = false
    private var isAstroPausedShow = false

    private var astrologerUid: String? = null


    private fun setInitRTMChannel() {
        activity?.let {
            // The cast throws ClassCastException if the host activity is not a
            // LiveStreamingActivity.
            mRtmClient = (it as LiveStreamingActivity).mRtmClient
            mRtmChannel = (it).mRtmChannel
        }
    }

    private fun setSendMessage(commentMessage: String) {
        this.activity?.let {
            it.runOnUiThread {
                val addCommentsArray = CommentsItem()
                // Trimming every char <= ' ' strips spaces and ASCII control characters from both
                // ends, as String.trim does in Java.
                addCommentsArray.comments = commentMessage.trim { it <= ' ' }
                addCommentsArray.sentTime = getCalenderCurrentTime()
                val fromMemberList = (it as LiveStreamingActivity).uniqueNameYogiLive
                commentAdapter?.addComment(fromMemberList, commentMessage.trim { it <= ' ' })
                scrollUp()
            }
        }

    }

    /**
     * Runs on the UI thread because the state and reason codes arrive from stream callbacks. Every
     * call sets isSessionStarted, even when no branch below matches the pair.
     */
    private fun setStatus(uid: Int, state: Int, reason: Int) {
        this.activity?.let {
            it.runOnUiThread {
                isSessionStarted = true
                when {
                    // Astrologer paused the show
                    state == 0 && reason == 5 -> {
                        remoteUserUid = uid

                        when {
                            // Without a known astrologer uid, the pause cannot be matched to a
                            // user, so only a lookup is requested. The uid is kept in
                            // remoteUserUid before that.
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

                            // This compares strings, so the uid must be stored in plain decimal
                            // form to match.
                            astrologerUid == uid.toString() -> {
                                isShowStarted = false
                                isAstroPausedShow = true
                                mFirebaseAnalytics?.let { it1 ->
                                    b_2.q(
                                        it1,
                                        "agora_show_paused"
                                    )
                                }
                                binding?.detailScreen?.iconSixth?.visibility = View.VISIBLE
                                // Dismissing while allowing state loss avoids an exception if the
                                // fragment state has already been saved.
                                if (bottomSheetDialogFragment != null && bottomSheetDialogFragment!!.isVisible) {
                                    bottomSheetDialogFragment?.dismissAllowingStateLoss()
                                }
                            }
                        }
                    }
                    // Remote user resume the local broadcast
                    state == 2 && reason == 6 -> {
                        // Resetting isShowStarted here means the following start event may request
                        // the astrologer uid again.
                        isShowStarted = false
                        isAstroPausedShow = false
                        mFirebaseAnalytics?.let { it1 ->
                            b_2.q(
                                it1,
                                "agora_show_resumed"
                            )
                        }
                        binding?.detailScreen?.headerBinding?.overlayLayout?.visibility =
                            View.GONE
                        // toInt() throws on a non-numeric uid. That error is swallowed and the
                        // icon is left visible. A null uid never equals uid, so the icon also
                        // stays.
                        try {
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
                        // Clearing this lets the next start event run the uid lookup again.
                        isShowStarted = false
                        // Only the isJson path waits to confirm that the stopped stream belongs to
                        // the astrologer. Otherwise any stop with reason 7 ends the show at once.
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
                            b_2.q(
                                it1,
                                "agora_show_started"
                            )
                        }
                        // INVISIBLE keeps the cover's layout space, unlike GONE.
                        binding?.coverImage?.visibility = View.INVISIBLE
                        binding?.detailScreen?.headerBinding?.overlayLayout?.visibility =
                            View.GONE
                        binding?.detailScreen?.iconSixth?.visibility = View.GONE
                        if (mLiveStreamEndDialog != null && mLiveStreamEndDialog!!.isShowing) {
                            mLiveStreamEndDialog?.dismiss()
                        }
                        if (loginDetails.isJson) {
                            isFromExitShow = false
                            // This guard limits the lookup to one per start. Pause, stop and
                            // resume events clear isShowStarted and allow it again.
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

    private fun setSendMessage(commentDetails: CommentDetails) {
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

    private fun setClickListener() {
        val map = HashMap<String, Any?>()
        activity?.let {

            // The mall needs both a real token and a non-empty userId. Anyone else gets the login
            // dialog instead.
            if (AppPreferences.getRealToken(it) != null && loginDetails.userId?.isNotEmpty() == true) {
                when {
                    // The mall opens only when userCountry equals "INR", ignoring case. Every
                    // other value shows a toast.
                    StringUtils.equalsIgnoreCase(userCountry, "INR", true) -> {

                        startActivity(
                            Intent(
                                it,
                                YogiMallActivity::class.java
                            )
                        )
                        mFirebaseAnalytics?.let { it1 ->
                            b_2.q(
                                it1,
                                "yogi_live_yogi_mall_clicked"
                            )
                        }
                    }
                    else -> {
                        Toast.makeText(
                            it,
                            "Feature is not Available",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                mFirebaseAnalytics?.let { it1 ->
                    b_2.q(
                        it1,
                        "yogi_live_yogi_mall_clicked_login"
                    )
                }
                openLoginDialog()
            }
        }

        // This event is pushed on every click, whether the user was sent to the mall, shown the
        // toast or asked to log in. If the title view or its text is missing, the name falls back
        // to "MahakumbhPrasaad".
        map["ButtonName"] =
            binding?.detailScreen?.titleText?.text?.toString() ?: "MahakumbhPrasaad"
        map["YogiLiveSessionID"] =
            loginDetails.streamId
        map["YogiLiveSessionName"] = loginDetails.topicName
        map["Platform"] = "Android"
        map["AppVersion"] = "18.5"
        map["screen"] = "YogiLive"

        cleverTapAPI?.pushEvent("ButtonClicked", map)
        mFirebaseAnalytics?.let { it1 ->
            b_2.q(
                it1,
                "yogi_live_MahakumbhPrasaad_clicked"
            )
        }
    }

    private var userCountry: String? = null


    private fun setSummaryData(callSummary: CallSummaryResponse?, isFromNetwork: Boolean) {
        this.activity?.let {
            // Posted to the UI thread because the summary may come from a network callback.
            it.runOnUiThread(
                DispatchRunnable(
                    4, callSummary, this, it, isFromNetwork
                )
            )
        }
    }
}
