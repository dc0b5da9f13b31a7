package app.sdklog

import android.util.Log

/** The bug-report SDK's log lines under the tag given. */
object InstabugSDKLogger {
    @JvmStatic
    fun e(tag: String, message: String?, throwable: Throwable?) {
        Log.e(tag, message ?: "", throwable)
    }
}
