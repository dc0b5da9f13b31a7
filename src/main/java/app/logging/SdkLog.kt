package app.logging

import android.util.Log
import app.flags.FeatureFlags

/**
 * A core line at one of the SDK's log levels (FeatureFlags.LOG_*), with its cause when there is
 * one: dropped above the level the SDK logs at.
 */
object SdkLog {
    @JvmStatic
    fun log(level: Int, message: String, cause: Throwable?) {
        if (FeatureFlags.isEnabled(level)) {
            Log.d("IBG-Core", message, cause)
        }
    }
}
