package callbacks

import com.sendbird.android.exception.SendbirdException

/** Told that an operation finished: [e] is null when it succeeded. */
fun interface CompletionHandler {
    fun onResult(e: SendbirdException?)
}
