package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LiveDetailBinding
import app.preferences.AppPreferences
import com.telvavia.phone.advice.liveShow.bottomSheet.ViewWaitingListBottomSheet
import com.telvavia.phone.advice.liveShow.dialogs.ExitLiveShowInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamChatInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamEndInterface
import com.telvavia.phone.advice.liveShow.dialogs.LiveStreamLoginInterface
import com.telvavia.phone.advice.liveShow.interfaces.PermitionInterFace
import com.telvavia.phone.advice.liveShow.interfaces.PriceDetailBottomInterface
import com.telvavia.phone.advice.liveShow.model.LoginDetails
import com.telvavia.phone.advice.liveShow.model.MainQueueListData
import com.telvavia.phone.advice.liveShow.model.callSummary.CallSummaryResponse
import com.telvavia.phone.advice.liveShow.rtm.RtmEventHandler
import com.telvavia.phone.advice.utils.AdviceUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class LiveDetailFragment : Fragment(), RtcEngineEventCallback, YourFragmentInterface,
    LiveStreamEndInterface, LiveStreamLoginInterface, PermitionInterFace,
    PriceDetailBottomInterface, LiveStreamChatInterface, RtmEventHandler.RtmKickListener,
    ExitLiveShowInterface {

    var binding: LiveDetailBinding? = null
    private var scrollStopHandler: Handler? = null
    private var scrollStopRunnable: Runnable? = null
    /**
     * This replaces the computed grace seconds once elapsed time passes graceTime. It is also the
     * value otherUserGraceSeconds is reset to.
     */
    private var OTHER_GRACE_PERIOD_DEFAULT_VALUE = 0
    var viewWaitingListBottomSheet: ViewWaitingListBottomSheet? = null
    var isNetworkConnected = false
    var globalSessionId = 0
    private var isCurrentUserInCall = false
    private var isCurrentUserInQueue = false
    private var isFreeFive = false
    var isUserRequestForCall = false
    lateinit var loginDetails: LoginDetails
    private var otherUserHandler: Handler? = null
    private var otherUserRunnable: Runnable? = null
    private var astrologerUid: String? = null
    private var otherUserSeconds = 0
    private var otherUserGraceSeconds = 0
    private var isAstrologerOnlineCall = false

    private fun handleSummaryResponse(
        it1: CallSummaryResponse?,
        fragment: LiveDetailFragment,
        requireActivity: FragmentActivity,
        makeApiCallAfteroneSec: Boolean
    ) {
        // With a null response or null data, only setUserInteraction and the stream-uid fetch
        // below still run.
        it1?.let { it ->
            if (it.data != null) {
                (fragment).isAstrologerOnlineCall = it.data.isOffline
                (fragment).isFreeFive = it.data.freeFiveActive!!
                (fragment).setAstrologerOfflineStatus((fragment).isAstrologerOnlineCall)
                // A sessionId of 0 means no call is active. The else branch clears call state and
                // stops the other-user timer.
                if (it.data.sessionId != 0) {
                    val userLoginId: String = "${it.data.userLoginId}"

                    val loginId: String =
                        AppPreferences.getUserLoginId(requireActivity) ?: ""
                    // The call belongs to another user, so their initial and timer are shown
                    // instead of the current user's controls.
                    if (userLoginId != loginId) {
                        (fragment).binding?.detailBinding?.reviewCountText?.visibility = View.GONE
                        val username = it.data.userName
                        // The initial is the first character, upper-cased in the default locale.
                        // "A" is used when the name is null or empty.
                        val userInitial = if (!username.isNullOrEmpty()) {
                            username.substring(0, 1).uppercase(Locale.getDefault())
                        } else {
                            "A"
                        }
                        (fragment).binding?.detailBinding?.sellerText?.text = "$userInitial"
                        (fragment).binding?.detailBinding?.valueText?.visibility = View.VISIBLE
                        (fragment).binding?.detailBinding?.successAnimation?.visibility =
                            View.VISIBLE
                        (fragment).callSelfCallEndNetworkIssue()

                        var consumeTime = 0
                        var callMinute = 0
                        var graceTimeSec = 0
                        var graceTime = 0

                        // Elapsed call time is serverTime minus callProgressTime, in seconds. For
                        // 10:00:00 and 10:02:30 that is 150. If either value is missing or
                        // unparsable, it stays 0.
                        if (it.data.callProgressTime != null && it.data.callProgressTime.isNotEmpty() && it.data.serverTime != null && it.data.serverTime.isNotEmpty()) {
                            val format1 =
                                SimpleDateFormat(
                                    "yyyy-MM-dd'T'HH:mm:ss",
                                    Locale.ENGLISH
                                )
                            var date1: Date
                            try {
                                date1 = format1.parse(it.data.callProgressTime)!!
                                val date2 = format1.parse(it.data.serverTime)!!
                                val difference: Long = date2.time - date1.time
                                consumeTime = difference.toInt() / 1000
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                        }

                        if (it.data.maxDuration != null && it.data.maxDuration.isNotEmpty()) {
                            try {
                                val df =
                                    SimpleDateFormat("hh:mm:ss")
                                // "hh" reads the first field as a 12-hour clock hour, and only the
                                // minute and second are read back. "00:05:30" gives callMinute 5
                                // and graceTime 30. A parse failure is swallowed and leaves both
                                // at 0.
                                val date = df.parse(it.data.maxDuration)
                                val cal: Calendar = java.util.Calendar.getInstance()
                                if (date != null) {
                                    cal.time = date
                                    graceTime = cal.get(Calendar.SECOND)
                                    try {
                                        callMinute = cal.get(Calendar.MINUTE)
                                    } catch (e: java.lang.Exception) {
                                    }
                                }
                            } catch (e: java.lang.Exception) {
                            }
                        }

                        if (it.data.graceTime != null && it.data.graceTime.isNotEmpty()) {
                            val datagracetime = it.data.graceTime.split(":".toRegex())
                                .dropLastWhile { it1 -> it1.isEmpty() }
                                .toTypedArray()
                            // The grace value is the last field. "00:00:45" and "00:45" both give
                            // 45. A zero field or any other field count gives 0.
                            graceTimeSec = if (datagracetime.size == 3 && datagracetime[2].toInt() > 0) {
                                datagracetime[2].toInt()
                            } else if (datagracetime.size == 2 && datagracetime[1].toInt() > 0) {
                                datagracetime[1].toInt()
                            } else {
                                0
                            }
                        }

                        // When elapsed seconds exceed graceTime as parsed above, the grace period
                        // falls back to the default.
                        if (consumeTime > graceTime) {
                            graceTimeSec = (fragment).OTHER_GRACE_PERIOD_DEFAULT_VALUE
                        }

                        // Any running timer for the other user is cancelled and its counters reset
                        // first, so only one runnable ticks at a time.
                        if ((fragment).otherUserRunnable != null) {
                            (fragment).otherUserHandler?.removeCallbacks((fragment).otherUserRunnable!!)
                            (fragment).otherUserSeconds = 1
                            (fragment).otherUserGraceSeconds = (fragment).OTHER_GRACE_PERIOD_DEFAULT_VALUE
                            (fragment).otherUserHandler = null
                            (fragment).otherUserRunnable = null
                        }

                        if (fragment.viewWaitingListBottomSheet != null && (fragment).viewWaitingListBottomSheet!!.isVisible && !requireActivity.isFinishing) {
                            (fragment).viewWaitingListBottomSheet!!.freeRunningCall()
                        }

                        // A result under one second, including 0 from a missing or unparsable
                        // timestamp, starts the timer at 1.
                        if (consumeTime >= 1) {
                            (fragment).otherUserRunTimer(consumeTime, callMinute, graceTimeSec, username!!)
                        } else {
                            (fragment).otherUserRunTimer(1, callMinute, graceTimeSec, username!!)
                        }
                    } else {
                        // When this flag is true and the call is the current user's, nothing is
                        // restored here.
                        if (!makeApiCallAfteroneSec) {
                            var consumerTime = 0
                            var callTime = 0
                            var graceWaitingTime = 0
                            var graceWaitingTimeMins = 0

                            if (it.data.callProgressTime != null && it.data.callProgressTime.isNotEmpty() && it.data.serverTime != null && it.data.serverTime.isNotEmpty()) {
                                val format1 =
                                    SimpleDateFormat(
                                        "yyyy-MM-dd'T'HH:mm:ss",
                                        Locale.ENGLISH
                                    )
                                var date1: Date
                                try {
                                    date1 = format1.parse(it.data.callProgressTime)!!
                                    val date2 = format1.parse(it.data.serverTime)!!
                                    val difference: Long = date2.time - date1.time
                                    consumerTime = difference.toInt() / 1000
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                }
                            }

                            if (it.data.maxDuration != null && it.data.maxDuration.isNotEmpty()) {
                                val datamaxduration = it.data.maxDuration.split(":".toRegex())
                                    .dropLastWhile { it1 -> it1.isEmpty() }
                                    .toTypedArray()
                                // With three fields the middle one is used, and with two fields
                                // the second. "00:05:30" and "05:30" both give 5 here, and 30
                                // would not count. Any other field count, or a zero field, gives
                                // 0.
                                callTime = if (datamaxduration.size == 3 && datamaxduration[1].toInt() > 0) {
                                    datamaxduration[1].toInt()
                                } else if (datamaxduration.size == 2 && datamaxduration[1].toInt() > 0) {
                                    datamaxduration[1].toInt()
                                } else {
                                    0
                                }
                                // For "05:10" this gives 10 * 60 + 5 = 605 seconds. The second
                                // field is taken as minutes and the first as seconds. Fields of
                                // zero or less add nothing.
                                if (datamaxduration.isNotEmpty() && datamaxduration.size >= 2) {
                                    val minTime = if (datamaxduration[1].toInt() > 0) {
                                        datamaxduration[1].toInt() * 60
                                    } else {
                                        0
                                    }
                                    val secTime = if (datamaxduration[0].toInt() > 0) {
                                        datamaxduration[0].toInt()
                                    } else {
                                        0
                                    }
                                    graceWaitingTime = minTime + secTime
                                }
                            }

                            if (it.data.graceTime != null && it.data.graceTime.isNotEmpty()) {
                                val datagracetime = it.data.graceTime.split(":".toRegex())
                                    .dropLastWhile { it1 -> it1.isEmpty() }
                                    .toTypedArray()
                                graceWaitingTimeMins = if (datagracetime.size == 3 && datagracetime[2].toInt() > 0) {
                                    datagracetime[2].toInt()
                                } else if (datagracetime.size == 2 && datagracetime[1].toInt() > 0) {
                                    datagracetime[1].toInt()
                                } else {
                                    0
                                }
                            }

                            // Past the allowed time, the session is ended only while the network
                            // is up. When offline, nothing changes here. Within the limit, the
                            // user rejoins as co-host with the elapsed time.
                            if (consumerTime > graceWaitingTime) {
                                if ((fragment).isNetworkConnected) {
                                    (fragment).isCurrentUserInCall = false
                                    (fragment).userEndingCall(it.data.sessionId)
                                }
                            } else {
                                (fragment).globalSessionId = it.data.sessionId
                                (fragment).isCurrentUserInCall = true
                                (fragment).makeCurrentUserAsCoHostSummary(consumerTime, callTime, graceWaitingTimeMins, it.data.callTypeID.toInt())
                            }
                        }
                    }
                } else {
                    (fragment).isUserRequestForCall = false
                    (fragment).isCurrentUserInCall = false
                    (fragment).callEndedSuccessfully()
                    (fragment).otherUserCallTimerEndInternetError()
                }

                it.data.queueDetailsSummary?.let { it4 ->
                    if (it4.isNotEmpty()) {
                        var isUserFoundInQueue = false
                        for (userIndex in it4.indices) {
                            val loginId = "${it4[userIndex].userLoginId}"
                            // A null userId is compared as "", so it cannot match a real login id.
                            // The loop stops at the first match.
                            if (loginId == ((fragment).loginDetails.userId ?: "")) {
                                (fragment).isCurrentUserInQueue = true
                                (fragment).binding?.detailBinding?.iconSecond?.visibility = View.GONE
                                // While in a call, the queue icon stays hidden even if the user is
                                // queued.
                                if (!(fragment).isCurrentUserInCall) {
                                    (fragment).binding?.detailBinding?.iconSeventh?.visibility = View.VISIBLE
                                } else {
                                    (fragment).binding?.detailBinding?.iconSeventh?.visibility = View.GONE
                                }
                                isUserFoundInQueue = true
                                break
                            }
                        }
                        // When not queued, the join icon returns only outside a call, and the
                        // queued icon is always hidden.
                        if (!isUserFoundInQueue) {
                            if (!(fragment).isCurrentUserInCall) {
                                (fragment).binding?.detailBinding?.iconSecond?.visibility = View.VISIBLE
                            }
                            (fragment).binding?.detailBinding?.iconSeventh?.visibility = View.GONE
                        }
                        (fragment).setTopQueueListUpdate(it4)
                    } else {
                        (fragment).isCurrentUserInQueue = false
                        // With an empty queue, the grid is hidden, and the icons change only when
                        // the user is not in a call.
                        if (!(fragment).isCurrentUserInCall) {
                            (fragment).binding?.detailBinding?.iconSecond?.visibility = View.VISIBLE
                            (fragment).binding?.detailBinding?.iconSeventh?.visibility = View.GONE
                        }
                        (fragment).binding?.detailBinding?.gridView?.visibility = View.GONE
                    }
                }
            }
        }
        (fragment).setUserInteraction()

        // The stream uid is requested only for JSON logins, and only while astrologerUid is still
        // unknown. This runs whether or not the response had data.
        if ((fragment).loginDetails.isJson) {
            if ((fragment).astrologerUid.isNullOrEmpty()) {
                fragment.mLiveShowViewModel.getLiveStreamUid(
                    AdviceUtils.getBearerToken(requireActivity),
                    (fragment).loginDetails.streamId,
                    (fragment).loginDetails.astroId
                )
            }
        }
    }

    /**
     * Shows the message on the UI thread, then hides it 5 seconds later. Nothing happens when the
     * fragment is detached.
     */
    fun setSwipeViewVisibility(message: String) {
        val hostActivity = activity
        if (hostActivity != null) {
            hostActivity.runOnUiThread(Runnable {
                showSwipeMessage(this, message)
            })

            // Stop displaying the message after 5 seconds
            if (scrollStopHandler == null) {
                // The handler is created lazily on the main looper. It is nulled again once a hide
                // has run.
                scrollStopHandler = Handler(Looper.getMainLooper())
            }
            val hideRunnable = Runnable {
               hideSwipeMessage(this)
            }
            // The runnable is kept so hideSwipeMessage can remove it from the handler.
            scrollStopRunnable = hideRunnable
            scrollStopHandler?.postDelayed(hideRunnable, 5000)
        }
    }

    private fun showSwipeMessage(liveDetailFragment: LiveDetailFragment, swipe: String) {
        liveDetailFragment.binding?.detailBinding?.locationText?.text = swipe
        liveDetailFragment.binding?.detailBinding?.locationText?.visibility = View.VISIBLE
    }

    private fun hideSwipeMessage(liveDetailFragment: LiveDetailFragment) {
        liveDetailFragment.binding?.detailBinding?.locationText?.visibility = View.GONE
        if (liveDetailFragment.scrollStopRunnable != null) {
            // Remove any pending hide callbacks
            liveDetailFragment.scrollStopRunnable?.let { liveDetailFragment.scrollStopHandler?.removeCallbacks(it) }
            // Clearing both lets the next call to setSwipeViewVisibility start fresh.
            liveDetailFragment.scrollStopHandler = null
            liveDetailFragment.scrollStopRunnable = null
        }
       }

    private fun setTopQueueListUpdate(queueListDataList: List<MainQueueListData>) {
        val hostActivity = activity
        if (hostActivity != null) {
            hostActivity.runOnUiThread(Runnable {

            })
        }
    }
}
