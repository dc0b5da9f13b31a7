/*
 * Handles the result of a call-reject request. On success it labels the consultation "Audio" or
 * "Video", queues LiveDetailTask on the UI thread with the full response and mode 1, and builds
 * the reject-click parameters for Adjust, Facebook and Firebase. On error it toasts the server
 * message, and Loading and other states are ignored. The companion helper sets the seller text to
 * "+", reports "Reject" for the session with the call label, and then cancels the user's call on
 * the fragment.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.telvavia.phone.advice.utils.MiscHelpers
import com.telvavia.phone.advice.liveShow.model.userCallAccept.UserCallAcceptedResponse
import com.telvavia.phone.advice.main.network.ApiState
import app.analytics.FacebookEvent
import app.callbacks.CommonUtils
import kotlin.jvm.internal.Ref

internal class RejectCallObserver(
    private val owner: LiveDetailFragment,
    private val activityRequired: FragmentActivity
) : (ApiState<UserCallAcceptedResponse>) -> Unit {
    override fun invoke(it: ApiState<UserCallAcceptedResponse>) {
        when (it) {
            is ApiState.Success -> {
                // A holder shared with LiveDetailTask and the analytics below; it stays empty
                // unless consultationType is 1 or 2.
                val calliope = Ref.ObjectRef<String>()
                calliope.element = ""
                // Nothing here runs, analytics included, unless the fragment has an activity and
                // both the response and its data are non-null.
                owner.activity?.let { act ->
                    it.data?.let { apiResponse ->
                        apiResponse.data?.let { acceptData ->
                            if (acceptData.consultationType == 1) {
                                calliope.element = "Audio"
                            } else if (acceptData.consultationType == 2) {
                                calliope.element = "Video"
                            }
                            // Unlike the accept path, this passes the whole response rather than
                            // its data, matching the response parameter of rejectCallAndCancel.
                            // The mode is 1 here, against 0 on accept.
                            act.runOnUiThread(
                                LiveDetailTask(
                                    owner,
                                    apiResponse,
                                    calliope,
                                    1
                                )
                            )

                            val adjustEvent = AdjustEvent("ADJUST_EVENT_TOKEN")
                            adjustEvent.addCallbackParameter("Button_click", "RejectIncomingYogiLiveCall")
                            adjustEvent.addCallbackParameter("call_type", calliope.element)
                            adjustEvent.addCallbackParameter("platform", "Android")
                            adjustEvent.addCallbackParameter("app_version", "18.5")
                            adjustEvent.addCallbackParameter("from_screen", "YogiLive")
                            Adjust.trackEvent(adjustEvent)

                            // The Facebook and Firebase event names match the accept path; only
                            // the Button_click value, RejectIncomingYogiLiveCall, tells the two
                            // apart.
                            val facebookEvent = FacebookEvent("YOGI_LIVE_CALL_ACCEPT_STATUS")
                            val facebookBundle = CommonUtils.createBundle("Button_click", "RejectIncomingYogiLiveCall")
                            facebookBundle.putString("call_type",  calliope.element)
                            facebookBundle.putString("platform", "Android")
                            facebookBundle.putString("app_version", "18.5")
                            facebookBundle.putString("from_screen", "YogiLive")
                            MiscHelpers.f(facebookEvent, activityRequired, facebookBundle)

                            owner.mFirebaseAnalytics?.run {
                                val firebaseBundle = CommonUtils.createBundle("Button_click", "RejectIncomingYogiLiveCall")
                                firebaseBundle.putString("call_type",  calliope.element)
                                firebaseBundle.putString("platform", "Android")
                                firebaseBundle.putString("app_version", "18.5")
                                firebaseBundle.putString("from_screen", "YogiLive")
                                a(firebaseBundle,"Yogi_Live_Call_Accept_Status")
                            }
                        }
                    }
                }
            }
            is ApiState.Error -> {
                // Shows a toast only when the error carries a response with a message; otherwise
                // the failure passes silently.
                owner.activity?.let { act ->
                    it.data?.let { apiResponse ->
                        apiResponse.message?.let { to ->
                            Toast.makeText(act, "$to", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            is ApiState.Loading -> {}
            else -> {}
        }
    }
    companion object {
        /**
         * Steps run in order: the seller text is set to "+", the "Reject" status is reported with
         * the call label, and then userCanceledCall runs.
         */
        fun rejectCallAndCancel(
            owner: LiveDetailFragment,
            response: UserCallAcceptedResponse,
            calliope: Ref.ObjectRef<String>
        ) {
            owner.binding?.detailBinding?.sellerText?.text = "+"
            // Requires response.data to be non-null; the !! throws otherwise.
            owner.consultationStatus(response.data!!.sessionId, "Reject", calliope.element)
            owner.userCanceledCall()
        }
    }
}
