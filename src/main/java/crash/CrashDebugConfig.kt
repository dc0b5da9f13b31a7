package crash

import app.repro3.ConfigProvider

/**
 * The crash feature's settings while it is being debugged, kept in memory: crash repro steps
 * (enabled, and extended for mode 2 and up), metadata callbacks and non-fatal reporting.
 */
class CrashDebugConfig : ConfigProvider {
    var enabled = false
    var extended = false
    var isCrashMetaDataCallbackEnabled = false
        private set
    var isNonFatalReportingAvailable = false
        private set

    fun setCrashMetaDataCallbackEnabled(enabled: Boolean) {
        isCrashMetaDataCallbackEnabled = enabled
    }

    fun setNonFatalReportingAvailable(available: Boolean) {
        isNonFatalReportingAvailable = available
    }

    // a crash's repro interactions follow the repro steps switch, its screenshots the extended one
    override fun isInteractionsEnabled(): Boolean = enabled

    override fun isScreenshotEnabled(): Boolean = enabled && extended
}
