package app.logmodel

import org.json.JSONObject

/** One log line for a session replay's log batch: its type (IBG_LOG, NETWORK_LOG, ...), text and time. */
class BatchRecord : records.BatchRecord {
    var type: String? = null
    var message: String? = null
    var timestamp: Long = 0L

    /** The line written to the batch file: type, message and time, the absent ones left out. */
    override fun toJson(): JSONObject = JSONObject().apply {
        put("log_type", type)
        put("log_message", message)
        put("timestamp", timestamp)
    }
}
