package app.log

import android.util.Log

/** The data hub's log lines: plain lines under the core tag, info lines under the tag given. */
object InstabugLog {
    @JvmStatic
    fun log(message: String) {
        Log.d("IBG-Core", message)
    }

    @JvmStatic
    fun info(message: String, tag: String) {
        Log.i(tag, message)
    }
}
