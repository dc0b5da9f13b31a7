/*
 * Shows a vertical pager of ongoing live shows and connects the viewer to the selected show's
 * Agora video and messaging channels. onCreate sets the RTC engine up as an audience member,
 * builds an account name for the user and asks for the show list. The list observer moves the show
 * named in the launching intent to the front and builds the pager. Each page selection stores that
 * page's channel, runs a blocked-user check for logged-in users, and then switches the RTC
 * channel, registers the page fragment for engine events and logs into RTM again. Chat, login,
 * kick, back-press and connectivity events go to LiveShowSharedViewModel as reused model objects
 * tagged with workingChannelId, while recharge and login results recreate the activity with the
 * stream id put back into its intent.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.epass.viewmodel.EPassViewModels
import com.telvavia.phone.advice.javaclass.MyWallet
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamChatInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamLoginInterface
import com.telvavia.phone.advice.liveShow.rtm.RtmEventHandler
import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.CopyPasteCount
import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.ExitLiveShow
import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.LiveShowBackPress
import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.LiveShowLike
import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.LoginSignupClick
import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.MemberJoined
import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.MemberJoinedCount
import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.MessageSend
import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.NetworkConnectionChange
import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.PerformCallClick
import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.PriceDetailItem
import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.RTMJoinedSuccess
import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.ReceivedKick
import com.telvavia.phone.advice.services.ConnectionHelper
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean.LiveStreamAstrologerBean
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.paymentmodule.NewWalletActivity
import com.telvavia.phone.advice.utils.AdviceEventType
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LiveStreamingBinding
import app.core.dispatch.EventBus
import app.core.dispatch.Subscribe
import app.instance.NotificationActionHandler
import app.preferences.AppPreferences
import app.pusher.PusherEventData
import `in`.juspay.hypersdk.data.JuspayResponseHandler
import `in`.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter
import `in`.juspay.services.HyperServices
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMessage
import java.util.Random
import org.json.JSONObject

/**
 * Fields are declared between the methods. The pager position starts at -1 and stays there until
 * the first page is selected, and connectRTCAndRTM does nothing in that state. The activity also
 * receives RTM kicks and the chat and login callbacks from the page dialogs, and forwards each of
 * them to the shared view model.
 */
