package results

/** Reports a failed result at a log level (6 is Log.ERROR); getOrReport also gives a fallback value. */
object ResultReporter {
    @JvmStatic
    fun reportFailure(level: Int, result: Result<*>, message: String?, tag: String?) {
        ResultLogger.logFailure(level, result, message, tag)
    }

    /** The result's value; on failure the failure is reported and [default] is given instead. */
    @JvmStatic
    fun getOrReport(level: Int, result: Result<*>, default: Any?, message: String?, tag: String?): Any? {
        if (result.isSuccess) return result.getOrNull()
        ResultLogger.logFailure(level, result, message, tag)
        return default
    }
}
