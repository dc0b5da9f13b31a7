/*
 * Backs a swiped live-show screen by turning user actions into server calls on
 * mMainRepository.mRemote and exposing the results as LiveData. One group of request methods sets
 * an ApiState LiveData to Loading on the calling thread, runs the call on Dispatchers.IO and posts
 * the mapped state. Another group parses the payload itself and reports through the shared
 * progress and errorMessage LiveData, posting progress false on both the normal and the exception
 * path. Gift animation URLs are mapped to temp files in the cache directory through giftAnimation,
 * which performGifTask reads and onCleared deletes. A single CountDownTimer, started and cancelled
 * on the main thread, drives the HH:mm:ss text in timeLeftROTG.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.koushikdutta.async.future.SimpleFuture
import android.app.Application
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import cd.D_2
import cd.m_2
import cd.u_2
import com.google.gson.JsonObject
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.apiCall.liveShowGoLive.GoLiveStreamApiMainResponse
import com.telvavia.phone.advice.liveShow.apiCall.liveShowHome.LiveShowHomeResponse
import com.telvavia.phone.advice.liveShow.dialogs.CallSummariesBottomSheetDialog
import com.telvavia.phone.advice.liveShow.dialogs.GiftingBottomSheetDialog
import com.telvavia.phone.advice.liveShow.liveShowApiCall.dequeueapicall.dequeuebeandata.LiveShowDequeMainResponseData
import com.telvavia.phone.advice.liveShow.liveShowApiCall.troubleshootApiCall.TroubleShootResponse
import com.telvavia.phone.advice.liveShow.model.GiftSendValidation
import com.telvavia.phone.advice.liveShow.model.LoginDetails
import com.telvavia.phone.advice.liveShow.model.ReportLiveStreamData
import com.telvavia.phone.advice.liveShow.model.SendGiftToAstrologerResponse
import com.telvavia.phone.advice.liveShow.model.ShowBlockedResponse
import com.telvavia.phone.advice.liveShow.model.VirtualGift
import com.telvavia.phone.advice.liveShow.model.astrologerUid.UidResponse
import com.telvavia.phone.advice.liveShow.model.callNowInitResponse.CallNowResponse
import com.telvavia.phone.advice.liveShow.model.callSummary.CallSummaryResponse
import com.telvavia.phone.advice.liveShow.model.cancelQueue.CancelQueueResponse
import com.telvavia.phone.advice.liveShow.model.inCallQueueList.CallQueueListResponse
import com.telvavia.phone.advice.liveShow.model.joinQueueValidate.CallDetailsSummary
import com.telvavia.phone.advice.liveShow.model.joinQueueValidate.JoinQueueValidate
import com.telvavia.phone.advice.liveShow.model.userCallAccept.UserCallAcceptedResponse
import com.telvavia.phone.advice.main.model.BaseResponseModel
import com.telvavia.phone.advice.main.model.RechargePackDetails
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.Data
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.ApiErrorMapper
import app.datetime.CleverTapApi as s_2
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext
import app.preferences.AppPreferences

/**
 * Constructed by injection with two things: the Application, used for string resources, the cache
 * directory, preferences and the bearer token, and the repository whose mRemote client carries the
 * server requests below.
 */