@AndroidEntryPoint
class LiveStreamingActivity : Hilt_LiveStreamingActivity(), RtmEventHandler.RtmKickListener,
    LiveStreamChatInterface, LiveStreamLoginInterface {

    /**
     * Inflated in onCreate. The delayed runnables for the scroll hint also use it, so they must
     * not run before onCreate.
     */
    internal lateinit var binding: LiveStreamingBinding
    /**
     * Replaced by the list from the latest successful response. The pager adapter gets this same
     * list object, so an index into listData is always a page position.
     */
    private var listData: MutableList<LiveStreamAstrologerBean> = mutableListOf()
    /**
     * Written by the network callback and the connectivity receiver. callToCheckBlocked does
     * nothing at all while this is false, so no channel is joined when offline.
     */
    var isNetworkConnected: Boolean = true
    /**
     * The channel id of the selected page, set in onPageSelected. It names the RTM channel to
     * create and tags every event sent to the shared view model. It is null until the first
     * selection, and the connectivity receiver ignores broadcasts until then.
     */
    var workingChannelId: String? = null
    /**
     * Created in onCreate. The two event helpers below must not be called before that.
     */
    private lateinit var clevertapHelper: NotificationActionHandler

    private val SCREEN_TYPE = "YogiLive"

    /**
     * Builds the event parameters from the screen parameters. screenType replaces the default only
     * when it is not null. The extra parameters are merged last, so a key such as ButtonName given
     * there overrides the one set here. A null or empty map adds nothing.
     */
    fun buttonClickedEvent(
        buttonName: String,
        screenType: String? = null, // Optional new screen type
        additionalParams: Map<String, Any?>? = null // Optional extra params
    ) {
        val baseParams =
            clevertapHelper.createScreenParams(screenType ?: SCREEN_TYPE) as MutableMap<String, Any?>
        baseParams["ButtonName"] = buttonName
        additionalParams?.takeIf { it.isNotEmpty() }?.let { baseParams.putAll(it) }
        clevertapHelper.trackEvent("ButtonClicked", baseParams)
    }

    fun optionSelectedEvent(optionName: String) {
        val baseParams = clevertapHelper.createScreenParams(SCREEN_TYPE) as MutableMap<String, Any?>
        // Trims control characters and spaces from both ends, so " Chat\n" is logged as "Chat".
        baseParams["OptionName"] = optionName.trim { it <= ' ' }
        clevertapHelper.trackEvent("OptionsSelected", baseParams)
    }

    /**
     * Read from the launching intent in onCreate, with false when the extra is absent.
     */
    private var isFinish = false
    private val mLiveShowViewModel: LiveShowViewModel by viewModels()
    internal var mFirebaseAnalytics: FirebaseAnalytics? = null
    internal val mLiveShowSharedViewModel: LiveShowSharedViewModel by viewModels()
    lateinit var mHyperServices: HyperServices

    /**
     * The isInitialized check comes first, so this returns false instead of throwing before
     * setUpJuspay has created the instance. It is true only once the SDK also reports that it is
     * initialised.
     */
    fun isHyperSDKReady(): Boolean {
        return ::mHyperServices.isInitialized && mHyperServices.isInitialised
    }

    /**
     * Taken from rtcEngine in onCreate. The channel methods below skip their work while it is
     * null.
     */
    private var mRtcEngine: RtcEngine? = null
    private var mViewPagerAdapter: LiveStreamingPagerAdapter? = null
    var mRtmChannel: RtmChannel? = null
    var mRtmClient: RtmClient? = null
    /**
     * The numeric part of the account name: the login id, or a random number for guests.
     */
    var uniqueId = 0
    var uniqueIdName: String? = null

    /**
     * Falls back to language "EN" when no language is stored or the stored one is empty. Guests,
     * meaning no login id, are sent as user 0. Logged-in users send their id parsed as an Int.
     */
    private fun callLiveShowList() {
        var languageId =
            if (AppPreferences.getSelectedLanguageId(this) != null && AppPreferences.getSelectedLanguageId(
                    this
                ).isNotEmpty()
            ) AppPreferences.getSelectedLanguageId(this) else "EN"
        val userId = AppPreferences.getuserLoginId(this)
        val theToken = AdviceUtils.getBearerToken(this)
        if (userId.isNullOrEmpty()) {
            mLiveShowViewModel.getAstrologerOnGoingLiveStreamSwipeSummary(theToken, languageId, 0)
            return
        }
        mLiveShowViewModel.getAstrologerOnGoingLiveStreamSwipeSummary(theToken, languageId, userId.toInt())
    }

    private fun setUpObserver() {

        // Loading and other states are ignored. Success replaces listData and rebuilds the pager.
        // Error only shows the server message when there is one.
        mLiveShowViewModel.onGoingLiveShow.observe(this) { response ->
            when (response) {
                is ApiState.Loading -> {

                }

                is ApiState.Success -> {
                    response.data?.let { it ->
                        it.list?.let { list ->
                            listData.clear()
                            listData = list
                            //checking the index where the mainLiveStream astrologer have
                            if (mainLiveStreamId > 0 && listData.size > 1) {
                                val index =
                                    listData.indexOfFirst { it.astrologerLiveStreamId.equals(mainLiveStreamId) }
                                // Move the matching live show to the first page
                                if (index != -1) {
                                    val matchingItem = listData[index]
                                    listData.removeAt(index) // Remove from the list
                                    listData.add(0, matchingItem)
                                }
                            }
                            //setting the ViewPager
                            setViewPager()
                        }
                    }
                }

                is ApiState.Error -> {
                    response.data?.let { it ->
                        it.message?.let { msg ->
                            AppUtils.showToast(this, msg)
                        }
                    }
                }

                else -> {

                }
            }
        }
        // Only a Success response goes on to connect. Loading and Error leave the viewer without a
        // channel for this page.
        mLiveShowViewModel.showBlockedResponse.observe(this) { response ->
            if (response is ApiState.Success) {
                connectRTCAndRTM()
            }
        }
    }

    // Checks whether the user is blocked before joining the live show
    private fun callToCheckBlocked() {
        // Offline selections are dropped entirely. Guests, who have no token, skip the server
        // check and connect at once. Logged-in users wait for showBlockedResponse. The show id
        // comes from the current page, so this runs only after onPageSelected has set the
        // position.
        if (isNetworkConnected) {
            val token = AppPreferences.getRealToken(this)
            if (token != null) {
                val userId = AppPreferences.getuserLoginId(this)!!.toInt()
                val theToken = AdviceUtils.getBearerToken(this)
                val astrologerLiveStreamId =
                    listData[currentPositionOfViewPager].astrologerLiveStreamId.toInt()
                //hit api here now
                mLiveShowViewModel.getBlockedUser(
                    theToken, userId, astrologerLiveStreamId
                )
            } else {
                connectRTCAndRTM()
            }
        }
    }

    /**
     * Filled in by callRechargeMethod with the price limit sent to the wallet screen.
     */
    private lateinit var filterFields: FilterFieldsForAstroList

    private val mEPassViewModels: EPassViewModels by viewModels()
    /**
     * Creates HyperServices first, so that the isInitialized check inside the observer passes when
     * the payload arrives, and then requests the payload. The server data becomes nested JSON. The
     * outer object carries requestId, betaAssets and service, and its payload object carries
     * action, signature data, merchant and client ids and environment. SDK events are ignored, and
     * any exception while building or initiating shows a toast.
     */
    private fun setUpJuspay() {
        mHyperServices = HyperServices(this)
        mEPassViewModels.mJusPayloadMainDataResponse
            .observe(this) { statusObserve ->
                when (statusObserve) {
                    is ApiState.Loading -> {

                    }

                    is ApiState.Success -> {
                        statusObserve.data?.let { it ->
                            it.data?.let { payLoadData ->
                                val innerPayload = JSONObject()
                                val outerPayload = JSONObject()
                                try {
                                    innerPayload.put("requestId", payLoadData.requestId)
                                    innerPayload.put("betaAssets", payLoadData.betaAssets)
                                    innerPayload.put("service", payLoadData.jusPayService)
                                    outerPayload.put("action", payLoadData.action)
                                    outerPayload.put(
                                        "signaturePayload",
                                        payLoadData.signaturePayload
                                    )
                                    outerPayload.put("merchantKeyId", payLoadData.merchantKeyId)
                                    outerPayload.put("signature", payLoadData.signature)
                                    outerPayload.put("merchantId", payLoadData.merchantId)
                                    outerPayload.put("clientId", payLoadData.clientId)
                                    outerPayload.put("environment", payLoadData.environment)
                                    innerPayload.put("payload", outerPayload)
                                    if (::mHyperServices.isInitialized) {
                                        mHyperServices.initiate(
                                            innerPayload,
                                            object : HyperPaymentsCallbackAdapter() {
                                                override fun onEvent(
                                                    data: JSONObject?,
                                                    handler: JuspayResponseHandler?
                                                ) {
                                                }
                                            })
                                    }
                                } catch (e: java.lang.Exception) {
                                    Toast.makeText(
                                        this,
                                        "juspay initialize fails",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        }

                    }

                    is ApiState.Error -> {

                    }

                    else -> {

                    }
                }
            }
        mEPassViewModels.getJusPayload()
    }

    /**
     * Runs in a fixed order: the RTC channel is switched first, then the page fragment is
     * registered for engine events, then the focus bookkeeping is updated, and only then is RTM
     * reconnected, which starts an asynchronous login. It does nothing while no page has been
     * selected.
     */
    internal fun connectRTCAndRTM() {

        if (currentPositionOfViewPager != -1) {
            //method to handler if left channel before
            handleChannelChange(
                listData[currentPositionOfViewPager].liveStreamAccessToken,
                listData[currentPositionOfViewPager].channelId
            )
            //method to maintain the Registered Fragment
            handleFragmentRegistration(currentPositionOfViewPager)
            // Runs after registration, so the fragment that loses focus is found by the pager's
            // current item, not by the old registration.
            signalLastFragmentCleanup()

            connectToLiveStream()
        }
    }

    //connect the agora rtm
    private fun connectToLiveStream() {
        try {
            // When a chat app id is set, every page switch tears down the previous RTM channel and
            // session and builds a new client. When it is empty, the existing client, if any, is
            // logged in again. An exception from createInstance is only printed, and login is
            // still attempted.
            if (!AppUtils.agoraChatId.isNullOrEmpty()) {
                // The previous page's channel is left and its client logged out, as at destroy.
                mRtmChannel?.leave(null)
                mRtmClient?.logout(null)
                mRtmClient = RtmClient.createInstance(
                    this, AppUtils.agoraChatId,
                    RtmEventHandler(this)
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        loginRtm()
    }

    /*
    * RTM
    * */
    private fun loginRtm() {
        // Logs in with a null token under the same account name used for RTC. The channel is
        // created and joined only from the success callback, so it never happens before login
        // completes. Failure is ignored.
        mRtmClient?.login(null, uniqueNameYogiLive, object : ResultCallback<Void?> {
            override fun onSuccess(respone: Void?) {
                createAndJoinRtm()
            }

            override fun onFailure(errorInfo: ErrorInfo) {

            }
        })
    }

    //join the Rtm channel
    private fun createAndJoinRtm() {
        // The channel is named by workingChannelId, so this joins the page that was selected when
        // the connect began. Channel events go to CreateAndJoinRtmListener, and the join result
        // goes to RtmJoinResultCallback.
        try {
            mRtmChannel =
                mRtmClient?.createChannel(workingChannelId, CreateAndJoinRtmListener(this))
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        mRtmChannel?.join(RtmJoinResultCallback(this))
    }

    /**
     * Reuses one ReceivedKick object, setting the message and the current channel before posting
     * it, so observers can ignore kicks meant for other pages.
     */
    override fun onReceiveKickListener(msg: String?) {
        receivedKick.kick = msg
        receivedKick.channelId = workingChannelId
        mLiveShowSharedViewModel.onReceiveKickListenerChange(receivedKick)
    }

    /*
    * unique user name used for the agora channels
    * */
    val uniqueNameYogiLive: String?
        get() = uniqueIdName

    /**
     * The stream to open first, from the intent extra "liveStreamId". -1 means none. Recreating
     * after login or recharge puts a new value here.
     */
    private var mainLiveStreamId = -1
    /**
     * The name used for the account and compared with the userName returned by the recharge
     * screen.
     */
    private var firstTimeUserName = ""
    /**
     * Holds the "UniqueName" entry. It is cleared before each recreate and rewritten in onCreate.
     */
    private var sharedPreferences: SharedPreferences? = null
    private val myPrefsName = "MyPrefsFile"

    /*
    * models class
    * */
    val memberCount: MemberJoinedCount by lazy { MemberJoinedCount() }
    internal val messageMember: MessageMember by lazy { MessageMember() }
    internal val memberJoined: MemberJoined by lazy { MemberJoined() }
    internal val rtmJoinedSuccess: RTMJoinedSuccess by lazy { RTMJoinedSuccess() }
    private val receivedKick: ReceivedKick by lazy { ReceivedKick() }
    private val priceDetailItem: PriceDetailItem by lazy { PriceDetailItem() }
    private val messageSend: MessageSend by lazy { MessageSend() }
    private val copyPasteCount: CopyPasteCount by lazy { CopyPasteCount() }
    private val exitLiveShow: ExitLiveShow by lazy { ExitLiveShow() }
    private val loginSignUp: LoginSignupClick by lazy { LoginSignupClick() }
    private val performCallClick: PerformCallClick by lazy { PerformCallClick() }
    internal val liveShowLike: LiveShowLike by lazy { LiveShowLike() }
    private val networkConnectionChange: NetworkConnectionChange by lazy { NetworkConnectionChange() }
    private val liveShowBackPress: LiveShowBackPress by lazy { LiveShowBackPress() }

    /**
     * After the first channel change this is no longer null, so each later change leaves the RTC
     * channel before joining the next. It is set to the passed token, and only whether it is null
     * is ever read.
     */
    private var lastChannel: String? = null
    private var lastFragment: Fragment? = null
    /**
     * Set by the adapter to the page fragment it created most recently, which is not necessarily
     * the visible page.
     */
    lateinit var fragment: LiveDetailFragment
    private var currentFragment: Fragment? = null


    /**
     * -1 until the first onPageSelected. connectRTCAndRTM and callToCheckBlocked index listData
     * with it.
     */
    private var currentPositionOfViewPager = -1

    /*
    * RTC
    * */
    private var mCurrentFragmentCallback: RtcEngineEventCallback? = null
    /**
     * FragmentStateAdapter tags its fragments "f" plus the item id. getItemId returns the position
     * here, so "f2" is page 2. The fragment that was current before is told it became inactive, as
     * long as it implements YourFragmentInterface.
     */
    private fun signalLastFragmentCleanup() {
        // Unfocus last item
        lastFragment = currentFragment
        currentFragment = supportFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem)
        if (lastFragment != null && lastFragment is YourFragmentInterface) {
            (lastFragment as YourFragmentInterface).onBecameInactive()
        }
    }

    /**
     * Leaves the current channel only after a first join has happened, then joins the new channel
     * as an audience member under the shared account name, using the page's access token.
     */
    private fun handleChannelChange(token: String?, channel: String?) {
        if (lastChannel != null) {
            mRtcEngine?.leaveChannel()
        }
        if (mRtcEngine != null) {
            mRtcEngine?.joinChannelWithUserAccount(token, channel, uniqueNameYogiLive)
        }
        lastChannel = token
    }

    /**
     * Unregisters the old callback first, so at most one page fragment holds engine events. The
     * new page is registered only if its fragment already exists and implements
     * RtcEngineEventCallback.
     */
    private fun handleFragmentRegistration(index: Int) {
        if (mCurrentFragmentCallback != null) {
            unregisterCurrentFragment()
        }

        // Set the new target
        val frag = supportFragmentManager.findFragmentByTag("f$index")
        if (frag is RtcEngineEventCallback) {
            mCurrentFragmentCallback = frag
            registerCurrentFragment(frag)
        }
    }

    /*
    * handle the simulateScroll
    * */
    private fun simulatePartialScroll() {
        // Shows the swipe hint only when all of these hold: the stored flag is false, the pager is
        // idle, there are at least two shows and the current page is not the last one. Otherwise
        // the hint text is hidden. The timeline runs as follows: over 0 to 1500 ms the pager
        // slides up 200 pixels; at 1700 ms it slides back over 1500 ms; and hiding is scheduled
        // 1500 ms later, so the text disappears at about 3200 ms.
        if (!getSharedPreferences(
                "yogi_live_Swipe",
                Context.MODE_PRIVATE
            ).getBoolean("yogi_live_Swipe", false)
        ) {
            if (binding.viewPager.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                if (listData.size > 1) {
                    val currentItem = binding.viewPager.currentItem
                    if (currentItem != (listData.size - 1)) {
                        // The animation starts from the pager's current y and returns to it, so
                        // the pager ends where it started.
                        val originalTranslateY = binding.viewPager.y
                        binding.textView.visibility = View.VISIBLE
                        val partialOffset = -200f // Amount to drag
                        val animator =
                            ObjectAnimator.ofFloat(
                                binding.viewPager,
                                "translationY",
                                originalTranslateY,
                                originalTranslateY + partialOffset
                            )
                        animator.duration = 1500
                        animator.start()
                        // Move the pager back and hide the hint afterwards
                        val runnableTemput = Runnable {
                            val resetAnimator =
                                ObjectAnimator.ofFloat(
                                    binding.viewPager,
                                    "translationY",
                                    originalTranslateY
                                )
                            resetAnimator.duration = 1500
                            resetAnimator.start()
                            hideViewAfterDelay()
                        }
                        binding.viewPager.postDelayed(runnableTemput, 1700)
                        // Recorded at the start of the animation through
                        // AppPreferences.setLiveSwipe, not when the animation ends.
                        AppPreferences.setLiveSwipe(this, true)
                    } else {
                        binding.textView.visibility = View.GONE
                    }
                } else {
                    binding.textView.visibility = View.GONE
                }
            } else {
                binding.textView.visibility = View.GONE
            }
        } else {
            binding.textView.visibility = View.GONE
        }
    }

    /**
     * Posted on the pager, so it runs on the main thread after 1500 ms, while the return slide is
     * still running.
     */
    private fun hideViewAfterDelay() {
        val runnable = Runnable {
            binding.textView.visibility = View.GONE
        }
        // to hide the animation textView
        binding.viewPager.postDelayed(runnable, 1500) // Hide after 1.5 seconds
    }
    /**
     * setViewPager turns swiping off, so pages change by touch only after something calls this
     * with true.
     */
    fun setUserInteraction(status: Boolean) {
        binding.viewPager.isUserInputEnabled = status
    }
    /**
     * The check runs 10 seconds after the pager is built. The pager state is read when the
     * runnable runs, not when it is scheduled.
     */
    private fun setScrollingAnimation() {
        val handler = Handler(Looper.getMainLooper())

        // Simulate scrolling after a delay
        handler.postDelayed({ simulatePartialScroll() }, 10000) // Start scrolling after 10 seconds
    }

    /**
     * Method to handle the interface of live show copy paste count
     */
    override fun copyPasteCount(copiedText: Int) {
        // The count and the current channel are written onto the shared object before it is
        // posted, so the observer always reads both from the same event.
        copyPasteCount.copyPasteCount = copiedText
        copyPasteCount.channelId = workingChannelId
        mLiveShowSharedViewModel.copyPasteCountChange(copyPasteCount)
    }

    /**
     * Method to handle the interface of live show Sending message
     */
    override fun onMessageSend(message: String?) {
        messageSend.sendMessage = message
        messageSend.channelId = workingChannelId
        mLiveShowSharedViewModel.onMessageSendChange(messageSend)
    }

    /**
     * Method to handle the interface of live show
     */
    override fun onLoginClick() {
        // Login and sign-up set the same flag and channel. They differ only in which shared
        // view-model method is called.
        loginSignUp.loginSignup = true
        loginSignUp.channelId = workingChannelId
        mLiveShowSharedViewModel.onLoginClickChange(loginSignUp)
    }

    /**
     * Method to handle the interface of live show
     */
    override fun onSignUpClick() {
        loginSignUp.loginSignup = true
        loginSignUp.channelId = workingChannelId
        mLiveShowSharedViewModel.onSignUpClickChange(loginSignUp)
    }

    /**
     * Opens the login / signup screen for the given live stream
     */
    fun callLoginSignUpMethod(streamId: Int) {
        // Marks the login screen as opened from a live stream and passes the show id. The result
        // is handled by someActivityResultLauncher, which needs that id back to reopen the show.
        val intent = Intent(this@LiveStreamingActivity, LoginSignUpActivity::class.java)
        intent.putExtra(LIVE_STREAM_TAG, true).putExtra("LiveStreamSignup", true)
            .putExtra("liveStreamId", streamId)
        someActivityResultLauncher.launch(intent)
    }

    /**
     * Sets up the view pager with the live show list
     */
    private fun setViewPager() {
        // A new adapter is built over the current listData on each successful response. One page
        // on each side is kept alive, and touch swiping starts disabled.
        mViewPagerAdapter = LiveStreamingPagerAdapter(this, listData)
        binding.viewPager.adapter = mViewPagerAdapter
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.isUserInputEnabled = false
        val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            // False only while the user is dragging. It separates a drag that cannot move from the
            // pager settling on its own.
            private var settled = true
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                settled = state != ViewPager2.SCROLL_STATE_DRAGGING
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // A zero offset during a drag at either end means the pager cannot move. For
                // example, dragging on page 0 or on the last page shows the already-on-last-item
                // snackbar.
                if (positionOffset == 0F && positionOffsetPixels == 0) {
                    if ((position == 0 || position == listData.size - 1) && !settled) {
                        Snackbar.make(
                            ContextThemeWrapper(
                                binding.root.context,
                                R.style.SnackbarBaseStyle
                            ),
                            binding.viewPager,
                            getString(R.string.already_on_last_item),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The position and channel are updated before the block check, because everything
                // downstream, including RTM channel creation and event tagging, reads them.
                currentPositionOfViewPager = position
                workingChannelId=listData[currentPositionOfViewPager].channelId
                //api for checking if the live show is blocked for user or not
                callToCheckBlocked()

                if (mFirebaseAnalytics != null) {
                    SharedHelpers.logEvent(mFirebaseAnalytics, "LiveStream_Swipe")
                }
            }
        }
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        // Schedules the hint only while the stored flag is unset. simulatePartialScroll checks the
        // flag again when it runs.
        if (!getSharedPreferences(
                "yogi_live_Swipe",
                Context.MODE_PRIVATE
            ).getBoolean("yogi_live_Swipe", false)
        ) {
            setScrollingAnimation()
        }
    }

    /**
     * When useMyWallet is set, this always opens MyWallet. Otherwise a country of "INR" or "IN",
     * in any letter case, opens NewWalletActivity with the price filter and astrologer name, and
     * any other country opens MyWallet. Every route gets the live-stream flag, the source, the
     * stream id and the logged-in name, with an empty string when there is none. maxPrice defaults
     * to 1.0.
     */
    fun callRechargeMethod(
        streamId: Int,
        country: String,
        astrologerName: String,
        maxPrice: Double = 1.0,
    ) {
        val intent: Intent
        if (AdviceUtils.useMyWallet) {
            intent = Intent(this@LiveStreamingActivity, MyWallet::class.java)
        } else {
            filterFields = FilterFieldsForAstroList().apply {
                this.maxPrice = maxPrice
            }
            if (country.equals("INR", ignoreCase = true) || country.equals("IN", ignoreCase = true)) {
                intent = Intent(this@LiveStreamingActivity, NewWalletActivity::class.java)
                    .putExtra("filterFields", filterFields)
                    .putExtra("AstrologerName", astrologerName)
            } else {
                intent = Intent(this@LiveStreamingActivity, MyWallet::class.java)
            }
        }
        intent.putExtra(LIVE_STREAM_TAG, true)
        intent.putExtra("from", "LiveShow")
        intent.putExtra("liveStreamId", streamId)
        intent.putExtra("liveUserName", AppPreferences.getLoggedInUserName(this) ?: "")
        startRechargeActivity.launch(intent)
    }

    /**
     * Handles the result of the recharge screen
     */
    private val startRechargeActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        object : androidx.activity.result.ActivityResultCallback<ActivityResult> {
            // It is registered as a property initializer, so it exists before the activity starts,
            // as the Activity Result API requires. A result with no data does nothing. An empty
            // returned name falls back to a fixed name that matches onCreate's default except for
            // letter case, and the match ignores case and outside spaces, so " guest " matches
            // "Guest". On a match: RESULT_OK either recreates the activity (when DIFF_PRICE_TAG is
            // "new") or asks the page to place its call; RESULT_CANCELED shows a toast; other
            // codes are ignored. On a mismatch the activity is recreated.
            override fun onActivityResult(result: ActivityResult) {
                if (result != null) {
                    val data = result.data
                    if (data != null) {
                        // Safely retrieve the userName and liveStreamId with default values
                        var userName = data.getStringExtra("userName") ?: ""
                        val streamId = data.getIntExtra("liveStreamId", -1)
                        if (userName.isEmpty()) userName = "SkyguideUser"
                        val trimmedUserName = userName.trim { it <= ' ' }
                        val trimmedStoredUserName = firstTimeUserName.trim { it <= ' ' }
                        // Proceed if the conditions are met
                        if (trimmedUserName.equals(trimmedStoredUserName, ignoreCase = true)) {
                            when (result.resultCode) {
                                Activity.RESULT_OK -> {
                                    when {
                                        DIFF_PRICE_TAG.equals("new", ignoreCase = true) -> {
                                            sharedPreferences?.edit()?.putString("UniqueName", null)?.apply()
                                            // recreate keeps this intent, so onCreate reads the
                                            // stream id again and the list observer moves that
                                            // show to the first page.
                                            intent.putExtra("liveStreamId", streamId)
                                            recreate()
                                        }
                                        else -> {
                                            performCallClick.callClick = true
                                            performCallClick.channelId = workingChannelId
                                            mLiveShowSharedViewModel.performCallClickChange(performCallClick)
                                        }
                                    }
                                }

                                Activity.RESULT_CANCELED -> {
                                    Toast.makeText(this@LiveStreamingActivity, "Recharge Cancelled", Toast.LENGTH_SHORT).show()
                                }
                            }
                        } else {
                            // Reset shared preferences and recreate the activity
                            sharedPreferences?.edit()?.putString("UniqueName", null)?.apply()
                            intent.putExtra("liveStreamId", streamId)
                            recreate()
                        }
                    }
                }
            }
        })

    /**
     * Handles the result of the login / signup screen
     */
    private val someActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK is handled. A cancelled login leaves the current show as it is.
            if (mFirebaseAnalytics != null) {
                SharedHelpers.logEvent(mFirebaseAnalytics, "agora_Stream_To_Signup_Success")
            }

            // Check if data is not null before accessing
            result.data?.let { data ->
                sharedPreferences?.edit()?.putString("UniqueName", null)?.apply()
                // Set intent extra and recreate the activity
                val streamId = data.getIntExtra("liveStreamId", -1)
                // A missing extra gives -1, which makes the recreated activity skip the reordering
                // and open on the first show.
                intent.putExtra("liveStreamId", streamId)
                recreate()
            }
        }
    }

    // Forwards pusher events to the fragment of the current page
    @Subscribe
    fun getPusherEventResponse(pusherEvent: PusherEventData) {
        // Three event types are handled, and each one passes its parsed JSON to the current page's
        // fragment when that fragment implements YourFragmentInterface and the data is not empty.
        // Other types are ignored. JSON parse errors are swallowed, so a bad payload only drops
        // that one event.
        try {
            val type: AdviceEventType? = pusherEvent.pusherType
            val data: String? = pusherEvent.data
            try {
                if (type == AdviceEventType.YogiLiveSendGiftUser) {
                    val fragment =
                        supportFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem)
                    if (fragment != null && fragment is YourFragmentInterface) {
                        if (!TextUtils.isEmpty(data)) {
                            val jsonObject = JSONObject(data)
                            (fragment as YourFragmentInterface).onPusherGiftEvent(jsonObject)
                        }
                    }
                }
                else if (type ==AdviceEventType.yogiLiveTriggerROTG){
                    val fragment =
                        supportFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem)
                    if (fragment != null && fragment is YourFragmentInterface) {
                        if (!TextUtils.isEmpty(data)) {
                            val jsonObject = JSONObject(data)
                            (fragment as YourFragmentInterface).onPusherYogiLiveROTGTriggerEvent(jsonObject)
                        }
                    }
                }
                else if (type ==AdviceEventType.userYogiliveTriggerRotgExtend){
                    val fragment =
                        supportFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem)
                    if (fragment != null && fragment is YourFragmentInterface) {
                        if (!TextUtils.isEmpty(data)) {
                            val jsonObject = JSONObject(data)
                            (fragment as YourFragmentInterface).onPusherUserYogiLiveExtendTriggerEvent(jsonObject)
                        }
                    }
                }
            } catch (e: java.lang.Exception) {

            }
        } catch (e: java.lang.Exception) {
        }
    }

    /*
   *create the uniqueId name for every different user
   * */
    private fun createUniqueIdYogiLive(firstTimeUserName: String,userId:Int) {
        // Only the first call takes effect for each activity instance. A recreate builds a new
        // instance, so guests get a new random id then. A user id of 0 means guest.
        if (uniqueIdName != null) return  // Don't change name
        var id = userId
        if (id == 0) {
            // For example, a random "040721" becomes 40721 as an Int, giving "Guest|40721".
            // Numbers can therefore have fewer than six digits.
            id = createUidYogiLive().toInt()
        }
        uniqueId = id
        uniqueIdName = "$firstTimeUserName|$id"
    }

    private fun createUidYogiLive(): String {
        val uid = StringBuilder()
        val random = Random()
        var i = 0
        while (i < 6) {
            // nextFloat is in [0, 1), so the index is 0 to 9 and each character is one digit of
            // the string.
            uid.append("1234567890"[(random.nextFloat() * 10).toInt()])
            i++
        }
        return uid.toString()
    }

    private var cm: ConnectivityManager? = null
    /**
     * Makes sure the default network callback is registered at most once, and that onDestroy
     * unregisters it only if it was registered.
     */
    private var isNetworkCallbackRegistered = false

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            isNetworkConnected = true
        }

        override fun onLost(network: Network) {
            isNetworkConnected = false
        }
    }

    //current online state of the device
    private val connectionStatusOnlineOffline: Boolean
        get() {
            var isNeton: Boolean
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!isNetworkCallbackRegistered) {
                    cm?.registerDefaultNetworkCallback(networkCallback)
                    isNetworkCallbackRegistered = true
                }
                isNeton = isNetworkConnected
            } else {
                val activeNetwork = cm?.activeNetworkInfo
                isNeton = activeNetwork?.isConnectedOrConnecting == true
            }
            return isNeton
        }

    private val mChangeConnectionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Sets the flag from ConnectionHelper first. After that, a known channel is needed
            // before any event is posted.
            isNetworkConnected = ConnectionHelper.isConnectedOrConnecting(this@LiveStreamingActivity)
            val channelId = workingChannelId
            if (channelId == null) return
            // The online and offline branches post the same shared object with the connection
            // state and channel. Only the offline branch also shows a toast.
            if (connectionStatusOnlineOffline) {
                isNetworkConnected = true
                networkConnectionChange.connectionChange = true
                networkConnectionChange.channelId = channelId
                mLiveShowSharedViewModel.networkConnectionChange(networkConnectionChange)
            } else {
                networkConnectionChange.connectionChange = false
                networkConnectionChange.channelId = channelId
                mLiveShowSharedViewModel.networkConnectionChange(networkConnectionChange)
                Toast.makeText(
                    this@LiveStreamingActivity,
                    resources.getString(R.string.network_message),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * on back pressed method
     */
    override fun onBackPressed() {
        // Once shows are loaded, back is passed to the page through the shared view model and the
        // activity is not finished here. Only an empty list finishes the activity directly.
        if (listData.isNotEmpty()) {
            liveShowBackPress.channelId = workingChannelId
            mLiveShowSharedViewModel.liveShowBackPressChange(liveShowBackPress)
        } else {
            super.onBackPressed()
        }
    }

    /*
    * onDestroy method to call
    * */
    override fun onDestroy() {
        //for destroy the agora call when activity is destroyed
        try {
            // The RTC leave, RTM leave and logout share one try block, so an exception stops the
            // remaining calls in the block but not the cleanup after it.
            mRtcEngine?.leaveChannel()
            mRtmChannel?.leave(null)
            mRtmClient?.logout(null)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        if (mCurrentFragmentCallback != null) {
            unregisterCurrentFragment()
        }
        try {
            if (isNetworkCallbackRegistered) {
                cm?.unregisterNetworkCallback(networkCallback)
                isNetworkCallbackRegistered = false
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Cleared before super.onDestroy, mirroring the flag set at the start of onCreate.
        AdviceUtils.isLiveStreamingActive = false
        setPusherDisconnection()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The order matters: the binding and the connectivity and EventBus hooks come first, then the
     * intent extras, the RTC engine setup and the account name, then the observers, and only then
     * the list request, whose response builds the pager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LiveStreamingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        /*
        * Values Initialization
        * */
        //as this activity is opening
        AdviceUtils.isLiveStreamingActive = true
        //To get the clevertap helper for the methods
        clevertapHelper = NotificationActionHandler(this)
        cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // Needed for getPusherEventResponse to receive events. It is unregistered in onDestroy.
        EventBus.getDefault().register(this)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(mChangeConnectionReceiver, intentFilter)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mainLiveStreamId =
            intent?.getIntExtra("liveStreamId", -1) ?: -1
        isFinish = intent?.getBooleanExtra("isFinish", false) ?: false
        //initializing the AgoraEngine
        mRtcEngine = rtcEngine
        // Joins as a viewer with video and instant rendering on, before any channel is joined in
        // handleChannelChange.
        mRtcEngine?.setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
        mRtcEngine?.enableVideo()
        mRtcEngine?.enableInstantMediaRendering()
        sharedPreferences = getSharedPreferences(myPrefsName, MODE_PRIVATE)
        // Clears any stored name before one of the two branches below writes the new account name.
        sharedPreferences?.edit()?.putString("UniqueName", null)?.apply()
        // A stored token means logged in. Such a user gets the login name, or a fixed default when
        // it is empty, plus the login id. A guest gets "Guest" plus a random id.
        if (AppPreferences.getRealToken(this) != null) {
            firstTimeUserName = if (AppPreferences.getLoggedInUserName(this) != null
                && AppPreferences.getLoggedInUserName(this)!!.isNotEmpty()
            ) AppPreferences.getLoggedInUserName(this)!! else "SkyGuideUser"
            if (mFirebaseAnalytics != null) {
                SharedHelpers.logEvent(mFirebaseAnalytics, "agora_registered_user_join")
            }
            //create the agoraUniqueId for user
            createUniqueIdYogiLive(firstTimeUserName,AppPreferences.getuserLoginId(this)!!.toInt())
            sharedPreferences?.edit()?.putString("UniqueName", uniqueNameYogiLive)?.apply()
        } else {
            firstTimeUserName = "Guest"
            if (mFirebaseAnalytics != null) {
                SharedHelpers.logEvent(mFirebaseAnalytics, "agora_guest_user_join")
            }
            //create the agoraUniqueId for user
            createUniqueIdYogiLive(firstTimeUserName,0)
            sharedPreferences?.edit()?.putString("UniqueName", uniqueNameYogiLive)?.apply()
        }
        // The observers are attached before the list request, so the first response is handled.
        setUpObserver()
        setUpJuspay()
        callLiveShowList()
    }

    /**
     * Static values shared by all instances. A DIFF_PRICE_TAG of "new" makes a successful recharge
     * recreate the screen instead of starting the call.
     */
    companion object {

        @JvmField
        var LIVE_STREAM_TAG = "Live_Stream_Tag"

        @JvmField
        var DIFF_PRICE_TAG = "0"

        var ONE_RS_RECHARGE_PACK = "0"

        @JvmField
        var isCallConnected = false

        // the scroll hint's steps and the result launchers' steps, as the shared runnable and result callback run them
        @JvmStatic
        fun setScrollingAnimationCallback(activity: LiveStreamingActivity) = activity.simulatePartialScroll()

        /**
         * Hides the hint text at once, without the 1500 ms delay that hideViewAfterDelay uses.
         */
        @JvmStatic
        fun hideViewAfterDelayCallback(activity: LiveStreamingActivity) {
            activity.binding.textView.visibility = View.GONE
        }

        /**
         * The same decision as the recharge launcher's callback, written for a given activity. It
         * returns early when there is no result data. Because it sits inside the class, it can
         * reach the activity's private preferences and the call model.
         */
        @JvmStatic
        fun startRechargeActivityCallback(activity: LiveStreamingActivity, result: ActivityResult) {
            val data = result.data ?: return
            var userName = data.getStringExtra("userName") ?: ""
            val streamId = data.getIntExtra("liveStreamId", -1)
            if (userName.isEmpty()) userName = "SkyguideUser"
            if (userName.trim { it <= ' ' }.equals(activity.firstTimeUserName.trim { it <= ' ' }, ignoreCase = true)) {
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        if (DIFF_PRICE_TAG.equals("new", ignoreCase = true)) {
                            activity.sharedPreferences?.edit()?.putString("UniqueName", null)?.apply()
                            activity.intent.putExtra("liveStreamId", streamId)
                            activity.recreate()
                        } else {
                            activity.performCallClick.callClick = true
                            activity.performCallClick.channelId = activity.workingChannelId
                            activity.mLiveShowSharedViewModel.performCallClickChange(activity.performCallClick)
                        }
                    }

                    Activity.RESULT_CANCELED -> {
                        Toast.makeText(activity, "Recharge Cancelled", Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                activity.sharedPreferences?.edit()?.putString("UniqueName", null)?.apply()
                activity.intent.putExtra("liveStreamId", streamId)
                activity.recreate()
            }
        }

        /**
         * The same steps as the login launcher: on RESULT_OK with data it logs success, clears the
         * stored name, puts the stream id, or -1 when missing, into the intent and recreates the
         * activity.
         */
        @JvmStatic
        fun someActivityResultLauncherCallback(activity: LiveStreamingActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                if (activity.mFirebaseAnalytics != null) {
                    SharedHelpers.logEvent(activity.mFirebaseAnalytics, "agora_Stream_To_Signup_Success")
                }
                result.data?.let { data ->
                    activity.sharedPreferences?.edit()?.putString("UniqueName", null)?.apply()
                    activity.intent.putExtra("liveStreamId", data.getIntExtra("liveStreamId", -1))
                    activity.recreate()
                }
            }
        }
    }

    /**
     * An inner class, so it can set the activity's fragment property when it creates pages.
     */
    inner class LiveStreamingPagerAdapter(
        fa: FragmentActivity,
        dataList: List<LiveStreamAstrologerBean>?,
    ) :
        FragmentStateAdapter(fa) {
        var dataList: List<LiveStreamAstrologerBean>? = null

        init {
            this.dataList = dataList
        }

        override fun getItemCount(): Int {
            // An adapter built over a null list shows no pages.
            return if (dataList != null) dataList!!.size else 0
        }

        override fun getItemId(position: Int): Long {
            // Item ids equal positions. That is why the tag "f" plus a position finds a page's
            // fragment elsewhere in this class.
            return position.toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            // Valid ids run from 0 to size minus one. For example, with 3 shows, containsItem(3)
            // and containsItem(-1) are false.
            return itemId < (if (dataList != null) dataList!!.size else 0) && itemId >= 0
        }

        override fun createFragment(position: Int): Fragment {
            // Each page gets its show as a Serializable argument and always gets isFinish set to
            // true, whatever the activity read from its intent. The new fragment is also stored in
            // the activity's fragment property.
            fragment = LiveDetailFragment.newInstance()
            val args = Bundle()
            args.putSerializable("liveShowData", dataList?.get(position))
            args.putBoolean("isFinish", true)
            fragment.setArguments(args)
            return fragment
        }
    }
}
