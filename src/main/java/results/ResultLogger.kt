package results

import errors.ErrorLogger

/** Logs a failed result at a log level (6 is Log.ERROR); a success logs nothing. */
object ResultLogger {
    @JvmStatic
    fun logFailure(level: Int, result: Result<*>, message: String?, tag: String?) {
        ErrorLogger.logResult(level, result, message, tag)
    }
}
