package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.LiveDetailBinding
import app.preferences.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.telvavia.phone.advice.baseclass.BaseActivtiyPusher
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment
import com.telvavia.phone.advice.liveShow.dialogs.ExitLiveShowInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamChatInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamEndInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamLoginInterface
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.liveShow.interfaces.PriceDetailBottomInterface
import com.telvavia.phone.advice.liveShow.model.AgoraEventResponse
import com.telvavia.phone.advice.liveShow.model.LoginDetails
import com.telvavia.phone.advice.liveShow.rtm.RtmEventHandler
import com.telvavia.phone.advice.utils.AdviceEventType
import com.telvavia.phone.advice.utils.AdviceUtils
import io.agora.rtc2.RtcEngine
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One live-show page. It tracks this user's call request, queue and call state from RTM status
 * messages and RTC engine callbacks.
 */
class LiveDetailFragment:Hilt_LiveDetailFragment(),RtcEngineEventCallback,YourFragmentInterface,
    LiveStreamEndInterface, LiveStreamLoginInterface,
    PermitionInterFace,
    PriceDetailBottomInterface, LiveStreamChatInterface, RtmEventHandler.RtmKickListener,
    ExitLiveShowInterface {

    /**
     * When true, any end-of-call status exits the show.
     */
    private var isFromBackPress = false

    private var mRtcEngine: RtcEngine? = null


    private lateinit var YogiLiveSendGiftUserChannel: String

    /**
     * Session id reported by userSessionCompleted when the remote user leaves.
     */
    private var globalSessionId = 0

    private var binding: LiveDetailBinding? = null

    private var remoteUserUid = 0

    private var isUserRequestForCall = false

    private var isCurrentUserInCall = false

    private var isCurrentUserInQueue = false

    private var isUserInitiatingCall = false

    private lateinit var loginDetails: LoginDetails

    private var mLastUid = 0

    private var mLastState = 0

    private var astrologerUid: String? = null


    private  var callResponseHandler: Handler? = null

    private var callResponseRunnable: Runnable? = null

    /**
     * Becomes 1 once accept, reject, end or CallReceived cancels the timeout. It is never reset,
     * so the timeout is armed at most once per instance.
     */
    private  var callResponseTimer = 0

    private var scrollStopHandler: Handler? = null

    private var scrollStopRunnable: Runnable? = null

    var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Read only by the AstrologerCallEnded queue refresh.
     */
    var isNetworkConnected = false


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
        // loginDetails is lateinit and only set when the arguments carry LOGIN_DETAILS, so a
        // fragment created without it throws here.
        YogiLiveSendGiftUserChannel = "YogiLiveSendGiftUserChannel-" + loginDetails.streamId
        activity?.let { _ ->
            if (callResponseHandler == null) {
                callResponseHandler = Handler(Looper.getMainLooper())
            }

            if (callResponseRunnable == null) {
                // Timeout: if a request is still pending when it fires, clear the pending flag,
                // restore the interaction buttons and show the livethreeMinuteError text.
                callResponseRunnable = Runnable {
                    // The runnable runs on the main looper after a delay, so the fragment may have
                    // lost its context by then.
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
            // 1 means a call response already arrived and the timeout was cancelled. Any other
            // value arms the timeout for CALL_RESPONSE_TIMER milliseconds.
            if (callResponseTimer != 1) {

                if (callResponseTimer != 1 && callResponseRunnable != null)
                    callResponseHandler?.postDelayed(
                        callResponseRunnable!!,
                        ConstantBase.LiveStreamParam.CALL_RESPONSE_TIMER
                    )


            } else {
                // The runnable was created just above, so it is non-null here.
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
        return  binding?.root!!
      }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            detailScreen.loginDetails = loginDetails
            activity?.let {
                LiveDetailFragmentHandler(this, it, this@LiveDetailFragment).onSetLoginView()
                setUserInteraction()
               // getUserId() must be non-null and numeric, or this throws.
               mLiveShowViewModel.getQueueListRefresh(AdviceUtils.getBearerToken(it),loginDetails.streamId,loginDetails.getUserId()!!.toInt(), loginDetails.getAstroId())

            }

        }
    }

    /**
     * Copy-on-write so engine callbacks can add and remove while another thread iterates the list.
     */
    private val mUserList: MutableList<Int> = CopyOnWriteArrayList<Int>()

    override fun onNetworkTypeChanged(type: Int) {

    }



    override fun onConnectionStateChanged(state: Int, reason: Int) {

    }

    /**
     * JSON messages are dispatched on their status, matched case-insensitively, and unknown
     * statuses do nothing. A non-JSON "kick" reinitialises the RTM channel and handles the kick on
     * the UI thread.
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

                                    isUserRequestForCall = false
                                    // Cancel the timeout and drop the handler and runnable, so
                                    // later status messages skip this block.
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
                                // A rejection clears queue and call state as well as the pending
                                // request.
                                isCurrentUserInQueue = false
                                isCurrentUserInCall = false
                                freeUserName()

                                if(callResponseHandler != null && callResponseRunnable != null) {
                                    callResponseHandler?.removeCallbacks(callResponseRunnable!!)
                                    callResponseTimer = 1
                                    callResponseHandler = null
                                    callResponseRunnable = null
                                }


                                // Logged-in users refresh the queue with their numeric id.
                                // Everyone else refreshes with user id 0.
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

                                // The location text is hidden once a call is rejected or ended by
                                // the astrologer.
                                binding?.detailScreen?.locationText?.apply {
                                    visibility = View.GONE
                                }

                                // Cancel any pending scroll-stop callback and release it.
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
                                // A user who left by back press exits the show when the call ends,
                                // instead of refreshing the queue or seeing cashback.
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

                                    // The alert is skipped for an empty amount or the exact
                                    // strings "0", "0.0" and "0.00". Any other spelling, such as
                                    // "0.000", still shows it.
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

                                // Stop the timeout after the call ends, whichever branch ran
                                // above.
                                if(callResponseHandler != null && callResponseRunnable != null) {
                                    callResponseHandler?.removeCallbacks(callResponseRunnable!!)
                                    callResponseTimer = 1
                                    callResponseHandler = null
                                    callResponseRunnable = null
                                }

                                val bundle = Bundle()
                                bundle.putString("item_name", "showId " + loginDetails.streamId + "userId " + loginDetails.getUserId())
                                mFirebaseAnalytics?.logEvent("agora_user_call_ended_success", Bundle())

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

                                    // Unlike CallEndedSuccessfully, this refresh also needs
                                    // isNetworkConnected, and logged-out users get no refresh
                                    // here.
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
                                // A received call only stops the timeout. The request flags stay
                                // as they are.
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
                    // This listener is not assumed to run on the main thread.
                    act.runOnUiThread { onReceiveKick(act) }
                }
            }
        }
    }

    /**
     * Stores the last uid with the reason code (not the state argument) for reasons 3, 5, 6 and 7.
     * Other reasons leave both fields unchanged.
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful BIND_USER result changes userResponse and the screen mode.
        if (requestCode == ConstantBase.BIND_USER &&
            resultCode == Activity.RESULT_OK
        ) {
            userResponse = 1
            binding?.detailScreen?.mode = 3
        }
    }

    override fun onResume() {
        super.onResume()
        treeObserver()
        mRtcEngine?.enableAudio()
        // Rebuild the channel name as "YogiLiveSendGiftUserChannel-" plus streamId, e.g. stream 42
        // gives "YogiLiveSendGiftUserChannel-42". The guards avoid reading uninitialised lateinit
        // fields.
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
     * The session is reported complete only for the remote user of an active call who left with
     * reason 0. The reported id is globalSessionId.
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


    /**
     * Assumes the host activity is LiveStreamingActivity. Any other host throws
     * ClassCastException.
     */
    override fun onSignUpClick() {
        activity?.let {
            (it as LiveStreamingActivity).callLoginSignUpMethod(loginDetails.streamId)
        }
    }

    /**
     * While in a call or queue, both the interaction text and astrologer availability are off.
     * Otherwise the text is on only when isUserEnabledPtoP is exactly "true".
     */
    fun setUserInteraction() {

        if(!isCurrentUserInCall && !(isCurrentUserInQueue)){
            if(binding?.detailScreen?.isUserEnabledPtoP.isNullOrEmpty().not() && binding?.detailScreen?.isUserEnabledPtoP == "true")
                binding?.detailScreen?.interactionModeTxt = true
            else
                binding?.detailScreen?.interactionModeTxt = false

            // isAstroLive() must be non-null here.
            if(loginDetails.isAstroLive()!!)
                binding?.detailScreen?.isAstrologerAvailable = true
            else
                binding?.detailScreen?.isAstrologerAvailable = false

        }else{
            binding?.detailScreen?.isAstrologerAvailable = false
            binding?.detailScreen?.interactionModeTxt = false
        }
        // Pager state follows call status only, so a queued user is treated like an idle one.
        enableDisableViewPager(isCurrentUserInCall)

    }

    override fun onUserEnableVideo(uid: Int, enabled: Boolean) {
        if (enabled) {

            setUpRemoteVideo(uid);
        }
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        try{
            // A non-numeric astrologerUid throws NumberFormatException, which the catch drops,
            // leaving the icon unchanged.
            if(astrologerUid != null && astrologerUid.isNullOrEmpty().not() && astrologerUid?.toInt() == uid){
                val visibility= if (muted)
                    View.VISIBLE
                else View.GONE
                binding?.let {
                    // The view change is posted to the UI thread because this callback is not
                    // assumed to arrive there.
                    activity?.runOnUiThread { it.detailScreen.muteIcon.visibility = visibility }
                }

            }
        }catch (ex:java.lang.Exception){
        }
    }


    override fun onUserMuteVideo(uid: Int, muted: Boolean) {

        // Only muting acts here. Video comes back through onUserEnableVideo.
        if (muted) removeRemoteVideo(uid)

    }

}
