package handlers

import com.sendbird.android.exception.SendbirdException

/** Told a request's result list, or the error it failed with. */
fun interface ListResultHandler {
    fun onResult(result: ArrayList<*>?, error: SendbirdException?)
}
