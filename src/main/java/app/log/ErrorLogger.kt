package app.log

/**
 * The value of a step that ran inside runCatching, or the given default when it failed; the
 * failure is logged as app.errors.ErrorLogger logs it (the kind is the SDK area, 6 files, 12 the
 * data hub), so data-hub steps never throw to their callers.
 */
object ErrorLogger {
    @JvmStatic
    fun <T> report(kind: Int, result: Result<T>, default: T, message: String, tag: String?): T {
        app.errors.ErrorLogger.report(kind, result, message, tag)
        return result.getOrDefault(default)
    }
}
