/*
 * Handles the reactivate-queue API result for FragmentHome4. A success may carry an error part, a
 * success part or both, and each part shows its dialog and logs an event. Afterwards the list is
 * refreshed whenever mainListSingleItem is set.
 */
package com.telvavia.phone.advice.main.ui.fragments

import androidx.fragment.app.FragmentActivity
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueResponse
import com.telvavia.phone.advice.utils.AppUtils

 class ReactivateQueueObserver(
    private val activityRequired: FragmentActivity,
    private val owner: FragmentHome4
) : Function1<ApiState<out ReactivateQueueResponse>, Unit> {
    override fun invoke(state: ApiState<out ReactivateQueueResponse>) {
        when (state) {
            is ApiState.Success -> {
                state.data?.data?.let { data ->
                    data.error?.let {
                        if (it.errorCode != 404) {
                            // Code 166 triggers an extra list refresh before the error dialog, so
                            // when mainListSingleItem is set, the refresh call below runs a second
                            // time.
                            if (it.errorCode == 166) {
                                owner.refreshListApiCall()
                            }
                            owner.showMultiQueueErrorDialog(
                                it.errorUserTitle,
                                it.errorUserMessage
                            )
                        }
                        // This event is logged for every error part, including the 404 case that
                        // shows no dialog.
                        owner.mFirebaseAnalytics?.let { instance ->
                            SharedHelpers.logEvent(
                                instance,
                                "MQ_Reactivate_Error_Api"
                            )
                        }
                    }
                    data.success?.let {
                        // The success dialog receives the show-info flag, the info message, the
                        // message and the title, in that order.
                        owner.showMultiQueueSuccessDialog(
                            it.isIsShowInfo, it.infoMessage, it.message, it.title
                        )
                        owner.mFirebaseAnalytics?.let { instance ->
                            SharedHelpers.logEvent(
                                instance,
                                "MQ_Reactivate_Api_Success"
                            )
                        }
                    }
                    // This runs after both parts are handled, whatever their outcome.
                    if (owner.mainListSingleItem != null) {
                        owner.refreshListApiCall()
                    }

                }

            }

            is ApiState.Error -> {
                // A failed request only shows a toast and logs an event; it does not refresh the
                // list.
                AppUtils.showToast(
                    activityRequired, state.message!!
                )
                owner.mFirebaseAnalytics?.let { instance ->
                    SharedHelpers.logEvent(
                        instance,
                        "MQ_Reactivate_Api_Error"
                    )
                }
            }

            is ApiState.Loading -> {

            }
        }
    }
}