class LiveShowViewModel @Inject constructor(
    application: Application,
    var mMainRepository: MainRepository
) : AndroidViewModel(application) {
    /**
     * The ApiState LiveData below are written in two steps: setValue(Loading) on the caller's
     * thread, which LiveData requires to be the main thread, then postValue from the IO coroutine.
     * If the request or the mapping throws, the catch posts nothing and the value stays at
     * Loading.
     */
    var troubleShootResponse = MutableLiveData<ApiState<TroubleShootResponse>>()
    var callSummaryResponse = MutableLiveData<ApiState<CallSummaryResponse>>()
    var cancelQueueResponse = MutableLiveData<ApiState<CancelQueueResponse>>()
    var reportLiveShow = MutableLiveData<ApiState<ReportLiveStreamData>>()
    var showBlockedResponse = MutableLiveData<ApiState<ShowBlockedResponse>>()
    var liveShowDeque = MutableLiveData<ApiState<LiveShowDequeMainResponseData>>()
    /**
     * Both queue-list LiveData are fed from the same getCallQueueListSummary endpoint.
     * getQueueListRefresh writes this one, which also drives queueListListener, and getQueueList
     * writes callQueueList, so observers of one never see the other's results.
     */
    var callQueueListRefresh = MutableLiveData<ApiState<CallQueueListResponse>>()
    var callQueueList = MutableLiveData<ApiState<CallQueueListResponse>>()
    // refreshed queue lists that loaded, for observers that want the list alone
    val queueListListener: LiveData<CallQueueListResponse?> = callQueueListRefresh.map { (it as? ApiState.Success)?.data }
    var liveStreamUid = MutableLiveData<ApiState<UidResponse>>()
    var onGoingLiveShow = MutableLiveData<ApiState<GoLiveStreamApiMainResponse>>()
    var onGoingLiveShowHome = MutableLiveData<ApiState<LiveShowHomeResponse>>()
    /**
     * The first element is the consultationType passed to getJoinConsultQueueLiveStream, so an
     * observer can tell which call type a Loading or final state belongs to.
     */
    var callNowNewResponse = MutableLiveData<Pair<Int, ApiState<CallNowResponse>>>()
    var joinQueueResponse = MutableLiveData<ApiState<CallNowResponse>>()
    /**
     * Accept and reject results go to separate LiveData; getAcceptRejectUserSession picks one by
     * its isAccepted flag.
     */
    var userAcceptedCallResponse = MutableLiveData<ApiState<UserCallAcceptedResponse>>()
    var userRejectedCallResponse = MutableLiveData<ApiState<UserCallAcceptedResponse>>()
    /**
     * getCurrency and getCountry compare the user's country against IN and INR, ignoring case; any
     * other non-empty country maps to USD and the dollar sign.
     */
    private val INR = "INR"
    private val USD = "USD"
    private val IN = "IN"
    private val RUPPEE_SYMBOL = "₹"
    private val DOLLAR_SYMBOL = "$"
    /**
     * Posted by getAstrologerGiftListSummary only when the first gift in the list has errorCode 0.
     */
    private val _virtualGift: MutableLiveData<ArrayList<VirtualGift>> =
        MutableLiveData<ArrayList<VirtualGift>>()
    val virtualGift: LiveData<ArrayList<VirtualGift>> = _virtualGift
    /**
     * Holds the validation payload from validateSendAstrologerGift, posted without inspecting any
     * error code in it.
     */
    var _giftSendValidation = MutableLiveData<GiftSendValidation>()
    var giftSendValidation: LiveData<GiftSendValidation> = _giftSendValidation
    /**
     * Receives the send-gift payload when its errorCode is 0 or absent; other codes go to
     * errorMessage instead.
     */
    var _sendGiftToAstrologer = MutableLiveData<SendGiftToAstrologerResponse>()
    var sendGiftToAstrologer: LiveData<SendGiftToAstrologerResponse> = _sendGiftToAstrologer
    /**
     * getRechargePackListGiftWise posts here when its tag equals GiftingBottomSheetDialog.TAG,
     * ignoring case.
     */
    private var _rechargePackDetailsList: MutableLiveData<ArrayList<RechargePackDetails>> =
        MutableLiveData<ArrayList<RechargePackDetails>>()
    val rechargePackDetailsList: LiveData<ArrayList<RechargePackDetails>> =
        _rechargePackDetailsList
    /**
     * Filled by the same request as the gifting list, chosen when the tag equals
     * CallSummariesBottomSheetDialog.TAG.
     */
    private var _rechargePackDetailsListCallSummarises: MutableLiveData<ArrayList<RechargePackDetails>> =
        MutableLiveData<ArrayList<RechargePackDetails>>()
    val rechargePackDetailsListCallSummarises: LiveData<ArrayList<RechargePackDetails>> =
        _rechargePackDetailsListCallSummarises
    /**
     * Filled by getYogiLiveRotgRechargePacksByAstroPrice with the payload's data object.
     */
    private var _RechargePackROTG: MutableLiveData<Data> =
        MutableLiveData<Data>()
    val rechargePackROTG: LiveData<Data> =
        _RechargePackROTG
    /**
     * Shared by the payload-parsing requests, so a later failure replaces an earlier message and
     * observers see only the latest string.
     */
    private val _errorMessage = MutableLiveData<String>()
    /**
     * Set to true while a payload-parsing request runs; each of them posts false when it ends,
     * whether normally or through the catch.
     */
    private val _progress = MutableLiveData<Boolean>()
    val errorMessage: LiveData<String> get() = _errorMessage
    val progress: LiveData<Boolean> get() = _progress
    /**
     * Carries the animation URL to play when no cached file is known, and the empty string once
     * the play time has passed.
     */
    private val _playGif = MutableLiveData<String>()
    val playGif: LiveData<String> = _playGif
    /**
     * Carries the cached file to play when giftAnimation has an entry for the requested URL.
     */
    private val _playGifFile = MutableLiveData<File>()
    val playGifFile: LiveData<File> = _playGifFile
    /**
     * Maps an animation URL to its temp file in the cache directory. Every access is wrapped in
     * synchronized(giftAnimation) because the map is touched from IO coroutines and from
     * completion callbacks. An entry is added as soon as the empty temp file exists, before any
     * bytes arrive, and is removed only when the request reports an error or throws.
     */
    internal val giftAnimation = HashMap<String, File>()
    /**
     * Only one countdown runs at a time, because startTimeCountDown cancels the previous timer
     * before replacing it.
     */
    private var countDownTimerROTG: CountDownTimer? = null
    /**
     * Nullable client, built once from the application, to which consultationInitiate passes its
     * event map; the event is skipped when the client is null.
     */
    private val cleverTapAPI =
        s_2.f(getApplication<Application>())
    /**
     * Posted by getAllCallOptions with the non-null entries of a non-empty callDetailsSummary.
     */
    private val _callDetailsSummaries = MutableLiveData<ArrayList<CallDetailsSummary>>()
    val callDetailsSummaries: LiveData<ArrayList<CallDetailsSummary>> = _callDetailsSummaries
    /**
     * Only error code 123 from the join-queue validation lands here, paired with its message or an
     * empty string.
     */
    private val _callDetailsSummariesError = MutableLiveData<Pair<Int, String>>()
    val callDetailsSummariesError: LiveData<Pair<Int, String>> = _callDetailsSummariesError

    /**
     * Resolves an animation URL to something playable and registers a cache temp file for it in
     * giftAnimation. With isAwaitRequired true it waits on downloadGifSafely and returns the local
     * absolute path, or the URL when that yields no file. Otherwise it starts the request, returns
     * the URL at once and relies on the callback to undo the registration on error. A URL without
     * a usable extension skips all of this and is returned unchanged.
     */
    internal suspend fun downloadGifTask(
        animationUrl: String,
        isAwaitRequired: Boolean = false
    ): String {
        val extension = getFileExtension(animationUrl)
        if (extension != null) {
            // createTempFile needs a prefix of at least three characters, and the millisecond
            // timestamp has more. The method also appends its own random part, so two calls in the
            // same millisecond still get distinct files.
            val fileName = System.currentTimeMillis().toString()
            val file = File.createTempFile(fileName, ".$extension", getApplication<Application>().cacheDir)
            // Registered before the request starts, so performGifTask can already pick up this
            // possibly still empty file for the same URL.
            synchronized(giftAnimation) { giftAnimation[animationUrl] = file }

            try {
                if (isAwaitRequired) {
                    // Waits for the download and prefers the local file path
                    val result = downloadGifSafely(animationUrl, file)
                    return result ?: animationUrl
                } else {
                    // When the lambda given to l is called with a non-null exception, it drops the
                    // entry and deletes the file, so a later performGifTask for this URL posts the
                    // URL instead of a file.
                    m_2.a(getApplication<Application>()).apply {
                        e(animationUrl)
                    }.g(file).l { exception, _ ->
                        if (exception != null) {
                            synchronized(giftAnimation) {
                                if (giftAnimation.containsKey(animationUrl)) {
                                    giftAnimation.remove(animationUrl)
                                }
                            }
                            file.delete()
                        }
                    }
                }
            } catch (e: Exception) {
                synchronized(giftAnimation) {
                    if (giftAnimation.containsKey(animationUrl)) {
                        giftAnimation.remove(animationUrl)
                    }
                }
                file.delete()
            }
        }

        // The URL comes back unchanged when no extension was found, in the non-awaiting mode, and
        // after a caught exception.
        return animationUrl
    }

    /**
     * Builds the same request as the non-awaiting path and passes u_2(request, result) to l, the
     * slot that takes the callback lambda in downloadGifTask. It then waits on result.get(), which
     * blocks the current thread until the future is set. It returns the absolute path held in the
     * result's b field, or null when that field is null.
     */
    private suspend fun downloadGifSafely(animationUrl: String, file: File): String? {
        val request = m_2.a(getApplication<Application>()).apply {
            e(animationUrl)
        }.g(file)
        val result = SimpleFuture<D_2<File>>()
        request.l(u_2(request, result))
        result.setParent(request)

        return result.get().b?.absolutePath
    }


    /**
     * Takes the text after the last dot and rejects it if it is empty or contains a slash. For
     * "gifts/heart.gif" that gives "gif". For "a.b/gifts/heart" the tail "b/gifts/heart" holds a
     * slash, so the result is null. A string with no dot gives "" and is also null.
     */
    fun getFileExtension(url: String): String? {
        val extension = url.substringAfterLast('.', "")
        return if (extension.isNotEmpty() && !extension.contains('/')) {
            extension
        } else {
            null
        }
    }

    /*call summary*/
    fun getProgressSummary(
        mAuthentication: String?,
        userLoginId: Int,
        liveStreamId: Int,
        astrologerLoginId: Int,
        currency: String?
    ) {
        // Sets Loading synchronously so the sheet can show progress before the IO coroutine
        // starts; the currency is forwarded as given, possibly null.
        callSummaryResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mMainRepository.mRemote.getProgressSummary(
                    mAuthentication,
                    userLoginId,
                    liveStreamId,
                    astrologerLoginId,
                    currency
                )
                callSummaryResponse.postValue(ApiErrorMapper.toApiState(response))
            } catch (_: Exception) {}
        }
    }

    /*troubleShoot*/
    fun getTroubleShoot(mAuthentication: String?, liveStreamId: Int) {
        // Follows the same Loading-then-post pattern, keyed only by the auth token and the live
        // stream id.
        troubleShootResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mMainRepository.mRemote.getTroubleShoot(mAuthentication, liveStreamId)
                troubleShootResponse.postValue(ApiErrorMapper.toApiState(response))
            } catch (_: Exception) {}
        }
    }

    /*Cancel Queue*/
    fun getCancelQueue(mAuthentication: String?, userLoginId: Int, liveStreamId: Int) {
        // Observers of cancelQueueResponse see Loading first, then the mapped cancel-queue result
        // for this user and stream.
        cancelQueueResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mMainRepository.mRemote.getCancelQueue(mAuthentication, userLoginId, liveStreamId)
                cancelQueueResponse.postValue(ApiErrorMapper.toApiState(response))
            } catch (_: Exception) {}
        }
    }

    /*Cancel Queue end*/

    /*Queue List*/
    fun getQueueListRefresh(
        mAuthentication: String?,
        liveStreamId: Int,
        userLoginId: Int,
        astrologerLoginId: Int
    ) {
        // Writes only callQueueListRefresh, so queueListListener emits null while this is Loading
        // or failed, and emits the list once it succeeds.
        callQueueListRefresh.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mMainRepository.mRemote.getCallQueueListSummary(mAuthentication, liveStreamId, userLoginId, astrologerLoginId)
                callQueueListRefresh.postValue(ApiErrorMapper.toApiState(response))
            } catch (_: Exception) {}
        }
    }

    fun getQueueList(
        mAuthentication: String?,
        liveStreamId: Int,
        userLoginId: Int,
        astrologerLoginId: Int
    ) {
        // Uses the same endpoint and arguments as getQueueListRefresh, but its result goes only to
        // callQueueList and never reaches queueListListener.
        callQueueList.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mMainRepository.mRemote.getCallQueueListSummary(mAuthentication, liveStreamId, userLoginId, astrologerLoginId)
                callQueueList.postValue(ApiErrorMapper.toApiState(response))
            } catch (_: Exception) {}
        }
    }
    /*Queue List end*/

    /*report api with reason*/
    fun getReportApi(
        mAuthentication: String?,
        userLoginId: Int,
        liveStreamId: Int,
        message: String?
    ) {
        // The message text is passed straight to the report call; a null message is forwarded as
        // null.
        reportLiveShow.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mMainRepository.mRemote.getReportApi(mAuthentication, userLoginId, liveStreamId, message)
                reportLiveShow.postValue(ApiErrorMapper.toApiState(response))
            } catch (_: Exception) {}
        }
    }
    /*report api with reason end*/

    /*user is blocked or not api*/
    fun getBlockedUser(mAuthentication: String?, userLoginId: Int, liveStreamId: Int) {
        // The blocked-user result is posted as mapped; this view model does not interpret it.
        showBlockedResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mMainRepository.mRemote.getBlockedUser(mAuthentication, userLoginId, liveStreamId)
                showBlockedResponse.postValue(ApiErrorMapper.toApiState(response))
            } catch (_: Exception) {}
        }
    }

    /**
     * Only the auth token is sent; no stream or user id is passed to the dequeue call.
     */
    fun liveShowDequeueQueue(mAuthentication: String?) {
        liveShowDeque.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mMainRepository.mRemote.liveShowDequeueQueue(mAuthentication)
                liveShowDeque.postValue(ApiErrorMapper.toApiState(response))
            } catch (_: Exception) {}
        }
    }

    /**
     * Picks the symbol from loginDetails.userCountry. "IN" or "inr" gives ₹, and any other
     * non-empty value such as "US" gives $. A null loginDetails, or a null or empty country, falls
     * back to ₹.
     */
    fun getCurrency(loginDetails: LoginDetails?): String {
        if (loginDetails != null) {
            if (!TextUtils.isEmpty(loginDetails.userCountry)) {
                if (loginDetails.userCountry.equals(IN, true) || loginDetails.userCountry.equals(
                        INR,
                        true
                    )
                ) {
                    return RUPPEE_SYMBOL
                }
                return DOLLAR_SYMBOL
            }
            return RUPPEE_SYMBOL
        }
        return RUPPEE_SYMBOL
    }

    /**
     * Mirrors getCurrency but returns the code: "in" gives INR, "GB" gives USD, and missing data
     * gives INR. The two methods therefore always agree for the same input.
     */
    fun getCountry(loginDetails: LoginDetails?): String {
        if (loginDetails != null) {
            if (!TextUtils.isEmpty(loginDetails.userCountry)) {
                if (loginDetails.userCountry.equals(IN, true) || loginDetails.userCountry.equals(
                        INR,
                        true
                    )
                ) {
                    return INR
                }
                return USD
            }
            return INR
        }
        return INR
    }

    /**
     * True exactly when AppPreferences returns a non-null real token.
     */
    fun checkForLogin() = AppPreferences.getRealToken(getApplication()) != null


    /**
     * Builds a fixed-shape event map and hands it to cleverTapAPI under the name "Consultation
     * initiate". Reason is added only when it is non-null and non-empty. getAllCallOptions'
     * success call passes "" and so sends no Reason key, while its failure call sends the error
     * code as text. Queue Number defaults to -1.
     */
    fun consultationInitiate(
        reason: String?,
        status: String,
        consultationCategory: String,
        queueNumberEvent: Int = -1
    ) {
        val eventExtra: HashMap<String, Any> = HashMap()
        eventExtra["Consultation Type"] = "Live Call"
        eventExtra["Source"] = "Live Show"
        eventExtra["Consultation Category"] = consultationCategory
        eventExtra["Consultation Category Type"] = "Yogi Live"
        eventExtra["Queue Number"] = queueNumberEvent
        eventExtra["Category"] = "Yogi Live"
        if (reason != null && reason.isNotEmpty()) {
            eventExtra["Reason"] = reason
        }
        eventExtra["Status"] = status
        eventExtra["Platform"] = "Android"
        try {
            eventExtra["AppVersion"] = "18.5"
        } catch (_: Exception) {
        }
        eventExtra["screen"] = "YogiLive"
        cleverTapAPI?.o("Consultation initiate", eventExtra)
    }


    /**
     * Runs on Main so it is ordered with startTimeCountDown's own Main coroutine. Posting ""
     * clears the shown time even if no timer was running.
     */
    fun cancelCountDownTimer() {
        viewModelScope.launch(Dispatchers.Main) {
            countDownTimerROTG?.cancel()
            _timeLeftROTG.postValue("")
        }
    }

    /**
     * Parses an HH:mm:ss string and counts seconds from midnight: "01:02:03" gives 3600 + 120 + 3
     * = 3723. A null time, a parse failure or a null date returns Int.MIN_VALUE, which
     * startTimeCountDown's total > 0 check rejects.
     */
    private fun getTotalSeconds(time: String?, format: SimpleDateFormat): Int {
        if (time != null) {
            try {
                val date: Date? = format.parse(time)
                date?.let {
                    val calendar: Calendar = Calendar.getInstance()
                    calendar.setTime(date)
                    return calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND)
                }
            } catch (_: Exception) {
            }
        }
        return Int.MIN_VALUE
    }

    /**
     * Holds the formatted remaining time; the empty string means no countdown is running or the
     * countdown has finished.
     */
    internal val _timeLeftROTG = MutableLiveData<String>()
    val timeLeftROTG: LiveData<String> = _timeLeftROTG

    /**
     * Replaces any running countdown with one for the given HH:mm:ss duration. For "00:01:05",
     * total is 65 and the timer runs 65,000 ms with 1,000 ms ticks; a tick with 64,400 ms left
     * shows 64 s as "00:01:04". A null, unparsable or "00:00:00" time cancels the old timer and
     * starts none, without clearing the shown text.
     */
    fun startTimeCountDown(time: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            countDownTimerROTG?.cancel()
            val simpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            val total: Int = getTotalSeconds(time, simpleDateFormat)
            if (total > 0) {
                // total * 1000L widens to Long before multiplying, so large second counts cannot
                // overflow Int.
                countDownTimerROTG = object : CountDownTimer(total * 1000L, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division truncates: 3,723,900 ms left gives 3723 s, shown as
                        // 01:02:03.
                        val seconds = millisUntilFinished / 1000
                        _timeLeftROTG.postValue(
                            String.format(
                                Locale.getDefault(),
                                "%02d:%02d:%02d",
                                seconds / 3600,
                                (seconds % 3600) / 60,
                                seconds % 60
                            )
                        )
                    }

                    // Posting "" at the end returns observers to the no-countdown state.
                    override fun onFinish() {
                        _timeLeftROTG.postValue("")
                    }
                }
                countDownTimerROTG?.start()
            }
        }
    }

    /**
     * Runs performGifTask inside runBlocking, so the calling thread is held for the whole play
     * time. The default of 10 becomes a 10,000 ms delay before playGif is reset.
     */
    fun createGifTask(
        animationUrl: String,
        time: Int = 10,
    ) {
        runBlocking(EmptyCoroutineContext) {
            performGifTask(animationUrl, time * 1000L)
        }
    }

    /**
     * Chooses what to play from giftAnimation: a known temp file goes to playGifFile, otherwise
     * the URL goes to playGif. After waiting time milliseconds it posts "" to playGif only, so
     * playGifFile keeps its last file. The URL is returned unchanged.
     */
    internal suspend fun performGifTask(animationUrl: String, time: Long): String {
        val file = synchronized(giftAnimation) { giftAnimation[animationUrl] }
        if (file != null) {
            _playGifFile.postValue(file)
        } else {
            _playGif.postValue(animationUrl)
        }
        delay(time)
        _playGif.postValue("")
        return animationUrl
    }

    /**
     * Cancels the countdown and deletes each registered temp file while holding the map lock.
     * Delete failures are ignored, and the map entries themselves stay in place.
     */
    override fun onCleared() {
        countDownTimerROTG?.cancel()
        synchronized(giftAnimation) {
            for (entry in giftAnimation.entries) {
                val key = entry.key
                val value = entry.value
                try {
                    value.delete()
                } catch (_: Exception) {
                }
            }
        }
        super.onCleared()
    }

    /**
     * Sends the completion without posting anything to LiveData; the response is discarded and
     * exceptions are caught silently. The remote call takes liveStreamId before sessionId, the
     * reverse of this method's parameter order.
     */
    fun userSessionCompleted(mAuthentication: String?, sessionId: Int, liveStreamId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mMainRepository.mRemote.userSessionCompleted(mAuthentication, liveStreamId, sessionId)
            } catch (_: Exception) {}
        }
    }

    /**
     * Marks the LiveData chosen by isAccepted as Loading, then posts the mapped response to that
     * same LiveData.
     */
    fun getAcceptRejectUserSession(
        mAuthentication: String?,
        liveStreamId: Int,
        sessionId: Int,
        isAccepted: Boolean,
    ) {
        if (isAccepted) {
            userAcceptedCallResponse.value = ApiState.Loading()
        } else {
            userRejectedCallResponse.value = ApiState.Loading()
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mMainRepository.mRemote.getAcceptRejectUserSession(
                    authorization = mAuthentication,
                    liveStreamId = liveStreamId,
                    sessionId = sessionId,
                    isAccepted = isAccepted
                )
                val mResponse = ApiErrorMapper.toApiState(response)
                // A missing session id is filled with the live stream id
                if (mResponse.data?.data?.sessionId == 0) mResponse.data?.data?.sessionId = liveStreamId
                // Accepted sessions get graceTime forced to "00:00:00" before posting.
                // getTotalSeconds reads that as 0, and startTimeCountDown does not count down from
                // 0.
                if (isAccepted) {
                    mResponse.data?.data?.graceTime = "00:00:00"
                    userAcceptedCallResponse.postValue(mResponse)
                } else {
                    userRejectedCallResponse.postValue(mResponse)
                }
            } catch (_: Exception) {}
        }
    }

    /**
     * The home and swipe variants take the same three arguments but write different LiveData:
     * onGoingLiveShowHome here and onGoingLiveShow below.
     */
    fun getAstrologerOnGoingLiveStreamForHome(
        mAuthentication: String?,
        acceptedLanguage: String?,
        userLoginId: Int?,
    ) {
        onGoingLiveShowHome.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mMainRepository.mRemote.getAstrologerOnGoingLiveStreamForHome(mAuthentication, acceptedLanguage, userLoginId)
                onGoingLiveShowHome.postValue(ApiErrorMapper.toApiState(response))
            } catch (_: Exception) {}
        }
    }

    fun getAstrologerOnGoingLiveStreamSwipeSummary(
        mAuthentication: String?,
        acceptedLanguage: String?,
        userLoginId: Int?,
    ) {
        onGoingLiveShow.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mMainRepository.mRemote.getAstrologerOnGoingLiveStreamSwipeSummary(
                    mAuthentication,
                    acceptedLanguage,
                    userLoginId
                )
                onGoingLiveShow.postValue(ApiErrorMapper.toApiState(response))
            } catch (_: Exception) {}
        }
    }

    /**
     * Validates joining the queue and turns the reply into one of three outputs:
     * callDetailsSummaries, callDetailsSummariesError or errorMessage. Without a bearer token it
     * returns before touching progress or any LiveData. Error codes null, 0, 102 and 105 count as
     * success and log a Success event; any other code logs a fail event with the code as the
     * reason.
     */
    fun getAllCallOptions(
        userLoginId: Int?,
        astrologerLoginId: Int?,
        liveStreamId: Int?,
        currency: String?,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val mBearer = AdviceUtils.getBearerToken(getApplication<Application>()) ?: return@launch
            try {
                _progress.postValue(true)
                val response = mMainRepository.mRemote.getJoinQueueValidate(
                    authorization = mBearer,
                    userLoginId = userLoginId,
                    astrologerLoginId = astrologerLoginId,
                    liveStreamId = liveStreamId,
                    currency = currency
                )
                val mResponse = ApiErrorMapper.toApiState(response)
                val data = mResponse.data
                if (data != null) {
                    // The payload is cast to JoinQueueValidate. A payload of a different type
                    // throws ClassCastException and ends in the catch with the generic message.
                    val mData = data.data as JoinQueueValidate?
                    if (mData != null) {
                        // errorCode is converted with toInt; if that conversion throws, the catch
                        // posts the generic message.
                        val errorCode = mData.errorCode?.toInt()
                        // For example, an errorCode of 102 takes the success path and 104 takes
                        // the failure path; a null code also succeeds.
                        if (errorCode == null || errorCode == 0 || errorCode == 102 || errorCode == 105) {
                            consultationInitiate("", "Success", "Normal", -1)
                            val callDetailsSummaries = mData.callDetailsSummary
                            if (callDetailsSummaries != null) {
                                if (callDetailsSummaries.isEmpty()) {
                                    // An empty summary list reports a separate string resource
                                    // instead of the generic message.
                                    _errorMessage.postValue(
                                        getApplication<Application>().getString(
                                            2132018780
                                        )
                                    )
                                } else {
                                    // Null entries are dropped and the rest are copied into a new
                                    // ArrayList; for [a, null, b] observers get [a, b].
                                    _callDetailsSummaries.postValue(ArrayList(callDetailsSummaries.filterNotNull()))
                                }
                            } else {
                                _errorMessage.postValue(
                                    getApplication<Application>().getString(
                                        R.string.something_went_wrong_please_try_again
                                    )
                                )
                            }
                        } else {
                            consultationInitiate(errorCode.toString(), "fail", "Normal")
                            // Code 123 is reported through its own LiveData so the UI can handle
                            // it apart from ordinary errors; a null message becomes "".
                            if (errorCode == 123) {
                                val errorMessage = mData.errorMessage
                                _callDetailsSummariesError.postValue(
                                    Pair(
                                        errorCode,
                                        errorMessage?.toString() ?: ""
                                    )
                                )
                            } else {
                                val errorMessage = mData.errorMessage
                                if (errorMessage != null) {
                                    _errorMessage.postValue(errorMessage.toString())
                                } else {
                                    _errorMessage.postValue(
                                        getApplication<Application>().getString(
                                            R.string.something_went_wrong_please_try_again
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        _errorMessage.postValue(
                            getApplication<Application>().getString(
                                R.string.something_went_wrong_please_try_again
                            )
                        )
                    }
                } else {
                    _errorMessage.postValue(
                        getApplication<Application>().getString(
                            R.string.something_went_wrong_please_try_again
                        )
                    )
                }

                // Reached after every branch above, so progress ends false on each non-throwing
                // path.
                _progress.postValue(false)
            } catch (_: Exception) {
                _progress.postValue(false)
                _errorMessage.postValue(
                    getApplication<Application>().getString(R.string.something_went_wrong_please_try_again)
                )
            }
        }

    }

    /**
     * Fetches recharge packs for an amount and routes them by tag. The gifting tag posts to
     * rechargePackDetailsList, the call-summaries tag posts to
     * rechargePackDetailsListCallSummarises, and any other tag posts no list. A non-success state,
     * or a success with a null list, reports the generic error. A success with no body posts
     * nothing except the progress updates.
     */
    fun getRechargePackListGiftWise(
        mAuthentication: String?,
        acceptedLanguage: String?,
        amount: Double?,
        userLoginId: Int,
        currency: String?,
        tag: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _progress.postValue(true)
                val response = mMainRepository.mRemote.getRechargePackListGiftWise(mAuthentication, acceptedLanguage, amount, userLoginId, currency)
                val mResponse = ApiErrorMapper.toApiState(response)
                if (mResponse is ApiState.Success) {
                    mResponse.data?.let {
                        // Casts the payload to ArrayList; a payload that is not an ArrayList
                        // throws and ends in the catch.
                        val data = it.data as ArrayList<RechargePackDetails>?
                        data?.let {
                            if (tag.equals(GiftingBottomSheetDialog.TAG, true)) {
                                _rechargePackDetailsList.postValue(data!!)
                            } else if (tag.equals(
                                    CallSummariesBottomSheetDialog.TAG,
                                    true
                                )
                            ) {
                                _rechargePackDetailsListCallSummarises.postValue(data!!)
                            }
                        } ?: run {
                            _errorMessage.postValue(
                                getApplication<Application>().getString(
                                    R.string.something_went_wrong_please_try_again
                                )
                            )
                        }
                    }
                } else {
                    _errorMessage.postValue(
                        getApplication<Application>().getString(
                            R.string.something_went_wrong_please_try_again
                        )
                    )
                }
                _progress.postValue(false)
            } catch (_: Exception) {
                _progress.postValue(false)
                _errorMessage.postValue(getApplication<Application>().getString(R.string.something_went_wrong_please_try_again))
            }
        }
    }



    /**
     * isCallNow decides where the result goes: to callNowNewResponse as a pair with
     * consultationType, which defaults to 1, or to joinQueueResponse on its own. The same
     * consultationType is sent to the server in both cases.
     */
    fun getJoinConsultQueueLiveStream(
        mAuthentication: String?,
        userLoginId: Int,
        astrologerLoginId: Int,
        liveStreamId: Int,
        currency: String?,
        isCallNow: Boolean = false,
        consultationType: Int = 1,
    ) {
        if (isCallNow) {
            callNowNewResponse.value = Pair(consultationType, ApiState.Loading())
        } else {
            joinQueueResponse.value = ApiState.Loading()
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mMainRepository.mRemote.getJoinConsultQueueLiveStream(
                    authorization = mAuthentication,
                    userLoginId = userLoginId,
                    astrologerLoginId = astrologerLoginId,
                    liveStreamId = liveStreamId,
                    currency = currency,
                    consultationType = consultationType
                )
                if (isCallNow) {
                    callNowNewResponse.postValue(Pair(consultationType, ApiErrorMapper.toApiState(response)))
                } else {
                    joinQueueResponse.postValue(ApiErrorMapper.toApiState(response))
                }
            } catch (_: Exception) {}
        }
    }

    /*get gift list*/
    fun getAstrologerGiftListSummary(
        mAuthentication: String?,
        acceptedLanguage: String?,
        liveStreamId: Int,
        userLoginId: Int,
        currency: String
    ) {
        // Loads the stream's gifts and posts them only when the first gift's errorCode is 0; that
        // first element's code and message stand for the whole list. An empty list, a missing
        // code, a missing payload or a non-success state reports the generic error. A non-zero
        // code reports the first gift's message when that message is non-empty.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _progress.postValue(true)
                val response = mMainRepository.mRemote.getAstrologerGiftListSummary(
                    authorization = mAuthentication,
                    acceptedLanguage = acceptedLanguage,
                    liveStreamId = liveStreamId,
                    userLoginId = userLoginId,
                    currency = currency
                )
                val mResponse = ApiErrorMapper.toApiState(response)
                if (mResponse is ApiState.Success) {
                    mResponse.data?.let {
                        // it is already the response body; the cast to BaseResponseModel gives
                        // access to its untyped data field.
                        val mData = it as BaseResponseModel<*>?
                        mData?.data?.let { virtualGifts ->
                            val filterData = virtualGifts as ArrayList<VirtualGift>
                            filterData.let { mFilterData ->
                                if (mFilterData.isNotEmpty()) {
                                    // For [gift(errorCode 0), gift(errorCode 3)], the list is
                                    // posted in full. For [gift(errorCode 5, message "X")],
                                    // observers get "X".
                                    val mErrorCode = mFilterData[0].errorCode
                                    mErrorCode?.let {
                                        if (it.toInt() == 0) {
                                            // Posted before the downloads below start, so
                                            // observers receive the list while animations are
                                            // still being fetched.
                                            _virtualGift.postValue(mFilterData)
                                            // Pre-download animations that are not cached yet
                                            for (mVirtualGift in mFilterData) {
                                                mVirtualGift.emoji?.let { mGiftAnimation ->
                                                    if (!TextUtils.isEmpty(mGiftAnimation) && !synchronized(giftAnimation) { giftAnimation.containsKey(mGiftAnimation) }) {
                                                        // Starts a non-awaiting download for gifts not yet
                                                        // in giftAnimation. The emoji string is both the map
                                                        // key and the download URL, so performGifTask must
                                                        // be given the same string to find the file.
                                                        downloadGifTask(mGiftAnimation)
                                                    }
                                                }
                                            }
                                        } else {
                                            val errorMessage = mFilterData[0].errorMessage
                                            errorMessage?.let { mErrorMessage ->
                                                if (!TextUtils.isEmpty(mErrorMessage)) {
                                                    _errorMessage.postValue(mErrorMessage)
                                                } else {
                                                    _errorMessage.postValue(
                                                        getApplication<Application>().getString(
                                                            R.string.something_went_wrong_please_try_again
                                                        )
                                                    )
                                                }
                                            } ?: run {
                                                _errorMessage.postValue(
                                                    getApplication<Application>().getString(
                                                        R.string.something_went_wrong_please_try_again
                                                    )
                                                )
                                            }
                                        }
                                    } ?: run {
                                        _errorMessage.postValue(
                                            getApplication<Application>().getString(
                                                R.string.something_went_wrong_please_try_again
                                            )
                                        )
                                    }
                                } else {
                                    _errorMessage.postValue(
                                        getApplication<Application>().getString(
                                            R.string.something_went_wrong_please_try_again
                                        )
                                    )
                                }
                            }
                        } ?: run {
                            _errorMessage.postValue(
                                getApplication<Application>().getString(
                                    R.string.something_went_wrong_please_try_again
                                )
                            )
                        }
                    }
                } else {
                    _errorMessage.postValue(
                        getApplication<Application>().getString(
                            R.string.something_went_wrong_please_try_again
                        )
                    )
                }
                _progress.postValue(false)
            } catch (_: Exception) {
                _progress.postValue(false)
                _errorMessage.postValue(
                    getApplication<Application>().getString(R.string.something_went_wrong_please_try_again)
                )
            }
        }
    }
    /*get gift list end*/

    /*validate astrologer*/
    fun validateSendAstrologerGift(
        mAuthentication: String?,
        acceptedLanguage: String?,
        userLoginId: Int,
        currency: String?,
        giftId: Int
    ) {
        // Sends userLoginId, currency and GiftId in a JSON body and posts the returned payload
        // without checking any error code in it. Gson adds a null currency as JSON null.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _progress.postValue(true)
                val mObject = JsonObject()
                mObject.addProperty("userLoginId", userLoginId)
                mObject.addProperty("currency", currency)
                mObject.addProperty("GiftId", giftId)
                val response = mMainRepository.mRemote.validateSendAstrologerGift(mAuthentication, acceptedLanguage, mObject)
                val mResponse = ApiErrorMapper.toApiState(response)
                if (mResponse is ApiState.Success) {
                    mResponse.data?.let {
                        val data = it.data as GiftSendValidation?
                        data?.let {
                            _giftSendValidation.postValue(data)
                        } ?: run {
                            _errorMessage.postValue(getApplication<Application>().getString(R.string.something_went_wrong_please_try_again))
                        }
                    }
                } else {
                    _errorMessage.postValue(getApplication<Application>().getString(R.string.something_went_wrong_please_try_again))
                }
                _progress.postValue(false)
            } catch (_: Exception) {
                _progress.postValue(false)
                _errorMessage.postValue(getApplication<Application>().getString(R.string.something_went_wrong_please_try_again))
            }
        }
    }
    /*validate astrologer end*/

    /*send gift to astrologer*/
    fun sendGiftToAstrologer(
        mAuthentication: String?,
        acceptedLanguage: String?,
        liveStreamId: Int,
        astrologerLoginId: Int,
        userLoginId: Int,
        currency: String?,
        giftId: Int
    ) {
        // Sends the gift with LiveStreamId, AstrologerLoginId, userLoginId, currency and GiftId;
        // the key names, with their mixed capitalisation, are sent exactly as written.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _progress.postValue(true)
                val mObject = JsonObject()
                mObject.addProperty("LiveStreamId", liveStreamId)
                mObject.addProperty("AstrologerLoginId", astrologerLoginId)
                mObject.addProperty("userLoginId", userLoginId)
                mObject.addProperty("currency", currency)
                mObject.addProperty("GiftId", giftId)
                val response = mMainRepository.mRemote.SendGiftToAstrologer(mAuthentication, acceptedLanguage, mObject)
                val mResponse = ApiErrorMapper.toApiState(response)
                if (mResponse is ApiState.Success) {
                    mResponse.data?.let {
                        val mData = it as BaseResponseModel<*>?
                        mData?.data?.let { modelData ->
                            val filterData = modelData as SendGiftToAstrologerResponse
                            // errorCode 0 or a missing errorCode posts the payload. Any other code
                            // posts the payload's errorMessage, or the generic string when that
                            // message is null. For errorCode 2 with message "Low balance",
                            // observers get "Low balance" and sendGiftToAstrologer keeps its old
                            // value.
                            filterData.errorCode?.let { errorCode ->
                                if (errorCode.toInt() == 0) {
                                    _sendGiftToAstrologer.postValue(filterData)
                                } else {
                                    filterData.errorMessage?.let { error ->
                                        _errorMessage.postValue(error)
                                    } ?: run {
                                        _errorMessage.postValue(
                                            getApplication<Application>().getString(
                                                R.string.something_went_wrong_please_try_again
                                            )
                                        )
                                    }
                                }
                            } ?: kotlin.run {
                                _sendGiftToAstrologer.postValue(filterData)
                            }
                        } ?: run {
                            _errorMessage.postValue(
                                getApplication<Application>().getString(
                                    R.string.something_went_wrong_please_try_again
                                )
                            )
                        }
                    }
                } else {
                    _errorMessage.postValue(
                        getApplication<Application>().getString(
                            R.string.something_went_wrong_please_try_again
                        )
                    )
                }
                _progress.postValue(false)
            } catch (e: Exception) {
                // This catch also prints the stack trace before the usual progress and
                // generic-message posts.
                e.printStackTrace()
                _progress.postValue(false)
                _errorMessage.postValue(
                    getApplication<Application>().getString(R.string.something_went_wrong_please_try_again)
                )
            }
        }
    }

    /*send gift to astrologer end*/
    fun getYogiLiveRotgRechargePacksByAstroPrice(
        liveStreamSessionId: Int?,
    ) {
        // Reads the bearer token itself and passes it through even when it is null, whereas
        // getAllCallOptions stops early without one. The payload's data object goes to
        // rechargePackROTG; a null data object reports the generic error.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _progress.postValue(true)
                val response = mMainRepository.mRemote.getYogiLiveRotgRechargePacksByAstroPrice(AdviceUtils.getBearerToken(getApplication<Application>()), liveStreamSessionId)
                val mResponse = ApiErrorMapper.toApiState(response)
                if (mResponse is ApiState.Success) {
                    mResponse.data?.let {
                        val data = it.data
                        data?.let {
                            _RechargePackROTG.postValue(data)
                        } ?: run {
                            _errorMessage.postValue(getApplication<Application>().getString(R.string.something_went_wrong_please_try_again))
                        }
                    }
                } else {
                    _errorMessage.postValue(getApplication<Application>().getString(R.string.something_went_wrong_please_try_again))
                }
                _progress.postValue(false)
            } catch (_: Exception) {
                _progress.postValue(false)
                _errorMessage.postValue(getApplication<Application>().getString(R.string.something_went_wrong_please_try_again))
            }
        }
    }

    /**
     * Follows the Loading-then-post pattern of the other ApiState requests; the nullable stream
     * and astrologer ids are forwarded unchanged.
     */
    fun getLiveStreamUid(mAuthentication: String?, liveStreamId: Int?, astrologerLoginId: Int?) {
        liveStreamUid.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mMainRepository.mRemote.getLiveStreamUid(mAuthentication, liveStreamId, astrologerLoginId)
                liveStreamUid.postValue(ApiErrorMapper.toApiState(response))
            } catch (_: Exception) {}
        }
    }
}
