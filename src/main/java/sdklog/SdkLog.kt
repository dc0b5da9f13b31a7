package sdklog

import app.session6.SessionStore
import logstore.LogStore

/**
 * The SDK's log calls by level, tag first: each goes to SessionStore's logger, which writes it
 * when the SDK logs at that level and keeps it for the SDK's log dispatch. Lines without a tag
 * are the core's.
 */
object SdkLog {
    private const val CORE = "IBG-Core"

    /** The store the SDK's log lines are kept in; set once, when the SDK is first built. */
    @JvmStatic
    var store: LogStore? = null

    @JvmStatic
    fun verbose(tag: String, message: String?) = SessionStore.logVerbose(tag, message)

    @JvmStatic
    fun debug(tag: String, message: String?) = SessionStore.logDebug(tag, message)

    @JvmStatic
    fun info(tag: String, message: String?) = SessionStore.logInfo(tag, message)

    @JvmStatic
    fun warn(tag: String, message: String?) = SessionStore.logWarning(tag, message)

    @JvmStatic
    fun error(tag: String, message: String?) = SessionStore.logError(tag, message)

    @JvmStatic
    fun error(tag: String, message: String?, throwable: Throwable?) = SessionStore.logErrorWithCause(tag, message, throwable)

    @JvmStatic
    fun errorWithCause(tag: String, message: String?, throwable: Throwable?) =
        SessionStore.logErrorWithCause(tag, message, throwable)

    /** A core error with its cause; the kind is the SDK area the caller reports it under. */
    @JvmStatic
    fun logError(kind: Int, message: String?, throwable: Throwable?) = SessionStore.logErrorWithCause(CORE, message, throwable)

    @JvmStatic
    fun logDebug(message: String?) = SessionStore.logDebug(CORE, message)

    @JvmStatic
    fun logError(message: String?) = SessionStore.logError(CORE, message)
}
