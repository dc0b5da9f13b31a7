/*
 * Fetches recharge packs for a call session through Retrofit and reports the outcome to a callback
 * interface. getTopRechargePacks builds and enqueues the call and keeps it in a field, so
 * isRunning and cancelCall act on the latest request. The asynchronous callback drops any result
 * once the call is cancelled. It passes a non-null body to getRechargePackSuccess and turns the
 * other failure outcomes into one getRechargePackError message. Error text comes from the server's
 * Message field when present, otherwise from fixed or resource strings.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack

import android.content.Context

import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils
import com.telvavia.phone.advice.utils.AdviceUtils

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import crashlogging.CrashReporter

class GetTopRechargePacksByAstrologerPriceApiCall (
    private val context: Context,
    private val getTopRechargePack: GetTopRechargePacksByAstrologerPriceInterface
) {
    private var addUserData: GetTopRechargePackResponse? = null
    /**
     * The token header is read once when the object is built, so every request from this instance
     * sends that same value.
     */
    private val authentication: String = AdviceUtils.getTokenHeader(context)
    private var call: Call<GetTopRechargePackResponse>? = null
    /**
     * True once the stored call has been enqueued and it stays true after the call finishes, so it
     * is false only before the first request.
     */
    fun isRunning(): Boolean {
        return call?.isExecuted ?: false
    }

    fun cancelCall() {
        if (call != null) {
            call?.cancel()
        }
    }

    fun getTopRechargePacks(callSessionId: Int) {
        val apiUtils = ApiUtils.getApiService()
        // Each call replaces the stored reference, so an earlier request that is still pending can
        // no longer be cancelled through cancelCall.
        call = apiUtils.getYogiLiveRechargePacks(authentication, callSessionId)
        call?.enqueue(object : Callback<GetTopRechargePackResponse?> {
            override fun onResponse(call: Call<GetTopRechargePackResponse?>, response: Response<GetTopRechargePackResponse?>) {
                if (response.isSuccessful) {
                    if (call.isCanceled) {
                        return
                    }
                    val responseCode = response.code()
                    // A successful response with an empty body leaves addUserData null and sends
                    // neither callback.
                    addUserData = response.body() as GetTopRechargePackResponse?
                    if (addUserData != null) {
                        getTopRechargePack.getRechargePackSuccess(addUserData!!)
                    }
                } else {
                    if(call.isCanceled){
                        return
                    }
                    // Codes above 500 and the code 404 get the generic message, while 500 itself
                    // and codes such as 400 or 401 go on to parse the error body.
                    if (response.code() > 500 || response.code() == 404) {
                        getTopRechargePack.getRechargePackError(context.getString(R.string.something_went_wrong))
                    } else {
                        try {
                            val data = response.errorBody()?.string()
                            // An empty or missing error body sends the generic error.
                            if (data?.isNotEmpty() == true) {
                                val jsonObject = JSONObject(data)
                                // With a null fallback, a missing Message key yields null, which
                                // the elvis below replaces with the generic message.
                                val message: String? = jsonObject.optString("Message", null)
                                addUserData = null
                                getTopRechargePack.getRechargePackError(
                                    message ?: context.getString(R.string.something_went_wrong)
                                )
                            } else {
                                getTopRechargePack.getRechargePackError(context.getString(R.string.something_went_wrong))
                            }

                        } catch (e: Exception) {
                            // A failure to read the body or malformed JSON ends up here and still
                            // sends the generic error.
                            CrashReporter.getInstance().record(e)
                            getTopRechargePack.getRechargePackError(context.getString(R.string.something_went_wrong))
                        }
                    }

                }
            }

            override fun onFailure(call: Call<GetTopRechargePackResponse?>, t: Throwable) {
                if (call.isCanceled) {
                    return
                }
                t.printStackTrace()
                // Timeouts and unknown hosts get fixed English hints, and any other failure uses
                // the generic resource string.
                if (t is SocketTimeoutException) {
                    addUserData = null
                    getTopRechargePack.getRechargePackError("Internet Connection is Slow Please Try Again")
                } else if (t is UnknownHostException) {
                    addUserData = null
                    getTopRechargePack.getRechargePackError("Please check your internet connection.")
                } else {
                    addUserData = null
                    getTopRechargePack.getRechargePackError(context.getString(R.string.something_went_wrong))
                }
            }
        })
    }

}
