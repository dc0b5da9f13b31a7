package app.logging

import android.util.Log

/** Warning line under the given tag, with the throwable that caused it. */
fun logWarn(tag: String, message: String, throwable: Throwable?) {
    Log.w(tag, message, throwable)
}
