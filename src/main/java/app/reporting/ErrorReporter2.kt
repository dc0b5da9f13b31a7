package app.reporting

import android.util.Log

/** Reports an SDK error entry (a key and its details) to the log as a non-fatal. */
object ErrorReporter2 {
    @JvmStatic
    fun report(key: String?, details: String) {
        Log.w("IBG-Core", "non-fatal " + (key ?: "unknown") + ": " + details)
    }
}
