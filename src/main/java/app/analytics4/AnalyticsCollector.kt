package app.analytics4

import app.callbacks2.Consumer
import app.session6.SessionStore
import instabug.report.InstabugReportUtils
import java.util.concurrent.atomic.AtomicInteger

/*
 * AnalyticsCollector is responsible for counting all events that happen related to Instabug but belongs to:
 * 1) Host application
 * 2) Instabug internal logic
 * 3) Basically all library use cases unless their dedicated collector exists, e.g. ReproAnalyticsCollector.
 */
internal class AnalyticsCollector : StateProvider, Consumer {

    /**
     * Replaced with a new snapshot on ResetEvent rather than cleared.
     */
    internal var counters = AnalyticsSnapshot()

    /**
     * Filters event and collects of them that are relevant.
     * @param event Value of [AnalyticsEvent] type
     */
    override fun accept(event: Any) {
        // Anything that is not an AnalyticsEvent makes this cast throw ClassCastException.
        when (val analyticsEvent = event as AnalyticsEvent) {
            is SendBugState -> counters.screenShotCaptureCount.incrementAndGet()
            is ExtraScreenshotState -> counters.screenShotDroppedCount.incrementAndGet()
            is ResetEvent -> counters = AnalyticsSnapshot()
            is NamedState -> {
                with(counters) {
                    val errorCode = analyticsEvent.name
                    // Code "583" is also reported as a non-fatal, and is still counted below like
                    // any other code.
                    if (errorCode == "583") {
                        InstabugReportUtils.reportNonFatalInternal(
                            0,
                            "Unknown exception happened",
                            com.instabug.library.screenshot.analytics.ibgthrowables.a(
                                "An error happened due to unknown exception"
                            )
                        )
                    }
                    // The first occurrence of a code stores 0 and the increment raises it to 1.
                    capturedErrorCodes.putIfAbsent(errorCode, AtomicInteger())
                    capturedErrorCodes[errorCode]?.incrementAndGet()
                }
            }

            else -> SessionStore.logVerbose("IBG-Core", "CommonAnalyticsCollector tracks all relevant events")
        }
    }

    /**
     * @return [AnalyticsSnapshot]
     */
    override fun getState(): AnalyticsSnapshot {
        // Callers get a deep copy. ReproAnalyticsCollector adds its own codes to the returned map,
        // and the copy keeps that from changing these counters.
        return dup(counters)
    }

    private fun dup(data: AnalyticsSnapshot) = AnalyticsSnapshot(
        screenShotCaptureCount = AtomicInteger(data.screenShotCaptureCount.get()),
        screenShotDroppedCount = AtomicInteger(data.screenShotDroppedCount.get()),
        // Perform a deep copy of the data
        // This approach is more costly but guarantees that no one modifies the original data
        capturedErrorCodes = data.capturedErrorCodes.mapValues { (_, value) -> AtomicInteger(value.get()) }
            .toMutableMap()
    )
}
