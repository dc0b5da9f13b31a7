/*
 * Checks stack traces for frames whose class name starts with "com.instabug". It also passes the
 * current thread's frames to diagnostics tasks that log SDK events or timed traces. Errors are
 * reported both as non-fatals and to the session store.
 */
package app.diagnostics4

import app.checks.ContextChecks
import app.diagnostics5.StartTraceTask
import app.logging.LogReportTask
import app.services.ServiceProvider
import app.session6.SessionStore
import app.tracing.TraceRegistry
import instabug.report.InstabugReportUtils

object StackTraceUtils {

    @JvmField
    val builderThreadNames = arrayOf("builder-main", "builder-bg")
    @JvmField
    val cpInitThreadNames = arrayOf("core-cp-init", "cr-cp-init", "apm-cp-init")

    /**
     * Returns false for a null or empty array, and null elements are skipped.
     */
    fun hasInstabugFrame(stackTrace: Array<StackTraceElement>?): Boolean {
        val frame = stackTrace?.takeIf { it.isNotEmpty() }
            ?.asSequence()
            ?.filterNotNull()
            ?.find { it.className.startsWith("com.instabug") }

        return frame != null
    }

    /**
     * Skips frames until the first one whose class contains "IBGDiagnostics", drops that frame
     * too, and then searches the rest. If no such frame exists, nothing is left and the result is
     * false.
     */
    fun hasInstabugFrameAfterDiagnostics(stackTrace: Array<StackTraceElement>?): Boolean {
        val frame = stackTrace?.takeIf { it.isNotEmpty() }
            ?.asSequence()
            ?.filterNotNull()
            ?.dropWhile(DiagnosticsFrameFilter)
            ?.drop(1)
            ?.find { it.className.startsWith("com.instabug") }

        return frame != null
    }

    fun logSdkEvent(key: String) {
        val helper = ServiceProvider.getDiagnosticsHelper()
        val frames = Thread.currentThread().stackTrace
        val location = "SDKEvents.logSDKEvent"
        
        ContextChecks.execute(location, LogReportTask(key, helper, frames))
    }

    fun logTimedEvent(startTime: Long, endTime: Long, traceName: String) {
        val traceRegistry = TraceRegistry.getDiagnosticsController()
        val frames = Thread.currentThread().stackTrace
        
        // The frames are captured here on the caller's thread before the task is handed to the
        // executor.
        val task = StartTraceTask(traceRegistry, frames, startTime, endTime, traceName)
        traceRegistry.executor.execute(task)
    }

    @JvmStatic
    fun logError(message: String, tag: String, throwable: Throwable) {
        InstabugReportUtils.reportNonFatal(message, throwable)
        SessionStore.logError(tag, message)
    }
}
