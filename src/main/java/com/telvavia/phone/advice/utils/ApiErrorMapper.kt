/*
 * Turns a Retrofit Response into an ApiState: Success with the body, or Error with a message taken
 * from the status line, from the "Message" field of the JSON error body, or from a fixed text. The
 * other five public functions only forward to toApiState. Branches are tested in order and the
 * first match wins. Exceptions raised while reading an error body are caught below.
 */
package com.telvavia.phone.advice.utils

import com.telvavia.phone.advice.main.network.ApiState
import crash.CrashReporter
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

object ApiErrorMapper {

    /** The same mapping under the name some callers use. */
    @JvmStatic
    fun <T> mapResponse(response: Response<T>): ApiState<T> = toApiState(response)

    @JvmStatic
    fun <T> map(response: Response<T>): ApiState<T> = toApiState(response)

    @JvmStatic
    fun <T> handleResponse(response: Response<T>): ApiState<T> = toApiState(response)

    @JvmStatic
    fun <T> fromResponse(response: Response<T>): ApiState<T> = toApiState(response)

    @JvmStatic
    fun <T> apiOutput(response: Response<T>): ApiState<T> = toApiState(response)

    @JvmStatic
    fun <T> toApiState(response: Response<T>): ApiState<T> {
        try {
            return when {
                // The check is case-sensitive, so a status message containing "Timeout" does not
                // match here.
                response.message().toString().contains("timeout", false) -> ApiState.Error("TimeOut")

                // This is tested before isSuccessful, so a success without a body also lands here:
                // a 204 takes the else arm and yields Error("").
                response.body() == null && (response.isSuccessful || response.code() == 400
                        || response.code() == 429 || response.code() == 500) -> {
                    when (response.code()) {
                        400,
                        429,
                        500 -> {
                            // A null error body throws here. A body that is not a JSON object
                            // throws JSONException, which the catch maps to "Please try again."
                            val msg = JSONObject(response.errorBody()!!.string()).let {
                                if (it.has("Message")) it.getString("Message")
                                else "Please try again."
                            }
                            ApiState.Error(msg)
                        }
                        else -> ApiState.Error("")
                    }
                }

                response.isSuccessful -> {
                    if (response.body() != null) ApiState.Success(response.body()!!)
                    else ApiState.Error("Response is null")
                }

                response.code() == 500
                        || response.code() == 404 -> {
                    ApiState.Error(response.message())
                }

                // Other unsuccessful codes with an error body are parsed the same way, but they
                // fall back to an empty message.
                response.errorBody() != null -> {
                    val obj = JSONObject(response.errorBody()!!.string())
                    if (obj.has("Message")) ApiState.Error(obj.getString("Message"))
                    else ApiState.Error("")
                }

                else -> ApiState.Error("")
            }
        } catch (e: Throwable) {
            // The cases are matched in order, so the two network exceptions are rethrown before
            // the general Exception arm can map them. JSON and other exceptions are first recorded
            // with CrashReporter.
            e.printStackTrace()
            // These paths read an app context that is never initialized here
            when (e) {
                is SocketTimeoutException -> throw UninitializedPropertyAccessException("lateinit property appContext has not been initialized")
                is UnknownHostException -> throw UninitializedPropertyAccessException("lateinit property appContext has not been initialized")
                is JSONException -> {
                    CrashReporter.getInstance().recordException(e)
                    return ApiState.Error("Please try again.")
                }
                is Exception -> {
                    CrashReporter.getInstance().recordException(e)
                    return ApiState.Error(Unit.toString())
                }
                else -> throw UninitializedPropertyAccessException("lateinit property appContext has not been initialized")
            }
        }
    }
}
