/*
 * Reacts to the order summary API state for the reschedule screen. On success with a non-null
 * payload, it logs two analytics events and opens the payment result screen marked as a successful
 * transaction. If the payload is empty, it shows an error toast instead, and in both cases the
 * loader is hidden two seconds later. On error, it hides the loader at once and shows a toast. It
 * reads and writes the activity's fields and views directly.
 */
package com.telvavia.phone.advice.session_booking.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean.OrderSummaryV2MainResponse
import com.telvavia.phone.advice.utils.AppUtils
import crashlogging.CrashReporter

/**
 * Handles the order summary API state. Loading is ignored, so the loader is not hidden for it;
 * Error hides the loader and shows a message.
 */
internal class SessionRescheduledActivityStateObserver(private val activity: SessionRescheduledActivity) : Function1<ApiState<OrderSummaryV2MainResponse>, Unit> {

    override fun invoke(apiState: ApiState<OrderSummaryV2MainResponse>) {
        if (apiState is ApiState.Success) {

            // A Success with null data falls through silently: no navigation, no toast, and the
            // loader stays visible.
            apiState.data?.let { ordersummary ->
                //handle success state
                if (ordersummary.data != null) {
                    // Analytics failures go to the crash reporter and never block the navigation
                    // below.
                    try {
                        val params = Bundle()
                        activity.mFirebaseAnalytics.a(params, "W_S_RechargeSuccess")
                        activity.mFirebaseAnalytics.a(Bundle(), "W_S_To_Order_Detail_Screen")
                    } catch (e: Exception) {
                        CrashReporter.getInstance().recordException(e)
                    }
                    // The error code is cleared before it is put in the intent, so on this success
                    // path the ErrorCode extra is always null.
                    activity.mErrorCode = null
                    val intent = Intent(activity, SessionPaymentFailedActivity::class.java)
                    intent.putExtra("ErrorCode", activity.mErrorCode)
                    intent.putExtra("screen", "SessionRescheduled")
                    intent.putExtra("sessionResponse", activity.mSessionResponse)
                    intent.putExtra("OrderID", activity.mOrderId)
                    intent.putExtra("Price", activity.mPrice)
                    intent.putExtra("GST", activity.mGST)
                    intent.putExtra("NetPrice", activity.mOrderValue)
                    intent.putExtra("isTransactionSuccess", true)
                    intent.putExtra("from", "Online_Transaction")
                    activity.startActivity(intent)


                } else {
                    AppUtils.showToast(activity, "Some error occurred while transaction")
                }
                // Runs after either branch, two seconds from now, so the loader is still shown
                // while the success screen or the toast appears.
                Handler(Looper.getMainLooper()).postDelayed({ hideLoader(activity) }, 2000)

            }
        } else if (apiState is ApiState.Loading) {
            // no action
        } else if (apiState is ApiState.Error) {
            hideLoader(activity)
            AppUtils.showToast(activity, "Some error occurred while transaction")
        }
    }

    companion object {
        @JvmStatic fun hideLoader(activity: SessionRescheduledActivity) {
            activity.mBinding.loaderView.visibility = View.GONE
        }
    }
}
