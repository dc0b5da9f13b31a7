package app.clevertap

import android.util.Log
import com.clevertap.android.sdk.Logger

/** The engagement SDK's log: errors under a tag, and failures with their exception. */
class SdkLogger(private val tag: String = "CleverTap") {
    fun logException(message: String, error: Throwable?) {
        Logger.v(tag, message, error)
    }

    companion object {
        @JvmStatic
        fun error(tag: String, message: String) {
            Log.e(tag, message)
        }
    }
}
