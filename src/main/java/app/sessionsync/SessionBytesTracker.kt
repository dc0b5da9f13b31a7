/*
 * Holds mutable byte counters, a partial index, an enabled flag and a start time for the current
 * session. It also checks the aggregate count against the configured storage limit.
 */
package app.sessionsync

import app.listeners3.CombinedCallback
import logging.SrLogger
import kotlin.math.ceil

class SessionBytesTracker(val configurations: CombinedCallback) {
    var lastSentBytes: Long = 0
    var pendingBytes: Long = 0
    var aggregateBytes: Long = 0
    var partialIndex = 0
    var isEnabled = false
    var startTimeMillis: Long = -1

    /** When the current sampling window began, as the log store names it. */
    var samplingStartTime: Long
        get() = startTimeMillis
        set(value) {
            startTimeMillis = value
        }

    /**
     * Example: a limit of 50 gives 50 × 1024 × 1024 = 52,428,800 bytes. An aggregateBytes of
     * exactly that value already counts as reached and logs the block.
     */
    fun isAggregateLimitReached(): Boolean {
        // The configured limit is in megabytes
        val isAggregateLimitReached =
            aggregateBytes >= ceil(configurations.maxSdkStorageSize * 1024f * 1024f).toLong()
        if (isAggregateLimitReached) {
            SrLogger.log(
                2,
                "Logs/Screenshots storing blocked (Max aggregate reached)",
                "IBG-SR"
            )
        }
        return isAggregateLimitReached
    }
}
