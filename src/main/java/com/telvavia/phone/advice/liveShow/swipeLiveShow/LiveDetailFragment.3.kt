package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.graphics.ImageDecoder
import android.graphics.Movie
import android.graphics.Paint
import android.graphics.drawable.AnimatedImageDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.binding.LiveDetailBinding
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.bottomSheet.RechargeOnTheGoBottomSheetDialog
import com.telvavia.phone.advice.liveShow.bottomSheet.ViewWaitingListBottomSheet
import com.telvavia.phone.advice.liveShow.dialogs.CallSummariesBottomSheetDialog
import com.telvavia.phone.advice.liveShow.dialogs.DialogLiveLeaveQueue
import com.telvavia.phone.advice.liveShow.dialogs.ExitLiveShowInterface
import com.telvavia.phone.advice.liveShow.dialogs.GiftingBottomSheetDialog
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamChatInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamEndInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamLoginInterface
import com.telvavia.phone.advice.liveShow.dialogs.TtaQueueInLiveShowDialog
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.liveShow.interfaces.PriceDetailBottomInterface
import com.telvavia.phone.advice.liveShow.model.LoginDetails
import com.telvavia.phone.advice.liveShow.model.callNowInitResponse.CallNowResponse
import com.telvavia.phone.advice.liveShow.rtm.RtmEventHandler
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.UiHelper
import dagger.hilt.android.AndroidEntryPoint
import gifloader.Downloader
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmClient
import java.io.FileInputStream
import java.util.Locale
import org.json.JSONObject
import app.preferences.AppPreferences

/**
 * Detail page for one live show. Shared view-model events are tagged with a channel id, and each
 * observer acts only when that id equals loginDetails.streamChannelName, so events for other
 * channels are ignored.
 */
