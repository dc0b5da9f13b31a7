package monitoring

import app.image.Log2

/**
 * The part of session-replay monitoring that counts a session's logs: the running session's
 * counters ([currentLog], null while no session is monitored) and each log with the store's
 * verdict on it.
 */
interface LoggingMonitor : ActivityTaskRunnable {
    var currentLog: SRAnalytics?

    fun trackLog(log: Log2, status: Int)
}
