package com.telvavia.phone.advice.liveShow.swipeLiveShow

import app.preferences.AppPreferences
import app.datetime.CleverTapApi
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.utils.AdviceUtils
import json.JsonUtils
import crash.CrashReporter

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.widget.Toast

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.telvavia.phone.advice.baseclass.BaseActivtiyPusher
import com.telvavia.phone.advice.liveShow.bottomSheet.RechargeOnTheGoBottomSheetDialog
import com.telvavia.phone.advice.liveShow.dialogs.ExitLiveShowInterface
import com.telvavia.phone.advice.liveShow.dialogs.GiftingBottomSheetDialog
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamChatInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamEndInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamLoginInterface
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.liveShow.interfaces.PriceDetailBottomInterface
import com.telvavia.phone.advice.liveShow.model.LoginDetails
import com.telvavia.phone.advice.liveShow.rtm.RtmEventHandler
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean.LiveStreamAstrologerBean
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint

import `in`.juspay.hypersdk.data.JuspayResponseHandler

import io.agora.rtc2.RtcEngine
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmClient
import org.json.JSONObject

/**
 * Screen for one live show. It routes RTC/RTM, Pusher and Juspay callbacks, and applies server
 * events only when they match globalSessionId or loginDetails.streamId.
 */
@AndroidEntryPoint
class LiveDetailFragment : BaseFragment(), RtcEngineEventCallback, YourFragmentInterface,
    LiveStreamEndInterface, LiveStreamLoginInterface, PermitionInterFace, PriceDetailBottomInterface,
    LiveStreamChatInterface, RtmEventHandler.RtmKickListener, ExitLiveShowInterface {
    private var otherUserHandler: Handler? = null
    private var otherUserRunnable: Runnable? = null
    private var otherUserSeconds = 0
    private var otherUserGraceSeconds = 0

    private var OTHER_GRACE_PERIOD_DEFAULT_VALUE: Int = 0

    //RTC engine
    private var mRtcEngine: RtcEngine? = null

    //RTM
    var mRtmChannel: RtmChannel? = null
    var mRtmClient: RtmClient? = null

    private lateinit var giftingBottomSheetDialog: GiftingBottomSheetDialog
    private lateinit var rechargeOnTheGoBottomSheetDialog : RechargeOnTheGoBottomSheetDialog
    private var uniqueId = 0
    private lateinit var YogiLiveSendGiftUserChannel : String
    var liveShowData: LiveStreamAstrologerBean? = null
    var globalSessionId = 0
    var userCountry : String?= null
    lateinit var loginDetails : LoginDetails
    var cleverTapAPI : CleverTapApi?= null
    var isNetworkConnected = false

    override fun onDestroy() {
        // Runs only if a runnable was scheduled. Removing callbacks first stops it from firing
        // after destruction, then the counters go back to their start values.
        otherUserRunnable?.let {
            otherUserHandler?.removeCallbacks(it)
            otherUserSeconds = 1
            otherUserGraceSeconds = OTHER_GRACE_PERIOD_DEFAULT_VALUE

            otherUserHandler = null
            otherUserRunnable = null
        }
        super.onDestroy()
    }

    override fun onFollowAndExit() {
        activity?.let {
            // Following is toggled only for a signed-in user. The exit below happens either way.
            if (AppPreferences.getRealToken(it) != null) {
                liveShowData?.let { showData ->
                    followViewModel.callToggleFollow(-1, showData.astrologerLoginId.toInt(), showData.isFollow)
                }
            }
        }
        onLiveShowExit()
    }

    override fun onLiveStreamEndClick() {
        activity?.apply {
            // The RTM channel is set up before leaving so that leave and logout act on the current
            // references.
            setInitRTMChannel()
            mRtmChannel?.leave(null)
            mRtmClient?.logout(null)
            // CLEAR_TASK with NEW_TASK replaces the whole task, so the live show cannot be
            // returned to with Back.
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

    override fun onMessageSend(message: String?) {
        activity?.apply {
            // When offline the comment is dropped with a toast. A null message is ignored
            // silently.
            if (isNetworkConnected) {
                message?.let { commentSend(it) }
            } else Toast.makeText(this, this@LiveDetailFragment.resources.getString(R.string.network_error_message), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        // Keeps the uid the RTC engine assigned on join.
        uniqueId = uid
    }

    override fun onPause() {
        super.onPause()
        // Audio is stopped every time the fragment pauses.
        mRtcEngine?.disableAudio()
        activity?.apply {
            // Pusher teardown needs a pusher-capable activity and an initialized, non-empty gift
            // channel. The two ROTG channels are unsubscribed only under the same conditions.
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

    override fun onEvent(data: JSONObject?, juspayResponseHandler: JuspayResponseHandler?) {
        data?.let {
            if (it.has("event")) {
                val eventName = it.getString("event")
                when {
                    // The name is matched case-sensitively here but case-insensitively for
                    // hide_loader. The order key is also spelled differently: "orderId" here,
                    // "order_id" there.
                    eventName.equals(other = "process_result", ignoreCase = false) -> {
                        if (it.has("error")) {
                            val aBoolean = it.getBoolean("error")
                            if (it.has("orderId")) {
                                val orderId = it.getString("orderId")
                                // Both sheets are lateinit and may never have been created.
                                // Reading them without this check would throw.
                                if (::giftingBottomSheetDialog.isInitialized) {
                                    if (giftingBottomSheetDialog.orderId.equals(orderId, ignoreCase = true)) {
                                        // On error the gifting sheet is shown again. On success
                                        // the selected gift is sent, and nothing happens if no
                                        // gift is selected.
                                        if (aBoolean) giftingBottomSheetDialog.show()
                                        else {
                                            val virtualGiftItem = giftingBottomSheetDialog.selectedGiftItem
                                            if (virtualGiftItem != null) {
                                                activity?.apply {
                                                    var langId = AppPreferences.getSelectedLanguageId(this)
                                                    // Falls back to "EN" when no language is stored.
                                                    if (langId.isNullOrEmpty()) {
                                                        langId = "EN"
                                                    } else langId = AppPreferences.getSelectedLanguageId(this)
                                                    mLiveShowViewModel.sendGiftToAstrologer(
                                                        AdviceUtils.getBearerToken(this),
                                                        langId,
                                                        loginDetails.streamId,
                                                        loginDetails.astroId, loginDetails.userId,
                                                        userCountry,
                                                        virtualGiftItem.giftId
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                                // The recharge sheet reacts only to an error result for its own
                                // order. A success needs no action here.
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
                            // The loader event dismisses a sheet only if it is visible and its
                            // order id matches.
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

    override fun onPusherUserYogiLiveExtendTriggerEvent(newData: JSONObject?) {
        try {
            newData?.let {
                // Parsing failures are reported with the exception message only. The finally block
                // below reports separately on every call.
                try {
                    val data = it.optJSONObject("data")
                    if (data != null) {
                        if (data.has("LiveStreamSessionId") && data.has("IsYogiliveRotgExtend") && data.has("UserCallExtendMsg")) {
                            // Only events for the current session are acted on. A mismatched
                            // session id is not ignored: it posts action 3 to the UI thread.
                            if (globalSessionId == data.getInt("LiveStreamSessionId")) {
                                val userMsg = data.getString("UserCallExtendMsg")
                                if (data.getBoolean("IsYogiliveRotgExtend")) {
                                    // The extension message is shown through runOnUiThread, which
                                    // runs at once if already on the UI thread.
                                    activity?.apply { runOnUiThread(LiveDetailStringRunnable(userMsg, this@LiveDetailFragment)) }
                                    // CleverTap and Adjust carry the same data under different key
                                    // names (Platform/platform, AppVersion/app_version,
                                    // screen/from_screen). Rename both together.
                                    val eventMap = HashMap<String, Any>()
                                    eventMap["SessionId"] = globalSessionId
                                    eventMap["Channel"] = "YogiLive"
                                    eventMap["YogiLiveROTG"] = "True"

                                    val adjustEvent = AdjustEvent("hu8v6m")
                                    // A bad optional field stops the rest of the optional fields
                                    // from being read, but the event is still sent with whatever
                                    // was added before it.
                                    try {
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
                                            // RechargePackId must parse as an int. Otherwise the
                                            // JSONException is swallowed by the surrounding catch.
                                            adjustEvent.addCallbackParameter("RechargePackId", data.getInt("RechargePackId").toString())
                                        }

                                    }  catch (ex : Exception) { }

                                    eventMap["Platform"] = "Android"
                                    // The version string is written literally in both events of
                                    // both handlers. Keep all copies in step.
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
                                // For a matching session the countdown is cancelled whether or not
                                // the extension was granted.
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

    override fun onPusherGiftEvent(data: JSONObject?) {
        try {
            data?.let {
                // Needs all three keys and an initialized loginDetails before comparing stream
                // ids. An empty animation URL is skipped, and any error is swallowed.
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

    override fun onPusherYogiLiveROTGTriggerEvent(data: JSONObject?) {
        try {
            data?.let {
                val parentObject = it.optJSONObject("data")
                parentObject?.apply {
                    // All three keys and a matching session are required. An inactive trigger does
                    // nothing, and any parse error is swallowed.
                    if (has("LiveStreamSessionId") && has("IsRotgActive") && has("RotgCountdownTimer")) {
                        if (globalSessionId == getInt("LiveStreamSessionId")) {
                            val rotgCountdownTimer = getString("RotgCountdownTimer")
                            if (getBoolean("IsRotgActive")) {
                                // Recharge packs are requested before the countdown starts. The
                                // timer value is passed as the raw string from the payload.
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
}
