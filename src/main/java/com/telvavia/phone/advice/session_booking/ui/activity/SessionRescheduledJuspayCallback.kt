/*
 * Handles events from the Juspay payment SDK for the reschedule flow, dispatching on the event
 * name in each JSON message. An initiate result records whether the SDK is ready, and if pay was
 * already tapped, it continues to checkout. A process result shows the loader and then branches.
 * On error, it opens the payment-failed screen after two seconds and hides the loader after three.
 * On success with an order id, it fetches the order summary after three seconds. State is shared
 * through the activity's fields and AdviceUtils.isJuspayInitiated.
 */
package com.telvavia.phone.advice.session_booking.ui.activity

import android.content.Intent
import android.os.Bundle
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

class SessionRescheduledJuspayCallback(private val activity: SessionRescheduledActivity) : HyperPaymentsCallbackAdapter() {

    override fun onEvent(data: JSONObject, juspayResponseHandler: JuspayResponseHandler) {
        try {
            // A message without an event key throws JSONException, which the catch below only
            // logs. Unknown event names match no branch and have no effect.
            val event = data.getString("event")

            when (event) {
                "hide_loader" -> {
                    // No action for this event
                }

                "show_loader" -> {
                    // No action for this event
                }

                "initiate_result" -> {
                    // A missing payload or status throws here, so the whole event is dropped by
                    // the catch and both flags keep their old values.
                    val initiateStatus = data.getJSONObject("payload").getString("status")
                    // Both flags follow the status, so a failed initiate does not count as
                    // initiated.
                    val isSuccess = initiateStatus.equals("success", true)
                    AdviceUtils.isJuspayInitiated = isSuccess
                    activity.isJuspayInitSuccess = isSuccess

                    // Checkout runs only when pay was already tapped and the status is "success",
                    // compared ignoring case. A failed status only closes the progress dialog.
                    if (activity.isProceedToPayClick) {
                        AppUtils.dismissProgressDialog(activity)
                        if (isSuccess) activity.checkUserCompleteness()
                    }
                }

                "process_result" -> {
                    // The initiated flag is cleared for every process result, before the error
                    // flag is even read.
                    AdviceUtils.isJuspayInitiated = false
                    activity.mBinding.loaderView.visibility = View.VISIBLE
                    activity.mBinding.loaderText.text = "Please wait while we are fetching ..."

                    // A missing error key throws after the loader is already shown, and the catch
                    // leaves the loader visible.
                    val error = data.getBoolean("error")
                    if (error) {
                        val params = Bundle()
                        activity.mFirebaseAnalytics.a(params, "W_S_RechargeFail")
                        activity.mFirebaseAnalytics.a(params, "W_S_To_Order_Detail_Screen")
                        // Stored on the activity so the intent below carries it;
                        // startIntentActivity resets it after the screen is started.
                        activity.mErrorCode = data.getString("errorCode")
                        val intent = Intent(activity, SessionPaymentFailedActivity::class.java)
                        intent.putExtra("ErrorCode", activity.mErrorCode)
                        intent.putExtra("OrderID", activity.mOrderId)
                        intent.putExtra("Price", activity.mPrice)
                        intent.putExtra("GST", activity.mGST)
                        intent.putExtra("sessionResponse", activity.mSessionResponse)
                        intent.putExtra("NetPrice", activity.mOrderValue)
                        intent.putExtra("isTransactionSuccess", false)
                        intent.putExtra("from", "Online_Transaction")
                        intent.putExtra("reschedulePercentage", activity.mRescheduleFeesPercentage)
                        intent.putExtra("rescheduleFees", activity.mRescheduleFees)
                        intent.putExtra("screen", "SessionRescheduled")
                        // Both delays count from now, so the failed screen starts at two seconds
                        // while the loader is still up, and the loader hides one second later.
                        Handler(Looper.getMainLooper()).postDelayed({ startIntentActivity(activity, intent) }, 2000)
                        Handler(Looper.getMainLooper()).postDelayed({ hideLoaderView(activity) }, 3000)

                    } else {
                        // With no order id, the success path does nothing further and the loader
                        // shown above stays visible.
                        if (activity.mOrderId != null) {
                            Handler(Looper.getMainLooper()).postDelayed({ fetchRechargeOrderSummary(activity) }, 3000)
                        }
                    }
                }

            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    companion object {
        // The delayed steps after a payment result (also the runnable dispatchers' entry points)
        @JvmStatic
        fun fetchRechargeOrderSummary(activity: SessionRescheduledActivity) {
            // The order id is read when this runs, three seconds after the event, not when the
            // event arrived.
            activity.mSessionBookingViewModel.getUserRechargeOrderSummary(activity.mOrderId,
                    AdviceUtils.getTokenHeader(activity))
        }

        @JvmStatic
        fun startIntentActivity(activity: SessionRescheduledActivity, intent: Intent) {
            // Launched in a new scope on the main dispatcher. The error code is reset only after
            // startActivity returns, by which point the intent already holds its value.
            CoroutineScope(Dispatchers.Main).launch {
                activity.startActivity(intent)
                activity.mErrorCode = null
            }
        }

        @JvmStatic fun hideLoaderView(activity: SessionRescheduledActivity) {
            CoroutineScope(Dispatchers.Main).launch {
                activity.mBinding.loaderView.visibility = View.GONE
            }
        }
    }
}
