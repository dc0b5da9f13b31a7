package app.instabug

import android.util.Log

/** The session replay monitoring's log lines (message first, then the tag). */
object MonitoringLogger {
    @JvmStatic
    fun log(message: String?, tag: String) {
        Log.d(tag, message ?: "")
    }
}
