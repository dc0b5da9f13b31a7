/*
 * Turns an order summary API state into navigation on SessionRequestActivity. A success with
 * non-null inner data opens the payment result screen, marked as a successful transaction and
 * carrying the activity's order, price and session fields. A success whose inner data is null
 * shows only a toast. Both of these cases hide the loader two seconds later. A success with null
 * data does nothing and leaves the loader as it is.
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
import crash.CrashReporter

/**
 * Handles order summary responses. Loading leaves the loader as it is, and Error hides it and
 * shows a toast.
 */
internal class SessionOrderSummaryObserver(private val activity: SessionRequestActivity) : (ApiState<OrderSummaryV2MainResponse>) -> Unit {
    override fun invoke(response: ApiState<OrderSummaryV2MainResponse>) {
        when (response) {
            is ApiState.Success -> {
                response.data?.let {
                    if (it.data != null) {
                        try {
                            // If the analytics call fails, the exception goes to the crash
                            // reporter and navigation still goes ahead.
                            activity.mFirebaseAnalytics.a(Bundle(), "session_To_Order_Detail_Screen")
                        } catch (e: Exception) {
                            CrashReporter.getInstance().recordException(e)
                        }
                        // This is cleared before it is copied, so on this path the "ErrorCode"
                        // extra is always null.
                        activity.mErrorCode = null
                        val i = Intent(activity, SessionPaymentFailedActivity::class.java)
                        i.putExtra("ErrorCode", activity.mErrorCode)
                        i.putExtra("screen", "SessionRequest")
                        i.putExtra("sessionResponse", activity.mSessionResponse)
                        i.putExtra("OrderID", activity.mOrderId)
                        i.putExtra("Price", activity.mPrice)
                        i.putExtra("Discount", activity.mDiscount)
                        i.putExtra("GST", activity.mGST)
                        i.putExtra("NetPrice", activity.mNetPrice)
                        i.putExtra("isTransactionSuccess", true)
                        i.putExtra("from", "Online_Transaction")
                        activity.startActivity(i)

                    } else {
                        AppUtils.showToast(activity, "Some error occurred while transaction")
                    }

                    // The loader is hidden two seconds after the screen has been started or the
                    // toast shown, and not at once.
                    Handler(Looper.getMainLooper()).postDelayed({
                        hideLoader(activity)
                    }, 2000)
                }
            }
            is ApiState.Loading -> {

            }
            is ApiState.Error -> {
                // On error the loader is hidden at once, unlike the delayed hide on success.
                hideLoader(activity)
                AppUtils.showToast(activity, "Some error occurred while transaction")
            }
        }
    }

    companion object {
        @JvmStatic
        fun hideLoader(activity: SessionRequestActivity) {
            // Sets the view directly with no switch of thread; the delayed call above runs on the
            // main looper.
            activity.mBinding.loaderLayout.visibility = View.GONE
        }
    }
}
