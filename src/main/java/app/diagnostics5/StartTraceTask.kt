/*
 * Validates and records one custom trace while holding the controller's lock. The caller's stack
 * must pass the frame check, the trace feature must be enabled, and the facade must be built with
 * its feature on. Both times must be nonzero with the end after the start. The name is trimmed and
 * cut to 150 characters. The trace is then stored with its duration and with whether the activity
 * count is still zero or below.
 */
package app.diagnostics5

import app.core.InstabugFacade
import app.corelog.InternalCore
import app.diagnostics4.StackTraceUtils
import app.model2.CoreConfigHolder
import app.mirazo.ActivityTracker
import app.strings.StringSplitter

/**
 * Records a custom trace when the call stack allows it, the feature is enabled
 * and the start and end times form a valid range.
 */
internal class StartTraceTask(
    private val controller: DiagnosticsController,
    private val callStack: Array<StackTraceElement>,
    private val startTime: Long,
    private val endTime: Long,
    private val traceName: String?
) : Runnable {

    override fun run() {
        synchronized(controller.lock) {
            val hasInstabugFrame = StackTraceUtils.hasInstabugFrameAfterDiagnostics(callStack)
            
            val isValid = if (!hasInstabugFrame) {
                InternalCore.postToMainThread("IBG-Core", "Please refrain from using IBGDiagnostics.startTrace as it's a private api")
                false
            } else {
                if (!CoreConfigHolder.current().traceEnabled) {
                    InternalCore.LOGV("IBG-Core", "Can't start custom trace, feature is disabled")
                }
                CoreConfigHolder.current().traceEnabled && 
                        InstabugFacade.isBuilt() && 
                        InstabugFacade.isFeatureEnabled()
            }

            // Any failed check ends the run without recording anything; for example, start 1000
            // and end 1000 are rejected because the end must be strictly greater.
            if (!isValid || startTime == 0L || endTime == 0L || endTime <= startTime) return

            val finalName = traceName
                ?.takeIf { it.isNotEmpty() }
                ?.let { name ->
                    val stripped = StringSplitter.trim(name).toString()
                    // The emptiness check runs before trimming, so a name of only spaces passes
                    // and is stored as an empty string; a null or empty name ends the run.
                    if (stripped.length > 150) stripped.substring(0, 150) else stripped
                } ?: return

            val isFirstRun = ActivityTracker.countPreference.count <= 0
            
            // The duration is the end minus the start; for example, 1500 and 4000 give 2500.
            controller.traceStore.record(
                finalName,
                startTime,
                endTime - startTime,
                isFirstRun
            )
        }
    }
}
