package app.logging

import android.util.Log

private const val CORE_TAG = "IBG-Core"

/** Debug line of the SDK's core. */
fun LOGD(message: String) {
    Log.d(CORE_TAG, message)
}

/** Info line of the SDK's core. */
fun LOGI(message: String) {
    Log.i(CORE_TAG, message)
}

/** Warning line under the given tag. */
fun LOGW(message: String, tag: String) {
    Log.w(tag, message)
}

/** The message as the SDK's error lines carry it. */
fun logMessage(message: String): String = message
