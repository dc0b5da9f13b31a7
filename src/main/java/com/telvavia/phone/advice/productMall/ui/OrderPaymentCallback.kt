/*
 * Receives Juspay HyperSDK events for the place-order screen and moves the activity through
 * payment. An initiate_result event stores whether initiation succeeded and, when Proceed to Pay
 * was already pressed, closes the progress dialog and resumes checkout. A process_result event
 * shows the loader. On error it opens ProductMallOrderSuccessActivity as a failed transaction
 * after a delay; otherwise it requests the order summary when an order id exists. The companion
 * helpers are the delayed steps, posted to the main looper.
 */
package com.telvavia.phone.advice.productMall.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import `in`.juspay.hypersdk.data.JuspayResponseHandler
import `in`.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class OrderPaymentCallback(
    private val activity: ProductMallPlaceOrderActivity
) : HyperPaymentsCallbackAdapter() {

    override fun onEvent(data: JSONObject, juspayResponseHandler: JuspayResponseHandler) {
        try {
            // getString throws JSONException when "event" is missing; the catch below then drops
            // the whole event. Unknown event names match no branch and do nothing.
            when (data.getString("event")) {
                "initiate_result" -> {
                    val payload = data.getJSONObject("payload")
                    val status = payload.getString("status")
                    // Both flags follow the initiate status. Checkout only continues on success
                    // after a pending Proceed to Pay click.
                    val isSuccess = status.equals("success", true)
                    AdviceUtils.isJuspayInitiated = isSuccess
                    activity.isJuspayInitSuccess = isSuccess
                    // When no click is pending, only the two flags are stored.
                    if (activity.isProceedToPayClick) {
                        AppUtils.dismissProgressDialog(activity)
                        if (isSuccess) activity.checkUserCompleteness()
                    }
                }

                "process_result" -> {
                    // Cleared on every process result, success or error, so the next payment does
                    // not treat the SDK as initiated.
                    AdviceUtils.isJuspayInitiated = false
                    activity.binding?.loaderView?.visibility = View.VISIBLE
                    activity.binding?.loaderText?.text = "Please wait while we are fetching ..."
                    val error = data.getBoolean("error")
                    if (error) {
                        // Kept on the activity so it goes into the intent; startIntent resets it
                        // to null after launching.
                        activity.mErrorCode = data.getString("errorCode")
                        val intent = Intent(activity, ProductMallOrderSuccessActivity::class.java)
                        intent.putExtra("ErrorCode", activity.mErrorCode)
                        intent.putExtra("OrderID", activity.mOrderId)
                        intent.putExtra("cartData", activity.productMallCartData)
                        intent.putExtra("isFromExpress", activity.isFromExpress)
                        intent.putExtra("expressData", activity.expressProductMallCartData)
                        intent.putExtra("isTransactionSuccess", false)
                        intent.putExtra("from", "Online_Transaction")
                        intent.putExtra("screen", "ProductRequest")
                        // The result screen opens at 2000 ms and the loader hides at 3000 ms, so
                        // the loader stays up until the new screen is in front.
                        Handler(Looper.getMainLooper()).postDelayed(
                            { startIntent(activity, intent) }, 2000
                        )
                        Handler(Looper.getMainLooper()).postDelayed(
                            { hideLoader(activity) }, 3000
                        )
                        // Returning here skips the order summary fetch for a failed payment.
                        return
                    }

                    // With a null order id no summary is requested.
                    if (activity.mOrderId != null) {
                        Handler(Looper.getMainLooper()).postDelayed({ fetchOrderSummary(activity) }, 3000)
                    }
                }

                "show_loader" -> {
                }

                "hide_loader" -> {
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * Launches on Dispatchers.Main and clears mErrorCode only after startActivity; the intent
         * already holds its own copy of the code.
         */
        fun startIntent(activity: ProductMallPlaceOrderActivity, intent: Intent) = CoroutineScope(Dispatchers.Main).launch {
            activity.startActivity(intent)
            activity.mErrorCode = null
        }

        @JvmStatic
        fun fetchOrderSummary(activity: ProductMallPlaceOrderActivity) {
            val oId = activity.mOrderId
            // The order id and the token header from AdviceUtils are passed straight to the view
            // model call.
            val tk = AdviceUtils.getTokenHeader(activity)
            activity.productBookingViewModel.getUserRechargeOrderSummary(
                oId,
                tk
            )
        }

        @JvmStatic
        fun hideLoader(activity: ProductMallPlaceOrderActivity) = CoroutineScope(Dispatchers.Main).launch {
            activity.binding?.loaderView?.visibility = View.GONE
        }
    }
}
