/*
 * Handles the resume-queue result, whose Success may carry an error part, a success part or both,
 * and each part is handled on its own. An error part shows an error dialog unless its code is 404,
 * and code 166 also refreshes the list first. A success part shows the success dialog and
 * refreshes the list. Each handled part, and each Error state, logs its own analytics event.
 */
package com.telvavia.phone.advice.main.ui.fragments

import androidx.fragment.app.FragmentActivity

import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueResponse
import com.telvavia.phone.advice.utils.AppUtils

class ResumeQueueObserver(
    private val activityRequired: FragmentActivity,
    private val home: FragmentHome4
) : (ApiState<ResumeQueueResponse>) -> Unit {
    override fun invoke(resumeQueueResponse: ApiState<ResumeQueueResponse>) {
        when (resumeQueueResponse) {
            is ApiState.Success -> {
                resumeQueueResponse.data?.let { apiData ->
                    apiData.data?.let { data ->
                        data.error?.let { error ->
                            if (error.errorCode != 404) {
                                // For code 166 the list refresh starts before the error dialog is
                                // shown.
                                if (error.errorCode == 166) {
                                    home.refreshListApiCall()
                                }
                                // data.error is the same object as error here, so the non-null
                                // assertions always hold.
                                home.showMultiQueueErrorDialog(
                                    data.error!!.errorUserTitle,
                                    data.error!!.errorUserMessage
                                )
                            }
                            home.mFirebaseAnalytics?.let { it1 ->
                                SharedHelpers.logEvent(
                                    it1, "MQ_Resume_Error_Api"
                                )
                            }
                        }

                        // This check is separate from the error block, so a response with both
                        // parts shows both dialogs and can refresh the list twice.
                        data.success?.let { success ->
                            home.showMultiQueueSuccessDialog(
                                success.isIsShowInfo,
                                success.infoMessage,
                                success.message,
                                success.title
                            )
                            // The list is refreshed after the success dialog is shown.
                            home.refreshListApiCall()
                            home.mFirebaseAnalytics?.let { it1 ->
                                SharedHelpers.logEvent(
                                    it1,
                                    "MQ_Resume_Api_Success"
                                )
                            }
                        }
                    }
                }
            }
            is ApiState.Error -> {
                // A toast is shown only when the error carries a message.
                resumeQueueResponse.message?.let { AppUtils.showToast(activityRequired, it) }
                // The error event is logged whether or not a toast was shown.
                home.mFirebaseAnalytics?.let { it1 ->
                    SharedHelpers.logEvent(
                        it1,
                        "MQ_Resume_Api_Error"
                    )
                }
            }
            is ApiState.Loading -> {}
            else -> {}
        }
    }
}
