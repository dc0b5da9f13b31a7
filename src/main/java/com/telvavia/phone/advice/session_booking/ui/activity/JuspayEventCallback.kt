/*
 * Reacts to payment SDK events for SessionRequestActivity by reading and writing its fields
 * directly. An initiation result records in a shared flag and on the activity whether the SDK is
 * ready, and it resumes checkout if the user has already tapped pay. A process result shows the
 * loader. On error it opens the failure screen after two seconds and hides the loader after three;
 * otherwise, if an order id is set, it asks the view model for the order summary after three
 * seconds. A missing or mistyped JSON field ends handling of that event with a printed stack
 * trace.
 */
package com.telvavia.phone.advice.session_booking.ui.activity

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

class JuspayEventCallback(private val activity: SessionRequestActivity) : HyperPaymentsCallbackAdapter() {

    override fun onEvent(data: JSONObject, juspayResponseHandler: JuspayResponseHandler) {
        try {
            // getString throws if "event" is absent, which goes to the catch below; event names
            // not listed here fall through the when and do nothing.
            val event = data.getString("event")

            when (event) {
                "initiate_result" -> {
                    val payload = data.getJSONObject("payload")
                    // The status is compared ignoring case, so "SUCCESS" also counts as success.
                    val status = payload.getString("status")
                    // Both flags follow the status, so a failed initiation does not count as
                    // initiated.
                    val isSuccess = status.equals("success", true)
                    AdviceUtils.isJuspayInitiated = isSuccess
                    activity.isJuspayInitSuccess = isSuccess

                    // Checkout continues only if the user already tapped pay before initiation
                    // finished. A non-success status closes the progress dialog and goes no further.
                    if (activity.isProceedToPayClick) {
                        AppUtils.dismissProgressDialog(activity)
                        if (isSuccess) {
                            activity.checkUserCompleteness()
                        }
                    }
                }
                "process_result" -> {
                    // Cleared on every process result, whether or not it reports an error.
                    AdviceUtils.isJuspayInitiated = false
                    activity.mBinding.loaderLayout.visibility = View.VISIBLE
                    activity.mBinding.loaderText.text = "Please wait while we are fetching ..."
                    // getBoolean throws if "error" is absent, and by then the loader is already
                    // visible.
                    val error = data.getBoolean("error")
                    if (error) {
                        // getString throws if "errorCode" is missing while error is true, and then
                        // no failure screen is posted.
                        activity.mErrorCode = data.getString("errorCode")
                        val i = Intent(activity, SessionPaymentFailedActivity::class.java)
                        i.putExtra("ErrorCode", activity.mErrorCode)
                        i.putExtra("OrderID", activity.mOrderId)
                        i.putExtra("Price", activity.mPrice)
                        i.putExtra("Discount", activity.mDiscount)
                        i.putExtra("GST", activity.mGST)
                        i.putExtra("sessionResponse", activity.mSessionResponse)
                        i.putExtra("NetPrice", activity.mNetPrice)
                        i.putExtra("isTransactionSuccess", false)
                        i.putExtra("from", "Online_Transaction")
                        i.putExtra("screen", "SessionRequest")
                        // The failure screen opens at 2000 ms, and the loader is hidden at 3000
                        // ms, one second after that screen has been started.
                        Handler(Looper.getMainLooper()).postDelayed({
                            postStartIntent(activity, i)
                        }, 2000)
                        Handler(Looper.getMainLooper()).postDelayed({
                            postHideLoader(activity)
                        }, 3000)
                    } else if (runCatching { activity.mOrderId }.isSuccess) {
                        // mOrderId is lateinit; only fetch the summary once it has been assigned
                        Handler(Looper.getMainLooper()).postDelayed({
                            postFetchOrderSummary(activity)
                        }, 3000)
                    }
                }
                "show_loader" -> {
                }
                "hide_loader" -> {
                }
            }
        } catch (e: JSONException) {
            // Only prints the trace; anything this handler already changed, such as the loader or
            // the shared flag, stays as it was.
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Starts the screen from a new main-dispatcher coroutine and only then clears mErrorCode,
         * because the intent already holds the code as an extra.
         */
        @JvmStatic
        fun postStartIntent(activity: SessionRequestActivity, i: Intent) {
            CoroutineScope(Dispatchers.Main).launch {
                activity.startActivity(i)
                activity.mErrorCode = null
            }

        }

        /**
         * Hides the loader from a new main-dispatcher coroutine, so it runs on the main thread.
         */
        @JvmStatic
        fun postHideLoader(activity: SessionRequestActivity) {
            CoroutineScope(Dispatchers.Main).launch {
                activity.mBinding.loaderLayout.visibility = View.GONE
            }
        }

        /**
         * Runs on the caller's thread, which is the main looper for the delayed post above, and
         * reads mOrderId again at that time; the summary comes back through the view model, not as
         * a return value.
         */
        @JvmStatic
        fun postFetchOrderSummary(activity: SessionRequestActivity) {
            activity.mSessionBookingViewModel.getUserRechargeOrderSummary(activity.mOrderId, AdviceUtils.getTokenHeader(activity))
        }
    }
}
