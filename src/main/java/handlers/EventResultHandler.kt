package handlers

import com.sendbird.android.exception.SendbirdException
import events.EventResult

/** Told a request's event result, or the error it failed with. */
fun interface EventResultHandler {
    fun onResult(result: EventResult?, error: SendbirdException?)
}
