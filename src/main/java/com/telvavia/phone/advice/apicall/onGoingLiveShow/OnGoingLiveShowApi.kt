/*
 * Fetches the ongoing live show list from the API service, using the bearer token read once at
 * construction, and hands the result to a LiveShowListener. getLiveOnGoingShow enqueues one
 * asynchronous request at a time, guarded by checkRunning, which the callbacks and cancelCall
 * clear. A success passes the parsed body on. Error responses and transport failures pass null. A
 * cancelled call reaches neither path. isRunning only reports whether the last call was ever
 * executed.
 */
package com.telvavia.phone.advice.apicall.onGoingLiveShow

import android.content.Context
import app.listeners4.LiveShowListener
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils
import com.telvavia.phone.advice.utils.AdviceUtils
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class OnGoingLiveShowApi(val mContext: Context,val listener: LiveShowListener) {
    private var call: Call<OnGoingLiveShowResponse>? = null
    private var addUserData: OnGoingLiveShowResponse? = null
    /**
     * Read once when the object is built. If it is null, getLiveOnGoingShow does nothing, so a
     * token that becomes available later needs a new instance.
     */
    private val authentication: String? = AdviceUtils.getBearerToken(mContext)
    /**
     * True from enqueue until a callback or cancelCall runs, which keeps a second request from
     * overlapping the first.
     */
    private var checkRunning = false

    /**
     * Once cancelled, the callbacks see isCanceled and skip the listener. Clearing checkRunning
     * here lets a new fetch start at once.
     */
    fun cancelCall() {
        call?.cancel()
        checkRunning = false
    }


     /**
      * Returns at once with no token or with a request pending. Results arrive later through the
      * listener, not as a return value.
      */
     fun getLiveOnGoingShow(){
        if (authentication!=null&&!checkRunning) {
            checkRunning = true
            // Kept so cancelCall and isRunning can reach it. Each fetch replaces the previous
            // reference.
            call = ApiUtils.getApiService().getOnGoingLiveShowResponse(authentication)
            call?.enqueue(object : Callback<OnGoingLiveShowResponse> {

                override fun onResponse(call: Call<OnGoingLiveShowResponse>,response: Response<OnGoingLiveShowResponse>) {
                    // Cleared before any check, so every outcome, cancelled ones included, allows
                    // the next fetch.
                    checkRunning = false
                    if (response.isSuccessful) {

                        // The body may still be null here, so the listener must accept null even
                        // on success.
                        if (!call.isCanceled()) {

                            response.code()

                            addUserData = response.body()
                            listener.onLiveShowResponse(addUserData)
                        }

                    }

                    else {
                        if (!call.isCanceled()) {

                            val statusCode = response.code()
                            // Codes up to 500, other than 404, have their error body parsed. For
                            // example, 401 is parsed, while 404 and 503 go straight to a null
                            // result.
                            if (statusCode<= 500 && statusCode != 404) {
                                try {
                                    if (response.errorBody() != null) {
                                        val mError =
                                            response.errorBody()!!.string()

                                        // With a missing or empty error body, no listener call is
                                        // made.
                                        if (mError.isNotEmpty()) {
                                            // Invalid JSON throws here and is handled by the catch
                                            // below.
                                            val json = JSONObject(mError)

                                            var message: String? = null
                                            if (json.has("Message")) {
                                                message = json.getString("Message")
                                            }
                                            addUserData = null
                                            if (message != null) {
                                                listener.onLiveShowResponse(null)
                                            }else {
                                                listener.onLiveShowResponse(null)
                                            }
                                        }
                                    }
                                } catch (e: java.lang.Exception) {
                                    // Covers JSON errors and failures reading the body. The
                                    // exception is recorded and the listener still receives null.
                                    SharedHelpers.recordException(e)
                                    listener.onLiveShowResponse(null)

                                }

                            } else {
                                listener.onLiveShowResponse(null)
                            }

                        }

                    }

                }

                // Runs for transport errors and for cancelled calls. Only uncancelled calls reach
                // the listener.
                override fun onFailure(call: Call<OnGoingLiveShowResponse>, t: Throwable) {
                    checkRunning = false
                    if (!call.isCanceled()) {
                        t.printStackTrace()
                        if(listener!=null) {
                            // Timeout, unknown host and other errors all end in a null result, so
                            // the listener cannot tell them apart.
                            if (t is SocketTimeoutException) {
                                addUserData = null
                                mContext.resources.getString(2132019214)
                                listener.onLiveShowResponse(null)


                            } else if (t is UnknownHostException) {
                                addUserData = null
                                mContext.resources.getString(2132017674)
                                listener.onLiveShowResponse(null)


                            } else {
                                addUserData = null
                                mContext.resources.getString(2132017674)
                                listener.onLiveShowResponse(null)


                            }
                        }
                    }
                }

            })
        }
    }



    /**
     * Becomes true once the last call is enqueued and stays true after it finishes or is
     * cancelled. checkRunning, not this, marks a pending request.
     */
    fun isRunning(): Boolean {

        call?.let {
            return it.isExecuted
        }
        return false
    }
}
