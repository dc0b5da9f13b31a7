package app.logmodel

/** One log line for a session replay's log batch: its type (IBG_LOG, NETWORK_LOG, ...), text and time. */
class BatchRecord {
    var type: String? = null
    var message: String? = null
    var timestamp: Long = 0L
}
