/*
 * Handles Juspay HyperSDK events for the remedy checkout and writes the results back into the
 * activity. An initiate_result event records whether initialization succeeded, both in AdviceUtils
 * and on the activity. It resumes checkout only if the user had already tapped proceed to pay. A
 * process_result event clears the initialized flag and shows a waiting message. On failure it
 * hands a result intent to the activity after two seconds and calls postPaymentBlock after three;
 * on success it requests the order summary after three seconds. Other event names are ignored, and
 * JSON parsing errors are only printed.
 */
package com.telvavia.phone.advice.productSelling.ui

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

class RemedyPaymentCallback(
    private val  activity: RemedyDetailsActivity
) : HyperPaymentsCallbackAdapter() {

    override fun onEvent(data: JSONObject, juspayResponseHandler: JuspayResponseHandler) {

        try {
            // getString throws JSONException when the event key is absent, and the catch below
            // handles that.
            when (data.getString("event")) {
                "initiate_result" -> {
                    val initiateResult = data.getJSONObject("payload")
                    val status = initiateResult.getString("status")

                    // Both flags record whether the initiate result was a success. Checkout only
                    // continues if proceed-to-pay was already tapped and the status is success.
                    val isInitSuccess = status.equals("success", true)
                    AdviceUtils.isJuspayInitialized = isInitSuccess
                    activity.isJuspayInitSuccess = isInitSuccess
                    // If proceed to pay was not tapped yet, only the flags are stored. The
                    // progress dialog and the checkout flow are left alone.
                    if (activity.isProceedToPayClick) {
                        AppUtils.dismissProgressDialog(activity)
                        if (isInitSuccess) {
                            activity.checkUserCompleteness()
                        }
                    }
                }
                "process_result" -> {
                    // Any process result, success or failure, marks the SDK as no longer
                    // initialized.
                    AdviceUtils.isJuspayInitialized = false
                    activity.binding?.h?.visibility = View.VISIBLE
                    activity.binding?.g?.text = "Please wait while we are fetching ..."

                    // getBoolean throws JSONException if the error key is missing, which skips
                    // both branches.
                    if (data.getBoolean("error")) {
                        activity.mErrorCode = data.getString("errorCode")

                        val intent = Intent(activity, OrderPaymentSuccessActivity::class.java)
                        intent.putExtra("ErrorCode", activity.mErrorCode)
                        // This reads mOrderId without the runCatching guard used in the success
                        // branch, so it must already be set when a failed result arrives.
                        intent.putExtra("OrderID", activity.mOrderId)
                        intent.putExtra("remedyCartData", activity.remedyCartData)
                        intent.putExtra("isTransactionSuccess", false)
                        intent.putExtra("from", "Online_Transaction")
                        intent.putExtra("screen", "ProductRequest")
                        // Both delays count from this moment, so postPaymentBlock starts about one
                        // second after paymentResultBlock is launched.
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            CoroutineScope(Dispatchers.Main).launch {
                                activity.paymentResultBlock(intent)
                            }
                        }, 2000)

                        val handler2 = Handler(Looper.getMainLooper())
                        handler2.postDelayed({
                            CoroutineScope(Dispatchers.Main).launch {
                              activity.postPaymentBlock()
                            }
                        }, 3000)

                    } else {
                        // mOrderId is lateinit; only fetch the summary once it has been set
                        if (runCatching { activity.mOrderId }.isSuccess) {
                            val handler = Handler(Looper.getMainLooper())
                            // After three seconds, the order summary is requested with the order
                            // id and the user's token header.
                            handler.postDelayed({
                              activity.productBookingViewModel.getUserRechargeOrderSummary(
                                  activity.mOrderId,
                                  AdviceUtils.getTokenHeader(activity)
                              )
                            },3000)
                        }
                    }
                }
            }
        }
        catch (e: JSONException) {
            // Only the stack trace is printed, so a malformed event leaves the screen and flags as
            // they were before the failing key.
            e.printStackTrace()
        }
    }
}
