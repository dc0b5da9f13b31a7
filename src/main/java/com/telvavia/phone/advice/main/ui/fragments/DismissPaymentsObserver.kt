/*
 * Handles the dismiss-payments result: Loading shows a progress dialog, and both Success and Error
 * hide it. A true result closes the booking accept/reject dialog if it is visible. It then shows
 * stageLayout only while home.mListOfPendingPayments still has entries. A false result shows a
 * toast, and an Error closes the progress dialog with no message.
 */
package com.telvavia.phone.advice.main.ui.fragments

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.session_booking.model.dismissPayments.DismissPaymentsResponse
import com.telvavia.phone.advice.utils.AppUtils

class DismissPaymentsObserver(
    private val activityRequired: FragmentActivity,
    private val home: FragmentHome4
) : (ApiState<DismissPaymentsResponse>) -> Unit {
    override fun invoke(dismissPaymentResponse: ApiState<DismissPaymentsResponse>) {
        when (dismissPaymentResponse) {
            is ApiState.Success -> {
                // The progress dialog is hidden first, so it also closes when the response data
                // turns out to be null.
                AppUtils.dismissProgressDialog(activityRequired)
                dismissPaymentResponse.data?.let { apiData ->
                    apiData.data?.let { isDismissed ->
                        if (isDismissed) {
                            if(home.mBookingAcceptReject !=null ) {
                                if(home.mBookingAcceptReject!!.isVisible){
                                    // dismissAllowingStateLoss lets the dialog close even after
                                    // the fragment's state has been saved, at the cost of that
                                    // change not being kept in the saved state.
                                    home.mBookingAcceptReject!!.dismissAllowingStateLoss()
                                }
                            }
                            // The pending list is only read here and not changed, so the stage
                            // stays visible while entries remain.
                            home.mBinding!!.stageLayout.visibility = if(home.mListOfPendingPayments.isEmpty()) View.GONE else View.VISIBLE
                        } else {
                            AppUtils.showToast(activityRequired, home.getString(R.string.something_went_wrong_ppd))
                        }
                    }
                }
            }
            is ApiState.Loading -> {AppUtils.showProgressDialogWithLog(activityRequired)}
            is ApiState.Error -> {AppUtils.dismissProgressDialog(activityRequired)}
        }
    }
}
