/*
 * Handles each state of the multi-queue chat accept or reject request for FragmentHome4. A success
 * payload can open an error dialog, or a success dialog followed by a list refresh, or both. A
 * failed request shows a toast. Each of these outcomes logs a named analytics event when the
 * fragment's analytics instance is not null.
 */
package com.telvavia.phone.advice.main.ui.fragments

import androidx.fragment.app.FragmentActivity
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MultiQueueUserAcceptChat
import com.telvavia.phone.advice.utils.AppUtils

/**
 * Holds the activity that gives the toast its context, and the fragment whose dialogs, list
 * refresh and analytics this handler drives.
 */
internal class FragmentHome4ObserverLambda34(private val activityRequired: FragmentActivity, private val fragment: FragmentHome4) :
    (ApiState<out MultiQueueUserAcceptChat>?) -> Unit {
    override fun invoke(value: ApiState<out MultiQueueUserAcceptChat>?) {
        when (value) {
            is ApiState.Success -> {
                value.data?.let {
                    // A Success state with a null payload or null inner data changes nothing on
                    // screen.
                    if(it.data != null) {
                        val resData = it.data
                        // The error check and the success check are separate ifs, not else-if, so
                        // a response carrying both shows both dialogs and logs both events.
                        if (resData.error != null) {
                            fragment.showMultiQueueErrorDialog(
                                resData.error.errorUserTitle,
                                resData.error.errorUserMessage
                            )
                            fragment.mFirebaseAnalytics?.let {
                                SharedHelpers.logEvent(
                                    it,
                                    "MQ_Chat_AcceptReject_Error_Api"
                                )
                            }
                        }
                        if (resData.success != null) {
                            fragment.showMultiQueueSuccessDialog(
                                resData.success.isIsShowInfo,
                                resData.success.infoMessage,
                                resData.success.message,
                                resData.success.title
                            )
                            // Only a success response refreshes the list. An error response keeps
                            // the current items.
                            fragment.refreshListApiCall()
                            fragment.mFirebaseAnalytics?.let {
                                SharedHelpers.logEvent(
                                    it,
                                    "MQ_Chat_AcceptReject_Api_Success"
                                )
                            }
                        }
                    }
                }
            }
            is ApiState.Error -> {
                // The request's own error message becomes the toast text, and no dialog is shown
                // on this path.
                AppUtils.showToast(activityRequired, value.message)
                fragment.mFirebaseAnalytics?.let {
                    SharedHelpers.logEvent(
                        it,
                        "MQ_Chat_AcceptReject_Api_Error"
                    )
                }
            }
            is ApiState.Loading -> {

            }
            else -> {}
        }
    }

}
