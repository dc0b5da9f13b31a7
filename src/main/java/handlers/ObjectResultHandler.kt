package handlers

import com.sendbird.android.exception.SendbirdException
import results.ResultPayload

/** Told a request's result object, or the error it failed with. */
fun interface ObjectResultHandler {
    fun onResult(result: ResultPayload?, error: SendbirdException?)
}
