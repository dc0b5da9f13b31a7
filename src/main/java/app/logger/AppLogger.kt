package app.logger

import android.util.Log

/** A feature's log lines (tag "IBG-APM"); d is its debug line. */
open class AppLogger {
    fun d(message: String) {
        Log.d(TAG, message)
    }

    companion object {
        const val TAG = "IBG-APM"
    }
}
