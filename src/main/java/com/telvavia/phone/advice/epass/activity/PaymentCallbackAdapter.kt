/*
 * Receives Juspay HyperSDK callbacks for the e-pass payment screen and turns them into changes on
 * EPassPaymentDetailsActivity, whose fields it reads and writes directly. An initiate_result event
 * records whether SDK init succeeded and, if the user already tapped pay, resumes the flow. A
 * process_result event shows a loader and then, by outcome and by the activity's mClassName,
 * fetches the order summary, shows the queue dialog or restarts into the astrologer list. Both
 * process outcomes are logged through logPurchase. A JSONException while reading an event is
 * caught and printed, so the rest of that event is skipped.
 */
package com.telvavia.phone.advice.epass.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.binding.EPassPaymentDetailsBinding
import reporting.CrashReporter
import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll
import com.telvavia.phone.advice.expressqueue.dialog.ExpressPayJoinQuedialog
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import `in`.juspay.hypersdk.data.JuspayResponseHandler
import `in`.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter
import org.json.JSONException
import org.json.JSONObject

class PaymentCallbackAdapter(private val activity: EPassPaymentDetailsActivity) :
    HyperPaymentsCallbackAdapter() {
    override fun onEvent(data: JSONObject, juspayResponseHandler: JuspayResponseHandler) {
        try {
            // A missing "event" key throws and lands in the catch below. Events other than the two
            // handled here are ignored.
            val event = data.getString("event")
            if (event == "initiate_result") {
                val status =
                    data.getJSONObject("payload").getString("status")
                // Init is marked successful only when the status is "success". If the user already
                // tapped pay, the progress dialog is dismissed and the flow continues only on success.
                val initSuccess = status.equals("success", ignoreCase = true)
                activity.isJustPayInitSuccess = initSuccess
                // If pay has not been tapped yet, only the flag above records the result, for the
                // pay tap to read later.
                if (activity.isProceedToPayClick) {
                    AppUtils.dismissProgressDialog(activity)
                    if (initSuccess) {
                        activity.checkUserCompleteness()
                    }
                }
            } else if (event == "process_result") {
                // The loader is shown for both outcomes, but only the error path schedules hiding
                // it.
                activity.mBinding.progressLayout.visibility = View.VISIBLE
                val loaderText = "Please wait while we are fetching ..."
                activity.mBinding.progressText.text = loaderText
                if (data.getBoolean("error")) {
                    activity.mErrorCode = data.getString("errorCode")
                    // On failure the order summary for mOrderId is still requested, with the error
                    // code stored first for the activity to use.
                    activity.mEPassViewModels.getOrderSummaryV2data(
                        AdviceUtils.getBearerToken(activity),
                        activity.mOrderId
                    )
                    // Runs on the main looper after 3000 ms.
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Hide loader
                        hideLoaderOnUiThread(activity, activity.mBinding)
                    }, 3000)
                    logPurchase("Purchase_Fail_Epass")
                } else {
                    // The value of mClassName picks the next step after a successful payment.
                    // "Expressdialog" shows the join-queue dialog and "Expressdialogbottom" opens
                    // the astrologer list. Any other value refreshes the order summary.
                    if (activity.mClassName == "Expressdialog") {
                        AdviceUtils.emptyText
                        // Created on the first success and reused on later ones.
                        if (activity.mExpressPayJoinQueueDialog == null) {
                            activity.mExpressPayJoinQueueDialog =
                                ExpressPayJoinQuedialog(activity, activity)
                        }
                        activity.mExpressPayJoinQueueDialog?.show()
                    } else if(activity.mClassName=="Expressdialogbottom") {
                        AdviceUtils.emptyText
                        val intent = Intent(activity, AstroListMainViewAll::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        // With NEW_TASK, CLEAR_TASK empties the current task, so the astrologer
                        // list becomes its root, opened with RechargeScreen set.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("RechargeScreen", true)
                        activity.startActivity(intent)
                    }else {
                        activity.mErrorCode = data.getString("errorCode")
                        // Sets shared status text before the summary is fetched.
                        AdviceUtils.paymentStatusText = "Discount Applied"
                        activity.mEPassViewModels.getOrderSummaryV2data(
                            AdviceUtils.getBearerToken(
                                activity
                            ), activity.mOrderId
                        )
                    }
                    logPurchase("Purchase_Sucess_Epass")
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * An empty bundle is sent with the status name. Any exception goes to the crash reporter
     * instead of escaping the callback.
     */
    private fun logPurchase(paymentStatus: String) {
        try {
            val bundle = Bundle()
            activity.mFirebaseAnalytics.a(bundle, paymentStatus)
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
    }

    companion object {
        /**
         * Exposed as a static method so Java code can call it on the class.
         */
        @JvmStatic
        fun hideLoaderOnUiThread(
            activity: EPassPaymentDetailsActivity,
            mBinding: EPassPaymentDetailsBinding
        ) {
            // Switches to the UI thread before changing view visibility; on the main thread it
            // runs at once.
            activity.runOnUiThread { hideLoader(mBinding) }
        }

        private fun hideLoader(mBinding: EPassPaymentDetailsBinding) {
            mBinding.progressLayout.visibility = View.GONE
        }
    }



}
