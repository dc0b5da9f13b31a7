/*
 * Handles the order-summary result on the remedy details screen. On a success whose payload
 * carries data, it opens the payment-success screen with the cart, the order id and success flags;
 * otherwise it shows a toast. In both of those cases the companion helper hides the progress
 * layout two seconds later. Loading and error states change nothing.
 */
package com.telvavia.phone.advice.productSelling.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean.OrderSummaryV2MainResponse
import com.telvavia.phone.advice.utils.AppUtils

internal class RemedyDetailsObserver10(private val activity: RemedyDetailsActivity) : Function1<ApiState<out OrderSummaryV2MainResponse>, Unit> {

    override fun invoke(apiState: ApiState<out OrderSummaryV2MainResponse>) {
        when (apiState) {
            is ApiState.Loading -> Unit
            is ApiState.Error -> Unit
            is ApiState.Success -> {
                // A success with a null body skips both the navigation and the delayed hide.
                apiState.data?.let { response ->
                    if (response.data != null) {
                        // The error code is cleared first, so the ErrorCode extra put below is
                        // always null on this path.
                        activity.mErrorCode = null
                        val intent = Intent(activity, OrderPaymentSuccessActivity::class.java).apply {
                            putExtra("ErrorCode", activity.mErrorCode)
                            putExtra("screen", "ProductRequest")
                            putExtra("remedyCartData", activity.remedyCartData)
                            putExtra("OrderID", activity.mOrderId)
                            putExtra("isTransactionSuccess", true)
                            putExtra("from", "Online_Transaction")
                        }
                        activity.startActivity(intent)
                    } else {
                        AppUtils.showToast(activity, "Some error occurred while transaction")
                    }
                    // Hide the progress view a little after the result has been handled
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The delay is 2000 ms on the main looper, so the hide runs on the UI
                        // thread.
                        hideLoadingView(activity)
                    }, 2000)
                }
            }
            else -> Unit
        }
    }
    companion object {
        @JvmStatic
        fun hideLoadingView(activity: RemedyDetailsActivity) {
            // A null binding makes this a no-op, so a delayed call after the view is gone does
            // nothing.
            activity.binding?.progressLayout?.visibility = View.GONE
        }
    }
}
