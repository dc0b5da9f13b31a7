package app.request

import com.sendbird.android.exception.SendbirdException

/**
 * A failed request; [fromFallback] is true when the failure came from the fallback API.
 */
class CommandResult(val error: SendbirdException, val fromFallback: Boolean) : RequestResult() {
    /**
     * The error, for a caller that hands it on.
     */
    fun rethrowError(): SendbirdException = error

    /** The error, under the name the message dispatch reads. */
    val exception: SendbirdException
        get() = error
}
