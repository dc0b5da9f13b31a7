/*
 * Packs one of three argument sets into three untyped slots, so a reader must know which
 * constructor ran and cast back to match, as the preview fragment does when it reads the title,
 * uri and screen name as strings.
 */
package app.reporting

import app.bugreporting.BugReportingLogic
import app.logging.AppLogger
import app.memory.MemoryPressureDetector
import registry.ComponentRegistry
import app.trends.ObservedMemoryTrend
import app.data.migrations.PreviewFileHandler

/**
 * Holds three values for its callers, e.g. a repro step's title,
 * screenshot uri and screen name.
 */
class ReproStepPreviewArgs {
    /**
     * Each slot is set once by whichever constructor ran; a wrong cast fails at the reader, not
     * here.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(title: String, screenShotUri: String, screenName: String) {
        first = title
        second = screenShotUri
        third = screenName
    }

    constructor(
        bugReporting: BugReportingLogic?,
        pojoBuilder: ComponentRegistry?,
        fileHandler: PreviewFileHandler?,
        screenCapture: AppLogger?,
    ) {
        first = bugReporting
        second = fileHandler
        third = screenCapture
    }

    constructor(memoryPressureDetector: MemoryPressureDetector?) {
        first = memoryPressureDetector
        // This constructor fills the last two slots itself with a new trend and an empty list.
        second = ObservedMemoryTrend()
        third = ArrayList<Any?>()
    }

}
