/*
 * Handles the consultation-review API result for FragmentHome4. When the consultation is
 * authorised, it closes any visible redial sheets and then decides whether to show the rating
 * dialog. Otherwise it shows a cashback alert at most once per call/chat log id, and it remembers
 * that id in AppPreferences. Errors become toasts and loading is ignored.
 */
package com.telvavia.phone.advice.main.ui.fragments

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.telvavia.phone.advice.apicall.getconsultationreview.BaseConsultationResponseModel
import com.telvavia.phone.advice.apicall.getconsultationreview.ConsultationData
import com.telvavia.phone.advice.baseCode.bindingExt.showIf
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.utils.CommonUtils
import app.preferences.AppPreferences

 class ConsultationObserver(
    private val activityRequired: FragmentActivity,
    private val owner: FragmentHome4
) : Function1<ApiState<out BaseConsultationResponseModel>, Unit> {
    override fun invoke(state: ApiState<out BaseConsultationResponseModel>) {
        when (state) {
            is ApiState.Success -> {
                val baseModel: ConsultationData? = state.data?.data
                baseModel?.consultationDetails?.let { details ->
                    if (details.authorise) {
                        // Both redial sheets are closed with dismissAllowingStateLoss inside try
                        // blocks, so a failed dismissal is swallowed and the rating flow still
                        // runs.
                        if (owner.mRedialBottomSheet != null && owner.mRedialBottomSheet?.isVisible!!) {
                            try {
                                owner.mRedialBottomSheet?.dismissAllowingStateLoss()
                            } catch (e: Exception) {
                            }
                        }
                        if (owner.mRedialTimeOutBottomSheet != null && owner.mRedialTimeOutBottomSheet?.isVisible!!) {
                            try {
                                owner.mRedialTimeOutBottomSheet?.dismissAllowingStateLoss()
                            } catch (e: Exception) {
                            }
                        }

                        // Reads the is_second_time_clicked flag from its own preferences file; the
                        // flag reads false when it was never written.
                        val statusTwice: Boolean = activityRequired.getSharedPreferences(
                            "is_second_time_clicked",
                            Context.MODE_PRIVATE
                        ).getBoolean("is_second_time_clicked", false)
                        // Paid consultations always get the rating dialog, and free ones get it
                        // only when the flag is true. For example, a free consultation with the
                        // flag false shows nothing, while a paid one with the flag false still
                        // shows the dialog.
                        if (statusTwice && details.freeConsultation) {
                            owner.showRatingDialog(details)
                        } else run {
                            if (!details.freeConsultation)
                                owner.showRatingDialog(details)
                        }
                    } else {
                        // The cashback alert is shown only once per call/chat log
                        val callChatLogId = "${details.callChatLogId}"
                        val savedCallChatLogId: CharSequence? =
                            AppPreferences.getCashbackCallChatLogId(owner.requireContext())
                        // Returning here ends invoke, so a repeated result for the same log id
                        // never shows the alert again.
                        if (!savedCallChatLogId.isNullOrEmpty() && savedCallChatLogId.toString() == callChatLogId) {
                            return
                        }
                        // The id is stored before the visibility and amount checks, so a log is
                        // still marked as handled when its cashback parses to zero or its alert is
                        // already showing.
                        AppPreferences.setCashbackCallChatLogId(owner.requireContext(), callChatLogId)
                        if (!owner.cashbackAlertLessThan4mCallChat.isVisible) {
                            try {
                                // Only a positive parsed amount opens the alert, and the raw
                                // amount string goes into the arguments bundle; any exception from
                                // parsing or showing is swallowed.
                                if (CommonUtils.parseAmount(details.cashbackAmount) > 0) {
                                    owner.cashbackAlertLessThan4mCallChat.arguments = Bundle().apply {
                                        putString("cashbackAmount", details.cashbackAmount)
                                    }
                                    owner.cashbackAlertLessThan4mCallChat.showIf(
                                        owner.childFragmentManager,
                                        owner.cashbackAlertLessThan4mCallChat.tag
                                    )
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }

            is ApiState.Error -> {
                AppUtils.showToast(
                    activityRequired, state.message!!
                )
            }

            is ApiState.Loading -> {
            }
        }
    }

}
