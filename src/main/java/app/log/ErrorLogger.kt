package app.log

import android.util.Log

/**
 * Ends a file or store step: a successful result gives its value; a failed one is logged with the
 * message under the tag (the SDK's core tag when none is given) and gives the default instead, so
 * the step never throws to its caller.
 */
object ErrorLogger {

    /**
     * [defaults] is the mask of the optional arguments the compiled caller left at their defaults;
     * the message and tag passed are used as they stand.
     */
    @JvmStatic
    fun report(defaults: Int, result: Result<*>, default: Any?, message: String, tag: String?): Any? =
        result.getOrElse { error ->
            Log.e(tag ?: "IBG-Core", message, error)
            default
        }
}
