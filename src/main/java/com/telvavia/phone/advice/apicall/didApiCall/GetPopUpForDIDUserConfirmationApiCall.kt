/*
 * Requests the DID confirmation pop-up data asynchronously with the stored bearer token and
 * reports results to the given listener as a response plus a message string. A caller builds it
 * with a Context and calls getPopUpForDIDUserConfirmationApiCall, and may later call cancelCall or
 * check isRunning; all three act on the call enqueued last. On success the listener gets the
 * parsed body with "success". On HTTP errors and network failures it gets null with a server
 * message, a resource message or "fail". Cancelled calls produce no listener call.
 */
package com.telvavia.phone.advice.apicall.didApiCall

import android.content.Context
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils
import com.telvavia.phone.advice.utils.AdviceUtils
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetPopUpForDIDUserConfirmationApiCall(private val context: Context, private val listener: GetPopUpForDIDUserConfirmationInterface) {
    private var call: Call<GetPopUpForDIDUserConfirmationResponse>? = null
    /**
     * Holds the last successful body and is reset to null on most error paths.
     */
    private var addUserData: GetPopUpForDIDUserConfirmationResponse? = null
    private var mAuthentication: String? = AdviceUtils.getBearerToken(context)

    init {
        // If the token is still null after this, getPopUpForDIDUserConfirmationApiCall returns
        // without a request or any listener call.
        if (mAuthentication == null) {
            this.mAuthentication = AdviceUtils.getBearerToken(context)
        }
    }

    /**
     * Both callbacks check isCanceled, so after this the listener hears nothing from that call.
     */
    fun cancelCall() {
        if (call != null)
            call!!.cancel()
    }

    fun getPopUpForDIDUserConfirmationApiCall() {
        val authentication = this.mAuthentication
        if (authentication != null) {
            // Each request replaces call, so an earlier request still in flight can no longer be
            // cancelled here.
            call = ApiUtils.getApiService().getPopUpForDIDUserConfirmation(authentication)

            if (call != null) {
                call!!.enqueue(object : Callback<GetPopUpForDIDUserConfirmationResponse> {
                    override fun onResponse(call: Call<GetPopUpForDIDUserConfirmationResponse>, response: Response<GetPopUpForDIDUserConfirmationResponse>) {
                        // The body may be null even on success; it is passed on as it is.
                        if (response.isSuccessful && !call.isCanceled) {
                            addUserData = response.body()
                            listener.getPopUpForDIDUserConfirmationResponse(addUserData, "success")
                        } else if (!call.isCanceled) {
                            // Codes up to and including 500, other than 404, have their error body
                            // parsed: 400 or 500 take the JSON path, while 404 or 503 give null
                            // with "fail".
                            if (response.code() <= 500 && response.code() != 404)
                                try {
                                    val responseError = response.errorBody()
                                    // A null or empty error body ends here with no listener call.
                                    if (responseError != null) {
                                        val error = responseError.string()
                                        var errorMessage: String? = null
                                        if (error.isNotEmpty()) {
                                            // A body that is not JSON makes JSONObject throw
                                            // JSONException, which the generic catch below turns
                                            // into the some_thing_went_wrong message.
                                            val errorObject = JSONObject(error)
                                            if (errorObject.has("Message")) {
                                                errorMessage = errorObject.getString("Message")
                                            }
                                            addUserData = null
                                            if (errorMessage != null) {

                                                listener.getPopUpForDIDUserConfirmationResponse(addUserData, errorMessage)
                                            } else {
                                                this@GetPopUpForDIDUserConfirmationApiCall.listener.getPopUpForDIDUserConfirmationResponse(addUserData, this@GetPopUpForDIDUserConfirmationApiCall.context.resources.getString(R.string.some_thing_went_wrong))
                                            }
                                        }
                                    }
                                } catch (ex: IOException) {
                                    // An IOException while reading the body goes to SharedHelpers.recordAndPrint, and
                                    // listener gets no call.
                                    SharedHelpers.recordAndPrint(ex)
                                } catch (ex: Exception) {
                                    SharedHelpers.recordException(ex)
                                    this@GetPopUpForDIDUserConfirmationApiCall.listener.getPopUpForDIDUserConfirmationResponse(null, context.resources.getString(R.string.some_thing_went_wrong))
                                }
                            else {
                                listener.getPopUpForDIDUserConfirmationResponse(null,"fail")
                            }
                        }
                    }

                    override fun onFailure(call: Call<GetPopUpForDIDUserConfirmationResponse>, t: Throwable) {
                        // Cancelled calls are dropped; otherwise timeouts and unknown hosts map to
                        // their resource messages and anything else maps to "fail".
                        if (!call.isCanceled) {
                            t.printStackTrace()
                            if (listener != null)
                                if (t is SocketTimeoutException) {
                                    addUserData = null
                                    listener.getPopUpForDIDUserConfirmationResponse(null, context.resources.getString(R.string.NETWORK_ERROR_MESSAGE))
                                } else if (t is UnknownHostException) {
                                    addUserData = null
                                    listener.getPopUpForDIDUserConfirmationResponse(null, context.resources.getString(R.string.ERROR_MESSAGE_FOR_HOST_NAME))
                                } else {
                                    addUserData = null
                                    listener.getPopUpForDIDUserConfirmationResponse(null, "fail")
                                }
                        }
                    }
                })
            }
        }
    }

    /**
     * Retrofit's isExecuted stays true once the call is enqueued, so this is false only before the
     * first request, even after the call finishes or is cancelled.
     */
    val isRunning: Boolean
        get() = if (call != null) call!!.isExecuted else false
}
