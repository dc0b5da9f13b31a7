/*
 * Fetches the express pass summary over Retrofit and reports the outcome to an optional
 * ExpressPassInterface listener. getExpressDealData shows a spinner dialog that the user cannot
 * cancel, then enqueues the request with the auth token read once at construction. Each callback
 * dismisses the dialog first, then turns the result into either onExpressPassSuccess or
 * onExpressPassError with a readable message. canelCall dismisses the dialog and cancels the
 * request, and both callbacks skip the listener once they see isCanceled. isrunning reports on the
 * most recent call.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.ApicallInterface
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils
import com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall.expresspassbean.ExpressPassResponse
import utils.ApiStatus
import utils.AppConstants
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ExpressPassApiCall(private val context: Context, private val listener: ExpressPassInterface?) {

    /**
     * apiInterface and call are replaced on each getExpressDealData, so canelCall and isrunning
     * act only on the latest request.
     */
    private var apiInterface: ApicallInterface? = null
    private var addUserData: ExpressPassResponse? = null
    private var call: Call<ExpressPassResponse>? = null
    /**
     * A null token makes getExpressDealData do nothing: no dialog, no request and no callback.
     */
    private val authentication: String? = AppConstants.getAuthToken(context)
    private var dialog: ProgressDialog? = null


    /**
     * Does nothing when no dialog was created or it is already hidden, so each callback and
     * canelCall can call it unconditionally.
     */
    private fun dismissDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    /**
     * A new dialog is built on each call and replaces the reference, so only the latest one is
     * dismissed later.
     */
    private fun showDialog() {
        dialog = ProgressDialog(context)
        // A failure to show is only printed, and the styling below still runs on that dialog.
        try {
            dialog?.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        dialog?.apply {
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(R.layout.progress_item_center)
            // With cancelling off, Back cannot close the spinner; only dismissDialog does.
            setCancelable(false)
        }
    }

    /**
     * Cancelling makes Retrofit deliver onFailure with isCanceled true, so the dialog closes and
     * the listener hears nothing.
     */
    fun canelCall() {
        dismissDialog()
        call?.cancel()
    }

     /**
      * The three arguments are forwarded unchanged to getExpressPassSummary along with the token.
      */
     fun getExpressDealData(walkthrough:Boolean, pageIndex:Int, pageCount:Int) {

        if (authentication != null) {
            showDialog()
            apiInterface = ApiUtils.getApiService()
            call = apiInterface?.getExpressPassSummary(authentication,walkthrough,pageIndex,pageCount)


            call?.enqueue(object : Callback<ExpressPassResponse> {
                override fun onFailure(call: Call<ExpressPassResponse>, t: Throwable) {
                    dismissDialog()
                    // A cancelled call still dismisses the dialog but reports nothing.
                    if (!call.isCanceled) {
                        t.printStackTrace()
                        // Failures reach the listener only when it is non-null, and the exception
                        // type picks the message: a timeout, an unknown host, or else the generic
                        // string.
                        if (listener != null) {
                            if (t is SocketTimeoutException) {
                                addUserData = null
                                listener.onExpressPassError("InterNet Connection is Slow Please Try Again")

                            } else if (t is UnknownHostException) {
                                addUserData = null
                                listener.onExpressPassError("Please check your internet connection.")
                            } else {
                                addUserData = null
                                listener?.onExpressPassError(context.resources.getString(R.string.places_try_again))
                            }
                        }
                    }
                }

                override fun onResponse(
                    call: Call<ExpressPassResponse>,
                    response: Response<ExpressPassResponse>
                ) {
                    dismissDialog()
                    if (response.isSuccessful) {
                        if (!call.isCanceled) {
                            // Recorded only for successful responses, so error codes leave the
                            // previous value in ApiStatus.
                            ApiStatus.lastResponseCode = response.code()
                            val addUserData = response.body()
                            if (addUserData != null) {
                                listener?.onExpressPassSuccess(addUserData)
                            }
                        }
                    } else {
                        if (!call.isCanceled) {

                            // Worked cases: 503 or 404 report the generic string without reading
                            // the body, while 500, 400 or 401 go on to parse the body for a
                            // Message field.
                            if (response.code() > 500 || response.code() == 404) {
                                listener?.onExpressPassError(context.resources.getString(R.string.places_try_again))
                                return
                            }

                            try {
                                if (response.errorBody() != null) {
                                    val jsonString: String = response.errorBody()?.string()
                                        ?: ""
                                    // An empty error body reports the generic message.
                                    if (jsonString.isNotEmpty()) {
                                        val obj = JSONObject(jsonString)
                                        // Only a top-level "Message" key is used, so
                                        // {"Message":"Pass expired"} reports "Pass expired" while
                                        // {"error":"x"} reports the generic string.
                                        val message: String? =
                                            if (obj.has("Message")) obj.getString("Message") else null
                                        this@ExpressPassApiCall.addUserData = null
                                        if (message != null) {
                                            listener?.onExpressPassError(message)
                                        } else {
                                            listener?.onExpressPassError(context.resources.getString(R.string.places_try_again))
                                        }
                                    } else {
                                        listener?.onExpressPassError(context.resources.getString(R.string.places_try_again))
                                    }
                                }

                            } catch (e: IOException) {
                                // An IOException while reading the body is recorded and reports the
                                // generic message. Other exceptions, such as a JSONException
                                // from a non-JSON body, do report the generic message.
                                FirebaseCrashlytics.getInstance()
                                    .recordException(e)
                                listener?.onExpressPassError(context.resources.getString(R.string.places_try_again))
                            } catch (ex: Exception) {
                                FirebaseCrashlytics.getInstance()
                                    .recordException(ex)
                                listener?.onExpressPassError(context.resources.getString(R.string.places_try_again))
                            }
                        }
                    }
                }
            })
        }
    }


    /**
     * isExecuted turns true once enqueue runs and stays true after the call finishes or is
     * cancelled, so this tells whether a request has been started.
     */
    fun isrunning(): Boolean {
        return if (call != null && call!!.isExecuted) {
            true
        } else {
            false
        }
    }
}
