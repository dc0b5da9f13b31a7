package app.logging

import android.util.Log

/**
 * The SDK's log with Android priorities (2 verbose, 3 debug, 4 info, 5 warn, 6 error).
 */
object InstabugLog {
    const val TAG = "IBG-Core"

    @JvmStatic
    fun log(priority: Int, message: String, error: Throwable?) {
        if (error != null) {
            Log.println(priority, TAG, message + "\n" + Log.getStackTraceString(error))
        } else {
            Log.println(priority, TAG, message)
        }
    }
}
