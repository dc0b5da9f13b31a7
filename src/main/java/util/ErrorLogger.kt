package util

import android.util.Log

/**
 * Recovers a failed step: a successful result gives its value; a failed one is logged with the
 * message under the tag (the SDK's core tag when none is given) and gives the fallback.
 */
object ErrorLogger {

    /**
     * [defaults] is the mask of the optional arguments the compiled caller left at their defaults;
     * the message and tag passed are used as they stand.
     */
    @JvmStatic
    fun <T> recover(defaults: Int, result: Result<T>, fallback: T, message: String, tag: String?): T =
        result.getOrElse { error ->
            Log.e(tag ?: "IBG-Core", message, error)
            fallback
        }
}