@AndroidEntryPoint
class LiveDetailFragment : Fragment(), RtcEngineEventCallback,
    YourFragmentInterface, LiveStreamEndInterface,
    LiveStreamLoginInterface, PermitionInterFace,
    PriceDetailBottomInterface, LiveStreamChatInterface,
    RtmEventHandler.RtmKickListener, ExitLiveShowInterface {
    var mFirebaseAnalytics: FirebaseAnalytics?=null
    lateinit var loginDetails: LoginDetails
    var binding: LiveDetailBinding? = null
    private var scrollStopHandler: Handler? = null
    private var scrollStopRunnable: Runnable? = null
    /**
     * Sent to the astrologer as "agoraUID" in the CallRequest message.
     */
    private var uniqueId = 0
    private var isCurrentUserInCall = false
    private var isCurrentUserInQueue = false
    private var isUserInitiatingCall = false
    private var isUserRequestForCall = false
    private var ttaQueueInLiveShowDialog: TtaQueueInLiveShowDialog? = null
    var viewWaitingListBottomSheet: ViewWaitingListBottomSheet? = null
    private var dialogLiveLeaveQueue: DialogLiveLeaveQueue? = null
  
    private var isAstroPausedShow = false
    private var astrologerUid: String? = null
    private var isFirstTime = false
    /**
     * Session id passed to leaveCall on back press and to the recharge-on-the-go dialog.
     */
    private var globalSessionId=0
    var mRtmClient: RtmClient?=null
    var mRtmChannel: RtmChannel?=null

    var userCountry: String? = null
    private var runnable: Runnable? = null
    private var handler: Handler? = null
    private var consultationCategory: String? = null
    private var queueNumberEvent = 0
    /**
     * Compared as a string with astrologerUid when the uid lookup returns after an exit.
     */
    private var remoteUserUid = 0
    private lateinit var callSummariesBottomSheetDialog: CallSummariesBottomSheetDialog
    /**
     * Set before leaving a call or queue from back press, so a successful queue cancel exits the
     * show instead of refreshing the queue.
     */
    private var isFromBackPress = false
    private lateinit var giftingBottomSheetDialog: GiftingBottomSheetDialog
    private lateinit var rechargeOnTheGoBottomSheetDialog: RechargeOnTheGoBottomSheetDialog
    private var isFromExitShow = false
    /**
     * Adds up only the first member-count update. For example, a first countUpdate of 5 makes this
     * 5 and shows 6.
     */
    private var maxLiveCount = 0
    var isNetworkConnected = false
    /**
     * Must run after loginDetails is set, because almost every observer reads it without an
     * initialization check. Shared view-model and most view-model observers use the activity as
     * lifecycle owner, so they can fire when this fragment has no view; UI access goes through
     * binding?.
     */
    private fun callObservers() {
        activity?.let {
            // Progress is re-fetched only when the connection is up, RTM exists and the user is in
            // a call, in a queue or has a pending call request.
            mLiveShowSharedViewModel.mNetworkConnection.observe(it) { mNetworkConnection ->
                if (loginDetails.streamChannelName == mNetworkConnection.channelId) {
                    isNetworkConnected =
                        mNetworkConnection.isConnectionChange
                    if (mRtmClient != null) {
                        if (isNetworkConnected) {
                            if (isCurrentUserInCall || isCurrentUserInQueue || isUserRequestForCall) {
                                // A missing or empty userId is sent as 0. Any other userId must
                                // parse as an Int, or toInt throws.
                                if (loginDetails.userId == null || loginDetails.userId
                                        .isEmpty()
                                ) {
                                    mLiveShowViewModel.getProgressSummary(
                                        AdviceUtils.getBearerToken(
                                            it
                                        ), 0, loginDetails.streamId,
                                        loginDetails.astroId, userCountry
                                    )
                                } else {
                                    mLiveShowViewModel.getProgressSummary(
                                        AdviceUtils.getBearerToken(
                                            it
                                        ),
                                        loginDetails.userId.toInt(),
                                        loginDetails.streamId,
                                        loginDetails.astroId, userCountry
                                    )
                                }
                            }
                        }
                    }
                }
            }
            mLiveShowSharedViewModel.mOnReceiveKickListenerItem.observe(it) { kickMemberDetails ->
                if (loginDetails.streamChannelName == kickMemberDetails.channelId) {

                    onReceiveKickListener(kickMemberDetails.kick);

                }
            }
            mLiveShowSharedViewModel.mOnMemberCountUpdated.observe(it) { memberCountDetails ->
                if (loginDetails.streamChannelName == memberCountDetails.channelId) {
                    // Only the first update is offset by one, giving the viewer count plus this
                    // user. Later updates are shown as received.
                    if (!isFirstTime) {
                        isFirstTime = true
                        maxLiveCount += memberCountDetails.countUpdate;
                        setUserViewCount(maxLiveCount+1)
                    }
                    else{
                        setUserViewCount((memberCountDetails.countUpdate))
                    }

                }
            }
            mLiveShowSharedViewModel.mOnMessageReceived.observe(it) { messageMember ->
                if (loginDetails.streamChannelName == messageMember.channelId && messageMember.rtmChannelMember.userId != null && messageMember.rtmMessage.text != null) {
                    messageReceivedMethod(
                        messageMember.rtmChannelMember.userId,
                        messageMember.rtmMessage.text,
                        messageMember.rtmMessage.rawMessage,
                        false
                    )
                }

            }

            mLiveShowSharedViewModel.mOnMemberJoined.observe(it) { rtmChannelMember ->
                if (rtmChannelMember != null) {
                    // Join events need a non-empty channel id and user id. Unlike the other shared
                    // events, these are not filtered by this show's channel.
                    if (!TextUtils.isEmpty(rtmChannelMember.channelId) && !TextUtils.isEmpty(rtmChannelMember.userId)) {
                        memberJoineChannel(
                            rtmChannelMember.channelId,
                            rtmChannelMember.userId,
                        )
                    }
                }

            }

            mLiveShowSharedViewModel.mRtmJoinedSuccess.observe(it) { rtmJoinedSuccess ->
                if (activity != null) {
                    if (loginDetails.streamChannelName == rtmJoinedSuccess.channelId) {
                       // The centre panel becomes visible only once RTM has joined this show's
                       // channel.
                       binding?.detailScreen?.centerPanel?.visibility = View.VISIBLE
                        if (isNetworkConnected) {
                            // A userId that is null or empty is sent as 0. Otherwise it must be
                            // numeric.
                            if (loginDetails.userId.isEmpty() || loginDetails.userId == null) {
                                mLiveShowViewModel.getProgressSummary(
                                    AdviceUtils.getBearerToken(it), 0,
                                    loginDetails.streamId, loginDetails.astroId, userCountry
                                )
                            } else {
                                mLiveShowViewModel.getProgressSummary(
                                    AdviceUtils.getBearerToken(
                                        it
                                    ), loginDetails.userId.toInt(),
                                    loginDetails.streamId, loginDetails.astroId, userCountry
                                )
                            }
                        }

                    }
                }
            }

            mLiveShowSharedViewModel.mOnMessageSend.observe(it) { messageSend ->
                if (loginDetails.streamChannelName == messageSend.channelId) {
                    onMessageSend(messageSend.sendMessage);

                }
            }
            mLiveShowSharedViewModel.mCopyPasteCount.observe(it) { copyPasteCount ->
                if (loginDetails.streamChannelName == copyPasteCount.channelId) {
                    copyPasteCount(copyPasteCount.copyPasteCount);
                }
            }
            mLiveShowSharedViewModel.mOnLoginClick.observe(it) { loginClick ->
                if (loginDetails.streamChannelName == loginClick.channelId) {
                    onLoginClick();
                }
            }
            mLiveShowSharedViewModel.mOnSignUpClick.observe(it) { signupClick ->
                if (loginDetails.streamChannelName == signupClick.channelId) {
                    onSignUpClick();
                }
            }
            mLiveShowSharedViewModel.mPerformCallClick.observe(it) { performCallClick ->
                if (loginDetails.streamChannelName == performCallClick.channelId) {
                    // A shared call request is routed through the price view's click handler, so
                    // it follows the same path as a tap.
                    binding?.detailScreen?.originalPriceText?.performClick()
                }
            }
            mLiveShowSharedViewModel.mLiveShowBackPress.observe(it) { liveShowBackPress ->
                if (isResumed && getActivity() != null) {


                  // Nothing is done here while a real token is stored and either the activity is
                  // not a LiveStreamingActivity, the hyper SDK is not ready, or hyper services
                  // took the back press. Otherwise back leaves the call first, then the queue, and
                  // exits only when the user is in neither.
                  if ((it !is LiveStreamingActivity || !it.isHyperSDKReady() || it.mHyperServices.onBackPressed()) && !TextUtils.isEmpty(AppPreferences.getRealToken(it))) {

                } else {
                    if (loginDetails.streamChannelName == liveShowBackPress.channelId) {
                        if (isCurrentUserInCall) {
                            isFromBackPress=true
                            leaveCall(globalSessionId)
                        } else if (isCurrentUserInQueue) {
                            isFromBackPress=true
                            leaveQueue()
                        } else {
                            onExit();
                        }

                    }
                }
                }

            }
            mLiveShowViewModel.liveStreamUid.observe(it) { response ->
                when (response) {
                    is ApiState.Loading -> {
                    }

                    is ApiState.Success -> {
                        response.data?.let { uidResponse ->
                            uidResponse.data?.let { uidData ->
                                uidData.agoraUId?.let { agoraUId ->
                                    astrologerUid = agoraUId.trim()
                                }
                                // After an exit, the show is marked paused and ended only when the
                                // remote uid that left is the astrologer's.
                                if (isFromExitShow) {
                                    if (astrologerUid.equals(
                                            remoteUserUid.toString(), ignoreCase = true
                                        )
                                    ) {
                                        isAstroPausedShow = true
                                        callEndedShow()
                                    }
                                }
                            }
                        }
                    }

                    is ApiState.Error -> {
                        activity?.let { activity ->
                            response.data?.let {
                                it.message?.let { it1 ->
                                    Toast.makeText(activity, it1, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }

            }
            mLiveShowViewModel.callQueueList.observe(it) { response ->
                when (response) {
                    is ApiState.Loading -> {
                    }

                    is ApiState.Success -> {
                        activity?.let {
                            if (response.data!=null &&response.data.data != null) {
                                // An open sheet gets new data, or is dismissed when the queue is
                                // empty. Otherwise a new sheet is created only for a non-empty
                                // queue.
                                if (viewWaitingListBottomSheet != null && viewWaitingListBottomSheet?.isVisible == true) {
                                    if (response.data.data.queuedDetail != null && response.data.data.queuedDetail.isNotEmpty()) {
                                        viewWaitingListBottomSheet?.setQueueListData(
                                            loginDetails,
                                            response.data.data
                                        )
                                    } else {
                                        viewWaitingListBottomSheet?.dismissAllowingStateLoss()
                                    }
                                } else {
                                    if (response.data.data.queuedDetail != null && response.data.data.queuedDetail.isNotEmpty()) {
                                        viewWaitingListBottomSheet =
                                            ViewWaitingListBottomSheet.newInstance().setListener(
                                                waitingListListener(
                                                    this@LiveDetailFragment
                                                )
                                            )


                                        // The sheet reads login details, queue data and
                                        // otherUserSeconds from its arguments, so they are set
                                        // before show.
                                        var bundle=Bundle()
                                        bundle.putSerializable("loginDetails",loginDetails)
                                        bundle.putSerializable("callQueueData",response.data.data)
                                        bundle.putInt("otherUserSeconds",otherUserSeconds)
                                        viewWaitingListBottomSheet?.arguments=bundle
                                        // Not shown when the sheet is already added or the
                                        // activity is finishing. An open leave-queue dialog is
                                        // dismissed first so the two don't stack.
                                        if ((viewWaitingListBottomSheet == null || !viewWaitingListBottomSheet!!.isAdded) && !it.isFinishing) {
                                            try {
                                                if (dialogLiveLeaveQueue != null && dialogLiveLeaveQueue!!
                                                        .isShowing()
                                                ) {
                                                    dialogLiveLeaveQueue!!.dismiss()
                                                }
                                                viewWaitingListBottomSheet?.show(
                                                    childFragmentManager, "joinedQueueDialog"
                                                )
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                }
                                // The top queue strip follows the same data. An empty or null
                                // queue hides the grid.
                                if (response.data.data.queuedDetail != null && response.data.data.queuedDetail.isNotEmpty()) {
                                    setTopQueueListUpdate(response.data.data.queuedDetail)
                                }
                                else{
                                    binding?.detailScreen?.gridView?.visibility=View.GONE
                                }
                            }

                        }
                    }

                    is ApiState.Error -> {

                        activity?.let { activity ->
                            response.data?.let {
                                it.message?.let { it1 ->
                                    Toast.makeText(activity, it1, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }


            }

            mLiveShowViewModel.callQueueListRefresh.observe(it) { response ->
                when (response) {
                    is ApiState.Loading -> {
                    }

                    is ApiState.Success -> {

                        if (activity != null) {
                            response.data?.let {
                                refreshUpdateQueue(it)

                            }
                        }
                    }

                    is ApiState.Error -> {
                        activity?.let { activity ->
                            response.data?.let {
                                it.message?.let { it1 ->
                                    Toast.makeText(activity, it1, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }

            }
            mLiveShowViewModel.liveShowDeque.observe(it) { response ->
                when (response) {
                    is ApiState.Loading -> {
                    }

                    is ApiState.Success -> {
                        activity?.let {
                            if (response.data != null) {
                                if (ttaQueueInLiveShowDialog!=null && ttaQueueInLiveShowDialog!!.isShowing) {
                                    ttaQueueInLiveShowDialog!!.dismiss()
                                }
                                // Clears the app-wide queue flag once the leave request succeeds.
                                AdviceUtils.isInLiveQueue = false

                               response.data.message?.let { message ->
                                   Toast.makeText(
                                       it,
                                       message,
                                       Toast.LENGTH_SHORT
                                   ).show()
                               }
                                if (mFirebaseAnalytics!=null){
                                    mFirebaseAnalytics?.let { firebase ->
                                        com.instabug.bug.b_2.q(firebase,"Live_show_leave_api_success")
                                    }

                                }

                                // A "success" status starts the call flow again through the price
                                // view's click handler.
                                response.data.status?.let { status ->
                                    if (status.equals("success", ignoreCase = true)) {
                                        binding?.detailScreen?.originalPriceText?.performClick()
                                    }
                                }

                            }
                        }
                    }

                    is ApiState.Error -> {
                        activity?.let { activity ->
                            response.data?.let {
                                it.message?.let { it1 ->
                                    Toast.makeText(activity, it1, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }

            }
            mLiveShowViewModel.reportLiveShow.observe(it) { response ->
                when (response) {
                    is ApiState.Loading -> {
                    }

                    is ApiState.Success -> {
                        activity?.let {
                            response.data?.let { data ->
                                if (data.status!!.equals("success", ignoreCase = true)) {
                                    if (mFirebaseAnalytics!=null){
                                        mFirebaseAnalytics?.let { firebase ->
                                            com.instabug.bug.b_2.q(firebase,"agora_report_api_success")
                                        }

                                    }

                                    Toast.makeText(it, "Reported Successfully.", Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }
                        }
                    }

                    is ApiState.Error -> {

                    }
                }

            }
            mLiveShowViewModel.cancelQueueResponse.observe(it) { response ->
                when (response) {
                    is ApiState.Loading -> {
                    }

                    is ApiState.Success -> {
                        activity?.let { activity ->
                            setInitRTMChannel()
                            if (response.data != null && response.data.data != null) {
                                if (mRtmClient != null) {
                                    // Cleared before sending, so later network reconnects don't
                                    // re-fetch progress for a queue the user left.
                                    isCurrentUserInQueue=false
                                    val message_status = mRtmClient!!.createMessage()
                                    val objs = JsonObject()
                                    // Peer message to the astrologer, keyed by astroId: Status
                                    // "UserCancelledQueue" with the user's id and name.
                                    objs.addProperty("Status","UserCancelledQueue")
                                    objs.addProperty("UserID",
                                        loginDetails.userId)
                                    objs.addProperty("UserName",
                                        loginDetails.userName)
                                    message_status.text = objs.toString()
                                    mRtmClient?.sendMessageToPeer(
                                        loginDetails.astroId.toString(),
                                        message_status, null, cancelQueueMessageCallback()
                                    )

                                    // A back-press cancel exits the show. Otherwise the page stays
                                    // and the queue UI is refreshed.
                                    if (isFromBackPress){
                                        onExitLiveShow()
                                    }
                                    else{
                                        if (response.data.data.queuedDetail != null) {
                                            setTopQueueListUpdate(response.data.data.queuedDetail)
                                        }
                                        else{
                                            binding?.detailScreen?.gridView?.visibility=View.GONE
                                        }
                                        // Logged-in users refresh with their numeric userId.
                                        // Others refresh with 0.
                                        if (AppPreferences.getRealToken(activity) != null && !loginDetails.userId.isNullOrEmpty()) {
                                            mLiveShowViewModel.getQueueListRefresh(
                                                AdviceUtils.getBearerToken(
                                                    activity
                                                ),
                                                loginDetails.streamId,
                                                loginDetails.userId
                                                    .toInt(),
                                                loginDetails.astroId
                                            )
                                        }
                                        else {
                                            mLiveShowViewModel.getQueueListRefresh(
                                                AdviceUtils.getBearerToken(
                                                    activity
                                                ),
                                                loginDetails.streamId,
                                                0,
                                                loginDetails.astroId
                                            )

                                        }
                                        binding?.detailScreen?.iconSeventh?.visibility=View.GONE
                                        binding?.detailScreen?.iconSecond?.visibility=View.VISIBLE
                                    }
                                    setUserInteraction()
                                    binding?.detailScreen?.locationText?.visibility=View.GONE
                                    // Stops the pending scroll-stop callback and drops both
                                    // references, so it can't fire after leaving the queue.
                                    scrollStopRunnable?.let { runnable ->
                                        scrollStopHandler?.removeCallbacks(runnable)
                                        scrollStopHandler = null
                                        scrollStopRunnable = null
                                    }

                                }
                            }
                        }
                    }

                    is ApiState.Error -> {
                    }
                }


            }
            mLiveShowViewModel.callSummaryResponse.observe(viewLifecycleOwner) { response ->
                when (response) {
                    is ApiState.Loading -> {
                    }

                    is ApiState.Success -> {

                        if (activity != null) {
                            response?.data?.let {
                                setSummaryData(it, false)
                                it.data?.let {
                                       valData ->
                                    valData.yogiLiveGiftEligiblity?.let { eligibility ->
                                            binding?.let { binding1 ->
                                                if (eligibility.isGiftCTAEnabled
                                                    ) {
                                                    binding1.detailScreen.titleText!!.text =
                                                        eligibility.giftCTAName
                                                    // The tag holds the CTA's visibility (0 equals
                                                    // View.VISIBLE), matching the value passed to
                                                    // showHideGift.
                                                    binding1.detailScreen.titleText!!.tag = 0
                                                    showHideGift(0)
                                                    Glide.with(binding1.detailScreen.iconFourth.context)
                                                        .load(
                                                            eligibility.giftCTAImage
                                                        )
                                                        .f(K.o_2.d)
                                                        .into(binding1.detailScreen.iconFourth)
                                                } else {
                                                    binding1.detailScreen.titleText!!.tag = View.GONE
                                                    showHideGift(View.GONE)
                                                }
                                                // The product CTA needs both the "INR" user country
                                                // and the server flag.
                                                if (userCountry.equals(
                                                        "INR",
                                                        ignoreCase = true
                                                    ) && eligibility.isProductCTAEnabled
                                                    ) {
                                                    binding1.detailScreen.descriptionText!!.text =
                                                        eligibility.productCTAName
                                                    binding1.detailScreen.descriptionText!!.tag = 0
                                                    showHideProduct(0)
                                                    Glide.with(binding1.detailScreen.badgeImage.context)
                                                        .load(
                                                            eligibility.productCTAImage
                                                        )
                                                        .f(K.o_2.d)
                                                        .into(binding1.detailScreen.badgeImage)
                                                } else {
                                                    binding1.detailScreen.descriptionText!!.tag = View.GONE
                                                    showHideProduct(View.GONE)
                                                }
                                                if (eligibility.isCallCTAEnabled) {
                                                    // During a call the call icon stays hidden even when
                                                    // the call CTA is enabled.
                                                    binding1.detailScreen.iconEighth!!.visibility =
                                                        if (isCurrentUserInCall) View.GONE else View.VISIBLE
                                                    binding1.detailScreen.callCtaView!!.visibility =
                                                        View.VISIBLE
                                                } else {
                                                    binding1.detailScreen.iconEighth!!.visibility =
                                                        View.GONE
                                                    binding1.detailScreen.callCtaView!!.visibility =
                                                        View.GONE
                                                }
                                                // Copies the server flag into loginDetails so
                                                // showHideCallNow sees the current value.
                                                if (::loginDetails.isInitialized) {
                                                    loginDetails.isCallCTAEnabled = eligibility.isCallCTAEnabled
                                                    loginDetails.let {
                                                        showHideCallNow(
                                                            it.isLiveShowConsultation,
                                                            it.isCallCTAEnabled
                                                        )
                                                    }
                                                }
                                            }
                                    }
                                    valData.let {
                                        // The server currency wins when present. Only when it is
                                        // null does userCountry decide. "INR" in any case gives
                                        // "₹", anything else "$".
                                        val currencySymbol =
                                            if (valData.callChargesCurrency?.equals(
                                                    "INR",
                                                    ignoreCase = true
                                                ) ?: userCountry.equals(
                                                    "INR",
                                                    ignoreCase = true
                                                )
                                            ) "₹" else "$"
                                        val binding1 = binding
                                        if (binding1 != null) {
                                            // The cut-price layout shows the new-user charge, with
                                            // the normal charge struck through in captionText.
                                            if (it.isShowCutPriceUser) {
                                                // Trailing zeros and then a bare point are trimmed.
                                                // For example, 1234.50 formats as "1,234.50" and
                                                // shows "1,234.5", and 20.00 becomes "20.00", then
                                                // "20.", then "20".
                                                binding1.detailScreen.footnoteText!!.text =
                                                    String.format(
                                                        Locale.getDefault(),
                                                        getString(R.string.rupees_value_time),
                                                        currencySymbol, String.format(
                                                            Locale.getDefault(),
                                                            "%1$,.2f",
                                                            it.newUSerCharge
                                                        ).trimEnd('0').trimEnd('.')
                                                    )
                                                binding1.detailScreen.captionText!!.visibility =
                                                    View.VISIBLE
                                                binding1.detailScreen.captionText!!.paintFlags =
                                                    binding1.detailScreen.captionText!!.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                                binding1.detailScreen.captionText!!.text =
                                                    String.format(
                                                        Locale.getDefault(),
                                                        getString(R.string.rupees_value_time),
                                                        currencySymbol, String.format(
                                                            Locale.getDefault(),
                                                            "%1$,.2f",
                                                            it.callCharge
                                                        ).trimEnd('0').trimEnd('.')
                                                    )
                                            } else {
                                                // Same trimming without grouping. For example,
                                                // 1234.50 gives "1234.50", which shows as "1234.5".
                                                binding1.detailScreen.footnoteText!!.text =
                                                    String.format(
                                                        Locale.getDefault(),
                                                        getString(R.string.rupees_value_time),
                                                        currencySymbol,
                                                        String.format(
                                                            Locale.getDefault(),
                                                            "%1$.2f",
                                                            it.callCharge
                                                        ).trimEnd('0').trimEnd('.')
                                                    )
                                                // Cleared as well as hidden, so no stale
                                                // struck-through price remains.
                                                binding1.detailScreen.captionText!!.text = ""
                                                binding1.detailScreen.captionText!!.visibility =
                                                    View.GONE
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }

                    is ApiState.Error -> {

                    }
                }

            }
            mLiveShowViewModel.troubleShootResponse.observe(
               it, callObservers20(this)
            )
            mLiveShowViewModel.callNowNewResponse.observe(it) { initCall ->
                when (initCall.second) {
                    is ApiState.Loading -> {
                    }
                    is ApiState.Success -> {

                        activity?.let { activity ->
                            setInitRTMChannel()
                            val response: CallNowResponse? = (initCall.second as? ApiState.Success)?.data
                            response?.let { callNowResponse ->
                                 callNowResponse.data?.let {liveCall ->
                                       if (liveCall.sessionId!=0){
                                           isUserRequestForCall=true
                                           // The CallRequest peer message is sent only when the
                                           // RTM client exists. Without it none of the steps below
                                           // run.
                                           if (mRtmClient != null) {
                                               val message = mRtmClient!!.createMessage()
                                               val objs = JsonObject()
                                               objs.addProperty("SessionId", loginDetails.streamId)
                                               objs.addProperty("UserName", loginDetails.userName)
                                               // Peer payload to the astrologer: stream id, user
                                               // name, "CallRequest" status, this user's agora uid
                                               // and the live call session id, with wait time and
                                               // queue number 0.
                                               objs.addProperty("Status", "CallRequest")
                                               objs.addProperty("WaitTime", 0)
                                               objs.addProperty("agoraUID", uniqueId)
                                               objs.addProperty("isFromPerMinPricing",true)
                                               objs.addProperty("LiveCallSessionId", liveCall.sessionId)
                                               objs.addProperty("QueueNumberUpdated", 0)
                                               message.text = objs.toString()
                                               mRtmClient?.sendMessageToPeer(
                                                   loginDetails.astroId.toString(),
                                                   message,
                                                   null,
                                                   callRequestMessageCallback(this@LiveDetailFragment)
                                               )
                                               binding?.detailScreen?.reviewCountText?.visibility = View.VISIBLE
                                               binding?.detailScreen?.reviewCountText?.text =
                                                   "Connecting..."
                                               // Starts the timer for the pending request while
                                               // "Connecting..." is shown.
                                               callRequestTimer();
                                               mFirebaseAnalytics?.let {firebase ->
                                                   com.instabug.bug.b_2.q(firebase,"agora_call_initiated")
                                               }
                                               consultationCategory = "Normal"
                                               // -1 is the queue number used for a direct call. A
                                               // queue join passes -1 to
                                               // consultationInitiateSuccess as well.
                                               queueNumberEvent = -1
                                               consultationInitiateSuccess(liveCall.sessionId)

                                           }
                                       }
                                       else if (liveCall.error!=null){
                                           // Code 102 keeps its category, since it moves on to a
                                           // queue join, which sets "joinQ" itself.
                                           if (liveCall.error?.errorCode != 102) {
                                               consultationCategory = "Normal"
                                               queueNumberEvent = -1
                                           }

                                           liveCall.error?.let { error ->
                                               when (error.errorCode) {
                                                   // Codes 130 and 105 show the same recharge message.
                                                   130 ->
                                                       Toast.makeText(
                                                           activity,
                                                           "Please recharge to join on live call.",
                                                           Toast.LENGTH_SHORT
                                                       ).show()
                                                   105 ->
                                                       Toast.makeText(
                                                           activity,
                                                           "Please recharge to join on live call.",
                                                           Toast.LENGTH_SHORT
                                                       ).show()
                                                   122 ->
                                                       Toast.makeText(
                                                           activity,
                                                           "Queue is full. Please try after sometime.",
                                                           Toast.LENGTH_SHORT
                                                       ).show()
                                                   // Code 102 turns the call request into a queue join,
                                                   // using the same stream and the request's first
                                                   // value. userId must be numeric here.
                                                   102 -> {
                                                       if (::loginDetails.isInitialized) {
                                                           mLiveShowViewModel.getJoinConsultQueueLiveStream(
                                                               AdviceUtils.getBearerToken(it),
                                                               loginDetails.userId.toInt(),
                                                               loginDetails.astroId,
                                                               loginDetails.streamId,
                                                               userCountry,false,initCall.first
                                                           )
                                                           mFirebaseAnalytics?.let { firebase ->
                                                               com.instabug.bug.b_2.q(firebase,"agora_call_join_queue_initiated")
                                                           }
                                                       }
                                                   }
                                                   else ->
                                                       error.userMessage?.let { it1 ->
                                                           Toast.makeText(
                                                               activity,
                                                               it1,
                                                               Toast.LENGTH_SHORT
                                                           ).show()
                                                       }
                                               }
                                           }
                                           // Every error result re-enables user interaction, so
                                           // the user can try again.
                                           isUserInitiatingCall=false
                                           setUserInteraction()
                                       }
                                 }
                            }
                        }
                    }
                    is ApiState.Error -> {
                        // A failed request re-enables interaction the same way an error code does.
                        isUserInitiatingCall=false
                        setUserInteraction()

                    }
                }


            }
            mLiveShowViewModel.joinQueueResponse.observe(it) { response ->
                when (response) {
                    is ApiState.Loading -> {
                    }

                    is ApiState.Success -> {
                        // The RTM channel is set up before any queue message is sent. Without an
                        // RTM client the result is ignored, including the success toast.
                        setInitRTMChannel()
                        activity?.let { activity1 ->
                            response.data?.let { data ->
                                if (data.data != null && mRtmClient != null) {


                                    if (data.data.error != null) {
                                        consultationCategory = "joinQ"
                                        queueNumberEvent = -1

                                        // Only codes 121 and 122 show a message. Other error codes
                                        // do nothing beyond setting the category.
                                        when (data.data.error.errorCode) {
                                            121 ->
                                                Toast.makeText(
                                                    activity1,
                                                    "You are already in Queue.",
                                                    Toast.LENGTH_SHORT
                                                )
                                                    .show()
                                            122 ->
                                                Toast.makeText(
                                                    activity1,
                                                    "Queue is full. Please try after some time!!",
                                                    Toast.LENGTH_SHORT
                                                )
                                                    .show()
                                        }
                                    } else {
                                        Toast.makeText(
                                            activity1,
                                            "You are added in queue with " + loginDetails.astroName + ".",
                                            Toast.LENGTH_SHORT
                                        )
                                            .show()
                                        val message = mRtmClient!!.createMessage()
                                        val objs = JsonObject()
                                        objs.addProperty("SessionId", loginDetails.streamId)
                                        objs.addProperty("UserName", loginDetails.userName)
                                        objs.addProperty("UserID", loginDetails.userId)
                                        // Tells the astrologer by peer message that this user's
                                        // queue status changed.
                                        objs.addProperty("Status", "QueueStatusUpdated")
                                        objs.addProperty("isFromPerMinPricing",true)
                                        message.text = objs.toString()
                                        mRtmClient?.sendMessageToPeer(
                                            loginDetails.astroId.toString(),
                                            message,
                                            null,
                                            queueStatusMessageCallback()
                                        )

                                        // The queue list is refreshed only for a logged-in user
                                        // with a userId. Guests skip it.
                                        if (AppPreferences.getRealToken(activity1) != null && !loginDetails.userId.isNullOrEmpty()) {
                                            mLiveShowViewModel.getQueueListRefresh(
                                                AdviceUtils.getBearerToken(
                                                    activity1
                                                ),
                                                loginDetails.streamId,
                                                loginDetails.userId
                                                    .toInt(),
                                                loginDetails.astroId
                                            )
                                        }
                                        consultationCategory = "joinQ"
                                        consultationInitiateSuccess(-1)
                                        binding?.detailScreen?.locationText?.visibility=View.VISIBLE
                                        // Swiping to other shows stays off while the user is
                                        // queued.
                                        setSwipeViewVisibility("You have joined the queue. Swiping between shows is disabled till the call is completed.")

                                    }
                                }
                            }
                        }
                    }

                    is ApiState.Error -> {

                        activity?.let { activity ->
                            response.data?.let {
                                it.message?.let { it1 ->
                                    Toast.makeText(activity, it1.toString(), Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }
                        }
                    }
                }


            }


            mLiveShowViewModel.userAcceptedCallResponse.observe(it, callObservers23(this, it))
            mLiveShowViewModel.userRejectedCallResponse.observe(it, callObservers24(this, it))
            mEPassViewModels.mJusPayTranMainDataResponse.observe(viewLifecycleOwner){ response ->
                when(response){
                    is ApiState.Loading ->{

                    }
                    is ApiState.Success ->{
                        response.data?.let { data ->
                          data.data?.let { data1 ->
                              data1.jusPayInitTranResult?.let { jusPayInitTranResult ->
                                  val initiates = JSONObject()
                                  initiates.put("requestId", jusPayInitTranResult.requestId)
                                  initiates.put("service", jusPayInitTranResult.jusPayService)
                                  initiates.put("betaAssets", jusPayInitTranResult.betaAssets)
                                  val payload = JSONObject()
                                  payload.put("action", jusPayInitTranResult.action)
                                  payload.put("merchantId", jusPayInitTranResult.merchantId)
                                  payload.put("clientId", jusPayInitTranResult.clientId)
                                  payload.put("orderId", jusPayInitTranResult.orderId)
                                  // The amount is sent as a double and left out when null.
                                  jusPayInitTranResult.amount?.let {
                                      payload.put("amount", it.value.toDouble())

                                  }
                                  payload.put("customerId", jusPayInitTranResult.customerId)
                                  payload.put("customerEmail", jusPayInitTranResult.emailAddress)
                                  payload.put("customerMobile", jusPayInitTranResult.mobileNumber)
                                  payload.put("orderDetails", jusPayInitTranResult.orderDetails)
                                  payload.put("signature", jusPayInitTranResult.signature)
                                  payload.put("merchantKeyId", jusPayInitTranResult.merchantKeyId)
                                  payload.put("environment", jusPayInitTranResult.environment)
                                  initiates.put("payload", payload)
                                  // Whichever of the gifting or recharge dialogs is showing gets
                                  // the order id, so it can match the payment result.
                                  if (::giftingBottomSheetDialog.isInitialized && giftingBottomSheetDialog.isShowing()) {
                                      giftingBottomSheetDialog.setOrderId(jusPayInitTranResult.orderId)
                                  }
                                  if (::rechargeOnTheGoBottomSheetDialog.isInitialized && rechargeOnTheGoBottomSheetDialog.isShowing()) {
                                      rechargeOnTheGoBottomSheetDialog.setOrderId(jusPayInitTranResult.orderId)
                                  }
                                  activity?.let {activity ->
                                      if (activity  is LiveStreamingActivity){
                                          activity.let {activity1 ->
                                              if (activity1.isHyperSDKReady()){
                                                  activity1.mHyperServices.process(initiates)
                                              }
                                          }

                                      }
                                  }
                              }
                          }
                        }
                    }
                    is ApiState.Error ->{

                    }
                }
            }

            mLiveShowViewModel.virtualGift.observe(viewLifecycleOwner) { list ->
                if (list!!.isNotEmpty()) {
                    // The first item's isUserBusy flag blocks gifting. The snackbar text depends
                    // on whether the price view is visible, and a toast is used when there is no
                    // view.
                    if (list[0].isUserBusy) {
                        binding?.let {
                            if (binding!!.detailScreen.originalPriceText.visibility ==
                                View.VISIBLE
                            ) UiHelper.showStyledSnackbar(binding!!.root,
                                getString(R.string.user_busy_in_gifting), -1, false)
                            else UiHelper.showStyledSnackbar(binding!!.root,
                                getString(R.string.sending_gift_time_is_over), -1, false)
                        } ?: activity?.let { activity ->
                            Toast.makeText(activity, "User Busy in consultation",
                                Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        activity?.let { activity ->

                            if (::giftingBottomSheetDialog.isInitialized) {
                                giftingBottomSheetDialog.addAll(list)
                                if (!giftingBottomSheetDialog.isShowing) {
                                    giftingBottomSheetDialog.show()
                                }
                            } else {
                                giftingBottomSheetDialog = GiftingBottomSheetDialog(
                                    activity,
                                    binding?.detailScreen?.titleText?.text?.toString() ?: "",
                                    list,
                                    giftingCallback2(activity, this),
                                    giftingCallback3(activity, this),
                                    giftingCallback4(activity, this),
                                    giftingCallback5(this)
                                )
                                giftingBottomSheetDialog.show()
                            }
                        }
                    }
                } else {
                    Toast.makeText(it, getString(R.string.no_gift_available),
                        Toast.LENGTH_SHORT).show()
                }
            }

            mLiveShowViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
                if (::giftingBottomSheetDialog.isInitialized) {
                    if (giftingBottomSheetDialog.isShowing) {
                        giftingBottomSheetDialog.showErrorMessage(message)
                        return@observe
                    }
                }
                binding?.let { UiHelper.showStyledSnackbar(it.root, message, -1, false) }
                    ?: Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
            }

            mLiveShowViewModel.progress.observe(viewLifecycleOwner) { visibility ->
                if (::giftingBottomSheetDialog.isInitialized) {
                    if (giftingBottomSheetDialog.isShowing) {
                        // While the gifting dialog is open, the page's own progress can be hidden
                        // but never shown. It changes only if it is already visible.
                        binding?.progressContainer?.let { pb ->
                            if (pb.visibility == View.VISIBLE) {
                                pb.visibility = if (visibility) View.VISIBLE else View.GONE
                            }
                        }

                        giftingBottomSheetDialog.setVisibilityProgressBar(visibility)
                        return@observe
                    }
                }
                binding?.progressContainer?.let {
                    it.visibility = if (visibility) View.VISIBLE else View.GONE
                }
            }

            mLiveShowViewModel.giftSendValidation.observe(viewLifecycleOwner) { validation ->
                if (::giftingBottomSheetDialog.isInitialized &&
                    giftingBottomSheetDialog.isShowing) {
                    // validation must be non-null.
                    giftingBottomSheetDialog.changeStatus(userCountry, validation!!)

                    // Any error code loads recharge packs sized to the selected gift's amount.
                    // Language falls back to "EN" when none is stored.
                    if (null != validation.errorCode) {
                        giftingBottomSheetDialog.selectedGiftItem?.let { giftItem ->
                            mLiveShowViewModel.getRechargePackListGiftWise(
                                AdviceUtils.getBearerToken(it),
                                if (AppPreferences.getSelectedLanguageId(it)
                                        .isNullOrEmpty()
                                ) "EN" else AppPreferences.getSelectedLanguageId(it),
                                giftItem.amount,
                                loginDetails.userId.toInt(),
                                userCountry,
                                GiftingBottomSheetDialog.TAG
                            )
                        }

                    }


                }
            }

            // GIFT PART
            mLiveShowViewModel.sendGiftToAstrologer.observe(viewLifecycleOwner) { gift ->
                if (::giftingBottomSheetDialog.isInitialized &&
                    giftingBottomSheetDialog.isShowing
                ) {
                    // The dialog is closed whatever the result.
                    giftingBottomSheetDialog.dismiss()
                }

                // Only a null or 0 error code broadcasts the gift. The errorMessage field carries
                // the chat text.
                if (gift.errorCode == null || gift.errorCode == 0) {
                    gift.errorMessage?.let {message ->
                        setInitRTMChannel()
                        mRtmClient?.let { rtmClient->
                            activity?.let { activity ->
                                val agoraIdWhoSendMessage = (activity as LiveStreamingActivity).uniqueNameYogiLive
                                loginDetails.let {
                                    val rtmMessage = rtmClient.createMessage()
                                    // The raw bytes mark the channel message as a gift, separate
                                    // from plain chat text.
                                    rtmMessage.rawMessage = "GIFTING_MESSAGE".toByteArray()
                                    rtmMessage.text = message

                                    mRtmChannel?.sendMessage(rtmMessage,
                                        giftingMessageCallback(this,agoraIdWhoSendMessage, message))
                                }
                            }
                        }
                    }
                }
            }

            mLiveShowViewModel.rechargePackDetailsList.observe(viewLifecycleOwner) { packs ->
                if (::giftingBottomSheetDialog.isInitialized) {
                    giftingBottomSheetDialog.addAllRechatgePacks(packs)
                }
            }

            mLiveShowViewModel.rechargePackROTG.observe(viewLifecycleOwner) {rotgUserPack ->
                activity?.let {activity ->

                    if (!::rechargeOnTheGoBottomSheetDialog.isInitialized) {
                        // Created once and reused. Each new pack resets it and binds the current
                        // call session.
                        rechargeOnTheGoBottomSheetDialog =
                            RechargeOnTheGoBottomSheetDialog(activity,
                                rechargeOnTheGoCallback(this))
                    }
                    rechargeOnTheGoBottomSheetDialog.setRechargeData(rotgUserPack!!).setCallSessionId(globalSessionId)
                        .setReset(true).show()
                }
            }

            mLiveShowViewModel.playGif.observe(viewLifecycleOwner) { gif ->
                if (TextUtils.isEmpty(gif)) {
                    binding?.detailScreen?.gifImage?.visibility = View.GONE
                    binding?.detailScreen?.gifImage?.reset()
                } else {
                    binding?.detailScreen?.gifImage?.visibility = View.VISIBLE
                    binding?.let {
                        val request = Downloader.with(it.root.context)
                        request.load(gif)
                        request.into(it.detailScreen.gifImage)
                    }

                }
            }

            // GIFT ANIMATION
            mLiveShowViewModel.playGifFile.observe(viewLifecycleOwner) { file ->
                binding?.let { binding ->
                    binding.detailScreen.gifImage?.visibility = View.VISIBLE
                    binding.detailScreen.gifImage?.apply {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            try {
                                val source = ImageDecoder.createSource(file)
                                val drawable = ImageDecoder.decodeDrawable(source)
                                if (drawable is AnimatedImageDrawable) {
                                    setImageDrawable(drawable)
                                    // Overrides the repeat count stored in the file. Results that
                                    // aren't animated are ignored.
                                    drawable.repeatCount = 1
                                    drawable.start()
                                }
                            } catch (e: Exception) {
                                // A decode failure resets the view.
                                reset()
                            }
                        } else {
                            // Before Android P the GIF is decoded as a Movie
                            try {
                                // Playback restarts from the start of the new movie. requestLayout
                                // re-measures for its size. Failures are swallowed.
                                movieStart = 0L
                                inputStream = FileInputStream(file)
                                movie = Movie.decodeStream(inputStream)
                                requestLayout()
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
        }

        // Registered even when there is no activity, and bound to the view lifecycle. Summaries
        // are shown only while resumed, reusing one dialog.
        mLiveShowViewModel.callDetailsSummaries.observe(viewLifecycleOwner) {
            if (isResumed && activity != null) {
                if (::callSummariesBottomSheetDialog.isInitialized) {
                    callSummariesBottomSheetDialog.addAll(it).show()
                } else {
                    activity?.let { activity ->
                        callSummariesBottomSheetDialog =
                            CallSummariesBottomSheetDialog(activity,
                                it,
                                callSummariesCallback1(this),
                                callSummariesCallback2(this, activity),
                                callSummariesCallback3(this, activity))
                        callSummariesBottomSheetDialog.show()
                    }
                }
            }
        }

        mLiveShowViewModel.callDetailsSummariesError.observe(viewLifecycleOwner) {
            if (isResumed && activity != null) {
                activity?.let { context ->
                    if (it.first == 123) {
                        ttaQueueInLiveShowDialog = TtaQueueInLiveShowDialog(context,
                            ttaQueueCallback(this, context),
                            it.second)
                        ttaQueueInLiveShowDialog?.show()
                    }
                }
            }
        }
        mLiveShowViewModel.timeLeftROTG.observe(viewLifecycleOwner) { time ->
            if (TextUtils.isEmpty(time))
                showHideRecharge(View.GONE)
            else {
                binding?.let { it.detailScreen?.hintText?.text = time }
                if (::rechargeOnTheGoBottomSheetDialog.isInitialized) {
                    if (rechargeOnTheGoBottomSheetDialog.isShowing) rechargeOnTheGoBottomSheetDialog.updateTime(time)
                }
                showHideRecharge(View.VISIBLE)
            }
        }
    }

    companion object {
        fun newInstance(): LiveDetailFragment {
            return LiveDetailFragment().apply {
                // Starts with an empty arguments bundle, so arguments is never null.
                arguments = Bundle().apply { }
            }
        }
    }
}
