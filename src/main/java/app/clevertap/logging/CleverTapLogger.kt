package app.clevertap.logging

import com.clevertap.android.sdk.Logger

/** The engagement SDK's verbose log lines with their failure (through its Logger). */
object CleverTapLogger {
    @JvmStatic
    fun verbose(tag: String, message: String, error: Throwable?) {
        Logger.v(tag, message, error)
    }
}
