package common

import com.sendbird.android.exception.SendbirdException

/** A session request answered: its [payload] (the JSON the server sent). */
class ResultSuccess<T>(val payload: T) {
    override fun toString(): String = "ResultSuccess(payload=$payload)"
}

/** A session request that failed with [exception]. */
class CommandResult(val exception: SendbirdException) {
    override fun toString(): String = "CommandResult(exception=$exception)"
}
