package anr

import android.content.Context
import app.collections.AppContextHolder
import startup.CrashHandler
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Turns a main-thread block found by [AnrDetector] into an ANR report in the crash cache, and sends
 * the reports left by earlier runs. Nothing is written or sent while there is no [context]: unset, it
 * is the application's, from [AppContextHolder].
 */
object AnrHandler {

    const val ANR_MESSAGE = "ANRError: Application Not Responding for at least 5000 ms."

    /** Set by the first start, so the detector is scheduled and old reports sent once. */
    @JvmField
    val started = AtomicBoolean(false)

    @JvmStatic
    @Volatile
    var context: Context? = null
        get() = field ?: AppContextHolder.getApplicationContext()

    /** The main thread's stack at the block, as the error of an ANR report. */
    class AnrError(stack: Array<StackTraceElement>) : Throwable(ANR_MESSAGE) {
        init {
            stackTrace = stack
        }

        override fun toString(): String = ANR_MESSAGE
    }

    /** Writes the report of a block; null when there is no context or the write fails. */
    @JvmStatic
    fun report(thread: Thread, stack: Array<StackTraceElement>): File? {
        val context = context ?: return null
        return runCatching {
            CrashHandler.writeReport(context, thread, AnrError(stack), System.currentTimeMillis())
        }.getOrNull()
    }

    /** Sends the cached reports (crashes and ANRs) to the SDK's crashes endpoint; the number sent. */
    @JvmStatic
    fun sendExistingReports(): Int {
        val context = context ?: return 0
        return CrashHandler.sendCachedReports(context, CrashHandler.sdkBaseUrl())
    }
}
