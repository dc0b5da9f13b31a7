package app.common

import com.sendbird.android.exception.SendbirdException

/** The outcome of a chat API call: its value, or the error it failed with. */
sealed class ApiResult<out T>

class ApiSuccess<out T>(val value: T) : ApiResult<T>() {
    override fun toString(): String = "Success(value=$value)"
}

class ApiFailure(val error: SendbirdException) : ApiResult<Nothing>() {
    override fun toString(): String = "Failure(error=$error)"
}
