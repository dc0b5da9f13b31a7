package app.log

import android.util.Log

/** Log lines of the SDK's data hub. */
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
