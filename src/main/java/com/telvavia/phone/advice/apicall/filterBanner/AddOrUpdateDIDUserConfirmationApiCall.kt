/*
 * Sends an add-or-update DID user confirmation request through Retrofit and reports the outcome to
 * an AddOrUpdateDIDUserInterface listener as a response object plus a status or message string.
 * The bearer token is read once at construction, and requests are enqueued asynchronously.
 * Callbacks for a cancelled call are suppressed. A successful call passes its body with "success".
 * A failed call passes null with a localised message, the server's "Message" field, or "fail".
 * cancelCall and isRunning act on the most recently created call.
 */
package com.telvavia.phone.advice.apicall.filterBanner

import android.content.Context
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils
import com.telvavia.phone.advice.apicall.didApiCall.AddOrUpdateDIDUserInterface
import com.telvavia.phone.advice.apicall.didApiCall.AddOrUpdateDIDUserRequestBody
import com.telvavia.phone.advice.apicall.didApiCall.AddorUpdateDIDUserResponse
import com.telvavia.phone.advice.utils.AdviceUtils
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.ResponseBody as HttpResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddOrUpdateDIDUserConfirmationApiCall (private val context: Context, private val listener: AddOrUpdateDIDUserInterface){
    /**
     * Holds only the newest request; each call to addOrUpdateDIDUserConfirmation overwrites it, so
     * cancelCall and isRunning reach only that one.
     */
    private var call: Call<AddorUpdateDIDUserResponse>? = null
    private var mAuthentication: String? = null
    /**
     * The last successful body; every error path resets it to null.
     */
    private var addUserData: AddorUpdateDIDUserResponse? = null

    init {
        // The token is read only here, so a token stored later is not seen by this instance; one
        // more read is tried if the first returns null.
        mAuthentication = AdviceUtils.getBearerToken(context)

        if(mAuthentication == null){
            mAuthentication = AdviceUtils.getBearerToken(context)
        }
    }

    fun addOrUpdateDIDUserConfirmation(addOrUpdateDIDUserRequestBody:AddOrUpdateDIDUserRequestBody) {
        // Without a token no request is built and the listener gets no callback at all.
        if (mAuthentication != null) {
            call = mAuthentication?.let {
                ApiUtils.getApiService().addOrUpdateDIDUserConfirmation(it,addOrUpdateDIDUserRequestBody)
            }
            call?.enqueue(object : Callback<AddorUpdateDIDUserResponse> {
                override fun onFailure(
                    call: Call<AddorUpdateDIDUserResponse>,
                    t: Throwable
                ) {
                    // Retrofit reports a cancelled call through onFailure too; this check keeps
                    // cancelCall from reaching the listener.
                    if (!call.isCanceled) {
                        t.printStackTrace()
                        if (listener != null) {
                            // Timeouts and unresolved hosts get localised messages; every other
                            // throwable is reported as the literal "fail".
                            when (t) {
                                is SocketTimeoutException -> {
                                    addUserData = null
                                    listener.addOrUpdateDIDUserResponse(
                                        null,
                                        context.resources.getString(R.string.connection_exception_timeout)
                                    )
                                }

                                is UnknownHostException -> {
                                    addUserData = null
                                    listener.addOrUpdateDIDUserResponse(
                                        null,
                                        context.resources.getString(R.string.socket_exception)
                                    )
                                }

                                else -> {
                                    addUserData = null
                                    listener.addOrUpdateDIDUserResponse(null, "fail");
                                }
                            }
                        }
                    }
                }

                override fun onResponse(
                    call: Call<AddorUpdateDIDUserResponse>,
                    response: Response<AddorUpdateDIDUserResponse>
                ) {
                    if (response.isSuccessful && !call.isCanceled) {
                        addUserData = response.body()
                        // The body may still be null here; it is passed as-is with "success".
                        listener.addOrUpdateDIDUserResponse(addUserData,"success")
                    } else if (!call.isCanceled) {
                        // Codes up to and including 500, except 404, have their error body parsed.
                        // For example, a 400 with {"Message":"Invalid number"} yields "Invalid
                        // number", while a 404 or 503 gives "fail".
                        if (response.code() <= 500 && response.code() != 404) {
                            try {
                                // Read the server's "Message" from the error body, if any
                                val responseBody: HttpResponseBody? = response.errorBody()
                                // A null error body gets the generic message.
                                if (responseBody != null) {
                                    // string() consumes the body, so it can be read only once.
                                    val bodyText = responseBody.string()
                                    // An empty error body also gets the generic message.
                                    if (bodyText.isEmpty()) {
                                        addUserData = null
                                        listener.addOrUpdateDIDUserResponse(null, context.resources.getString(R.string.dialog_something_went_wrong_message))
                                        return
                                    }
                                    // A body that is not a JSON object throws here and is caught
                                    // below, giving the generic message.
                                    val jsonObject = JSONObject(bodyText)
                                    var errorMessage: String? = null
                                    if (jsonObject.has("Message")) {
                                        errorMessage = jsonObject.getString("Message")
                                    }
                                    addUserData = null
                                    if(errorMessage != null) {
                                        listener.addOrUpdateDIDUserResponse(null, errorMessage)
                                    } else {
                                        listener.addOrUpdateDIDUserResponse(null, context.resources.getString(R.string.dialog_something_went_wrong_message))
                                    }
                                } else {
                                    addUserData = null
                                    listener.addOrUpdateDIDUserResponse(null, context.resources.getString(R.string.dialog_something_went_wrong_message))
                                }
                            }catch (e: IOException){
                                // A read failure is only passed to SharedHelpers; the listener gets no
                                // callback.
                                SharedHelpers.recordAndPrint(e)
                            } catch (e: Exception){
                                SharedHelpers.recordException(e)
                                listener.addOrUpdateDIDUserResponse(null, context.resources.getString(R.string.dialog_something_went_wrong_message));
                            }
                        }else{
                            listener.addOrUpdateDIDUserResponse(null, "fail");
                        }
                    }
                }
            })
        }
    }

    /**
     * After cancelling, the pending callback is dropped by the isCanceled checks, so the listener
     * is not told.
     */
    fun cancelCall() {
        if (call != null) {
            call?.cancel()
        }
    }

    /**
     * Uses Retrofit's isExecuted, which turns true once enqueue runs and stays true afterwards. It
     * is false when no request was made, for example because the token was missing.
     */
    fun isRunning(): Boolean {
        if (call != null) {
            if (call?.isExecuted == true) {
                return true
            }
        }
        return false
    }
}
